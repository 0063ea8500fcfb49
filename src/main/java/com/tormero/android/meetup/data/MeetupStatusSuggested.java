package com.tormero.android.meetup.data;

/**
 * Request (and reply) body suggesting a meetup spot for a meetup, sent against the meetup's
 * current state hash.
 */
public class MeetupStatusSuggested {
  String meetupSpotId;
  String stateHash;
  String status;

  public MeetupStatusSuggested(String meetupSpotId, String stateHash) {
    this.meetupSpotId = meetupSpotId;
    this.stateHash = stateHash;
    this.status = "suggested";
  }

  public String getMeetupSpotId() {
    return meetupSpotId;
  }

  public String getStateHash() {
    return stateHash;
  }

  public String getStatus() {
    return status;
  }
}
