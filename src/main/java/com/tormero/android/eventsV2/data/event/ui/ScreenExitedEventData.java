/*
 * Builds a "screen_exited" UI event from a Builder that records the screen name plus optional view
 * statistics. It extends EventData directly with the UI_EVENT type and does not use the
 * ClientUIEventData builder. The constructor is private, so Builder.build() is the only way to
 * create one. The getEventName override supplies the name.
 */
package com.tormero.android.eventsV2.data.event.ui;

import com.tormero.android.eventsV2.data.EventData;

public class ScreenExitedEventData extends EventData {

    private ScreenExitedEventData(Builder builder) {
        super(EventData.EventType.UI_EVENT);

        // The screen name is written even if it was never set, in which case null is passed to
        // put.
        put("screen_name", builder.screenName);
        // Each optional value is a wrapper that stays null until its setter runs. The primitive
        // setter parameters mean that any value passed, including 0, is recorded.
        if (builder.imagesViewed != null) {
            put("images_viewed", builder.imagesViewed);
        }
        if (builder.eventDuration != null) {
            put("event_duration", builder.eventDuration);
        }
        if (builder.imageTotal != null) {
            put("image_total", builder.imageTotal);
        }
        if (builder.swipeTotal != null) {
            put("swipe_total", builder.swipeTotal);
        }
        if (builder.itemId != null) {
            put("item_id", builder.itemId);
        }
    }

    @Override
    public String getEventName() {
        return "screen_exited";
    }

    /**
     * The setter names differ from the keys they feed: setImageViewedCount fills "images_viewed",
     * setImageCountTotal fills "image_total", and setSwipePhotoCountTotal fills "swipe_total".
     */
    public static class Builder {
        String screenName;
        Integer imagesViewed;
        Long eventDuration;
        Integer imageTotal;
        Integer swipeTotal;
        Long itemId;

        public Builder setScreenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        public Builder setImageViewedCount(int imageViewedCount) {
            imagesViewed = imageViewedCount;
            return this;
        }

        public Builder setEventDuration(long eventDuration) {
            this.eventDuration = eventDuration;
            return this;
        }

        public Builder setImageCountTotal(int imageCountTotal) {
            imageTotal = imageCountTotal;
            return this;
        }

        public Builder setSwipePhotoCountTotal(int swipePhotoCountTotal) {
            swipeTotal = swipePhotoCountTotal;
            return this;
        }

        public Builder setItemId(long itemId) {
            this.itemId = itemId;
            return this;
        }

        public ScreenExitedEventData build() {
            return new ScreenExitedEventData(this);
        }
    }
}
