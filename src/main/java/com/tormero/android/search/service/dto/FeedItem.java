/*
 * Holds one raw feed entry: a type string plus one field for each kind of payload it can carry,
 * namely item, ad, seller ad, action banner, action tile, shippable item, carousel, banner and
 * section banner. Result classes read the type as their tile type and wrap the payload they need.
 */
package com.tormero.android.search.service.dto;

import com.tormero.android.ads.service.dto.FeedAd;
import com.tormero.android.ads.service.dto.SellerAd;
import com.tormero.android.ads.service.dto.ShippingTileItem;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.search.FeedBanner;
import com.tormero.android.dto.search.FeedSectionBanner;

public class FeedItem {
    private Item item;
    private FeedAd ad;
    private SellerAd sellerAd;
    private String type;
    private ActionBannerInfo actionBanner;
    private ActionTile actionTile;
    private ShippingTileItem shippableItem;
    private SearchCarousel carousel;
    private FeedBanner banner;
    private FeedSectionBanner feedSectionBanner;

    public Item getItem() {
        return item;
    }

    public String getType() {
        return type;
    }

    public ActionBannerInfo getActionBannerInfo() {
        return actionBanner;
    }

    public FeedAd getAd() {
        return ad;
    }

    public FeedBanner getBanner() {
        return banner;
    }

    public FeedSectionBanner getFeedSectionBanner() {
        return feedSectionBanner;
    }

    public SellerAd getSellerAd() {
        return sellerAd;
    }

    public ActionTile getActionTile() { return actionTile; }

    /**
     * Returns the shippableItem field.
     */
    public ShippingTileItem getShippingTileItem() {
        return shippableItem;
    }

    /**
     * Returns the carousel field; CarouselResult reads its carousel through this method.
     */
    public SearchCarousel getShippingCarousel() {
        return carousel;
    }

}
