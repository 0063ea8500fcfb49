/*
 * Builds payloads for post-flow UI events, with the event name given to build(eventName). The
 * constructor passes the six vehicle values to put without checks, each null if setVehicleData was
 * never called. It adds the item, user, category, photo, screen source and event id values only
 * when their checks pass, and several getters read these keys back.
 */
package com.tormero.android.eventsV2.data.event.ui;

import com.tormero.android.utils.StringUtils;

import java.util.UUID;

public class PostFlowUIEventData extends ClientUIEventData {

    public long getItemId(){
        return getAsLong("item_id");
    }

    public long getUserId(){
        return getAsLong("user_id");
    }

    public int getPhotoIndex(){return getAsInteger("photo_index");}

    public String getScreenSource() {
        return getAsString("screen_source");
    }

    PostFlowUIEventData(String eventName, Builder builder) {
        super(eventName, builder);
        put("year", builder.vehicleYear);
        put("make", builder.vehicleMake);
        put("model", builder.vehicleModel);
        put("style", builder.vehicleStyle);
        put("vehicle_id", builder.vehicleStyleId);
        put("mileage", builder.vehicleMileage);
        // itemId is a nullable Long, so the null check must come first, because unboxing a null
        // for the comparison would throw NullPointerException. A value of 0 or less is skipped.
        if(builder.itemId != null && builder.itemId > 0){
            put("item_id", builder.itemId);
        }
        // userId is a primitive that defaults to 0, so user_id is recorded only once a positive id
        // is set.
        if(builder.userId > 0) {
            put("user_id", builder.userId);
        }
        // categoryId and photoIndex default to -1, so they are skipped when unset. An explicit 0,
        // such as the first photo, is still recorded.
        if(builder.categoryId >= 0) {
            put("category_id", builder.categoryId);
        }
        if(builder.photoIndex >= 0) {
            put("photo_index", builder.photoIndex);
        }
        if(StringUtils.isNotEmpty(builder.screenSource)) {
            put("screen_source", builder.screenSource);
        }
        if (builder.eventId != null) {
            // The UUID is stored in its string form rather than as the object.
            put("event_id", builder.eventId.toString());
        }
    }

    public static class Builder extends ClientUIEventData.Builder {
        private Long itemId;
        private long userId;
        String vehicleYear;
        String vehicleMake;
        String vehicleModel;
        String vehicleStyle;
        String vehicleStyleId;
        String vehicleMileage;
        private long categoryId = -1;
        private int photoIndex = -1;
        private String screenSource;
        UUID eventId;

        public Builder setScreenSource(String screenSource){
            this.screenSource = screenSource;
            return this;
        }

        public Builder setItemid(Long id) {
            this.itemId = id;
            return this;
        }

        public Builder setUserId(long userid) {
            this.userId = userid;
            return this;
        }

        public PostFlowUIEventData.Builder setEventId(UUID eventId) {
            this.eventId = eventId;
            return this;
        }

        /**
         * Sets all six vehicle fields at once; the constructor puts each of them without any empty
         * or null check.
         */
        public Builder setVehicleData(String year, String make, String model, String style, String styleId, String mileage){
            this.vehicleYear = year;
            this.vehicleMake = make;
            this.vehicleModel = model;
            this.vehicleStyle = style;
            this.vehicleStyleId = styleId;
            this.vehicleMileage = mileage;
            return this;
        }

        public Builder setCategoryId(long categoryId){
            this.categoryId = categoryId;
            return this;
        }

        public PostFlowUIEventData.Builder setPhotoIndex(int photoIndex){
            this.photoIndex = photoIndex;
            return this;
        }

        @Override
        public PostFlowUIEventData build(String eventName) {
            return new PostFlowUIEventData(eventName, this);
        }
    }
}
