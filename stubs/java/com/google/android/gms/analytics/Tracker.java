// Stand-in for GMS analytics (com.google.android.gms.analytics; its classes live in play-services-analytics-impl, not served):
// a tracker made from a configuration resource.
package com.google.android.gms.analytics;

public class Tracker {
    Tracker(int configResId) {
    }
}
