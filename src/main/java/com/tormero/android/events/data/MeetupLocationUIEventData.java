/*
 * Meetup UI event data with the subtype "MeetupLocation_UI_Event". builder() returns the location
 * builder typed as the base meetup builder, so a cast is needed for its setters.
 */
package com.tormero.android.events.data;

public class MeetupLocationUIEventData extends MeetupUIEventData {

    public static final String SPOT_ID = "meetup_spot_id";
    public static final String MEETUP_ID = "meetup_id";

    public MeetupLocationUIEventData() {
        subType = "MeetupLocation_UI_Event";
    }

    public static MeetupUIEventData$Builder builder() {
        return new MeetupLocationUIEventData$Builder();
    }
}
