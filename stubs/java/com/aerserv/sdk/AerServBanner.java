// Stand-in for the AerServ SDK (com.aerserv.sdk), not served by any registry:
// an empty banner view; no ad is delivered, so configure reports AD_FAILED to the listener on the main thread.
package com.aerserv.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.Collections;

public class AerServBanner extends FrameLayout {
    public AerServBanner(Context context) {
        super(context);
    }

    public void configure(AerServConfig config) {
        AerServEventListener listener = config.getEventListener();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onAerServEvent(AerServEvent.AD_FAILED, Collections.singletonList("no fill")));
        }
    }

    public void show() {
    }

    public void play() {
    }

    public void pause() {
    }

    public void kill() {
        removeAllViews();
    }
}
