package com.tormero.android.autos;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A year, make or model as the pickers show it: its row id and its name. Parcelable: the year,
 * make and model steps hand it on in Intent extras and read it back with getParcelableExtra.
 */
public class AutosYMMNameAndId implements Parcelable {

    public final long id;
    public final String name;

    public AutosYMMNameAndId(long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
    }

    public static final Creator<AutosYMMNameAndId> CREATOR = new Creator<AutosYMMNameAndId>() {
        @Override
        public AutosYMMNameAndId createFromParcel(Parcel in) {
            return new AutosYMMNameAndId(in.readLong(), in.readString());
        }

        @Override
        public AutosYMMNameAndId[] newArray(int size) {
            return new AutosYMMNameAndId[size];
        }
    };
}
