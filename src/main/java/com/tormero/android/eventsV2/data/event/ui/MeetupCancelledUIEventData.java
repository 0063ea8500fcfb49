/*
 * Builds the MeetupCancellation_UI_Event payload, always carrying the meetup id and whether a
 * cancellation reason was entered.
 */
package com.tormero.android.eventsV2.data.event.ui;

public class MeetupCancelledUIEventData extends ClientUIEventData {

    MeetupCancelledUIEventData(Builder builder) {
        super("MeetupCancellation_UI_Event", builder);
        put("meetup_id", builder.meetupId);
        // The flag is stored as the string "true" or "false" rather than as a boolean, and it is
        // false when setReasonEntered was never called.
        put("reason_entered", Boolean.toString(builder.reasonEntered));
    }

    public static class Builder extends ClientUIEventData.Builder {
        private String meetupId;
        private boolean reasonEntered;

        public Builder setMeetupId(String meetupId) {
            this.meetupId = meetupId;
            return this;
        }

        public Builder setReasonEntered(boolean reasonEntered) {
            this.reasonEntered = reasonEntered;
            return this;
        }

        @Override
        public MeetupCancelledUIEventData build() {
            return new MeetupCancelledUIEventData(this);
        }
    }
}
