/*
 * Works out, once per module construction, whether this launch is the first after install, whether
 * it runs the build first installed, and whether the build number rose since the last recorded
 * launch. The constructor reads two stored build numbers from private SharedPreferences, compares
 * them with the package versionCode, writes back new values and keeps the results in fields.
 * getAppVersionInfo only reports that snapshot.
 */
package com.tormero.appupgrade;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;

@ReactModule(name = OUPAppVersionModule.NAME)
public class OUPAppVersionModule extends ReactContextBaseJavaModule {
  public static final String NAME = "OUPAppVersionModule";

  private static final String SHARED_PREFS_NAME = "APPLICATION_STATUS_PREFS";
  private static final String FIRST_BUILD_KEY = "firstVersionRun";
  private static final String LAST_BUILD_KEY = "lastVersionRun";
  /**
   * Zero is both the default for missing stored values and the fallback when the package lookup
   * fails, so it means no build is known.
   */
  private static final int NO_BUILD_NUMBER = 0;

  private static final String IS_FIRST_RUN_KEY = "isFirstRunAfterInstall";
  private static final String IS_RUNNING_FIRST_INSTALLED_KEY = "isRunningFirstInstalledVersion";
  private static final String APP_UPDATED_KEY = "wasAppUpdated";
  private static final String CURRENT_BUILD_NUMBER_KEY = "currentBuildNumber";
  /**
   * Static, so each new instance overwrites it; getCurrentBuildNumber reads it, which is why the
   * constructor sets it before calling loadAppUpdateInfo.
   */
  private static ReactApplicationContext reactContext;
  private SharedPreferences sharedPrefs;
  private boolean isFirstRunAfterInstall = false;
  private boolean isRunningFirstInstalledVersion = false;
  private boolean wasAppUpdated = false;
  private int currentBuildNumber = NO_BUILD_NUMBER;

  public OUPAppVersionModule(ReactApplicationContext context) {
    super(context);
    reactContext = context;
    sharedPrefs =
        context.getApplicationContext().getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    loadAppUpdateInfo();
  }

  @Override
  public String getName() {
    return NAME;
  }

  private void loadAppUpdateInfo() {
    int firstInstalledBuildNumber = getFirstInstallBuildNumber();
    int lastRunBuildNumber = getLastRunBuildNumber();
    currentBuildNumber = getCurrentBuildNumber();

    // Check and update first run state
    if (lastRunBuildNumber == NO_BUILD_NUMBER) {

      // Without a saved last-run build, this launch counts as the first, and the current build
      // becomes the first-install build; the local copy is updated so the check below sees it.
      // Example: a fresh install of build 42 stores first=42, then 42 > 0 also sets wasAppUpdated
      // and stores last=42.
      isFirstRunAfterInstall = true;
      saveFirstInstallBuildNumber(currentBuildNumber);
      firstInstalledBuildNumber = currentBuildNumber;
    }

    if (currentBuildNumber == firstInstalledBuildNumber) {
      isRunningFirstInstalledVersion = true;
    }

    // if currentBuildNumber is greater than lastRunBuildNumber, the app was
    // updated
    if (currentBuildNumber > lastRunBuildNumber) {
      // Example: launching 43 after 42 sets only this flag and stores 43; a lower build leaves the
      // flag false and the stored value unchanged.
      wasAppUpdated = true;
      saveLastRunBuildNumber(currentBuildNumber);
    }
  }

  private int getFirstInstallBuildNumber() {
    return sharedPrefs.getInt(FIRST_BUILD_KEY, NO_BUILD_NUMBER);
  }

  private int getLastRunBuildNumber() {
    return sharedPrefs.getInt(LAST_BUILD_KEY, NO_BUILD_NUMBER);
  }

  private void saveLastRunBuildNumber(int buildNumber) {
    sharedPrefs.edit().putInt(LAST_BUILD_KEY, buildNumber).apply();
  }

  private int getCurrentBuildNumber() {
    try {
      return reactContext.getPackageManager().getPackageInfo(reactContext.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      return NO_BUILD_NUMBER;
    }
  }

  private void saveFirstInstallBuildNumber(int buildNumber) {
    sharedPrefs.edit().putInt(FIRST_BUILD_KEY, buildNumber).apply();
  }

  /**
   * Called from JS to get all the app upgrade info in one single call
   */
  @ReactMethod
  public void getAppVersionInfo(Promise promise) {
    WritableMap params = Arguments.createMap();

    params.putBoolean(IS_FIRST_RUN_KEY, isFirstRunAfterInstall);
    params.putBoolean(IS_RUNNING_FIRST_INSTALLED_KEY, isRunningFirstInstalledVersion);
    params.putBoolean(APP_UPDATED_KEY, wasAppUpdated);
    params.putInt(CURRENT_BUILD_NUMBER_KEY, currentBuildNumber);

    promise.resolve(params);
  }

  // Intentionally empty listener hooks
  @ReactMethod
  public void addListener(String eventName) {
  }

  @ReactMethod
  public void removeListeners(Integer count) {
  }
}
