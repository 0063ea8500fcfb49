package com.tormero.android.search.results;

/**
 * Used to abstract the commonalities of feed based ad results ({@link AdResult} and {@link
 * SellerAdResult}
 */
public interface GeneralAdResult {

    /**
     * Shown implementations build this as "feed_ad_at_index_" plus the feed index.
     */
    public String getAdLocation();
}
