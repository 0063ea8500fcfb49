/*
 * Builds the MeetupManagement_UI_Event payload with a meetup id, the user's role and a meetup
 * status, all put without checks. The builder translates raw meetup states into the two reported
 * status values.
 */
package com.tormero.android.eventsV2.data.event.ui;

public class MeetupManagementUIEventData extends ClientUIEventData {

    MeetupManagementUIEventData(Builder builder) {
        super("MeetupManagement_UI_Event", builder);
        put("meetup_id", builder.meetupId);
        put("user_type", builder.userType);
        put("meetup_status", builder.meetUpStatus);
    }

    /**
     * Annotation type used only as a holder for the reported status strings.
     */
    public @interface MeetupStatus {
        String UNACCEPTED = "UNACCEPTED";
        String ACCEPTED = "ACCEPTED";
    }

    public @interface UserType {
        String RECEIVER = "Receiver";
        String SENDER = "Sender";
        String UNKOWN = "Unknown";
    }

    public static class Builder extends ClientUIEventData.Builder {
        private String meetupId;
        private String userType;
        private String meetUpStatus;

        public Builder setMeetupId(String meetupId) {
            this.meetupId = meetupId;
            return this;
        }

        public Builder setUserType(@UserType String userType) {
            this.userType = userType;
            return this;
        }

        public Builder setMeetUpStatus(String status) {
            // Only MEETUP_PROPOSED and MEETUP_ACCEPTED are mapped, to UNACCEPTED and ACCEPTED. Any
            // other status leaves the previous value, which is null if none was set. A null
            // argument throws NullPointerException, because a switch on a String dereferences it.
            switch (status){
                case "MEETUP_PROPOSED":
                    this.meetUpStatus = MeetupStatus.UNACCEPTED;
                    break;

                case "MEETUP_ACCEPTED":
                    this.meetUpStatus = MeetupStatus.ACCEPTED;
                    break;

            }
            return this;
        }

        @Override
        public MeetupManagementUIEventData build() {
            return new MeetupManagementUIEventData(this);
        }
    }
}
