/*
 * Presenter operations for a list-of-values filter: bundle load and save, reset, and picking an
 * option by position.
 */
package com.tormero.android.sortfilter.listofvalue;

import androidx.annotation.NonNull;

import com.tormero.android.utils.BundleWrapper;

public interface SpinnerFilterContract$Presenter {
    void load(@NonNull BundleWrapper bundle);

    void save(@NonNull BundleWrapper bundle);

    void reset();

    void setSelected(int position);
}
