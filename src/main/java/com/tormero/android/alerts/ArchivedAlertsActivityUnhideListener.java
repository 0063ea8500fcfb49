/*
 * Handles the popup's unhide option. It records an analytics event, resets the row background,
 * looks up the item's current adapter position and passes it to the controller to unarchive.
 */
package com.tormero.android.alerts;

import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.PopupMenu$OnMenuItemClickListener;
import android.view.MenuItem;
import android.view.View;

import com.tormero.R;
import com.tormero.android.tracker.EventTracker;

class ArchivedAlertsActivityUnhideListener implements PopupMenu$OnMenuItemClickListener {
    final ArchivedAlertsActivity activity;
    final View containerView;
    final AlertsAdapter$ViewModel vm;

    ArchivedAlertsActivityUnhideListener(ArchivedAlertsActivity activity, View containerView, AlertsAdapter$ViewModel vm) {
        this.activity = activity;
        this.containerView = containerView;
        this.vm = vm;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        EventTracker.trackEvent("HiddenNotifications_Unhide-Button_click");
        //noinspection deprecation
        containerView.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bottom_highlighted));
        // The position is read when the option is chosen, so it reflects the list at that moment.
        int position = activity.adapter.getItemPosition(vm);
        activity.controller.unarchive(vm, position);
        // Returning true marks the click as handled.
        return true;
    }
}
