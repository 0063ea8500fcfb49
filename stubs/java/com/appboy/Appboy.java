// Stand-in for Appboy's Appboy (com.appboy.Appboy; Braze 30.4.0, which is served, has no com.appboy classes):
// writes custom events to the Android log; sends nothing.
package com.appboy;

import android.content.Context;
import android.util.Log;

import com.appboy.models.outgoing.AppboyProperties;

public class Appboy {
    private static Appboy instance;

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    public synchronized void changeUser(String userId) {
    }

    public synchronized void registerAppboyPushMessages(String registrationId) {
    }

    public void logCustomEvent(String eventName, AppboyProperties properties) {
        Log.d("Appboy", eventName + " " + (properties == null ? "{}" : properties.forJsonPut()));
    }

    public static synchronized void setCustomAppboyNotificationFactory(IAppboyNotificationFactory factory) {
    }
}
