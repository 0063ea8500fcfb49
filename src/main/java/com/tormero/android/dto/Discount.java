/*
 * A price discount: the original price kept as text and a whole-number percentage off, parceled as
 * a string and then an int, in that order.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class Discount implements Parcelable {

    /**
     * Kept as a string, so no numeric parsing or currency handling happens here.
     */
    private String originalPrice;
    private int percentageOff;


    /**
     * Leaves originalPrice null and percentageOff 0; createFromParcel fills them in afterwards.
     */
    public Discount () {}

    public String getOriginalPrice() {
        return originalPrice;
    }

    public int getPercentageOff() {
        return percentageOff;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(originalPrice);
        out.writeInt(percentageOff);
    }

    public static final Parcelable.Creator<Discount> CREATOR =

            new Parcelable.Creator<Discount>() {

                public Discount createFromParcel(Parcel source) {
                    Discount discount = new Discount();
                    discount.originalPrice = source.readString();
                    discount.percentageOff = source.readInt();

                    return discount;
                }

                public Discount[] newArray(int size) {
                    return new Discount[size];
                }
            };
}
