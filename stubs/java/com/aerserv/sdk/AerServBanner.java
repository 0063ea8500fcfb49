// Stand-in for the AerServ SDK (com.aerserv.sdk), not served by any registry:
// an empty banner view; no ad is delivered, so configure reports AD_FAILED to the listener on the main thread.
package com.aerserv.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.Collections;

public class AerServBanner extends FrameLayout {
    private AerServConfig config;
    private boolean playing;

    public AerServBanner(Context context) {
        super(context);
    }

    public void configure(AerServConfig config) {
        this.config = config;
        AerServEventListener listener = config.getEventListener();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onAerServEvent(AerServEvent.AD_FAILED, Collections.singletonList("no fill")));
        }
    }

    public void show() {
        playing = true;
    }

    public void play() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void kill() {
        playing = false;
        config = null;
        removeAllViews();
    }
}
