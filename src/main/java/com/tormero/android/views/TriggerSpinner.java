/*
 * Spinner that also notifies its item-selected listener when code reselects the position that is
 * already selected, since the base class reports only changes.
 */
package com.tormero.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class TriggerSpinner extends Spinner {

    public TriggerSpinner(Context context) {
        super(context);
    }

    public TriggerSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TriggerSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // Compared before the super call, because that call changes the selection. When the
        // position differs, the base class does the notifying, so the listener hears about the
        // selection once.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (sameSelected && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position) {
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (sameSelected && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
