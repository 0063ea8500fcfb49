/*
 * Mutable holder whose Location can be swapped while the holder object itself stays shared.
 */
package com.tormero.android.meetup.spot.search;

import android.location.Location;

public class LocationWrapper {
  Location location;

  public Location getLocation() {
    return location;
  }

  public void setLocation(Location location) {
    this.location = location;
  }
}
