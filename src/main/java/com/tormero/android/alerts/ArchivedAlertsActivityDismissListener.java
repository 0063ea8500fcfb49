package com.tormero.android.alerts;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.PopupMenu$OnDismissListener;
import android.view.View;

import com.tormero.R;

/**
 * Restores the row's normal background when the popup closes, undoing the tint applied in
 * showPopup.
 */
class ArchivedAlertsActivityDismissListener implements PopupMenu$OnDismissListener {
    final ArchivedAlertsActivity activity;
    final View containerView;

    ArchivedAlertsActivityDismissListener(ArchivedAlertsActivity activity, View containerView) {
        this.activity = activity;
        this.containerView = containerView;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        //noinspection deprecation
        containerView.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bottom_highlighted));
    }
}
