// Stand-in for the AerServ SDK (com.aerserv.sdk), not served by any registry:
// a placement with its listener and preload flag.
package com.aerserv.sdk;

import android.content.Context;

public class AerServConfig {
    private AerServEventListener eventListener;
    private boolean preload;

    public AerServConfig(Context context, String placementId) {
    }

    public AerServConfig setEventListener(AerServEventListener listener) {
        this.eventListener = listener;
        return this;
    }

    public AerServConfig setPreload(boolean preload) {
        this.preload = preload;
        return this;
    }

    AerServEventListener getEventListener() {
        return eventListener;
    }
}
