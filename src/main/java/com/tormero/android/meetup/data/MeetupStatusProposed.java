/*
 * Status record proposing a meetup at a specific spot and time. The spot id and date4j time are
 * stored as given, and the base class keeps the user id and the fixed type tag.
 */
package com.tormero.android.meetup.data;

import hirondelle.date4j.DateTime;

public class MeetupStatusProposed extends BaseMeetupStatus {
  String meetupSpotId;
  DateTime meetupTime;

  public MeetupStatusProposed(String meetupSpotId, DateTime meetupTime, String userId) {
    super(userId, "MEETUP_PROPOSED");
    this.meetupSpotId = meetupSpotId;
    this.meetupTime = meetupTime;
  }

  public String getMeetupSpotId() {
    return meetupSpotId;
  }

  public DateTime getMeetupTime() {
    return meetupTime;
  }
}
