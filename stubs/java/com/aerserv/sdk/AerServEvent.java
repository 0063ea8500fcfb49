// Stand-in for the AerServ SDK (com.aerserv.sdk), not served by any registry:
// the events a placement reports.
package com.aerserv.sdk;

public enum AerServEvent {
    AD_LOADED, AD_FAILED, PRELOAD_READY, AD_IMPRESSION, AD_CLICKED, AD_DISMISSED, VIDEO_START, VIDEO_COMPLETED
}
