/*
 * Holds a type string together with one field for each ad kind. The constants give the type
 * strings for those kinds, and each field has its own getter.
 */
package com.tormero.android.ads.service.dto;

public class FeedAd {

  public static final String CLIENT_TILE_AD = "client_tile_ad";
  /**
   * No field or getter here holds a video tile, so this is the only kind without a matching field.
   */
  public static final String CLIENT_VIDEO_TILE_AD = "client_video_tile_ad";
  public static final String GOOGLE_TILE_AD = "google_tile_ad";
  public static final String BING_TILE_AD = "bing_tile_ad";
  public static final String AMAZON_TILE_AD = "amazon_tile_ad";
  public static final String EBAY_TILE_AD = "ebay_tile_ad";

  String type;

  AmazonTileAd amazonTileAd;
  GoogleTileAd googleTileAd;
  BingTileAd bingTileAd;
  ClientTileAd clientTileAd;
  EbayTileAd ebayTileAd;

  public AmazonTileAd getAmazonTileAd() {
    return amazonTileAd;
  }

  public String getType() {
    return type;
  }

  public BingTileAd getBingTileAd() {
    return bingTileAd;
  }

  public GoogleTileAd getGoogleTileAd() {
    return googleTileAd;
  }

  public ClientTileAd getClientTileAd() {
    return clientTileAd;
  }

  public EbayTileAd getEbayTileAd() {
    return ebayTileAd;
  }
}
