/*
 * Status record for a cancelled meetup that carries a free-text message along with the user id and
 * a fixed type tag.
 */
package com.tormero.android.meetup.data;

public class MeetupStatusCancelled extends BaseMeetupStatus {
  String message;

  public MeetupStatusCancelled(String message, String userId) {
    super(userId, "MEETUP_CANCELED");
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
