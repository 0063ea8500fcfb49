/*
 * Pull-to-refresh listener that asks the archived alerts activity's controller to reload. onCreate
 * creates the controller before it sets this listener.
 */
package com.tormero.android.alerts;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout$OnRefreshListener;

class ArchivedAlertsActivityRefreshListener implements SwipeRefreshLayout$OnRefreshListener {
    final ArchivedAlertsActivity activity;

    ArchivedAlertsActivityRefreshListener(ArchivedAlertsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.controller.refresh();
    }
}
