/*
 * Joins the overlay and metric-observer interfaces in one class; its event and network callbacks
 * do nothing and getView returns null, so it hands callers no view.
 */
package com.tormero.android.overlay;

import android.view.View;

import androidx.annotation.NonNull;

public class EventMetricOverlay implements DebugOverlayManager.MetricOverlay,
        DebugMetricManager.DebugObserver {
    public static final String EVENT_METRIC_OVERLAY = "eventMetricOverlay";

    @Override
    public void onEvent(DebugMetricManager.EventEntry entry) {

    }

    @Override
    public void onNetworkLog(DebugMetricManager.NetworkLogEntry entry) {

    }

    @Override
    public View getView(@NonNull View root) {
        return null;
    }
}
