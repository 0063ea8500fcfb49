// Stand-in for Appboy's Appboy (com.appboy.Appboy; Braze 30.4.0, which is served, has no com.appboy classes):
// keeps the current user and push token and writes custom events to the Android log; sends nothing.
package com.appboy;

import android.content.Context;
import android.util.Log;

import com.appboy.models.outgoing.AppboyProperties;

public class Appboy {
    private static Appboy instance;
    private static IAppboyNotificationFactory customNotificationFactory;

    private String userId;
    private String pushToken;

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    public synchronized void changeUser(String userId) {
        this.userId = userId;
    }

    public synchronized void registerAppboyPushMessages(String registrationId) {
        this.pushToken = registrationId;
    }

    public void logCustomEvent(String eventName, AppboyProperties properties) {
        Log.d("Appboy", eventName + " " + (properties == null ? "{}" : properties.forJsonPut()));
    }

    public static synchronized void setCustomAppboyNotificationFactory(IAppboyNotificationFactory factory) {
        customNotificationFactory = factory;
    }
}
