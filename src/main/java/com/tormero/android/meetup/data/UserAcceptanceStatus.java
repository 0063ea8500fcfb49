package com.tormero.android.meetup.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One participant's answer to a meetup ("accepted", "declined" or none yet).
 */
public class UserAcceptanceStatus implements Parcelable {
  private long userId;
  private String acceptanceStatus;

  public UserAcceptanceStatus(long userId, String acceptanceStatus) {
    this.userId = userId;
    this.acceptanceStatus = acceptanceStatus;
  }

  protected UserAcceptanceStatus(Parcel in) {
    userId = in.readLong();
    acceptanceStatus = in.readString();
  }

  public long getUserId() {
    return userId;
  }

  public String getAcceptanceStatus() {
    return acceptanceStatus;
  }

  public void setAcceptanceStatus(String acceptanceStatus) {
    this.acceptanceStatus = acceptanceStatus;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(userId);
    dest.writeString(acceptanceStatus);
  }

  public static final Creator<UserAcceptanceStatus> CREATOR = new Creator<UserAcceptanceStatus>() {
    @Override
    public UserAcceptanceStatus createFromParcel(Parcel in) {
      return new UserAcceptanceStatus(in);
    }

    @Override
    public UserAcceptanceStatus[] newArray(int size) {
      return new UserAcceptanceStatus[size];
    }
  };
}
