/*
 * Declares the abstract contract of the OUGeolocation native module, covering zipcode and
 * free-text geocoding plus reverse geocoding; a subclass implements each method and settles the
 * given Promise with the outcome.
 */
package com.tormero;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeOUGeolocationSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "OUGeolocation";

  public NativeOUGeolocationSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public abstract void geocodeZipcode(String zipcode, Promise promise);

  @ReactMethod
  public abstract void getAddress(String zipcode, Promise promise);

  @ReactMethod
  public abstract void geocodeAddress(String address, Promise promise);

  /**
   * Coordinates arrive as doubles, the type of a JavaScript number, with latitude first and
   * longitude second.
   */
  @ReactMethod
  public abstract void reverseGeocodeLocation(double latitude, double longitude, Promise promise);
}
