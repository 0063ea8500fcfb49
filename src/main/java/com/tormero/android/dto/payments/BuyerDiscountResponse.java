/*
 * Carries a list of buyer discounts in a form that can cross Android Parcels: the response holds a
 * Data, and Data holds a typed array of BuyerDiscount records. Writing runs from the response to
 * Data to each record. Reading rebuilds the same nesting through the three CREATOR objects, so
 * each reader must consume fields in exactly the order its writer produced them.
 */
package com.tormero.android.dto.payments;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.response.BaseResponse;

public class BuyerDiscountResponse extends BaseResponse implements Parcelable {
    public Data data;

    /**
     * Only data goes through the Parcel. State held by BaseResponse is not written, so it is
     * absent from the rebuilt copy.
     */
    protected BuyerDiscountResponse(Parcel in) {
        // The Data class loader is passed so that readParcelable can find the nested type's
        // CREATOR. A data that was written as null reads back as null.
        data = in.readParcelable(Data.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BuyerDiscountResponse> CREATOR = new Creator<BuyerDiscountResponse>() {
        @Override
        public BuyerDiscountResponse createFromParcel(Parcel in) {
            return new BuyerDiscountResponse(in);
        }

        @Override
        public BuyerDiscountResponse[] newArray(int size) {
            return new BuyerDiscountResponse[size];
        }
    };

    public static class BuyerDiscount implements Parcelable {
        int id;
        int userId;
        String buyerDiscountTypeName;
        int payment;
        boolean eligible;
        double buyerDiscountAmount;
        String expiresAt;

        /**
         * Reads fields in the same order that writeToParcel writes them. If a field is moved or
         * added on one side only, every later read lands on the wrong bytes.
         */
        public BuyerDiscount(Parcel in){
            id = in.readInt();
            userId = in.readInt();
            buyerDiscountTypeName = in.readString();
            payment = in.readInt();
            // Any non-zero byte counts as true, which matches the 1/0 encoding used in
            // writeToParcel.
            eligible = in.readByte() != 0;
            buyerDiscountAmount = in.readDouble();
            expiresAt = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(userId);
            dest.writeString(buyerDiscountTypeName);
            dest.writeInt(payment);
            dest.writeByte((byte)(eligible ? 1 : 0));
            dest.writeDouble(buyerDiscountAmount);
            dest.writeString(expiresAt);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<BuyerDiscount> CREATOR = new Creator<BuyerDiscount>() {
            @Override
            public BuyerDiscount createFromParcel(Parcel in) {
                return new BuyerDiscount(in);
            }

            @Override
            public BuyerDiscount[] newArray(int size) {
                return new BuyerDiscount[size];
            }
        };

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getBuyerDiscountTypeName() {
            return buyerDiscountTypeName;
        }

        public int getPayment() {
            return payment;
        }

        public boolean isEligible() {
            return eligible;
        }

        public double getBuyerDiscountAmount() {
            return buyerDiscountAmount;
        }

        public String getExpiresAt() {
            return expiresAt;
        }
    }

    public static class Data implements Parcelable {
        public BuyerDiscount[] buyerDiscounts;

        protected Data(Parcel in) {
            // writeTypedArray writes a null array as a length of -1, and createTypedArray turns
            // that back into null, so an empty discount array stays distinct from a missing one.
            buyerDiscounts = in.createTypedArray(BuyerDiscount.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeTypedArray(buyerDiscounts, i);
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }
}
