package com.google.ads.afsn;

/**
 * AdListener provides callbacks for callers to listen for ad events.
 */
public class AdListener {

  /**
   * AdListener constructor.
   */
  public AdListener() {
    // Do nothing.
  }

  /**
   * Handles an ad load event.
   */
  public void onAdLoaded() {}

  /**
   * Handles when the ad request fails or when an ad phase fails.
   *
   * @param error  The type of error that occurred.
   */
  public void onAdFailedToLoad(int error) {}

  /**
   * Handles when an ad views a page that will be outside of the app, for example, landing page.
   */
  public void onAdLeftApplication() {}

  /**
   * Handles when a PPA ad is clicked.
   *
   * @param sku  The sku for the product on the ad that was clicked.
   * @param query  The query for the landing page to be displayed.
   * @return  If the landing page should open (only meaningful for caller initiated ad clicks).
   */
  public boolean onPpaAdClicked(String sku, String query) {
    // The default returns true, so the landing page opens unless a subclass overrides this and
    // returns false.
    return true;
  }

  /**
   * Handles when a PPA add to cart button is clicked.
   *
   * @param sku  The sku for the product on the ad with a clicked add to cart button.
   * @param query  The query for the landing page to be displayed.
   * @return  If the landing page should open (only meaningful for caller initiated add to cart).
   */
  public boolean onPpaAddToCartClicked(String sku, String query) {
    // Same default as the product click: true lets the landing page open, and a subclass returns
    // false to keep it closed.
    return true;
  }
}
