/*
 * Fans each item-detail event out to registered subscribers in registration order; the constants
 * name keys for item-detail data.
 */
package com.tormero.android.events.trackers;

import com.tormero.android.events.Event;
import com.tormero.android.events.interfaces.ItemDetailSubscriber;

public class ItemDetailInfoTracker extends Tracker<ItemDetailSubscriber> {
    public static final String ITEM_ID_LONG = "ItemId";
    public static final String SELLER_ID = "SellerId";
    public static final String SEARCH_KEY_STRING = "SearchKey";
    public static final String ORIGIN_SCREENVIEW_STRING = "OriginScreenView";

    public void trackItemDetailInfo(Event event) {
        // With no subscribers registered, the event is silently dropped.
        for(ItemDetailSubscriber subscriber : subscribers) {
            subscriber.onItemViewed(event);
        }
    }
}
