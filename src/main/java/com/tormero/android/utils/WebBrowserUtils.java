/*
 * Opens a URI with an ACTION_VIEW intent from an activity that is held only weakly, so nothing
 * happens once that activity is gone. With clearDefault set, it lists every activity that can view
 * the link, drops this app's own package, and shows a chooser built from per-package intents
 * instead of letting the system pick a default handler.
 */
package com.tormero.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;

import com.dalrevo.android.utils.LogHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WebBrowserUtils {

  private WeakReference<Activity> activityWeakReference;

  public WebBrowserUtils(WeakReference<Activity> activityWeakReference) {
    this.activityWeakReference = activityWeakReference;
  }

  public void openExternalBrowser(Uri uri, boolean clearDefault) {
    Activity activity = activityWeakReference.get();
    if (activity == null) {
      return;
    }

    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    try {
      PackageManager packageManager = activity.getPackageManager();
      // Nothing starts when no activity can handle the link, so startActivity is never given an
      // unresolvable intent.
      if (intent.resolveActivity(packageManager) != null) {
        if (clearDefault) {
          List<ResolveInfo> browserPackages = packageManager.queryIntentActivities(intent, 0);
          ArrayList<Intent> linkIntents = new ArrayList<>();
          for (ResolveInfo resolveInfo : browserPackages) {
            // Skip this app so the link opens in an external browser
            if (!"com.tormero".equals(resolveInfo.activityInfo.packageName)) {
              Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
              browserIntent.setPackage(resolveInfo.activityInfo.packageName);
              linkIntents.add(browserIntent);
            }
          }
          // If only this app could open the link, the method returns silently without showing
          // anything.
          if (linkIntents.isEmpty()) {
            return;
          }
          // The first intent becomes the chooser's target and the rest go into
          // EXTRA_INITIAL_INTENTS, so with three other browsers all three are offered.
          Intent chooser = Intent.createChooser(linkIntents.remove(0), null);
          chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, linkIntents.toArray(new Parcelable[]{}));
          activity.startActivity(chooser);
        } else {
          activity.startActivity(intent);
        }
      }
    } catch (SecurityException e) {
      LogHelper.eReportNonFatal(this.getClass(), e);
    }
  }
}
