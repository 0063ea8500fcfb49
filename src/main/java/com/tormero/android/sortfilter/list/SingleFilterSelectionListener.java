/*
 * Callback from the single-select adapter for a tap on a different row or on the already selected
 * row.
 */
package com.tormero.android.sortfilter.list;

public interface SingleFilterSelectionListener {

    void onNewOptionSelected(SingleSelectListFilterOption listFilterOption);

    void onSameOptionSelected();
}
