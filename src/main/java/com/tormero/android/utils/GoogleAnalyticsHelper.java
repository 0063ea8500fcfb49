/*
 * Sets up a GoogleAnalytics instance and a tracker configured from the analytics XML resource, and
 * keeps the instance in a static field. Setup failures are reported as non-fatal and do not stop
 * the app.
 */
package com.tormero.android.utils;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.tormero.R;
import com.dalrevo.android.utils.LogHelper;

public class GoogleAnalyticsHelper
{
  public static GoogleAnalytics analytics;

  public static void init(@NonNull Application context) {
    try {
      analytics = GoogleAnalytics.getInstance(context);
      analytics.newTracker(R.xml.analytics);
    } catch (Exception e) {
      LogHelper.eReportNonFatal(context.getClass(), e);
    }
  }

  /**
   * Switches analytics to dry-run and opts the app out. It reads the static analytics field, so
   * init must have set that field first.
   */
  private static void disableGoogleAnalytics() {
    analytics.setDryRun(true);
    analytics.setAppOptOut(true);
  }
}
