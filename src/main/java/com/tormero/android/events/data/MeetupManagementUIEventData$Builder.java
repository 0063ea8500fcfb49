/*
 * Builder for meetup management events. After the core UI fields it adds the meetup id, the user
 * type and a status translated from the app's meetup state names.
 */
package com.tormero.android.events.data;

import androidx.annotation.NonNull;

public class MeetupManagementUIEventData$Builder extends MeetupUIEventData$Builder{
    @NonNull
    private String meetupId;
    @NonNull
    private String meetUpStatus;
    @NonNull
    private String userType;

    @Override
    public MeetupUIEventData build() {
        MeetupManagementUIEventData meetupManagementUIEventData = new MeetupManagementUIEventData();
        putCoreMeetUpFields(meetupManagementUIEventData);
        meetupManagementUIEventData.put(MeetupManagementUIEventData.MEETUP_ID, meetupId);
        meetupManagementUIEventData.put(MeetupManagementUIEventData.USER_TYPE, userType);
        // The translated status is stored under "meetup_status".
        meetupManagementUIEventData.put(MeetupManagementUIEventData.MEETUP_STATUS, meetUpStatus);
        return meetupManagementUIEventData;
    }

    public MeetupManagementUIEventData$Builder setMeetupId(String meetupId) {
        this.meetupId = meetupId;
        return this;
    }

    public MeetupManagementUIEventData$Builder setUserType(String userType) {
        this.userType = userType;
        return this;
    }

    public MeetupManagementUIEventData$Builder setMeetUpStatus(String status) {
        // "MEETUP_PROPOSED" becomes "UNACCEPTED" and "MEETUP_ACCEPTED" becomes "ACCEPTED". Any
        // other value leaves the earlier status unchanged, null or unset if none. A null argument
        // throws NullPointerException from the string switch.
        switch (status) {
            case "MEETUP_PROPOSED":
                meetUpStatus = "UNACCEPTED";
                break;
            case "MEETUP_ACCEPTED":
                meetUpStatus = "ACCEPTED";
                break;
        }
        return this;
    }
}
