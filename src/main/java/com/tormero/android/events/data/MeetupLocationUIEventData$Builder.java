/*
 * Builder for meetup location events that adds the meetup id and spot id after the core UI fields.
 */
package com.tormero.android.events.data;

public class MeetupLocationUIEventData$Builder extends MeetupUIEventData$Builder {

    private String spotId;
    private String meetupId;

    @Override
    public MeetupUIEventData build() {
        MeetupLocationUIEventData meetupLocationUIEventData = new MeetupLocationUIEventData();
        putCoreMeetUpFields(meetupLocationUIEventData);
        meetupLocationUIEventData.put(MeetupLocationUIEventData.MEETUP_ID, meetupId);
        // The spot id goes under "meetup_spot_id"; ids that were never set are written as null.
        meetupLocationUIEventData.put(MeetupLocationUIEventData.SPOT_ID, spotId);
        return meetupLocationUIEventData;
    }

    /**
     * These setters return this subtype, but the inherited ones return UIEventData$Builder, so
     * call these first in a chain.
     */
    public MeetupLocationUIEventData$Builder setMeetupId(String meetupId) {
        this.meetupId = meetupId;
        return this;
    }

    public MeetupLocationUIEventData$Builder setSpotId(String spotId) {
        this.spotId = spotId;
        return this;
    }
}
