package com.tormero.android.meetup.data;

import hirondelle.date4j.DateTime;

/**
 * Request (and reply) body proposing a spot and a time (UTC) for a meetup, with the proposer's
 * own acceptance status, sent against the meetup's current state hash.
 */
public class MeetupProposed {
  String meetupSpotId;
  DateTime meetupTime;
  String stateHash;
  String acceptanceStatus;
  String status;

  public MeetupProposed(String meetupSpotId, DateTime meetupTime, String stateHash,
                        String acceptanceStatus) {
    this.meetupSpotId = meetupSpotId;
    this.meetupTime = meetupTime;
    this.stateHash = stateHash;
    this.acceptanceStatus = acceptanceStatus;
    this.status = "proposed";
  }

  public String getMeetupSpotId() {
    return meetupSpotId;
  }

  public DateTime getMeetupTime() {
    return meetupTime;
  }

  public String getStateHash() {
    return stateHash;
  }

  public String getAcceptanceStatus() {
    return acceptanceStatus;
  }
}
