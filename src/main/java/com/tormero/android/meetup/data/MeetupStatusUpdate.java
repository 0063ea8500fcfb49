package com.tormero.android.meetup.data;

/**
 * Request body answering a proposed meetup ("accepted" or "declined"). The state hash is the one
 * the answer was given against, so the server can refuse an answer to a meetup that has changed.
 */
public class MeetupStatusUpdate {
  String stateHash;
  String status;

  public MeetupStatusUpdate(String stateHash, String status) {
    this.stateHash = stateHash;
    this.status = status;
  }

  public String getStateHash() {
    return stateHash;
  }

  public String getStatus() {
    return status;
  }
}
