/*
 * Declares the JavaScript-facing contract of the AddressAutocomplete native module; a subclass
 * supplies the three lookups, and each one answers through the Promise it is given rather than by
 * returning a value.
 */
package com.tormero;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeAddressAutocompleteSpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * getName returns this string, so it is the key JavaScript uses to find the module, and renaming
   * it breaks callers there.
   */
  public static final String NAME = "AddressAutocomplete";

  public NativeAddressAutocompleteSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public abstract void getAddressPredictions(String query, Promise promise);

  @ReactMethod
  public abstract void getAddressCoordinates(String id, Promise promise);

  @ReactMethod
  public abstract void getAddress(String id, Promise promise);
}
