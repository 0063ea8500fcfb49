/*
 * Describes a listing's shipping options, a set of flags plus two prices, and parcels them for
 * Android components. Prices use -1 to mean no value: shippingPrice starts at -1, and a null
 * distanceBasedShippingPrice is written as -1 and reported as -1 by its getter. Fields are written
 * and read back in the same fixed order.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShippingAttributes implements Parcelable {
    private String shippingParcelId;
    private boolean shippingEnabled;
    private boolean canShipToBuyer;
    /**
     * Defaults to -1, the same no-value marker the distance-based price uses.
     */
    private double shippingPrice = -1;
    /**
     * Boxed so it can be null; after a Parcel round trip a null becomes -1.0, which
     * getDistanceBasedShippingPrice reports the same way as null.
     */
    private Double distanceBasedShippingPrice;
    private boolean showAsShipped;
    /**
     * Gson reads and writes this field under the JSON key seller_pays_shipping instead of the
     * field name.
     */
    @SerializedName("seller_pays_shipping")
    private boolean sellerPaysForShipping;
    private boolean buyItNowEnabled;
    private boolean feedShowShippingIcon;

    /**
     * Reads fields in the order writeToParcel writes them.
     */
    private ShippingAttributes(Parcel in) {
        super();
        this.shippingParcelId = in.readString();
        this.shippingEnabled = in.readByte() != 0;
        this.canShipToBuyer = in.readByte() != 0;
        this.shippingPrice = in.readDouble();
        // readDouble returns a primitive that is auto-boxed here, so after parcelling this field
        // holds -1.0 instead of null.
        this.distanceBasedShippingPrice = in.readDouble();
        this.showAsShipped = in.readByte() != 0;
        this.sellerPaysForShipping = in.readByte() != 0;
        this.buyItNowEnabled = in.readByte() != 0;
        this.feedShowShippingIcon = in.readByte() != 0;
    }

    public static final Creator<ShippingAttributes> CREATOR = new Creator<ShippingAttributes>() {
        @Override
        public ShippingAttributes createFromParcel(Parcel in) {
            return new ShippingAttributes(in);
        }

        @Override
        public ShippingAttributes[] newArray(int size) {
            return new ShippingAttributes[size];
        }
    };

    public String getShippingParcelId() {
        return shippingParcelId;
    }

    public boolean isShippingEnabled() {
        return shippingEnabled;
    }

    public boolean canShipToBuyer() {
        return canShipToBuyer;
    }

    public double getShippingPrice() {
        return shippingPrice;
    }

    public double getDistanceBasedShippingPrice() {
        // Unboxes with -1 as the fallback; for example, null gives -1 and 4.5 gives 4.5.
        return distanceBasedShippingPrice == null ? -1 : distanceBasedShippingPrice;
    }

    public void setDistanceBasedShippingPrice(Double distanceBasedShippingPrice) {
        this.distanceBasedShippingPrice = distanceBasedShippingPrice;
    }

    public boolean shouldShowAsShipped() {
        return showAsShipped;
    }

    public boolean isSellerPayingForShipping() {
        return sellerPaysForShipping;
    }

    public boolean isBuyItNowEnabled() {
        return buyItNowEnabled;
    }

    public boolean feedShowShippingIcon() {
        return feedShowShippingIcon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shippingParcelId);
        dest.writeByte(this.shippingEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canShipToBuyer ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.shippingPrice);
        // Null is flattened to -1 because writeDouble takes a primitive.
        dest.writeDouble(distanceBasedShippingPrice == null ? -1 : distanceBasedShippingPrice);
        dest.writeByte(this.showAsShipped ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sellerPaysForShipping ? (byte) 1 : (byte) 0);
        dest.writeByte(this.buyItNowEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.feedShowShippingIcon ? (byte) 1 : (byte) 0);
    }
}
