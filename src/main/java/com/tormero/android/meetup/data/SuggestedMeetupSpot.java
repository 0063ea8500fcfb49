package com.tormero.android.meetup.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A spot suggested for a meetup that has not been proposed yet.
 */
public class SuggestedMeetupSpot implements Parcelable {
  private String id;
  private Place place;

  public SuggestedMeetupSpot(String id, Place place) {
    this.id = id;
    this.place = place;
  }

  protected SuggestedMeetupSpot(Parcel in) {
    id = in.readString();
    place = in.readParcelable(Place.class.getClassLoader());
  }

  /**
   * The same spot as a MeetupSpot, as the propose screen shows and sends it.
   */
  public MeetupSpot convertToMeetUpSpot() {
    return new MeetupSpot(place, id);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeParcelable(place, flags);
  }

  public static final Creator<SuggestedMeetupSpot> CREATOR = new Creator<SuggestedMeetupSpot>() {
    @Override
    public SuggestedMeetupSpot createFromParcel(Parcel in) {
      return new SuggestedMeetupSpot(in);
    }

    @Override
    public SuggestedMeetupSpot[] newArray(int size) {
      return new SuggestedMeetupSpot[size];
    }
  };
}
