package com.tormero.android.network.stats;

/**
 * Holds the constants to attach to the traffic stats tags
 */
public @interface TrafficStatsTags {
    /**
     * All our requests to our own servers happen with this tag.
     */
    int INTERNAL = 0xf00d;
    /**
     * All our google requests are tagged with this tag.
     */
    int INTERNAL_GOOGLE = 0xf00e;
    /**
     * All our amazon requests are tagged with this tag.
     */
    int INTERNAL_AMAZON = 0xf00f;
    /**
     * All our bing requests are tagged with this tag.
     */
    int INTERNAL_BING = 0xf010;

}
