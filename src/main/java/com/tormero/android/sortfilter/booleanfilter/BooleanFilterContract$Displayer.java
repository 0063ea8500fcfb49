/*
 * View operations for the boolean filter: show a Filter and set its checked look.
 */
package com.tormero.android.sortfilter.booleanfilter;

import androidx.annotation.NonNull;

import com.tormero.android.dto.Filter;

public interface BooleanFilterContract$Displayer {

    void updateComponent(@NonNull Filter filter);

    void setChecked(boolean isChecked);
}
