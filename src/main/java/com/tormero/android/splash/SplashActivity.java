/*
 * Shows a splash screen and, when redirecting, hands off to either the search screen or a deeplink
 * router before finishing. onCreate reads the shouldRedirect extra and the cached search location.
 * onStart looks up a Branch deeplink and then a Facebook deferred deeplink. onResume either exits
 * at once under faster initialization or starts a short location request and posts
 * ExitSplashScreen two seconds later. A deeplink that arrives before the exit is stored in
 * deeplinkUri for the exit to use. One that arrives after the exit is opened directly through
 * activityController.
 */
package com.tormero.android.splash;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.facebook.applinks.AppLinkData;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.ActivityScopedObjectsFactory;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.BranchDeeplinkUriRetriever;
import com.tormero.android.utils.LeanplumHelper;
import com.tormero.android.utils.OuSessionVariables;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseTormeRoActivity {

  /**
   * The delay is counted from each onResume, not from startTimeMillis. After a pause and resume,
   * the full two seconds start again.
   */
  private static final long MIN_SPLASH_TIME_MILLIS_FETCHING_LOCATION = 2000; // 2 seconds
  /**
   * Starts as the cached "search" location. LocationSubscriber may replace it, and it is read when
   * the exit runs. If no location was found, null is passed on to the tracker and
   * launchSearchOnAppStart.
   */
  TormeRoLocation tormeRoLocation;
  private ExitSplashScreen exitSplashScreen;
  private Handler handler;
  /**
   * When false, onStart skips the deeplink lookups, and onResume only sets up LeanplumHelper
   * instead of scheduling an exit.
   */
  private boolean shouldRedirect = true;
  /**
   * Set first by both exit paths. It decides whether a later deeplink is opened immediately or
   * stored, and it gates the timing metric in onStop.
   */
  private boolean isRedirectionComplete;
  /**
   * Recorded before super.onCreate, so injection and base-class setup are counted in
   * splash_screen_initialization_time.
   */
  private long startTimeMillis;
  /**
   * Holds the last deeplink that arrived before the exit. The Facebook lookup starts only after a
   * Branch callback. If Branch stores URI A and Facebook then returns B before the exit, B
   * overwrites A.
   */
  private Uri deeplinkUri;

  @Inject ActivityScopedObjectsFactory activityScopedObjectsFactory;

  @Inject FusedLocationProviderApi fusedLocationProviderApi;

  @Inject CurrentUserRepository currentUserRepository;

  private Subscriber<Location> locationSubscriber;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    startTimeMillis = System.currentTimeMillis();
    super.onCreate(savedInstanceState);

    Bundle intentExtras = getIntent().getExtras();
    if (intentExtras != null) {
      // Read only when extras exist; otherwise it keeps its default of true.
      shouldRedirect = intentExtras.getBoolean("shouldRedirect", true);
    }

    if (!OuSessionVariables.useFasterInitialization()) {
      // Replaces the injected locationProvider with one built from this activity. exitSplashScreen
      // is created only here, so under faster initialization it stays null, and onResume calls the
      // exitSplashScreen() method instead of posting it.
      locationProvider = new LocationProvider(this, activityScopedObjectsFactory, fusedLocationProviderApi);
      exitSplashScreen = new ExitSplashScreen();
    }

    // Get cached location
    tormeRoLocation = locationRepository.getCachedLocation("search");

    // Clear the user's boards list.
    userUtilProvider.clearMyBoardsList();

    getSupportActionBar().hide();
    navigator.setAnalyticsIdentifier("Splash");
  }

  @Override
  protected void inject(Bundle savedInstanceState) {
    DaggerSplashComponent.builder()
        .baseTormeRoActivityModule(getBaseModule())
        .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
        .build()
        .inject(this);
  }

  @Override
  public void onNewIntent(Intent newIntent) {
    super.onNewIntent(newIntent);
  }

  @Override
  protected void onStart() {
    super.onStart();

    if (!OuSessionVariables.useFasterInitialization()) {
      // A new subscriber is made on every start, because onStop unsubscribes the previous one.
      locationSubscriber = new LocationSubscriber();
    }

    if (shouldRedirect) {
      // Each of the three callbacks ends by calling fetchFacebookDeferredDeeplink. Whichever
      // outcome Branch reports, the Facebook lookup follows it.
      BranchDeeplinkUriRetriever branchUriRetriever =
          new BranchDeeplinkUriRetriever(
              currentUserRepository.getUserId(),
              new BranchDeeplinkUriRetriever.BranchUriRetrievalListener() {
                @Override
                public void onUriRetrieved(Uri branchUri) {
                  String uriString = String.valueOf(branchUri);
                  LogHelper.d(
                      SplashActivity.class, "Opened deeplink with uri " + uriString);
                  // Once the exit has run, this activity is finishing, so the URI is opened now
                  // instead of being stored.
                  if (isRedirectionComplete) {
                    activityController.gotoActionPath(branchUri);
                  } else {
                    deeplinkUri = branchUri;
                  }
                  fetchFacebookDeferredDeeplink();
                }

                @Override
                public void wasNotBranchLink() {
                  LogHelper.d(
                      SplashActivity.class,
                      "Branch launched but did not find referring deeplink");
                  fetchFacebookDeferredDeeplink();
                }

                @Override
                public void onError() {
                  LogHelper.d(
                      SplashActivity.class,
                      "Attempted to open branch link, but returned an error. ");
                  fetchFacebookDeferredDeeplink();
                }
              });
      branchUriRetriever.retrieveUri(getApplicationContext());
    }
  }

  /**
   * Fetch deferred deeplink from Facebook App Links and either open it right away or keep it for
   * when the splash screen exits.
   */
  private void fetchFacebookDeferredDeeplink() {
    AppLinkData.fetchDeferredAppLinkData(
        this,
        appLinkData -> {
          // A null result means there is no deferred link, and deeplinkUri keeps whatever Branch
          // stored.
          if (appLinkData != null) {
            Uri facebookUri = appLinkData.getTargetUri();
            String uriString = String.valueOf(facebookUri);
            LogHelper.d(
                SplashActivity.class, "Opened Facebook deferred deeplink with uri " + uriString);
            if (isRedirectionComplete) {
              activityController.gotoActionPath(facebookUri);
            } else {
              deeplinkUri = facebookUri;
            }
          }
        });
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (shouldRedirect) {
      if (OuSessionVariables.useFasterInitialization()) {
        // Exits without waiting. Any Branch or Facebook result that arrives afterwards goes
        // straight to gotoActionPath.
        exitSplashScreen();
      } else {
        // Asks for a fresh fix only when there is no cached search location and fine-location
        // permission is granted.
        if (tormeRoLocation == null
            && PermissionHelper.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
          // Results are observed on the main thread, the same thread that reads tormeRoLocation
          // when the exit runs.
          locationProvider
              .createTimedLocationShortDuration()
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribe(locationSubscriber);
        }
        // The handler is kept across resumes. onPause clears its pending posts, so each resume
        // schedules exactly one exit.
        if (handler == null) {
          handler = new Handler();
        }
        handler.postDelayed(exitSplashScreen, MIN_SPLASH_TIME_MILLIS_FETCHING_LOCATION);
      }
    } else {
      // With redirection off, only LeanplumHelper is set up here, and the activity stays on
      // screen.
      LeanplumHelper.setupLeanplum((Application) getApplicationContext());
    }
  }

  /**
   * Does the same steps as ExitSplashScreen.run. Setting the flag before launching makes deeplinks
   * that arrive later open directly instead of being stored.
   */
  private void exitSplashScreen() {
    isRedirectionComplete = true;
    EngineeringEventTracker.getInstance().logSplashLocationEvent(tormeRoLocation);
    if (this.deeplinkUri == null) {
      activityController.launchSearchOnAppStart(tormeRoLocation);
    } else {
      activityController.openDeeplinkRouter(this.deeplinkUri);
    }
    finish();
  }

  @Override
  public void onPause() {
    // removeCallbacksAndMessages(null) drops every pending post. Leaving before the two seconds
    // are up cancels the exit until the next onResume posts it again.
    locationProvider.stopUpdates();
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }

    super.onPause();
  }

  @Override
  public void onStop() {
    RxUtil.unsubscribeSubscription(locationSubscriber);
    super.onStop();

    // Logged only if an exit has actually run, and it measures from onCreate to this stop.
    if (isRedirectionComplete && gateHelper.shouldLogAdvancedEngineeringMetrics()) {
      eventFactory.onMetricsUiEvent(
          startTimeMillis, System.currentTimeMillis(), "splash_screen_initialization_time");
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_MENU) { // Disabling Menu key and its function
      return true;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

  /**
   * Posted by onResume on the handler created on the main thread. By the time it runs, it sees any
   * location delivered on that thread.
   */
  private class ExitSplashScreen implements Runnable {

    @Override
    public void run() {
      isRedirectionComplete = true;
      EngineeringEventTracker.getInstance().logSplashLocationEvent(tormeRoLocation);
      if (deeplinkUri == null) {
        activityController.launchSearchOnAppStart(tormeRoLocation);
      } else {
        activityController.openDeeplinkRouter(deeplinkUri);
      }
      finish();
    }
  }

  /**
   * Stores the first fix it receives as the exit location and stops location updates on completion
   * or error.
   */
  private class LocationSubscriber extends Subscriber<Location> {

    @Override
    public void onCompleted() {
      locationProvider.stopUpdates();
    }

    @Override
    public void onError(Throwable e) {
      LogHelper.e(getClass(), e);
      locationProvider.stopUpdates();
    }

    @Override
    public void onNext(Location location) {
      // A null location leaves tormeRoLocation unchanged. Either way only the first emission is
      // used, because onCompleted stops updates.
      if (location != null) {
        tormeRoLocation = new TormeRoLocation(location);
      }

      onCompleted();
    }
  }

  @Override
  protected boolean checkAndLaunchTos() {
    return false;
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.splash_screen;
  }

  @Override
  protected String getURIReferrer() {
    return "Deeplink";
  }
}
