/*
 * Draws a list-of-values filter onto the fragment's title, spinner and text label. load calls
 * updateComponent once to set the title, build the adapter over the filter's options, select the
 * chosen option and wire both listeners. updateSpinner runs on each pick or reset and moves only
 * the text and the spinner's selection.
 */
package com.tormero.android.sortfilter.listofvalue;

import androidx.annotation.NonNull;

import com.tormero.android.adapters.FilterSpinnerAdapter;
import com.tormero.android.dto.Filter;
import com.tormero.android.dto.FilterOption;

import java.util.List;

class SpinnerFilterFragment$SpinnerFilterDisplayerImpl implements SpinnerFilterContract$Displayer {
    final SpinnerFilterFragment fragment;

    SpinnerFilterFragment$SpinnerFilterDisplayerImpl(SpinnerFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.tormero.android.sortfilter.listofvalue.SpinnerFilterContract$Displayer
    public void updateComponent(@NonNull Filter filter, @NonNull FilterOption selectedItem) {
        this.fragment.title.setText(filter.getLabel());
        this.fragment.filterSpinner.setAdapter(new FilterSpinnerAdapter(this.fragment.context, android.R.layout.simple_spinner_item, filter.getOptions()));
        // indexOf finds the option by equals in the same list the adapter shows, and the selection
        // is set with animation off.
        this.fragment.filterSpinner.setSelection(filter.getOptions().indexOf(selectedItem), false);
        // The listener is attached only after the initial selection has been set.
        this.fragment.filterSpinner.setOnItemSelectedListener(new SpinnerFilterFragment$SpinnerFilterDisplayerImpl$1(this));
        // The label shows the option's long label, while the spinner rows come from the adapter.
        this.fragment.spinnerText.setText(selectedItem.getLongLabel());
        this.fragment.spinnerText.setOnClickListener(new SpinnerFilterFragment$SpinnerFilterDisplayerImpl$2(this));
    }

    @Override // com.tormero.android.sortfilter.listofvalue.SpinnerFilterContract$Displayer
    public void updateSpinner(@NonNull List<FilterOption> listItems, @NonNull FilterOption selectedItem) {
        this.fragment.spinnerText.setText(selectedItem.getLongLabel());
        // Uses the list passed in, which the presenter always gives as filter.getOptions.
        this.fragment.filterSpinner.setSelection(listItems.indexOf(selectedItem));
    }
}
