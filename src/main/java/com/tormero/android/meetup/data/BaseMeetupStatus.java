package com.tormero.android.meetup.data;

/**
 * Request body shared by the meetup status changes: the user making the change and the status tag
 * the subclass fixes.
 */
public class BaseMeetupStatus {
  String userId;
  String status;

  public BaseMeetupStatus(String userId, String status) {
    this.userId = userId;
    this.status = status;
  }

  public String getUserId() {
    return userId;
  }

  public String getStatus() {
    return status;
  }
}
