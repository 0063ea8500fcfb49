/*
 * Describes one shipping weight bracket: minimum and maximum weight in a unit, price, provider,
 * image and display text, with price and provider read from the JSON keys "price" and "provider".
 * Setters exist for min, max, unit, image URL and provider, while id, price and display text have
 * no setter. The object is parcelable, writing eight values in a fixed order that the private
 * Parcel constructor reads back identically.
 */
package com.tormero.android.dto;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ItemWeightRange implements Parcelable{
    private String id;
    /**
     * Weights are plain floats paired with weightUnit; no unit conversion happens here, so ranges
     * are only comparable when their units match.
     */
    private float minWeight;
    private float maxWeight;
    @SerializedName("price")
    private float shippingPrice;
    private String weightUnit;
    @SerializedName("provider")
    private String shippingProvider;
    private Uri imageUrl;
    private String imageDisplayText;

    public void setMinWeight(float minWeight) {
        this.minWeight = minWeight;
    }

    public void setMaxWeight(float maxWeight) {
        this.maxWeight = maxWeight;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public void setImageUrl(Uri imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShippingProvider(String shippingProvider) {
        this.shippingProvider = shippingProvider;
    }

    public String getId() {
        return id;
    }

    public float getMinWeight() {
        return minWeight;
    }

    public float getMaxWeight() {
        return maxWeight;
    }

    public float getShippingPrice() {
        return shippingPrice;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public Uri getImageUrl() {
        return imageUrl;
    }

    public String getShippingProvider() {
        return shippingProvider;
    }

    public String getImageDisplayText() {
        return imageDisplayText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three floats follow id directly, then two strings, the Uri and a final string;
        // reordering this method or the constructor without the other misreads every later field.
        dest.writeString(this.id);
        dest.writeFloat(this.minWeight);
        dest.writeFloat(this.maxWeight);
        dest.writeFloat(this.shippingPrice);
        dest.writeString(this.weightUnit);
        dest.writeString(this.shippingProvider);
        dest.writeParcelable(this.imageUrl, flags);
        dest.writeString(this.imageDisplayText);
    }

    private ItemWeightRange(Parcel in) {
        this.id = in.readString();
        this.minWeight = in.readFloat();
        this.maxWeight = in.readFloat();
        this.shippingPrice = in.readFloat();
        this.weightUnit = in.readString();
        this.shippingProvider = in.readString();
        // Uri's class loader lets the Parcel rebuild the Uri; a null imageUrl written by
        // writeParcelable reads back as null.
        this.imageUrl = in.readParcelable(Uri.class.getClassLoader());
        this.imageDisplayText = in.readString();
    }

    public static final Parcelable.Creator<ItemWeightRange> CREATOR = new Parcelable.Creator<ItemWeightRange>() {
        public ItemWeightRange createFromParcel(Parcel source) {
            return new ItemWeightRange(source);
        }

        public ItemWeightRange[] newArray(int size) {
            return new ItemWeightRange[size];
        }
    };
}
