/*
 * Tracks whether any activity of the application is started by counting start and stop lifecycle
 * callbacks, and notifies registered listeners when the app moves between foreground and
 * background. The constructor registers this instance with the application, so counting covers
 * only activities started after construction. Listeners sit in a concurrent map keyed by string,
 * so adding under an existing key replaces the earlier listener.
 */
package com.tormero.android.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tormero.android.application.listeners.AppListener;
import com.dalrevo.android.utils.LogHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppForeground implements Application.ActivityLifecycleCallbacks {
    /**
     * Started minus stopped activities. For example, opening a second activity makes it 2, and
     * then stopping the first leaves 1, which is still foreground.
     */
    private int activityCount;
    private Map<String, AppListener> listeners = new
            ConcurrentHashMap<>();

    public AppForeground(TormeRoApplication application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public boolean isForground() {
        return activityCount > 0;
    }

    public boolean isBackground() {
        return activityCount <= 0;
    }

    public void addListener(String key, AppListener listener) {
        listeners.put(key, listener);
    }

    public void removeListener(String key) {
        listeners.remove(key);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;

        // Only the 0-to-1 transition notifies, so starting more activities while one is already
        // started fires nothing.
        if (activityCount == 1) {
            LogHelper.d(getClass(), "App foregrounded");
            for (String key : listeners.keySet()) {
                try {
                    listeners.get(key).onBecameForeground();
                } catch (Exception e) {
                    // Each listener's failure is reported and swallowed so the remaining listeners
                    // are still notified.
                    LogHelper.eReportNonFatal(getClass(), new Exception(e));
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;

        if (activityCount == 0) {
            LogHelper.d(getClass(), "App backgrounded");

            for (String key : listeners.keySet()) {
                try {
                    listeners.get(key).onBecameBackground();
                } catch (Exception e) {
                    LogHelper.eReportNonFatal(getClass(), new Exception(e));
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
