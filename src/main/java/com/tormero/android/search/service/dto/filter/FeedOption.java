/*
 * Describes one feed filter option: its position, type, name, labels and a list of FeedOptionValue
 * choices. It is Parcelable so it can pass between Android components. Subclasses add
 * query-parameter keys by calling this class's writeToParcel and Parcel constructor before they
 * handle their own fields.
 */
package com.tormero.android.search.service.dto.filter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FeedOption implements Parcelable{
    private String position;
    private String type;
    private String name;
    private String label;
    private String labelShort;
    /**
     * Null until set. writeTypedList writes a null list as a marker and createTypedArrayList reads
     * it back as null, so a missing list stays null after a round trip.
     */
    private List<FeedOptionValue> options;

    public FeedOption() {
    }

    public String getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelShort() {
        return labelShort;
    }

    public List<FeedOptionValue> getOptions() {
        return options;
    }

    public String toString() {
        return "FeedOption [position = " + position + ", name = " + name + ", label = " + label +
                ", short label = " + labelShort + ", type = " + type + ", options = " + options + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire order. The Parcel constructor below must read position, type,
     * name, label, labelShort and then options in exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.position);
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.label);
        dest.writeString(this.labelShort);
        dest.writeTypedList(options);
    }

    protected FeedOption(Parcel in) {
        this.position = in.readString();
        this.type = in.readString();
        this.name = in.readString();
        this.label = in.readString();
        this.labelShort = in.readString();
        this.options = in.createTypedArrayList(FeedOptionValue.CREATOR);
    }

    public static final Creator<FeedOption> CREATOR = new Creator<FeedOption>() {
        @Override
        public FeedOption createFromParcel(Parcel source) {
            return new FeedOption(source);
        }

        @Override
        public FeedOption[] newArray(int size) {
            return new FeedOption[size];
        }
    };
}
