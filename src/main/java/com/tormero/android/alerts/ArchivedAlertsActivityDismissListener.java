/*
 * Restores the highlighted bottom background on the alert row when the unhide popup closes. This
 * undoes the popup colour that showPopup applied.
 */
package com.tormero.android.alerts;

import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.PopupMenu$OnDismissListener;
import android.view.View;

import com.tormero.R;

class ArchivedAlertsActivityDismissListener implements PopupMenu$OnDismissListener {
    final ArchivedAlertsActivity activity;
    final View containerView;

    ArchivedAlertsActivityDismissListener(ArchivedAlertsActivity activity, View containerView) {
        this.activity = activity;
        this.containerView = containerView;
    }

    /**
     * Runs on every dismissal, whether or not an option was chosen.
     */
    @Override
    public void onDismiss(PopupMenu menu) {
        //noinspection deprecation
        containerView.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bottom_highlighted));
    }
}
