/*
 * Status record marking a meetup as accepted by the given user, tagged with a fixed type string.
 */
package com.tormero.android.meetup.data;

public class MeetupStatusAccepted extends BaseMeetupStatus {
  public MeetupStatusAccepted(String userId) {
    super(userId, "MEETUP_ACCEPTED");
  }
}
