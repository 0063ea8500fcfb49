/*
 * Parcelable pair of a numeric id and a title. Only the title has a getter, so the id travels
 * through parcels but is not readable from outside this package.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class BuyRequestItem implements Parcelable
{
    long id;
    String title;

    /**
     * CREATOR uses this no-argument constructor and then fills the fields directly.
     */
    public BuyRequestItem()
    {

    }

    public String getTitle()
    {
        return title;
    }

    @Override public int describeContents()
    {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags)
    {
        // Writes id first, then title. createFromParcel reads them in that same order; swapping
        // either side would misread the long as text.
        dest.writeLong(id);
        dest.writeString(title);
    }

    public static final Parcelable.Creator<BuyRequestItem> CREATOR =
        new Parcelable.Creator<BuyRequestItem>()
        {
            public BuyRequestItem createFromParcel(Parcel in)
            {
                BuyRequestItem buyRequestItem = new BuyRequestItem();
                buyRequestItem.id = in.readLong();
                buyRequestItem.title = in.readString();
                return buyRequestItem;
            }

            public BuyRequestItem[] newArray(int size)
            {
                return new BuyRequestItem[size];
            }
        };

}
