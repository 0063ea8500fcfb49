/*
 * Holds the state of the buy-and-ship flow as a Parcelable: the item, the transaction, the payment
 * method, several mode flags, and an integer flow state. The public constructor sets only the
 * origin flag and item id and starts the flow state at DEFAULT. The other fields are filled in
 * later through setters. writeToParcel and the private Parcel constructor must keep the same field
 * order.
 */
package com.tormero.android.shipping.statemanagers;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.Item;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.dto.payments.PaymentMethod;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BuyAndShipState implements Parcelable {
    private ShippingTransactionInfo shippingTransactionInfo;
    private boolean isFromItemDetail;
    private long itemId;
    private Item item;
    /**
     * Holds one of the State constants and starts at DEFAULT. Nothing here checks the values
     * passed to the setter or read from a Parcel.
     */
    private int buyAndShipState;
    private boolean addressPreloaded;
    private boolean priceEditable;
    private boolean buyNowMode;
    private boolean isFromWizardFlow;
    private PaymentMethod paymentMethod;

    /**
     * SOURCE retention means the annotation is dropped at compile time; it only marks which int
     * values are meant. DEFAULT is 1, CANCELLED is 2 and ACCEPTED is 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        int ACCEPTED = 3;
        int DEFAULT = 1;
        int CANCELLED = 2;
    }

    /**
     * shippingTransactionInfo, item and paymentMethod stay null, and the boolean flags stay false,
     * until their setters are called.
     */
    public BuyAndShipState(boolean isFromItemDetail, long itemId) {
        this.isFromItemDetail = isFromItemDetail;
        this.itemId = itemId;
        this.buyAndShipState = State.DEFAULT;
    }

    public ShippingTransactionInfo getShippingTransactionInfo() {
        return shippingTransactionInfo;
    }

    public void setShippingTransactionInfo(ShippingTransactionInfo shippingTransactionInfo) {
        this.shippingTransactionInfo = shippingTransactionInfo;
    }

    public boolean isFromItemDetail() {
        return isFromItemDetail;
    }

    public long getItemId() {
        return itemId;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    @State
    public int getBuyAndShipState() {
        return buyAndShipState;
    }

    public void setBuyAndShipState(@State int buyAndShipState) {
        this.buyAndShipState = buyAndShipState;
    }

    public boolean isAddressPreloaded() {
        return addressPreloaded;
    }

    public void setAddressPreloaded(boolean addressPreloaded) {
        this.addressPreloaded = addressPreloaded;
    }

    public boolean isPriceEditable() {
        return priceEditable;
    }

    public void setPriceEditable(boolean priceEditable) {
        this.priceEditable = priceEditable;
    }

    public boolean isBuyNowMode() {
        return buyNowMode;
    }

    public void setBuyNowMode(boolean buyNowMode) {
        this.buyNowMode = buyNowMode;
    }

    public boolean isFromWizardFlow() {
        return isFromWizardFlow;
    }

    public void setIsFromWizardFlow(boolean fromWizardFlow) {
        isFromWizardFlow = fromWizardFlow;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is transaction, origin flag, item id, item, state int, four flag bytes, then
     * payment method, and the Parcel constructor mirrors it. A field added or moved on one side
     * only would shift every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.shippingTransactionInfo, flags);
        dest.writeByte(this.isFromItemDetail ? (byte) 1 : (byte) 0);
        dest.writeLong(this.itemId);
        dest.writeParcelable(this.item, flags);
        // The state is written as a full int rather than a byte, so readInt must be used on the
        // way back.
        dest.writeInt(this.buyAndShipState);
        dest.writeByte(this.addressPreloaded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.priceEditable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.buyNowMode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFromWizardFlow ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.paymentMethod, flags);
    }

    /**
     * Each readParcelable gets the class loader of its own type, so the nested objects can be
     * rebuilt.
     */
    private BuyAndShipState(Parcel in) {
        this.shippingTransactionInfo = in.readParcelable(ShippingTransactionInfo.class.getClassLoader());
        this.isFromItemDetail = in.readByte() != 0;
        this.itemId = in.readLong();
        this.item = in.readParcelable(Item.class.getClassLoader());
        this.buyAndShipState = in.readInt();
        this.addressPreloaded = in.readByte() != 0;
        this.priceEditable = in.readByte() != 0;
        this.buyNowMode = in.readByte() != 0;
        this.isFromWizardFlow = in.readByte() != 0;
        this.paymentMethod = in.readParcelable(PaymentMethod.class.getClassLoader());
    }

    /**
     * Android requires this static CREATOR field to recreate instances from a Parcel.
     */
    public static final Creator<BuyAndShipState> CREATOR = new Creator<BuyAndShipState>() {
        public BuyAndShipState createFromParcel(Parcel source) {
            return new BuyAndShipState(source);
        }

        public BuyAndShipState[] newArray(int size) {
            return new BuyAndShipState[size];
        }
    };
}
