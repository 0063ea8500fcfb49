package com.tormero.android.meetup.data;

import android.os.Parcel;

import com.tormero.android.dto.Message;

/**
 * A place suggested for meeting, as a chat message or a search result carries it. The search
 * context says which search found it; the type marks community meetup spots.
 */
public class MeetupSpot implements Message.MessageMeta {
    private String id;
    private Place place;
    private int searchContext;
    private String meetupSpotType;

    public MeetupSpot(Place place, String id) {
        this.place = place;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Place getPlace() {
        return place;
    }

    public int getSearchContext() {
        return searchContext;
    }

    public String getMeetupSpotType() {
        return meetupSpotType;
    }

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
        dest.writeString(id);
        dest.writeParcelable(place, flags);
        dest.writeInt(searchContext);
        dest.writeString(meetupSpotType);
    }

    protected MeetupSpot(Parcel in) {
        id = in.readString();
        place = in.readParcelable(Place.class.getClassLoader());
        searchContext = in.readInt();
        meetupSpotType = in.readString();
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
