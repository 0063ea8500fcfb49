/*
 * Models a vehicle-features payload as public nested fields. data holds an id, a title, plain
 * feature strings and option categories, and each category pairs a label with Option entries. Only
 * Option can be written to a Parcel; the enclosing classes cannot.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class VehicleFeaturesResponse {
    public VehicleFeaturesData data;

    public static class VehicleFeaturesData {
        public String id;
        public String title;
        public OptionCategory[] optionCategories;
        public String[] features;


        public static class OptionCategory {
            public String label;
            public Option[] options;

            public static class Option implements Parcelable {
                public String key;
                public String label;
                /**
                 * Whether the option is chosen; stored in the Parcel as a single byte.
                 */
                public boolean selected;

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.key);
                    dest.writeString(this.label);
                    // The flag is written as byte 1 or 0; on read, any non-zero byte becomes true.
                    dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
                }

                /**
                 * Reads the key, the label and then the selected byte, in the same order
                 * writeToParcel writes them.
                 */
                protected Option(Parcel in) {
                    this.key = in.readString();
                    this.label = in.readString();
                    this.selected = in.readByte() != 0;
                }

                public static final Creator<Option> CREATOR = new Creator<Option>() {
                    @Override
                    public Option createFromParcel(Parcel source) {
                        return new Option(source);
                    }

                    @Override
                    public Option[] newArray(int size) {
                        return new Option[size];
                    }
                };
            }
        }
    }
}
