/*
 * Typed read access over EventData, using the same keys that ItemViewEventData$Builder writes.
 */
package com.tormero.android.events.data;

import com.tormero.android.events.EventData;

public class ItemViewEventData extends EventData {
    public String getOriginScreenView() {
        return getAsString("OriginScreenView");
    }

    public String getOrigin() {
        return getAsString("SearchKey");
    }

    public long getItemId() {
        // Unboxes the Long from getAsLong, so a null there throws NullPointerException, whereas
        // getSellerId returns the boxed value.
        return getAsLong("ItemId");
    }

    public Long getSellerId() {
        return getAsLong("SellerId");
    }

    public static ItemViewEventData$Builder builder() {
        return new ItemViewEventData$Builder();
    }
}
