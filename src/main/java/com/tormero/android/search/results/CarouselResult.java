/*
 * Feed result wrapping the carousel of a FeedItem, using the item's type as the tile type; the
 * carousel comes from getShippingCarousel.
 */
package com.tormero.android.search.results;

import com.tormero.android.search.service.dto.FeedItem;
import com.tormero.android.search.service.dto.SearchCarousel;

public class CarouselResult extends SearchResult {

    private SearchCarousel carousel;

    public CarouselResult(FeedItem feedItem) {
        super(feedItem.getType());
        this.carousel = feedItem.getShippingCarousel();
    }

    public SearchCarousel getCarousel() {
        return carousel;
    }
}
