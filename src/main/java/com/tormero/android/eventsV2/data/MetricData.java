package com.tormero.android.eventsV2.data;

/**
 * This is a wrapper class for the incoming data param for metrics.
 */
@SuppressWarnings("unused")
abstract public class MetricData extends BaseData {

    public @interface MetricType {
        int UI_METRICS = 0;
        int API_METRICS = 1;
    }

    /**
     * Meant to hold one of the MetricType values. It is stored as given.
     */
    private int type;

    public MetricData(@MetricType int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
