/*
 * Wraps a FeedAd and sorts it by its type string into preloaded tiles (Bing, Amazon, eBay), client
 * tile ads and Google tile ads. Each kind has its own validity check. The builders of
 * LoadingAdData return null unless the matching check passes, so a caller either checks
 * hasValidLoadingAd first or handles null.
 */
package com.tormero.android.ads;

import com.tormero.android.ads.config.AdConfig;
import com.tormero.android.ads.data.LoadingAdData;
import com.tormero.android.ads.service.dto.BasePreloadedTileAd;
import com.tormero.android.ads.service.dto.FeedAd;
import com.tormero.android.ads.service.dto.GoogleTileAd;
import com.tormero.android.utils.StringUtils;

public class FeedAdWrapper {
    private FeedAd feedAd;

    public FeedAdWrapper(FeedAd feedAd) {
        this.feedAd = feedAd;
    }

    public boolean hasValidPreloadedAd() {
        return feedAd != null && getPreloadedAd() != null;
    }

    public boolean hasValidLoadingAd() {
        return hasValidClientTileAd() || hasValidGoogleTileAd();
    }

    public boolean hasValidClientTileAd() {
        // A client tile ad counts as valid only when its ad network string is non-empty.
        return feedAd != null && feedAd.getType().equals("client_tile_ad")
                && feedAd.getClientTileAd() != null && StringUtils.isNotEmpty(
                feedAd.getClientTileAd().getAdNetwork());
    }

    public boolean hasValidGoogleTileAd() {
        return feedAd != null && feedAd.getType().equals("google_tile_ad")
                && feedAd.getGoogleTileAd() != null && StringUtils.isNotBlank(
                feedAd.getGoogleTileAd().getClientId());
    }

    public boolean isAdmobVideoAd() {
        // The network is matched case-insensitively, but the type must be exactly "video".
        return hasValidClientTileAd() && feedAd.getClientTileAd().getAdNetwork()
                .equalsIgnoreCase("admob") && "video"
                .equals(feedAd.getClientTileAd().getType());

    }

    public BasePreloadedTileAd getPreloadedAd() {
        if (feedAd != null) {
            String type = feedAd.getType();
            // Any other type falls through to null, which makes hasValidPreloadedAd return false.
            switch (type) {
                case "bing_tile_ad":
                    // Bing Tile
                    return feedAd.getBingTileAd();
                case "amazon_tile_ad":
                    // Amazon Tile
                    return feedAd.getAmazonTileAd();
                case "ebay_tile_ad":
                    // EBay Tile
                    return feedAd.getEbayTileAd();
            }
        }
        return null;
    }

    public LoadingAdData getClientTileAdData() {
        if (hasValidClientTileAd()) {
            return new LoadingAdData(feedAd.getClientTileAd(),
                    new AdConfig(feedAd.getClientTileAd().getType(),
                            feedAd.getClientTileAd().getAdNetwork()));
        }
        return null;
    }

    public LoadingAdData getGoogleTileAdData(AdConfig.GoogleAdListener googleAdListener) {
        if (hasValidGoogleTileAd()) {
            GoogleTileAd googleTileAd = feedAd.getGoogleTileAd();
            // An empty template id falls back to a fixed default.
            String templateId = StringUtils.isNotEmpty(googleTileAd.getTemplateId()) ?
                    googleTileAd.getTemplateId() : "0000000000";

            return new LoadingAdData(feedAd.getGoogleTileAd(),
                    new AdConfig(googleTileAd.getType(), "google",
                            googleTileAd.getOriginalQuery(), googleTileAd.getAdRequestQuery(),
                            googleTileAd.getClientId(), templateId, googleAdListener));
        }
        return null;
    }
}
