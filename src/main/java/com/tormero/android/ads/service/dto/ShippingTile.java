/*
 * Preloaded tile ad with no fields of its own that reports network tormero_shipping.
 */
package com.tormero.android.ads.service.dto;

public class ShippingTile extends BasePreloadedTileAd {
  @Override
  public String getAdNetwork() {
    return "tormero_shipping";
  }
}
