/*
 * Schedules and cancels delayed runnables on the main thread; the Handler is created lazily on the
 * first schedule and reused afterwards.
 */
package com.tormero.android.ads;

import android.os.Handler;
import android.os.Looper;

public class AdTimeOutHelper {
    Handler handler;

    public void setCancellationTimer(Runnable runnable, int timeOut) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(runnable, timeOut);
    }

    public void removeCancellationTimer(Runnable runnable) {
        // With no Handler nothing has ever been scheduled, so there is nothing to cancel.
        if (handler == null) {
            return;
        }
        handler.removeCallbacks(runnable);
    }
}
