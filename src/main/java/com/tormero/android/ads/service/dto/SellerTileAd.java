/*
 * Seller variant of the preloaded tile ad that reports network tormero and returns its own
 * impression URL list as stored.
 */
package com.tormero.android.ads.service.dto;

import java.util.List;

public class SellerTileAd extends BasePreloadedTileAd {

  private List<String> impressionFeedbackUrls;

  @Override
  public List<String> getClientImpressionFeedbackUrls() {
    return impressionFeedbackUrls;
  }

  @Override
  public String getAdNetwork() {
    return "tormero";
  }
}
