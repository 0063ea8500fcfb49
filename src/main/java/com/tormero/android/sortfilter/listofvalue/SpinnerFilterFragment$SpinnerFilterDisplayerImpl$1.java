/*
 * Spinner listener that hands each selected position to the fragment's presenter.
 */
package com.tormero.android.sortfilter.listofvalue;

import android.view.View;
import android.widget.AdapterView;

class SpinnerFilterFragment$SpinnerFilterDisplayerImpl$1 implements AdapterView.OnItemSelectedListener {
    final SpinnerFilterFragment$SpinnerFilterDisplayerImpl displayerImpl;

    SpinnerFilterFragment$SpinnerFilterDisplayerImpl$1(SpinnerFilterFragment$SpinnerFilterDisplayerImpl displayerImpl) {
        this.displayerImpl = displayerImpl;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes filter.getOptions, the same list that backs the spinner's adapter,
        // so setSelected maps it straight to an option.
        this.displayerImpl.fragment.presenter.setSelected(position);
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
