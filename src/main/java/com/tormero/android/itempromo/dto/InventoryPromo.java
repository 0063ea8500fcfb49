/*
 * Parcelable data object for one inventory promo plus the item it currently applies to, exposed
 * only through getters. The writer and the reading constructor handle the fields in exactly the
 * same order, so both must change together. The public no-argument constructor leaves every field
 * at its default, while CREATOR rebuilds instances through the protected Parcel constructor.
 */
package com.tormero.android.itempromo.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class InventoryPromo implements Parcelable {

    private String promoType;
    private boolean available;
    private String description;
    private String title;
    @Deprecated
    private String freeTrialText;
    private String inventoryPromoId;

    /**
     * Boxed, so it can hold null; the parceling below keeps that null across the round trip.
     */
    private Long currentItemId;
    private String currentItemTitle;
    private String getImgPermalinkSmall;
    private int viewCountOverall;
    private int currentItemCategoryId;

    public String getPromoType() {
        return promoType;
    }

    public boolean isAvailable() {
        return available;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getFreeTrialText() {
        return freeTrialText;
    }

    public String getInventoryPromoId() {
        return inventoryPromoId;
    }

    public Long getCurrentItemId() {
        return currentItemId;
    }

    public String getCurrentItemTitle() {
        return currentItemTitle;
    }

    public String getGetImgPermalinkSmall() {
        return getImgPermalinkSmall;
    }

    public int getViewCountOverall() {
        return viewCountOverall;
    }

    public int getCurrentItemCategoryId() {
        return currentItemCategoryId;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.promoType);
        // The flag is stored as one byte, 1 for true and 0 for false, matching the non-zero test
        // in the reading constructor.
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
        dest.writeString(this.description);
        dest.writeString(this.title);
        dest.writeString(this.freeTrialText);
        dest.writeString(this.inventoryPromoId);
        // writeValue tags the value's type before the value, which lets a null Long be written and
        // read back.
        dest.writeValue(this.currentItemId);
        dest.writeString(this.currentItemTitle);
        dest.writeString(this.getImgPermalinkSmall);
        // The two ints come last on both sides; moving either call without moving its reader would
        // swap or misread them.
        dest.writeInt(this.viewCountOverall);
        dest.writeInt(this.currentItemCategoryId);
    }

    public InventoryPromo() {
    }

    protected InventoryPromo(Parcel in) {
        this.promoType = in.readString();
        this.available = in.readByte() != 0;
        this.description = in.readString();
        this.title = in.readString();
        this.freeTrialText = in.readString();
        this.inventoryPromoId = in.readString();
        // readValue gives back null when null was written, so currentItemId comes back null rather
        // than 0.
        this.currentItemId = (Long) in.readValue(Long.class.getClassLoader());
        this.currentItemTitle = in.readString();
        this.getImgPermalinkSmall = in.readString();
        this.viewCountOverall = in.readInt();
        this.currentItemCategoryId = in.readInt();
    }

    public static final Parcelable.Creator<InventoryPromo> CREATOR = new Parcelable.Creator<InventoryPromo>() {
        @Override public InventoryPromo createFromParcel(Parcel source) {
            return new InventoryPromo(source);
        }

        @Override public InventoryPromo[] newArray(int size) {
            return new InventoryPromo[size];
        }
    };
}
