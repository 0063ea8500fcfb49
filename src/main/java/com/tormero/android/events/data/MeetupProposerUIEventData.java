/*
 * Meetup UI event data with the subtype "MeetupProposer_UI_Event", recording which button was
 * used.
 */
package com.tormero.android.events.data;

public class MeetupProposerUIEventData extends MeetupUIEventData {

    public static final String BUTTON_TYPE = "button_type";

    public MeetupProposerUIEventData() {
        subType = "MeetupProposer_UI_Event";
    }
    public static MeetupUIEventData$Builder builder() {
        return new MeetupProposerUIEventData$Builder();
    }
}
