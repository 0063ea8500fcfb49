/*
 * UI event data with the subtype "Meetups_UI_Event"; the specific meetup classes extend it.
 */
package com.tormero.android.events.data;

public class MeetupUIEventData extends UIEventData {

    public MeetupUIEventData() {
        subType = "Meetups_UI_Event";
    }

    public static MeetupUIEventData$Builder builder() {
        return new MeetupUIEventData$Builder();
    }
}
