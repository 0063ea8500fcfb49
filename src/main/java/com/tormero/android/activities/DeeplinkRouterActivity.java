/*
 * Receives incoming links, decides whether each one is a Branch link, and hands the resulting URI
 * to an ActionPathController backed by a new ActivityController. onStart first injects
 * dependencies and skips an Intent object it has already handled. It then either resolves the link
 * through BranchDeeplinkUriRetriever or reads it straight from the Intent, and falls back to the
 * splash screen when there is no URI. actuallyLoadUri is where both paths end: it records timing
 * measured from the onStart timestamp. It finishes the activity unless the link needs login; in
 * that case onActivityResult finishes it once the login flow returns.
 */
package com.tormero.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.UriMatcher;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import bolts.AppLinks;

import com.appsflyer.AppsFlyerLib;
import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.utils.BranchDeeplinkUriRetriever;
import com.dalrevo.android.utils.LogHelper;

import java.util.Set;

import javax.inject.Inject;

/**
 * Activity which re-routes incoming deeplinks through the ActivityController hierarchy.
 */
public class DeeplinkRouterActivity extends FragmentActivity {

  @Inject
  AttributionProvider attributionProvider;

  @Inject
  GateHelper gateHelper;

  @Inject
  EventFactory eventFactory;

  @Inject
  CurrentUserRepository currentUserRepository;

  /**
   * Set at every onStart, before injection. actuallyLoadUri uses it as the start time of the
   * deeplink_screen_initialization_time metric.
   */
  private long startTimeMillis;

  /**
   * Holds the last Intent object acted on and is compared by reference. A restart, for example
   * after returning from login, does not route the same Intent twice. The replacement Intent set
   * in onNewIntent is a different object, so it is routed.
   */
  private Intent handledIntent;

  /**
   * Every registered pattern maps to this one code. match therefore returns it for any Branch or
   * app-link pattern and returns UriMatcher.NO_MATCH for anything else.
   */
  private static final int BRANCH_LINK_MATCH_CODE = 1;

  @Override
  protected void onStart() {
    super.onStart();
    startTimeMillis = System.currentTimeMillis();

    TormeRoApplication tormeRoApplication = (TormeRoApplication) getApplication();
    // Injection runs on every onStart, not only the first one, so the injected fields are
    // reassigned each time the activity starts.
    tormeRoApplication.getAppComponent().inject(this);

    if (getIntent() == handledIntent) {
      return;
    }
    handledIntent = getIntent();

    Uri uri = getIntent().getData();

    if (uri != null) {
      String uriString = String.valueOf(uri);
      LogHelper.w(DeeplinkRouterActivity.class, "Received deeplink with uri:" + uriString);
      if (isBranchLink(uri)) {
        // Branch resolution reports back through this listener. Each of its three callbacks ends
        // in either actuallyLoadUri or goToSplash.
        new BranchDeeplinkUriRetriever(currentUserRepository.getUserId(), uri, new BranchDeeplinkUriRetriever.BranchUriRetrievalListener() {
          @Override
          public void onUriRetrieved(Uri uri) {
            // The resolved uri may be null. In that case actuallyLoadUri logs an error and
            // finishes the activity.
            String uriString = uri == null ? "null" : uri.toString();
            LogHelper.w(DeeplinkRouterActivity.class, "deeplink resolved via Branch to uri:" + uriString);
            actuallyLoadUri(uri, null);
          }

          @Override
          public void wasNotBranchLink() {
            LogHelper.w(DeeplinkRouterActivity.class, "deeplink did not resolve via Branch, redirecting to splash activity");
            goToSplash();
          }

          @Override
          public void onError() {
            goToSplash();
          }
        }).retrieveUri(getApplicationContext());
      } else {
        String uriStr = String.valueOf(uri);
        LogHelper.d(DeeplinkRouterActivity.class, "Uri was not a branch link, redirecting to action path router:" + uriStr);
        actuallyHandleLoadingIntent(getIntent());
      }
    } else {
      logNoUriInfo();
      goToSplash();
    }
  }

  private boolean isBranchLink(Uri uri) {
    // A new matcher is built on each call because the two app-link patterns use this uri's own
    // path, so any path on those hosts matches. On the Branch domain, only paths of one to five
    // segments, or paths under the configured prefix, match. For example, a Branch-domain link
    // with path /a/b matches the two-segment pattern.
    final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    matcher.addURI(getString(R.string.branch_link_domain), getString(R.string.branch_path_prefix) + "/*", BRANCH_LINK_MATCH_CODE);
    matcher.addURI(getString(R.string.branch_link_domain), "/*", BRANCH_LINK_MATCH_CODE);
    matcher.addURI(getString(R.string.branch_link_domain), "/*/*", BRANCH_LINK_MATCH_CODE);
    matcher.addURI(getString(R.string.branch_link_domain), "/*/*/*", BRANCH_LINK_MATCH_CODE);
    matcher.addURI(getString(R.string.branch_link_domain), "/*/*/*/*", BRANCH_LINK_MATCH_CODE);
    matcher.addURI(getString(R.string.branch_link_domain), "/*/*/*/*/*", BRANCH_LINK_MATCH_CODE);
    matcher.addURI(getString(R.string.applink_domain), uri.getPath(), BRANCH_LINK_MATCH_CODE);
    matcher.addURI(getString(R.string.alternate_applink_domain), uri.getPath(), BRANCH_LINK_MATCH_CODE);

    return matcher.match(uri) == BRANCH_LINK_MATCH_CODE;
  }

  private void actuallyHandleLoadingIntent(Intent intent) {

    if (Intent.ACTION_VIEW.equals(intent.getAction())) {
      // EXTRA_REFERRER carries a Uri. When it is absent, the referrer falls back to the string in
      // EXTRA_REFERRER_NAME, and it stays null if neither extra is set.
      Uri referrerUri = intent.getParcelableExtra(Intent.EXTRA_REFERRER);
      String referrer = null;
      if (referrerUri != null) {
        referrer = referrerUri.toString();
      } else {
        referrer = intent.getStringExtra(Intent.EXTRA_REFERRER_NAME);
      }
      actuallyLoadUri(intent.getData(), referrer);
    } else if (AppLinks.getTargetUrlFromInboundIntent(this, intent) != null) {

      // This branch is reached only for Intents that are not ACTION_VIEW but carry a Bolts
      // app-link target URL. That URL is logged and then loaded with no referrer.
      Uri uri = AppLinks.getTargetUrlFromInboundIntent(this, intent);

      EngineeringEventTracker.getInstance().logFacebookDeeplinkFromDeeplinkRouter(uri);

      actuallyLoadUri(uri,
          null);
    } else {
      LogHelper.e(getClass(), new Exception("attempted to load with invalid configured intent action"));
      finish();
    }
  }

  private void actuallyLoadUri(Uri uri, String referrerPackage) {
    if (uri != null) {
      LogHelper.d(getClass(), "loading uri " + uri.toString());
      AppsFlyerLib.getInstance().sendDeepLinkData(this);

      ActivityController activityController = new ActivityController(this, referrerPackage);
      ActionPathController actionPathController = new ActionPathController(activityController, "Deeplink",
          attributionProvider, currentUserRepository);
      actionPathController.setExternal(true);
      EventTracker.updateCrashlyticsLastDeeplink(uri);
      actionPathController.loadActionPath(uri);

      if (gateHelper.shouldLogAdvancedEngineeringMetrics()) {
        eventFactory.onMetricsUiEvent(startTimeMillis, System.currentTimeMillis(),
                "deeplink_screen_initialization_time");
      }

      // Links that need login keep the activity alive, so onActivityResult can receive the login
      // result and then finish it.
      if (!actionPathController.requiresLogin(uri)) {
        finish();
      }
    } else {
      LogHelper.e(getClass(), new Exception("attempted to load with null uri"));
      finish();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // request code 2 is the login flow started for links that require login
    if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
      startActivity(data);
    }

    finish();
  }

  @Override
  public void onNewIntent(final Intent intent) {
    this.setIntent(intent);
  }

  private void goToSplash() {
    ActivityController activityController = new ActivityController(this);
    activityController.gotoSplash();
    finish();
  }

  private void logNoUriInfo() {
    Intent intent = getIntent();
    LogHelper.logDebug("Intent action: " + intent.getAction());
    LogHelper.logDebug("Intent scheme: " + intent.getScheme());
    Bundle extras = intent.getExtras();
    if (extras != null) {
      Set<String> extrasKeySet = extras.keySet();
      for (String key : extrasKeySet) {
        LogHelper.logDebug("Intent extra: key: " + key + ", value: " + extras.get(key));
      }
    }
    LogHelper.eReportNonFatal(DeeplinkRouterActivity.class, new IllegalStateException("Opened DeeplinkRouterActivity" +
        " without a uri"));
  }
}
