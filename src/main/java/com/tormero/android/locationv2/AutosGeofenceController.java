/*
 * Registers a 500-metre dwell geofence with the Play services geofencing client around an item's
 * coordinates, keyed by a discussion id. registerGeofence checks the fine-location permission,
 * parses the item's latitude and longitude, then builds one geofence and a request for it. It
 * submits them with a PendingIntent that starts AutosGeofenceIntentService, and the outcome is
 * only logged. The nested Dagger module provides an activity-scoped controller that uses the
 * activity as its context.
 */
package com.tormero.android.locationv2;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.autos.service.AutosGeofenceIntentService;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dto.Item;
import com.tormero.android.permission.PermissionHelper;
import com.dalrevo.android.utils.LogHelper;

import dagger.Provides;

public class AutosGeofenceController {
  private Context context;
  private final static float GEOFENCE_RADIUS_IN_METERS = 500;
  /**
   * 21 × 24 × 3600 × 1000 = 1,814,400,000 ms; after this the geofence expires.
   */
  private static final long GEOFENCE_DURATION_IN_MS = 1814400000; // 21 day
  private static final int LOITERING_DELAY_IN_MS = 600000; //10 minutes
  private static final int GEOFENCE_NOTIFICATION_RESPONSIVENESS = 300000; //5 minutes

  public AutosGeofenceController(Context context) {
    this.context = context;
  }

  public void registerGeofence(Item item, long discussionId) {
    // Without the permission, the method returns silently and registers and logs nothing.
    if(PermissionHelper.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED) {
      try {
        // The coordinates arrive as strings, so a null or non-numeric value throws here and is
        // reported by the catch below instead of reaching the geofencing client.
        double itemLatitude = Double.parseDouble(item.getLatitude());
        double itemLongitude = Double.parseDouble(item.getLongitude());
        Geofence geofence = new Geofence.Builder()
          .setRequestId(Long.toString(discussionId))

          .setCircularRegion(itemLatitude, itemLongitude, GEOFENCE_RADIUS_IN_METERS)

          .setExpirationDuration(GEOFENCE_DURATION_IN_MS)

          .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_DWELL)

          .setLoiteringDelay(LOITERING_DELAY_IN_MS)

          .setNotificationResponsiveness(GEOFENCE_NOTIFICATION_RESPONSIVENESS)

          .build();


        GeofencingRequest geofencingRequest = new GeofencingRequest.Builder()

          .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL)
          .addGeofence(geofence)
          .build();


        LocationServices.getGeofencingClient(context)
          .addGeofences(geofencingRequest, getGeofencePendingIntent())
          .addOnSuccessListener(success -> {
            LogHelper.d(getClass(), "Successfully registered geofence for discussion " + discussionId +
                ", with lat: " + itemLatitude + ", long: " + itemLongitude);
          })
          .addOnFailureListener(fail -> {
            LogHelper.e(getClass(), "Failed to register geofence for discussion " + discussionId);
          });
      } catch (Exception e) {
        // Only synchronous failures land here; a rejected registration arrives later through the
        // failure listener instead.
        LogHelper.eReportNonFatal(getClass(), e);
      }
    }
  }

  private PendingIntent getGeofencePendingIntent() {
    Intent intent = new Intent(context, AutosGeofenceIntentService.class);
    // Request code 0 and the same explicit intent give every registration the same PendingIntent,
    // and FLAG_UPDATE_CURRENT reuses it rather than creating another.
    return PendingIntent.getService(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  @dagger.Module
  public static class Module {
    @Provides
    @ActivityScope
    public AutosGeofenceController getAutosGeofenceController(BaseTormeRoActivity activity) {
      return new AutosGeofenceController(activity);
    }
  }

}
