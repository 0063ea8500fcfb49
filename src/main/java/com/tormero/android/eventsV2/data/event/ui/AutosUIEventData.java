/*
 * Builds the autos UI event and exposes typed getters over the keys it writes. The constructor
 * writes screen source, price and the financing experiment id in every case. Every other key is
 * added only when its value passes a check: ids must be positive, the paywall count must be zero
 * or more, state must be non-empty, and name and type must be non-null. The getters read the same
 * keys back.
 */
package com.tormero.android.eventsV2.data.event.ui;

import com.tormero.android.utils.StringUtils;

public class AutosUIEventData extends ClientUIEventData {
    AutosUIEventData(Builder builder) {
        super("Autos_UI_Event", builder);
        put("screen_source", builder.screenSource);
        // An id of 0 or below means unset and is left out. The builder defaults item, seller and
        // buyer ids to 0.
        if (builder.itemId > 0) {
            put("item_id", builder.itemId);
        }
        put("price", builder.price);
        if (builder.sellerId > 0) {
            put("seller_id", builder.sellerId);
        }
        if (builder.buyerId > 0) {
            put("buyer_id", builder.buyerId);
        }
        // Written without a check, so the key holds the builder value even when it is null or
        // empty. The guarded put below writes the same value again when it is non-empty.
        put("autos_financing_link_experiment_id", builder.autosFinancingLinkExperimentId);
        if(StringUtils.isNotEmpty(builder.autosFinancingLinkExperimentId)) {
            put("autos_financing_link_experiment_id", builder.autosFinancingLinkExperimentId);
        }
        // paywallPostCount defaults to -1, so setPaywallPostCount(0) still writes 0 while an unset
        // count is omitted.
        if(builder.paywallPostCount >= 0) {
            put("paywall_post_count", builder.paywallPostCount);
        }
        if(StringUtils.isNotEmpty(builder.state)) {
            put("state", builder.state);
        }
        // Only null is filtered for name and type, so an empty string is still written under
        // either key.
        if(builder.selectionName != null) {
            put("name", builder.selectionName);
        }
        if (builder.type != null) {
            put("type", builder.type);
        }
    }

    public static class Builder extends ClientUIEventData.Builder {
        private String screenSource;
        private long itemId;
        private String price;
        private long sellerId;
        private long buyerId;
        private String autosFinancingLinkExperimentId;
        private int paywallPostCount = -1;
        private String state;
        private String selectionName;
        private String type;

        public Builder setSource(String source) {
            this.screenSource = source;
            return this;
        }

        public Builder setItemId(long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setPrice(String price) {
            this.price = price;
            return this;
        }

        public Builder setSellerId(long sellerId) {
            this.sellerId = sellerId;
            return this;
        }

        public Builder setBuyerId(long buyerId) {
            this.buyerId = buyerId;
            return this;
        }

        public Builder setAutosFinancingLinkExperimentId(String autosFinancingLinkExperimentId) {
            this.autosFinancingLinkExperimentId = autosFinancingLinkExperimentId;
            return this;
        }

        public Builder setPaywallPostCount(int paywallPostCount) {
            this.paywallPostCount = paywallPostCount;
            return this;
        }

        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        public Builder setSelectionName(String name) {
            this.selectionName = name;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        @Override
        public AutosUIEventData build() {
            return new AutosUIEventData(this);
        }
    }

    public String getScreenSource() {
        return getAsString("screen_source");
    }

    public long getItemId() {
        return getAsLong("item_id");
    }

    public String getPrice() {
        return getAsString("price");
    }

    public long getSellerId() {
        return getAsLong("seller_id");
    }

    public long getBuyerId() {
        return getAsLong("buyer_id");
    }

    public String getAutosFinancingLinkExperimentId() {
        return getAsString("autos_financing_link_experiment_id");
    }

    /**
     * getAsInteger reads the paywall count, which is present only when the builder held zero or
     * more.
     */
    public int getPaywallPostCount() {
        return getAsInteger("paywall_post_count");
    }

    /**
     * Reads the state key, which the constructor writes only when the state is non-empty.
     */
    public String getUserState() {
        return getAsString("state");
    }
}
