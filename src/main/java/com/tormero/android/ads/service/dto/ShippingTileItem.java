/*
 * Pairs a shipping tile with an Item, each exposed through a getter. The tile is stored in the
 * field shippableTile.
 */
package com.tormero.android.ads.service.dto;

import com.tormero.android.dto.Item;

public class ShippingTileItem {

  private String tileId;
  private Item item;
  private ShippingTile shippableTile;

  public ShippingTile getShippingTile() {
    return shippableTile;
  }

  public Item getItem() {
    return item;
  }
}
