/*
 * Carries one payment's amounts, date, status and deposit account, read from JSON with Gson key
 * names and passed between Android components as a Parcelable. Money values are kept as the
 * strings received, so no parsing or rounding happens here. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, ending with the nested deposit method, or
 * each later read lands on the wrong field.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentInfo implements Parcelable {

	/**
	 * The JSON key id is mapped onto this field because the Java name differs from it.
	 */
	@SerializedName("id")
    private long paymentId;
	
    private String sellerPayoutAmount;
	
    private String paymentDate;
	
	private String commissionAmount;
	
	private String sellerShippingPrice;
	
	private String instantPayoutsFee;
	
	private String commissionRate;
	
    private String buyerOfferPrice;
    
    private int paymentStatus;
    
    /**
     * Filled from the deposit_account key; the value is itself Parcelable and is written nested
     * inside this one.
     */
    @SerializedName("deposit_account")
    private DepositMethod depositMethod;

	public long getPaymentId() {
        return paymentId;
    }

    public String getSellerPayoutAmount() {
        return sellerPayoutAmount;
    }

    public String getPaymentDate() {
        return paymentDate;
    }
    
    public String getCommissionAmount() {
    	return commissionAmount;
    }
    
    public String getSellerShippingPrice() {
    	return sellerShippingPrice;
    }
    
    public String getInstantPayoutsFee() {
    	return instantPayoutsFee;
    }
    
    public String getCommissionRate() {
    	return commissionRate;
    }
    
    public String getBuyerOfferPrice() {
    	return buyerOfferPrice;
    }
    
    public int getPaymentStatus() {
    	return paymentStatus;
    }
    
    public DepositMethod getDepositMethod() {
    	return depositMethod;
    }

    public static final Creator<PaymentInfo> CREATOR =
            new Creator<PaymentInfo>() {
                @Override
                public PaymentInfo createFromParcel(Parcel in) {
                    return new PaymentInfo(in);
                }

                @Override
                public PaymentInfo[] newArray(int size) {
                    return new PaymentInfo[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format: one long, seven strings, one int, then the nested
     * parcelable. A new field must be inserted at the same position here and in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.paymentId);
        dest.writeString(this.sellerPayoutAmount);
        dest.writeString(this.paymentDate);
        dest.writeString(this.commissionAmount);
        dest.writeString(this.sellerShippingPrice);
        dest.writeString(this.instantPayoutsFee);
        dest.writeString(this.commissionRate);
        dest.writeString(this.buyerOfferPrice);
        dest.writeInt(this.paymentStatus);
        dest.writeParcelable(this.depositMethod, flags);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. The DepositMethod class loader lets the
     * nested object be rebuilt, and a deposit method written as null comes back as null.
     */
    protected PaymentInfo(Parcel in) {
        this.paymentId = in.readLong();
        this.sellerPayoutAmount = in.readString();
        this.paymentDate = in.readString();
        this.commissionAmount = in.readString();
        this.sellerShippingPrice = in.readString();
        this.instantPayoutsFee = in.readString();
        this.commissionRate = in.readString();
        this.buyerOfferPrice = in.readString();
        this.paymentStatus = in.readInt();
        this.depositMethod = in.readParcelable(DepositMethod.class.getClassLoader());
    }
}
