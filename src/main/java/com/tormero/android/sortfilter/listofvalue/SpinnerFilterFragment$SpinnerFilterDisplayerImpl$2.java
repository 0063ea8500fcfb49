/*
 * Click handler on the spinner's text label that logs a tracking event, then opens the spinner
 * through performClick.
 */
package com.tormero.android.sortfilter.listofvalue;

import android.view.View;

import com.tormero.android.tracker.EventTracker;

class SpinnerFilterFragment$SpinnerFilterDisplayerImpl$2 implements View.OnClickListener {
    final SpinnerFilterFragment$SpinnerFilterDisplayerImpl displayerImpl;

    SpinnerFilterFragment$SpinnerFilterDisplayerImpl$2(SpinnerFilterFragment$SpinnerFilterDisplayerImpl displayerImpl) {
        this.displayerImpl = displayerImpl;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The event is logged before the spinner opens, with null as its second argument.
        EventTracker.queryKeywordEvent("SortFilter_DialogueMenu_show", null);
        this.displayerImpl.fragment.filterSpinner.performClick();
    }
}
