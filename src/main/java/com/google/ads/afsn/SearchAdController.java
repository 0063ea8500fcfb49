package com.google.ads.afsn;

import android.content.Context;
import android.view.View;

import com.google.ads.afsn.internal.ew;
import com.google.ads.afsn.search.SearchAdOptions;
import com.google.ads.afsn.search.SearchAdRequest;

/**
 * SearchAdController provides controller functionality for a Search Ad view.
 */
public final class SearchAdController {

  /**
   * The internal SearchAdController object.
   */
  private ew delegate;

  /**
   * SearchAdController constructor.
   *
   * @param context  The Context.
   * @param query  The query for the result set this Ad is part of.
   * @param applicationId  The application id related to this app.
   * @param adOptions  The ad options.
   * @param adListener  The AdListener for callbacks.
   */
  public SearchAdController(Context context, String query, String applicationId,
      SearchAdOptions adOptions, AdListener adListener) {
    delegate =
        new ew(context, query, applicationId, adOptions, adListener);
  }

  /**
   * Generates a view to hold the ad controller's ads.
   *
   * @return View
   */
  public View createAdView() {
    return delegate.e();
  }

  /**
   * Loads the ads using the specified request for the viewHolder.
   *
   * @param adRequest The details on the Ads being requested.
   */
  public void loadAds(SearchAdRequest adRequest) {
    ew delegate = this.delegate;
    try {
      // The flag is set and the list cleared before the request is made, so this reset stays in
      // place even if the request throws.
      delegate.d = true;
      delegate.c.clear();
      delegate.b.a(adRequest);
    } catch (RuntimeException e) {
      // A RuntimeException from any step above goes to this handler and is not rethrown here, so
      // the caller sees no exception from loadAds.
      delegate.a.a(e);
    }
  }

  /**
   * Attempts to populate the given viewHolder with ads from this controller.
   *
   * @param viewHolder  The view to place the content into.
   * @param tabName  The tab relevant to this view.
   */
  public void populateAdView(View viewHolder, String tabName) {
    delegate.a(viewHolder, tabName);
  }

  /**
   * Gets the current number of ads loaded into this controller.
   *
   * @return The number of ads loaded in this controller.
   */
  public int numAdsLoaded() {
    return delegate.f();
  }
}
