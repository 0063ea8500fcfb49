/*
 * Drops clicks that arrive within the interval after the last accepted click and passes the rest
 * to onClicked. With 500 ms and clicks at 1000, 1300 and 1600 ms, the 1300 click is dropped and
 * does not move lastClick, so the 1600 click passes.
 */
package com.tormero.android.utils;

import android.view.View;

public abstract class ThrottleClickListener implements View.OnClickListener {

    public static final long DEFAULT_THROTTLE_INTERVAL = 500L;

    private final long THROTTLE_INTERVAL;

    /**
     * Starts at 0, so the first click passes unless the interval exceeds the current epoch time.
     */
    private long lastClick;

    public ThrottleClickListener() {
        THROTTLE_INTERVAL = DEFAULT_THROTTLE_INTERVAL;
    }

    public ThrottleClickListener(long throttleInterval) {
        THROTTLE_INTERVAL = throttleInterval;
    }

    @Override
    public void onClick(View v) {
        long newClickTime = System.currentTimeMillis();
        if (newClickTime - lastClick > THROTTLE_INTERVAL) {
            lastClick = newClickTime;
            onClicked(v);
        }
    }

    public abstract void onClicked(View v);
}
