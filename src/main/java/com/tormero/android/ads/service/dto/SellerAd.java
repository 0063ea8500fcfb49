/*
 * Pairs a seller tile ad with an Item, both exposed through getters only.
 */
package com.tormero.android.ads.service.dto;

import com.tormero.android.dto.Item;

public class SellerAd {

  private SellerTileAd sellerTileAd;
  private Item item;

  public SellerTileAd getSellerTileAd() {
    return sellerTileAd;
  }

  public Item getItem() {
    return item;
  }
}
