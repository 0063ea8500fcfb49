/*
 * Builds offer-related UI event payloads whose name is passed to build(eventName), so one builder
 * type serves several events. build() first runs checkForMissingUIParams() on the base builder.
 * The constructor then adds each optional value only when it is non-empty or non-null, and the
 * getters read item_id and item_price back.
 */
package com.tormero.android.eventsV2.data.event.ui;

import com.tormero.android.utils.StringUtils;

public class MyOffersUIEventData extends ClientUIEventData {

    /**
     * Taken from the builder when non-empty but kept out of the payload. Only
     * getAppsFlyerEventName() exposes it, and it stays null otherwise.
     */
    private String appsFlyerEventName;

    public long getItemId(){
        return getAsLong("item_id");
    }

    MyOffersUIEventData(String eventName, Builder builder) {
        super(eventName, builder);

        if(StringUtils.isNotEmpty(builder.appsFlyerEventName)) {
            this.appsFlyerEventName = builder.appsFlyerEventName;
        }
        if(StringUtils.isNotEmpty(builder.source)){
            put("source" ,builder.source);
        }
        if(StringUtils.isNotEmpty(builder.itemPrice)){
            put("item_price", builder.itemPrice);
        }
        if(StringUtils.isNotEmpty(builder.categoryName)) {
            put("category_name", builder.categoryName);
        }
        if(StringUtils.isNotEmpty(builder.currency)){
            put("currency", builder.currency);
        }
        if(builder.firmPrice != null){
            put("firm_price", builder.firmPrice);
        }
        // itemId defaults to 0 and the check is greater than -1, so item_id is recorded as 0 when
        // setItemId was never called.
        if(builder.itemId > -1){
            put("item_id", builder.itemId);
        }
    }

    public String getPrice(){
        return getAsString("item_price");
    }

    public String getAppsFlyerEventName() {
        return appsFlyerEventName;
    }

    public static class Builder extends ClientUIEventData.Builder {
        String source;
        String itemPrice;
        String categoryName;
        String currency;
        String appsFlyerEventName;
        /**
         * Nullable so that an unset firm price leaves firm_price out, while an explicit false is
         * still recorded.
         */
        Boolean firmPrice = null;
        private long itemId;

        public Builder setAppsFlyerEventName(String appsFlyerEventName) {
            this.appsFlyerEventName = appsFlyerEventName;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setItemPrice(String itemPrice) {
            this.itemPrice = itemPrice;
            return this;
        }

        public Builder setCategoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public Builder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        public Builder setFirmPrice(boolean firmPrice) {
            this.firmPrice = firmPrice;
            return this;
        }

        public Builder setItemId(long itemId) {
            this.itemId = itemId;
            return this;
        }

        @Override
        public MyOffersUIEventData build(String eventName) {
            // Runs before construction, so whatever the base builder checks applies to every event
            // name built here.
            checkForMissingUIParams();
            return new MyOffersUIEventData(eventName, this);
        }
    }
}
