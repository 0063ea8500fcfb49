/*
 * Turns geofence transitions from Google Play services into app events. onCreate injects an
 * EventRouter from the application's component, and each handled intent is parsed into a
 * GeofencingEvent whose triggering geofences are posted to that router. Intents without a
 * geofencing event, or reporting an error, are ignored.
 */
package com.tormero.android.autos.service;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.business.AutosGeofenceEventData;

import javax.inject.Inject;

public class AutosGeofenceIntentService extends IntentService {

    private static final String TAG = "AutosGeofenceIntentService";

    @Inject
    EventRouter eventRouter;

    public AutosGeofenceIntentService() {
        super("AutosGeofenceIntentService");
    }

    @Override
    public void onCreate() {
        // Injection has to happen here because onHandleIntent dereferences eventRouter, and
        // onCreate runs before any intent is handled.
        super.onCreate();
        ((TormeRoApplication)getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent != null && !geofencingEvent.hasError()) {
            // One transition can match several geofences, and each one yields a separate event.
            for (Geofence geofence : geofencingEvent.getTriggeringGeofences()) {
                // The geofence request id carries the discussion id
                AutosGeofenceEventData data = new AutosGeofenceEventData.Builder()
                        .setDiscussionId(geofence.getRequestId())
                        .build();
                eventRouter.onEvent(data);
            }
        }
    }
}
