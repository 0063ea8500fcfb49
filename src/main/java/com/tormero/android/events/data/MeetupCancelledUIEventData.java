/*
 * Meetup UI event data with the subtype "MeetupCancellation_UI_Event", plus the key names for the
 * meetup id and the reason flag.
 */
package com.tormero.android.events.data;

public class MeetupCancelledUIEventData extends MeetupUIEventData {
    public static final String REASON_ENTERED = "reason_entered";
    public static final String MEETUP_ID = "meetup_id";

    public MeetupCancelledUIEventData() {
        subType = "MeetupCancellation_UI_Event";
    }

    /**
     * Typed as the base meetup builder, so cast to MeetupCancelledUIEventData$Builder to reach its
     * own setters.
     */
    public static MeetupUIEventData$Builder builder() {
        return new MeetupCancelledUIEventData$Builder();
    }
}
