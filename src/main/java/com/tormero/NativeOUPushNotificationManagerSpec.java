/*
 * Declares the abstract contract of the push-notification native module: badge and notification
 * housekeeping, token and settings access, and the addListener and removeListeners hooks. Results
 * come back in two styles, a Promise for isSandboxApns and getDevicePushToken and a Callback for
 * getInitialNotification, while the other methods return nothing to JavaScript.
 */
package com.tormero;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class NativeOUPushNotificationManagerSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "OUPPushNotificationManagerReactNative";

  public NativeOUPushNotificationManagerSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public abstract void addListener(String eventName);

  /**
   * The count is a double because that is the type a JavaScript number arrives as.
   */
  @ReactMethod
  public abstract void removeListeners(double count);

  @ReactMethod
  public abstract void clearNotifications();

  @ReactMethod
  public abstract void markNotificationsReadWithId(String id);

  @ReactMethod
  public abstract void isSandboxApns(Promise promise);

  @ReactMethod
  public abstract void setBadgeCount(double count);

  @ReactMethod
  public abstract void setCurrentVisibleDiscussionId(@Nullable String discussionId);

  @ReactMethod
  public abstract void getDevicePushToken(Promise promise);

  @ReactMethod
  public abstract void getInitialNotification(Callback callback);

  @ReactMethod
  public abstract void openNotificationSettings();
}
