/*
 * Forwards app-wide foreground and background changes to React Native JavaScript as events. The
 * constructor registers the module as an observer of ProcessLifecycleOwner's lifecycle. After
 * that, ON_START and ON_STOP both call sendLifecycleEvent, passing true or false. That method
 * emits "app_lifecycle_state_change" with a one-key map, and only while a Catalyst instance is
 * active.
 */
package com.tormero.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;

@ReactModule(name = AppLifecycleManagerModule.NAME)
public class AppLifecycleManagerModule extends ReactContextBaseJavaModule implements LifecycleObserver {
    public static final String NAME = "OUPAppLifecycleManagerReactNative";

    private ReactApplicationContext reactContext;

    public AppLifecycleManagerModule(final ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;

        // LifecycleRegistry requires addObserver to be called on the main thread. The module may
        // be built on another thread, so registration is posted to the UI thread.
        UiThreadUtil.runOnUiThread(() -> {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        });
    }

    /**
     * ProcessLifecycleOwner sends ON_STOP for the app as a whole, not for each activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        sendLifecycleEvent(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        sendLifecycleEvent(true);
    }

    /**
     * Function to send app lifecycle event to react native
     *
     * @param foregrounded Boolean indicating if app is foregrounded. True for opened, false for collapsed
    */
    public void sendLifecycleEvent(boolean foregrounded) {
        // When the JS runtime is not yet running or has been torn down, the event is dropped and
        // not queued.
        if (!this.reactContext.hasActiveCatalystInstance()) return;

        this.reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("app_lifecycle_state_change", payloadFromBundle(foregrounded));
    }

    /**
     * Builds a map with a single key. For example, false gives {foregrounded: false}.
     */
    private static ReadableMap payloadFromBundle(boolean foregrounded) {
        final WritableMap map = Arguments.createMap();
        map.putBoolean("foregrounded", foregrounded);
        return map;
    }

    @Override
    public String getName() {
        return NAME;
    }
}
