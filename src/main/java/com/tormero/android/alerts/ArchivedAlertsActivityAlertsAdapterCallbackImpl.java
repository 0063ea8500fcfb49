/*
 * Routes list gestures on the archived alerts screen to the activity's unhide popup. A tap and a
 * long press both open it, while profile taps and the archived-alerts link are ignored.
 */
package com.tormero.android.alerts;

import androidx.annotation.NonNull;
import android.view.View;

class ArchivedAlertsActivityAlertsAdapterCallbackImpl implements AlertsAdapter$Callback {
    final ArchivedAlertsActivity activity;

    ArchivedAlertsActivityAlertsAdapterCallbackImpl(ArchivedAlertsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void click(@NonNull AlertsAdapter$ViewModel vm, View view, View containerView) {
        activity.showPopup(vm, view, containerView);
    }

    @Override
    public void longClick(@NonNull AlertsAdapter$ViewModel vm, AlertsAdapter$ViewHolder viewHolder) {
        // On a long press, the popup is anchored on the holder's popup container and the whole
        // item view is highlighted.
        activity.showPopup(vm, viewHolder.getPopupContainer(), viewHolder.getView());
    }

    @Override
    public void profileClick(long userId) {
        //ignored in ArchivedAlertsActivity
    }

    @Override
    public void viewArchivedAlerts() {
        //ignored in ArchivedAlertsActivity
    }
}
