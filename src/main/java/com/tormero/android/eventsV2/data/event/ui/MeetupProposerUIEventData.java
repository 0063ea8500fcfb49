/*
 * Builds the MeetupProposer_UI_Event payload, recording under button_type which button was
 * pressed.
 */
package com.tormero.android.eventsV2.data.event.ui;

public class MeetupProposerUIEventData extends ClientUIEventData {

    MeetupProposerUIEventData(Builder builder) {
        super("MeetupProposer_UI_Event", builder);
        put("button_type", builder.buttonType);
    }



    public static class Builder extends ClientUIEventData.Builder {
        private String buttonType;

        public Builder setButtonType(@ButtonType String buttonType) {
            this.buttonType = buttonType;
            return this;
        }

        @Override
        public MeetupProposerUIEventData build() {
            return new MeetupProposerUIEventData(this);
        }
    }

    /**
     * Holds the intended button strings. Annotating the setter's parameter with it marks those
     * values, but the setter itself accepts any string.
     */
    public @interface ButtonType {
        String NUMBERS = "Numbers";
        String PLUS = "Plus";
        String MINUS = "Minus";
    }
}
