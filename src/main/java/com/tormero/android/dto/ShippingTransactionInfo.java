/*
 * Carries one shipping transaction between a buyer and a seller: party and item ids, addresses,
 * buyer and seller prices, payout figures, workflow state, deadlines and the mark-as-shipped
 * prompt. It is filled from JSON by Gson, with the state read through a custom adapter and the
 * prompt through a renamed key, and it can be moved between Android components as a Parcelable.
 * Getters hide missing values: optional amounts come back as -1 and a missing state comes back as
 * UNKNOWN. writeToParcel and the private Parcel constructor must keep the same field order and the
 * same types.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.tormero.android.dto.payments.BuyerDiscountResponse;
import com.tormero.android.dto.payments.OfferSummary;
import com.tormero.android.dto.payments.PaymentMethod;
import com.tormero.android.gson.ShippingTransactionStateTypeSerializer;

import hirondelle.date4j.DateTime;

public class ShippingTransactionInfo implements Parcelable {
    private String transactionId;
    private long sellerId;
    private long buyerId;
    private long chatThreadId;
    private long itemId;
    /**
     * Starts at -1, which stays in place when neither the JSON nor the parcel supplies a payment
     * id.
     */
    private long paymentId = -1;
    private PaymentMethod buyerPaymentMethod;
    private AddressInfo sellerAddress;
    private AddressInfo buyerAddress;

    private double buyerOfferPrice;
    private double buyerTotalCost;
    /**
     * Boxed so that "not sent" (null) can be told apart from a real 0.0 amount; the getter and
     * writeToParcel both turn null into -1.
     */
    private Double buyerDistanceBasedTotalCost;
    private double shippingPrice;
    private Double distanceBasedShippingPrice; //estimated shipping price based on distance
    private double sellerShippingPrice;

    private String sellerCommissionRate;
    private double sellerCommissionCost;
    private double sellerPayout;
    /**
     * Boxed for the same reason as the other optional amounts; null means no instant payout fee
     * was supplied.
     */
    private Double instantPayoutsFee;

    /**
     * The adapter turns the raw JSON state into a ShippingTransactionState wrapper; the field
     * stays null when the key is absent, and getTransactionState then reports UNKNOWN.
     */
    @JsonAdapter(ShippingTransactionStateTypeSerializer.class)
    private ShippingTransactionState transactionState;
    private DateTime sellerMarkShippedTimestamp;
    private DateTime shippingDeadline;
    /**
     * Maps the JSON key mark_shipped_prompt_data onto this field; the field name itself is not the
     * wire name.
     */
    @SerializedName("mark_shipped_prompt_data")
    private ShippingTransactionPrompt markAsShippedPrompt;
    private String[] declineOfferReasons;
    private BuyerDiscountResponse.BuyerDiscount[] availableBuyerDiscounts;
    private boolean isFirstTimeShippingBuyer;
    private boolean canSendPhotos;
    private OfferSummary offerSummary;

    public ShippingTransactionInfo() {
    }

    public String getTransactionId() {
        return transactionId;
    }

    public long getSellerId() {
        return sellerId;
    }

    public long getBuyerId() {
        return buyerId;
    }

    public long getItemId() {
        return itemId;
    }

    public long getChatThreadId() {
        return chatThreadId;
    }

    public long getPaymentId() {
        return paymentId;
    }

    public PaymentMethod getPaymentMethod() {
        return buyerPaymentMethod;
    }

    public AddressInfo getSellerAddress() {
        return sellerAddress;
    }

    public AddressInfo getBuyerAddress() {
        return buyerAddress;
    }

    /**
     * The offer (or item) price made by the buyer.
     */
    public double getOfferPrice() {
        return buyerOfferPrice;
    }

    /**
     * The buyer cost of the item and shipping.
     */
    public double getBuyerTotalCost() {
        return buyerTotalCost;
    }

    /**
     * The buyer cost based on the distance based shipping price.
     *
     * @return the cost if set, -1 otherwise.
     */
    public double getBuyerDistanceBasedTotalCost() {
        // A missing value becomes -1, so callers must treat a negative result as "not set". For
        // example, a null field gives -1.0, while a stored 12.5 gives 12.5.
        return buyerDistanceBasedTotalCost == null ? -1 : buyerDistanceBasedTotalCost;
    }

    public double getShippingPrice() {
        return shippingPrice;
    }

    /**
     * The buyer estimate shipping cost, based on distance.
     *
     * @return the price if set, -1 otherwise.
     */
    public double getDistanceBasedShippingPrice() {
        return distanceBasedShippingPrice == null ? -1 : distanceBasedShippingPrice;
    }

    public double getSellerShippingPrice() {
        return sellerShippingPrice;
    }

    public String getSellerCommissionRate() {
        return sellerCommissionRate;
    }

    public double getSellerCommissionCost() {
        return sellerCommissionCost;
    }

    public double getSellerPayout() {
        return sellerPayout;
    }

    /**
     * Get the instant payouts fee Double value.
     *
     * @return instant payouts fee if available, -1 otherwise.
     */
    public double getInstantPayoutsFee() {
        return instantPayoutsFee == null ? -1 : instantPayoutsFee;
    }

    public ShippingTransactionState.TransactionState getTransactionState() {
        // Unwraps the wrapper into its enum. A null wrapper gives UNKNOWN instead of null, so
        // callers can switch on the result without a null check.
        return this.transactionState != null ? this.transactionState.getTransactionState() :
                ShippingTransactionState.TransactionState.UNKNOWN;
    }

    public BuyerDiscountResponse.BuyerDiscount[] getAvailableBuyerDiscounts() {
        return availableBuyerDiscounts;
    }

    public DateTime getSellerMarkShippedTimestampUTC() {
        return sellerMarkShippedTimestamp;
    }

    public DateTime getShippingDeadlineUTC() {
        return shippingDeadline;
    }

    public ShippingTransactionPrompt getMarkAsShippedPromptData() {
        return markAsShippedPrompt;
    }

    public String[] getDeclineOfferReasons() {
        return declineOfferReasons;
    }

    /**
     * Gives null when the array is null or empty; otherwise it gives element 0, so any further
     * discounts are ignored.
     */
    public BuyerDiscountResponse.BuyerDiscount getShippingBuyerDiscountIfAvailable() {
        if (this.availableBuyerDiscounts != null && this.availableBuyerDiscounts.length > 0) {
            // only the first available discount is used
            return this.availableBuyerDiscounts[0];
        }

        return null;
    }

    public OfferSummary getOfferSummary() {
        return offerSummary;
    }

    public boolean isFirstTimeShippingBuyer() {
        return isFirstTimeShippingBuyer;
    }

    public boolean canSendPhotos() {
        return canSendPhotos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transactionId);
        dest.writeLong(sellerId);
        dest.writeLong(buyerId);
        dest.writeLong(chatThreadId);
        dest.writeLong(itemId);
        dest.writeLong(paymentId);
        dest.writeParcelable(buyerPaymentMethod, flags);
        dest.writeParcelable(sellerAddress, flags);
        dest.writeParcelable(buyerAddress, flags);
        dest.writeDouble(buyerOfferPrice);
        dest.writeDouble(buyerTotalCost);

        // writeDouble takes a primitive, so null is written as -1. After a round trip the field
        // holds -1.0 rather than null, and the getter still returns -1.
        double buyerDistanceCost =
            buyerDistanceBasedTotalCost == null ? -1 : buyerDistanceBasedTotalCost;
        dest.writeDouble(buyerDistanceCost);

        dest.writeDouble(shippingPrice);

        double disShipPrice =
            distanceBasedShippingPrice == null ? -1 : distanceBasedShippingPrice;
        dest.writeDouble(disShipPrice);

        dest.writeDouble(sellerShippingPrice);

        dest.writeString(sellerCommissionRate);

        dest.writeDouble(sellerCommissionCost);
        dest.writeDouble(sellerPayout);

        double instaPayout = instantPayoutsFee == null ? -1 : instantPayoutsFee;
        dest.writeDouble(instaPayout);
        // Nullable Parcelables are safe here: writeParcelable records a null marker, and
        // readParcelable gives null back for it.
        dest.writeParcelable(transactionState, flags);
        // The DateTime values go through Java serialization, and the constructor casts
        // readSerializable back to DateTime in the same position.
        dest.writeSerializable(sellerMarkShippedTimestamp);
        dest.writeSerializable(shippingDeadline);
        dest.writeParcelable(markAsShippedPrompt, flags);
        dest.writeStringArray(declineOfferReasons);
        dest.writeTypedArray(availableBuyerDiscounts, flags);
        // Booleans are stored as bytes 1 or 0 and read back as "not zero".
        dest.writeByte((byte) (isFirstTimeShippingBuyer ? 1 : 0));
        dest.writeByte((byte) (canSendPhotos ? 1 : 0));
        dest.writeParcelable(offerSummary, flags);
    }

    /**
     * Mirrors writeToParcel field by field; every read must match the type and position of its
     * write.
     */
    private ShippingTransactionInfo(Parcel in) {
        this.transactionId = in.readString();
        this.sellerId = in.readLong();
        this.buyerId = in.readLong();
        this.chatThreadId = in.readLong();
        this.itemId = in.readLong();
        this.paymentId = in.readLong();
        this.buyerPaymentMethod = in.readParcelable(PaymentMethod.class.getClassLoader());
        this.sellerAddress = in.readParcelable(AddressInfo.class.getClassLoader());
        this.buyerAddress = in.readParcelable(AddressInfo.class.getClassLoader());
        this.buyerOfferPrice = in.readDouble();
        this.buyerTotalCost = in.readDouble();
        // The Double fields receive the -1 sentinel from the parcel, so they are non-null after
        // unparcelling even if they were null before.
        this.buyerDistanceBasedTotalCost = in.readDouble();
        this.shippingPrice = in.readDouble();
        this.distanceBasedShippingPrice = in.readDouble();
        this.sellerShippingPrice = in.readDouble();
        this.sellerCommissionRate = in.readString();
        this.sellerCommissionCost = in.readDouble();
        this.sellerPayout = in.readDouble();
        this.instantPayoutsFee = in.readDouble();
        this.transactionState = in.readParcelable(ShippingTransactionState.class.getClassLoader());
        this.sellerMarkShippedTimestamp = (DateTime) in.readSerializable();
        this.shippingDeadline = (DateTime) in.readSerializable();
        this.markAsShippedPrompt = in.readParcelable(ShippingTransactionPrompt.class.getClassLoader());
        this.declineOfferReasons = in.createStringArray();
        this.availableBuyerDiscounts = in.createTypedArray(BuyerDiscountResponse.BuyerDiscount.CREATOR);
        this.isFirstTimeShippingBuyer = in.readByte() != 0;
        this.canSendPhotos = in.readByte() != 0;
        this.offerSummary = in.readParcelable(OfferSummary.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by reflection to rebuild instances and arrays
     * from a Parcel.
     */
    public static final Creator<ShippingTransactionInfo> CREATOR = new Creator<ShippingTransactionInfo>() {
        @Override
        public ShippingTransactionInfo createFromParcel(Parcel source) {
            return new ShippingTransactionInfo(source);
        }

        @Override
        public ShippingTransactionInfo[] newArray(int size) {
            return new ShippingTransactionInfo[size];
        }
    };
}
