/*
 * Builds the item dashboard UI event, adding an item id and an offer amount to the base UI fields
 * when they are set.
 */
package com.tormero.android.eventsV2.data.event.ui;

import com.tormero.android.utils.StringUtils;

public class ItemDashboardUIEventData extends ClientUIEventData {
    ItemDashboardUIEventData(String eventName, Builder builder) {
        super(eventName, builder);
        // itemId defaults to -1, so item 0 is written and only negative ids are left out.
        // offer_amount needs a non-empty string.
        if (builder.itemId >= 0) {
            put("item_id", builder.itemId);
        }

        if (StringUtils.isNotEmpty(builder.offerAmount)) {
            put("offer_amount", builder.offerAmount);
        }
    }

    public static class Builder extends ClientUIEventData.Builder {
        private long itemId = -1;
        private String offerAmount;

        public Builder setItemid(long itemid) {
            this.itemId = itemid;
            return this;
        }

        public Builder setOfferAmount(String offerAmount) {
            this.offerAmount = offerAmount;
            return this;
        }


        @Override
        public ItemDashboardUIEventData build() {
            return new ItemDashboardUIEventData("ItemDashboard_UI_Event", this);
        }
    }
}
