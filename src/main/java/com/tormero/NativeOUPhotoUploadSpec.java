/*
 * Declares the abstract contract of a native module registered as OUPPhotoUpload, which has one
 * upload call whose options arrive as a single ReadableMap and whose result is reported through
 * the Promise.
 */
package com.tormero;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeOUPhotoUploadSpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * getName returns this value, so JavaScript looks the module up by exactly this string.
   */
  public static final String NAME = "OUPPhotoUpload";

  public NativeOUPhotoUploadSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public abstract void upload(ReadableMap arguments, Promise promise);
}
