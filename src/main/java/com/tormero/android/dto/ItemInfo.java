/*
 * Holds an item's id, image, price and title, read through getters, and passes them through an
 * Android Parcel. The only constructor takes a Parcel, so instances come from unparceling. The
 * price is kept as a string.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemInfo implements Parcelable {

    private long itemId;
    private String itemImage;
    private String itemPrice;
    private String itemTitle;

    public long getItemId() {
        return itemId;
    }

    public String getItemImage() {
        return itemImage;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a long and then three strings. The Parcel constructor must read them in this same
        // order, because the parcel stores no field names.
        dest.writeLong(this.itemId);
        dest.writeString(this.itemImage);
        dest.writeString(this.itemPrice);
        dest.writeString(this.itemTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected ItemInfo(Parcel in) {
        this.itemId = in.readLong();
        this.itemImage = in.readString();
        this.itemPrice = in.readString();
        this.itemTitle = in.readString();
    }

    public static final Creator<ItemInfo> CREATOR = new Creator<ItemInfo>() {
        @Override
        public ItemInfo createFromParcel(Parcel source) {
            return new ItemInfo(source);
        }

        @Override
        public ItemInfo[] newArray(int size) {
            return new ItemInfo[size];
        }
    };
}
