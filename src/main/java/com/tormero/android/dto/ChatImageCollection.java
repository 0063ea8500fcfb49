/*
 * Holds small, large and medium Image variants and moves them through a Parcel. Getters only read
 * the fields; the no-argument constructor leaves all three null.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatImageCollection implements Parcelable
{
    private Image small;
    private Image large;
    private Image medium;

    public ChatImageCollection()
    {
    }

    public Image getSmall()
    {
        return small;
    }

    public Image getMedium()
    {
        return medium;
    }

    public Image getLarge()
    {
        return large;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Parcel order is small, large, medium, which differs from the getters' order. The Parcel
        // constructor reads in this same order, and both sides must change together.
        dest.writeParcelable(small, flags);
        dest.writeParcelable(large, flags);
        dest.writeParcelable(medium, flags);
    }

    protected ChatImageCollection(Parcel in)
    {
        // Reads back in write order, small then large then medium, using Image's class loader to
        // rebuild each nested parcelable.
        small = in.readParcelable(Image.class.getClassLoader());
        large = in.readParcelable(Image.class.getClassLoader());
        medium = in.readParcelable(Image.class.getClassLoader());
    }

    public static final Creator<ChatImageCollection> CREATOR = new Creator<ChatImageCollection>()
    {
        @Override
        public ChatImageCollection createFromParcel(Parcel in)
        {
            return new ChatImageCollection(in);
        }

        @Override
        public ChatImageCollection[] newArray(int size)
        {
            return new ChatImageCollection[size];
        }
    };
}
