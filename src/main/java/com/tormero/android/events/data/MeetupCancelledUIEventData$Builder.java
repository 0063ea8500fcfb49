/*
 * Builder for meetup cancellation events: writes the core UI fields through putCoreMeetUpFields,
 * then the meetup id and whether a reason was entered.
 */
package com.tormero.android.events.data;

public class MeetupCancelledUIEventData$Builder extends MeetupUIEventData$Builder {
    private String meetupId;
    private boolean reasonEntered;

    @Override
    public MeetupUIEventData build() {
        MeetupCancelledUIEventData meetupCancelledUIEventData = new MeetupCancelledUIEventData();
        putCoreMeetUpFields(meetupCancelledUIEventData);
        meetupCancelledUIEventData.put(MeetupCancelledUIEventData.MEETUP_ID, meetupId);
        // Stored as the string "true" or "false"; it is "false" when setReasonEntered was never
        // called.
        meetupCancelledUIEventData.put(MeetupCancelledUIEventData.REASON_ENTERED, Boolean.toString(reasonEntered));
        return meetupCancelledUIEventData;
    }

    public MeetupCancelledUIEventData$Builder setMeetupId(String meetupId) {
        this.meetupId = meetupId;
        return this;
    }

    public MeetupCancelledUIEventData$Builder setReasonEntered(boolean reasonEntered) {
        this.reasonEntered = reasonEntered;
        return this;
    }
}
