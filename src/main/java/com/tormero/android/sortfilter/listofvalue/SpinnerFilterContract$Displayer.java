/*
 * View operations for a list-of-values filter: draw the whole component with its options and
 * chosen option, or move only the shown selection.
 */
package com.tormero.android.sortfilter.listofvalue;

import androidx.annotation.NonNull;

import com.tormero.android.dto.Filter;
import com.tormero.android.dto.FilterOption;

import java.util.List;

public interface SpinnerFilterContract$Displayer {

    void updateSpinner(@NonNull List<FilterOption> listItems, @NonNull FilterOption selectedItem);

    void updateComponent(@NonNull Filter filter, @NonNull FilterOption selectedFilter);
}
