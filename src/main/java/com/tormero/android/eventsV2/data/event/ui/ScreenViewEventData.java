/*
 * Builds a "screenview" UI event holding the screen name, font scale and screen size in dp. It
 * extends EventData directly with the UI_EVENT type. The constructor writes all four Builder
 * values without any checks, so a value that was never set is passed to put as null.
 */
package com.tormero.android.eventsV2.data.event.ui;

import com.tormero.android.eventsV2.data.EventData;

public class ScreenViewEventData extends EventData {
    ScreenViewEventData(Builder builder) {
        super(EventData.EventType.UI_EVENT);

        put("screen_name", builder.screenName);
        // The builder names fontScaleSize, screenWidthInDP and screenHeightInDP are stored under
        // the shorter keys "font_scale", "width" and "height".
        put("font_scale", builder.fontScaleSize);
        put("width", builder.screenWidthInDP);
        put("height", builder.screenHeightInDP);
    }

    @Override
    public String getEventName() {
        return "screenview";
    }

    public static class Builder {
        String screenName;
        Integer fontScaleSize;
        Integer screenWidthInDP;
        Integer screenHeightInDP;

        public Builder setScreenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        /**
         * The setters take boxed Integers, so a caller can pass null explicitly as well as leave a
         * field unset.
         */
        public Builder setFontScaleSize(Integer fontScaleSize) {
            this.fontScaleSize = fontScaleSize;
            return this;
        }

        public Builder setScreenWidthInDP(Integer screenWidthInDP) {
            this.screenWidthInDP = screenWidthInDP;
            return this;
        }

        public Builder setScreenHeightInDP(Integer screenHeightInDP) {
            this.screenHeightInDP = screenHeightInDP;
            return this;
        }

        public ScreenViewEventData build() {
            return new ScreenViewEventData(this);
        }
    }
}
