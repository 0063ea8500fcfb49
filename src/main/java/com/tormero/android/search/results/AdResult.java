/*
 * Feed result wrapping a FeedAd with a location string built from its feed index and a flag
 * recording whether the ad was already shown.
 */
package com.tormero.android.search.results;

import com.tormero.android.ads.service.dto.FeedAd;

public class AdResult extends SearchResult implements GeneralAdResult{

    private FeedAd ad;
    private String adLocation;

    private boolean isAlreadyShown; // Tracks whether this ad has already been shown.

    public AdResult(FeedAd ad, int index, String tileType) {
        super(tileType);
        this.ad = ad;
        // Index 3 yields feed_ad_at_index_3, the same format SellerAdResult and
        // ShippingTileItemResult use, so equal indexes give equal locations.
        adLocation = "feed_ad_at_index_" + index;
    }

    public FeedAd getAd() { return ad; }

    public String getAdLocation() { return adLocation; }

    public void setAdIsAlreadyShown(boolean isAlreadyShown) {
        this.isAlreadyShown = isAlreadyShown;
    }

    public boolean isAdAlreadyShown() {
        return isAlreadyShown;
    }
}
