/*
 * Caches the visible map bounds and a refresh fence together with the zoom level the fence was set
 * at, and answers whether points fall inside them or whether the fence must be rebuilt.
 */
package com.tormero.android.utils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Helper class to facilitate bounds checking with map refreshing
 */

public class MapBoundsHelper {
    private LatLngBounds screenLatLngBounds;
    private LatLngBounds fenceLatLngBounds;
    private float zoomLevel = -1.0f;

    public void setScreenLatLngBounds(LatLngBounds screenLatLngBounds) {
        this.screenLatLngBounds = screenLatLngBounds;
    }

    public void setFenceBounds(LatLngBounds fenceLatLngBounds, float zoomLevel) {
        this.fenceLatLngBounds = fenceLatLngBounds;
        this.zoomLevel = zoomLevel;
    }

    public boolean containsInScreenLatLngBounds(LatLng latLng) {
        return screenLatLngBounds != null && screenLatLngBounds.contains(latLng);
    }

    public boolean isFenceLatLngBoundsUpdateNeeded(LatLng mapCenter, float zoomLvl) {
        // A refresh is due when no fence exists, when the center has left it, or when the zoom
        // differs at all: a fence set at 14.0 and queried at 14.5 needs a refresh.
        return fenceLatLngBounds == null || !fenceLatLngBounds.contains(mapCenter) || zoomLevel != zoomLvl;
    }

    public boolean containsInFenceLatLngBounds(LatLng latLng) {
        return fenceLatLngBounds != null && fenceLatLngBounds.contains(latLng);
    }
}
