/*
 * Presenter operations for the boolean filter: bundle load and save, toggling and resetting.
 */
package com.tormero.android.sortfilter.booleanfilter;

import androidx.annotation.NonNull;

import com.tormero.android.utils.BundleWrapper;

public interface BooleanFilterContract$Presenter {
    void load(@NonNull BundleWrapper bundle);

    void save(@NonNull BundleWrapper bundle);

    void toggleComponent();

    void reset();
}
