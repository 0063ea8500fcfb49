/*
 * Meetup UI event data with the subtype "MeetupManagement_UI_Event", plus the key names for meetup
 * id, status and user type.
 */
package com.tormero.android.events.data;

public class MeetupManagementUIEventData extends MeetupUIEventData {
    public static final String MEETUP_STATUS = "meetup_status";
    public static final String MEETUP_ID = "meetup_id";
    public static final String USER_TYPE = "user_type";

    public MeetupManagementUIEventData() {
        subType = "MeetupManagement_UI_Event";
    }

    /**
     * Typed as the base meetup builder; cast to reach setMeetUpStatus and the other own setters.
     */
    public static MeetupUIEventData$Builder builder() {
        return new MeetupManagementUIEventData$Builder();
    }
}
