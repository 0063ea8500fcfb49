/*
 * Shared base for preloaded tile ads that holds the fields every network's tile has in common:
 * ids, item and price details, image sizes and feedback URLs. Subclasses supply getAdNetwork. Some
 * subclasses override the feedback URL getters to read their own fields instead. The class has no
 * setters, so each field keeps its default until it is filled from outside these classes.
 */
package com.tormero.android.ads.service.dto;

import com.tormero.android.ads.config.AdConfig;

import java.util.List;

public abstract class BasePreloadedTileAd implements PreloadedAd {

  private String ouAdId;
  private String adRequestId;
  private String experimentDataHash;
  private String adExperimentId;
  private String adMediationId;
  private String type;
  private String itemName;
  private String sellerName;
  private String priceCurrency;
  private Double price;
  private String imageUrl;
  private String contentUrl;
  private String clickReturnUrl;
  private Long imageWidth;
  private Long imageHeight;
  /**
   * The display sizes are stored apart from imageWidth and imageHeight, and their getters return
   * them as stored, possibly null.
   */
  private Long displayImageWidth;
  private Long displayImageHeight;
  private List<String> clientImpressionFeedbackUrls;
  private String clientClickFeedbackUrl;

  @Override
  public String getExperimentDataHash() {
    return experimentDataHash;
  }

  public String getSellerName() {
    return sellerName;
  }

  /**
   * Builds a new AdConfig on every call from the tile's type and the subclass's network name, so
   * the score is 0 and the queries are null. For example, a Bing tile of type t yields new
   * AdConfig(t, "bing").
   */
  @Override
  public AdConfig getAdConfig() {
    return new AdConfig(type, getAdNetwork());
  }

  @Override
  public String getAdMediationId() {
    return adMediationId;
  }

  public Double getPrice() {
    return price;
  }

  @Override
  public String getContentUrl() {
    return contentUrl;
  }

  @Override
  public String getClickReturnUrl() {
    return clickReturnUrl;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  @Override
  public String getOuAdId() {
    return ouAdId;
  }

  public String getType() {
    return type;
  }

  public String getAdExperimentId() {
    return adExperimentId;
  }

  public String getPriceCurrency() {
    return priceCurrency;
  }

  @Override
  public String getAdRequestId() {
    return adRequestId;
  }

  @Override
  public List<String> getClientImpressionFeedbackUrls() {
    return clientImpressionFeedbackUrls;
  }

  @Override
  public String getClientClickFeedbackUrl() {
    return clientClickFeedbackUrl;
  }

  public String getItemName() {
    return itemName;
  }

  public Long getImageWidth() {
    return imageWidth;
  }

  public Long getImageHeight() {
    return imageHeight;
  }

  public Long getDisplayImageHeight() {
    return displayImageHeight;
  }

  public Long getDisplayImageWidth() {
    return displayImageWidth;
  }
}
