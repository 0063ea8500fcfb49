/*
 * Feed result wrapping a SellerAd and exposing, through GeneralAdResult, a location string derived
 * from its feed index.
 */
package com.tormero.android.search.results;

import com.tormero.android.ads.service.dto.SellerAd;

/**
 * Lookup {@link SellerAd} for more details
 */
public class SellerAdResult extends SearchResult implements GeneralAdResult {

    private SellerAd sellerAd;
    private String adLocation;

    public SellerAdResult(SellerAd sellerAd, int index, String tileType) {
        super(tileType);
        this.sellerAd = sellerAd;
        // Index 0 gives feed_ad_at_index_0, matching the format AdResult uses.
        adLocation = "feed_ad_at_index_" + index;
    }

    public SellerAd getSellerAd() {
        return sellerAd;
    }

    public String getAdLocation() { return adLocation; }

}
