/*
 * Declares one hook that reports a named call's response time.
 */
package com.tormero.android.tracker;

interface APIMetricEvents {
    void logAPIResponseTime(String api, long time);
}
