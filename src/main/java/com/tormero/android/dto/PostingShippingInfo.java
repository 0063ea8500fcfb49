/*
 * Holds the shipping settings used when posting an item and passes them between Android components
 * through a Parcel. writeToParcel and the Parcel constructor must keep the same field order:
 * weight-range array, commission rate string, max item price, disabled category ids as an int
 * array, then the trial end time string. The category set is flattened to an int array on write
 * and rebuilt as a HashSet on read, so the order in which the ids come back out is not preserved.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class PostingShippingInfo implements Parcelable {
    private ItemWeightRange[] parcels;

    private String shippingSellerCommissionRate;
    private double shippingSellerMaxItemPrice;

    private Set<Integer> shippingDisabledCategories;
    private String instantPayoutsFreeTrialEndTime;

    /**
     * Returns the stored array itself, not a copy, so changes to its elements are seen by this
     * object.
     */
    public ItemWeightRange[] getRanges(){
        return parcels;
    }

    public String getShippingSellerCommissionRate() {
        return shippingSellerCommissionRate;
    }

    public double getShippingSellerMaxItemPrice() {
        return shippingSellerMaxItemPrice;
    }

    public Set<Integer> getCategoriesForWhichPostingAsShippableIsDisallowed() {
        return shippingDisabledCategories;
    }

    public String getInstantPayoutsFreeTrialEndTime() {
        return instantPayoutsFreeTrialEndTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(parcels, flags);
        dest.writeString(shippingSellerCommissionRate);
        dest.writeDouble(shippingSellerMaxItemPrice);

        // Parcel has no writer for a Set of Integers, so the set is copied into an int array of
        // the same size; the iterator fills indexes 0 to size-1, e.g. the set {3, 7} becomes [3,
        // 7] or [7, 3] depending on set order.
        int[] shippingDisabledCategoriesArray = new int[shippingDisabledCategories.size()];
        Iterator<Integer> iterator = shippingDisabledCategories.iterator();
        int counter = 0;
        while (iterator.hasNext()) {
            shippingDisabledCategoriesArray[counter] = iterator.next();
            counter++;
        }
        dest.writeIntArray(shippingDisabledCategoriesArray);
        dest.writeString(instantPayoutsFreeTrialEndTime);
    }

    public static final Creator<PostingShippingInfo> CREATOR = new Creator<PostingShippingInfo>() {
        @Override
        public PostingShippingInfo createFromParcel(Parcel in) {
            return new PostingShippingInfo(in);
        }

        @Override
        public PostingShippingInfo[] newArray(int size) {
            return new PostingShippingInfo[size];
        }
    };

    protected PostingShippingInfo(Parcel in) {
        this.parcels = in.createTypedArray(ItemWeightRange.CREATOR);
        this.shippingSellerCommissionRate = in.readString();
        this.shippingSellerMaxItemPrice = in.readDouble();
        int[] shippingDisabledCategoriesArray = in.createIntArray();
        // Sized to the array length up front; the ids came from a set when written, so no
        // duplicate is expected here.
        shippingDisabledCategories = new HashSet<Integer>(shippingDisabledCategoriesArray.length);
        for (int disabledCategory: shippingDisabledCategoriesArray) {
            shippingDisabledCategories.add(disabledCategory);
        }
        this.instantPayoutsFreeTrialEndTime = in.readString();
    }
}
