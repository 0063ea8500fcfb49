/*
 * shouldShowNetworkConfigurationActivity always returns false, and
 * showNetworkConfigurationActivity does nothing with its activity.
 */
package com.tormero.android.utils;

import android.app.Activity;

public class VariantUtils {

  public static boolean shouldShowNetworkConfigurationActivity() {
    return false;
  }

  public static void showNetworkConfigurationActivity(final Activity activity) {
  }
}
