package com.tormero.android.meetup.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import hirondelle.date4j.DateTime;

/**
 * A meetup between a buyer and the seller of an item, as the meetup service returns it: its
 * status and state hash (sent back with every change), the proposer, the proposed spot and time
 * (UTC), the suggested spots and times, and each participant's answer.
 */
public class Meetup implements Parcelable {
  /** Error codes the meetup service answers an update with: a stale state hash, or a status change the current status does not allow. */
  public static final String OU_ERROR_HASH_INVALID = "OU_ERROR_HASH_INVALID";
  public static final String OU_ERROR_TRANSITION_INVALID = "OU_ERROR_TRANSITION_INVALID";

  private String id;
  private String status;
  private String stateHash;
  private long proposerId;
  private long sellerId;
  private DateTime meetupTime;
  private MeetupSpot meetupSpot;
  private List<DateTime> suggestedTimes;
  private List<SuggestedMeetupSpot> suggestedMeetupSpots;
  private List<UserAcceptanceStatus> userAcceptanceStatuses;

  protected Meetup(Parcel in) {
    id = in.readString();
    status = in.readString();
    stateHash = in.readString();
    proposerId = in.readLong();
    sellerId = in.readLong();
    meetupTime = readDateTime(in);
    meetupSpot = in.readParcelable(MeetupSpot.class.getClassLoader());
    int timeCount = in.readInt();
    if (timeCount >= 0) {
      suggestedTimes = new ArrayList<>();
      for (int i = 0; i < timeCount; i++) {
        suggestedTimes.add(readDateTime(in));
      }
    }
    suggestedMeetupSpots = in.createTypedArrayList(SuggestedMeetupSpot.CREATOR);
    userAcceptanceStatuses = in.createTypedArrayList(UserAcceptanceStatus.CREATOR);
  }

  private static DateTime readDateTime(Parcel in) {
    String value = in.readString();
    return value == null ? null : new DateTime(value);
  }

  public String getId() {
    return id;
  }

  public String getStatus() {
    return status;
  }

  public String getStateHash() {
    return stateHash;
  }

  public long getProposerId() {
    return proposerId;
  }

  public long getSellerId() {
    return sellerId;
  }

  public DateTime getMeetupTime() {
    return meetupTime;
  }

  public MeetupSpot getMeetupSpot() {
    return meetupSpot;
  }

  public List<DateTime> getSuggestedTimes() {
    return suggestedTimes;
  }

  public List<SuggestedMeetupSpot> getSuggestedMeetupSpots() {
    return suggestedMeetupSpots;
  }

  /**
   * Never null: a meetup nobody has answered has an empty list.
   */
  public List<UserAcceptanceStatus> getUserAcceptanceStatuses() {
    return userAcceptanceStatuses == null ? new ArrayList<>() : userAcceptanceStatuses;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(status);
    dest.writeString(stateHash);
    dest.writeLong(proposerId);
    dest.writeLong(sellerId);
    dest.writeString(meetupTime == null ? null : meetupTime.toString());
    dest.writeParcelable(meetupSpot, flags);
    // -1 keeps a missing list apart from an empty one.
    dest.writeInt(suggestedTimes == null ? -1 : suggestedTimes.size());
    if (suggestedTimes != null) {
      for (DateTime time : suggestedTimes) {
        dest.writeString(time == null ? null : time.toString());
      }
    }
    dest.writeTypedList(suggestedMeetupSpots);
    dest.writeTypedList(userAcceptanceStatuses);
  }

  public static final Creator<Meetup> CREATOR = new Creator<Meetup>() {
    @Override
    public Meetup createFromParcel(Parcel in) {
      return new Meetup(in);
    }

    @Override
    public Meetup[] newArray(int size) {
      return new Meetup[size];
    }
  };
}
