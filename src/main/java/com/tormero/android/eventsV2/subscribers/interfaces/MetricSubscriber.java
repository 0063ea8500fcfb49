/*
 * Declares the single callback a subscriber implements to receive MetricData.
 */
package com.tormero.android.eventsV2.subscribers.interfaces;

import com.tormero.android.eventsV2.data.MetricData;

public interface MetricSubscriber {

    void onMetric(MetricData metric);

}
