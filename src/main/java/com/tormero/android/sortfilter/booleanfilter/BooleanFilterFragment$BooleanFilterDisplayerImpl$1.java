/*
 * Click listener that sends each tap on the boolean filter's text view to the fragment's
 * presenter, which flips the choice.
 */
package com.tormero.android.sortfilter.booleanfilter;

import android.view.View;

class BooleanFilterFragment$BooleanFilterDisplayerImpl$1 implements View.OnClickListener {
    final BooleanFilterFragment$BooleanFilterDisplayerImpl displayerImpl;

    BooleanFilterFragment$BooleanFilterDisplayerImpl$1(BooleanFilterFragment$BooleanFilterDisplayerImpl displayerImpl) {
        this.displayerImpl = displayerImpl;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Looks the presenter up at click time, so it reaches the one the latest onCreateView
        // built.
        this.displayerImpl.fragment.presenter.toggleComponent();
    }
}
