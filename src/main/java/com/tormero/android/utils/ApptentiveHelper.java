/*
 * Wraps the Apptentive SDK for the application. init registers the app and tags the device, engage
 * records named events, and setUserInfo and removeUserInfo attach or clear the user's id and
 * email. Every method catches any Throwable and only logs it, so SDK failures never reach the
 * caller.
 */
package com.tormero.android.utils;

import androidx.annotation.NonNull;

import com.apptentive.android.sdk.Apptentive;
import com.apptentive.android.sdk.ApptentiveLog;
import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.dalrevo.android.utils.LogHelper;

public class ApptentiveHelper {
  TormeRoApplication context;
  private AndroidIdHelper androidIdHelper;

  public ApptentiveHelper(@NonNull TormeRoApplication context) {
    this.context = context;
    androidIdHelper = new AndroidIdHelper(context);
  }

  public void engage(@NonNull String event) {
    try {
      Apptentive.engage(context, event);
    } catch (Throwable e) {
      LogHelper.e(this.getClass(), e);
    }
  }

  public void setUserInfo(long userId, String email) {
    try {
      // The id is stored as a decimal string; for example, 1234 becomes "1234".
      Apptentive.addCustomPersonData("user_id", String.valueOf(userId));
      Apptentive.setPersonEmail(email);
    } catch (Throwable e) {
      LogHelper.e(UserUtil.class, e);
    }
  }

  public void removeUserInfo() {
    try {
      // Removes the same user_id key that setUserInfo adds, along with the apid device key.
      Apptentive.removeCustomPersonData("user_id");
      Apptentive.removeCustomDeviceData("apid");
      Apptentive.setPersonEmail("");
    } catch (Throwable e) {
      LogHelper.e(UserUtil.class, e);
    }
  }

  public void init() {
    try {
      // The app key and signature are kept base64-encoded in string resources and are decoded here
      // before registration.
      Apptentive.register(context, SecurityUtils.base64Decode(context.getResources()
          .getString(R.string.apptentive_app_key)), SecurityUtils.base64Decode(context.getResources()
          .getString(R.string.apptentive_app_signature)));

      Apptentive.addCustomDeviceData("device-token", androidIdHelper.getAndroidId());
      // After registration, SDK logging is lowered to errors only.
      ApptentiveLog.overrideLogLevel(ApptentiveLog.Level.ERROR);
    } catch (Throwable e) {
      LogHelper.e(TormeRoApplication.class, e);
    }
  }
}
