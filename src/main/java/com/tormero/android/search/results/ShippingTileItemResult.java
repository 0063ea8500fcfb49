/*
 * Feed result wrapping a ShippingTileItem, exposed through GeneralAdResult with a location string
 * built from its feed index in the same way as AdResult.
 */
package com.tormero.android.search.results;

import com.tormero.android.ads.service.dto.ShippingTileItem;

public class ShippingTileItemResult extends SearchResult implements GeneralAdResult {

    private ShippingTileItem shippingTileItem;
    private String adLocation;

    public ShippingTileItemResult(ShippingTileItem shippingTileItem, int index, String tileType) {
        super(tileType);
        this.shippingTileItem = shippingTileItem;
        // Index 5 gives feed_ad_at_index_5.
        adLocation = "feed_ad_at_index_" + index;
        this.tileType = tileType;
    }

    public ShippingTileItem getShippingTileItem() {
        return shippingTileItem;
    }


    public String getAdLocation() {
        return adLocation;
    }
}
