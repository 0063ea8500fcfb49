/*
 * Holds the state of an address screen in the shipping flow as a Parcelable, so it can be passed
 * between screens and restored. The public constructor normalizes the address, and setters carry
 * extra flags and the item id. writeToParcel and the private Parcel constructor must handle the
 * fields in the same order.
 */
package com.tormero.android.shipping.statemanagers;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.AddressInfo;
import com.tormero.android.dto.ShippingTransactionInfo;

public class AddressState implements Parcelable {
    private AddressInfo addressInfo;
    private String transactionId;
    private boolean buyerAddress;
    private ShippingTransactionInfo transactionInfo;
    private boolean addressPreloaded;
    private boolean isFromItemDetail;
    private boolean priceEditable;
    private long itemId;
    private boolean isFirstTimeBuyerWizardMode;

    /**
     * A null addressInfo is replaced by a new empty AddressInfo, so getAddressInfo never returns
     * null for instances built here.
     */
    public AddressState(AddressInfo addressInfo, String transactionId, boolean buyerAddress,
            boolean addressPreloaded) {
        if (addressInfo != null) {
            this.addressInfo = addressInfo;
        } else {
            this.addressInfo = new AddressInfo();
        }

        String zip = this.addressInfo.getZip();
        // Keeps only the part before the first dash, so "12345-6789" becomes "12345" (dashIndex
        // 5). A dash at index 0 or no dash at all leaves the zip unchanged.
        if (zip != null){
            int dashIndex = zip.indexOf("-");
            if (dashIndex > 0) {
                this.addressInfo.setZip(zip.substring(0, dashIndex));
            }
        }
        // Overwrites any country already on the address with "usa".
        this.addressInfo.setCountry("usa");
        this.transactionId = transactionId;
        this.buyerAddress = buyerAddress;
        this.addressPreloaded = addressPreloaded;
    }

    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public boolean isBuyerAddress() {
        return buyerAddress;
    }

    public ShippingTransactionInfo getTransactionInfo() {
        return transactionInfo;
    }

    public void setTransactionInfo(ShippingTransactionInfo transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    public boolean isAddressPreloaded() {
        return addressPreloaded;
    }

    public boolean isFromItemDetail() {
        return isFromItemDetail;
    }

    public void setFromItemDetail(final boolean fromItemDetail) {
        isFromItemDetail = fromItemDetail;
    }

    public boolean isPriceEditable() {
        return priceEditable;
    }

    public void setPriceEditable(final boolean priceEditable) {
        this.priceEditable = priceEditable;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(final long itemId) {
        this.itemId = itemId;
    }

    public boolean isFirstTimeBuyerWizardMode() {
        return isFirstTimeBuyerWizardMode;
    }

    public void setFirstTimeBuyerWizardMode(final boolean firstTimeBuyerWizardMode) {
        isFirstTimeBuyerWizardMode = firstTimeBuyerWizardMode;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The fields are written in a fixed order, and the Parcel constructor below must read them
     * back in exactly the same order. Booleans go out as one byte each, 1 for true and 0 for
     * false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.addressInfo, flags);
        dest.writeString(this.transactionId);
        dest.writeByte(this.buyerAddress ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.transactionInfo, flags);
        dest.writeByte(this.addressPreloaded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFromItemDetail ? (byte) 1 : (byte) 0);
        dest.writeByte(this.priceEditable ? (byte) 1 : (byte) 0);
        dest.writeLong(this.itemId);
        dest.writeByte(this.isFirstTimeBuyerWizardMode ? (byte) 1 : (byte) 0);
    }

    /**
     * Restored instances take the written address as it is, without repeating the constructor's
     * default, zip trimming or country setting.
     */
    private AddressState(Parcel in) {
        // Passing the class's own class loader lets readParcelable find the AddressInfo creator.
        this.addressInfo = in.readParcelable(AddressInfo.class.getClassLoader());
        this.transactionId = in.readString();
        // Any nonzero byte reads as true, which matches the 1 and 0 that writeToParcel writes.
        this.buyerAddress = in.readByte() != 0;
        this.transactionInfo = in.readParcelable(ShippingTransactionInfo.class.getClassLoader());
        this.addressPreloaded = in.readByte() != 0;
        this.isFromItemDetail = in.readByte() != 0;
        this.priceEditable = in.readByte() != 0;
        this.itemId = in.readLong();
        this.isFirstTimeBuyerWizardMode = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field by name when it recreates the object from a
     * Parcel.
     */
    public static final Creator<AddressState> CREATOR = new Creator<AddressState>() {
        public AddressState createFromParcel(Parcel source) {
            return new AddressState(source);
        }

        public AddressState[] newArray(int size) {
            return new AddressState[size];
        }
    };
}
