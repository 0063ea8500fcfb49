/*
 * Wraps the mark-as-shipped activity so callers can close it, with no enter animation for the next
 * screen and a fade-out for this one.
 */
package com.tormero.android.shipping.displayers;

import com.tormero.android.shipping.activities.MarkAsShippedActivity;

public class MarkAsShippedDisplayer {
    private final MarkAsShippedActivity activity;

    public MarkAsShippedDisplayer(final MarkAsShippedActivity activity) {
        this.activity = activity;
    }

    public void finishActivity() {
        activity.finish();
        activity.overridePendingTransition(0, android.R.anim.fade_out);
    }
}
