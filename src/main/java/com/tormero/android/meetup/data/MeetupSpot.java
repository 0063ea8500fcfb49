package com.tormero.android.meetup.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.Message;

/**
 * A meetup spot: a place with its id, its kind (for example "COMMUNITY_MEETUP_SPOT") and the
 * search context it was found in.
 */
public class MeetupSpot implements Parcelable, Message.MessageMeta {

    private Place place;
    private String id;
    private String meetupSpotType;
    private int searchContext;

    public MeetupSpot(Place place, String id) {
        this.place = place;
        this.id = id;
    }

    protected MeetupSpot(Parcel in) {
        place = in.readParcelable(Place.class.getClassLoader());
        id = in.readString();
        meetupSpotType = in.readString();
        searchContext = in.readInt();
    }

    public Place getPlace() {
        return place;
    }

    public String getId() {
        return id;
    }

    public String getMeetupSpotType() {
        return meetupSpotType;
    }

    public int getSearchContext() {
        return searchContext;
    }

    /**
     * A chat message carrying a meetup spot has metadata type 3.
     */
    @Override
    public int getType() {
        return 3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(place, flags);
        dest.writeString(id);
        dest.writeString(meetupSpotType);
        dest.writeInt(searchContext);
    }

    public static final Creator<MeetupSpot> CREATOR = new Creator<MeetupSpot>() {
        @Override
        public MeetupSpot createFromParcel(Parcel in) {
            return new MeetupSpot(in);
        }

        @Override
        public MeetupSpot[] newArray(int size) {
            return new MeetupSpot[size];
        }
    };
}
