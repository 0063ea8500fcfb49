/*
 * eBay variant of the preloaded tile ad that adds a low price. It takes its click and impression
 * feedback URLs from its own fields rather than the base class's.
 */
package com.tormero.android.ads.service.dto;

import java.util.ArrayList;
import java.util.List;

public class EbayTileAd extends BasePreloadedTileAd {

  private String clickFeedbackUrl;
  private String impressionFeedbackUrl;
  private Double lowPrice;

  public Double getLowPrice() {
    return lowPrice;
  }

  @Override
  public List<String> getClientImpressionFeedbackUrls() {
    List<String> urls = new ArrayList<>(1);
    urls.add(impressionFeedbackUrl);
    return urls;
  }

  @Override
  public String getClientClickFeedbackUrl() {
    return clickFeedbackUrl;
  }

  @Override
  public String getAdNetwork() {
    return "ebay";
  }
}
