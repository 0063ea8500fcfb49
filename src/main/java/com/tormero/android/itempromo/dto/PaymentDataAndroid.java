/*
 * Parcelable price record holding a SKU, a display price string, a currency code and a micro-units
 * amount, with value equality over all four fields. The writer and the reading constructor use the
 * same field order. equals and hashCode cover the same fields, so equal instances hash alike in
 * hash-based collections.
 */
package com.tormero.android.itempromo.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentDataAndroid implements Parcelable {

    String sku;
    String priceToDisplay;
    String priceCurrencyCode;
    long microunits;

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sku);
        dest.writeString(this.priceToDisplay);
        dest.writeString(this.priceCurrencyCode);
        // The long is written last and read last, after the three strings in the same order on
        // both sides.
        dest.writeLong(this.microunits);
    }

    protected PaymentDataAndroid(Parcel in) {
        this.sku = in.readString();
        this.priceToDisplay = in.readString();
        this.priceCurrencyCode = in.readString();
        this.microunits = in.readLong();
    }

    public static final Parcelable.Creator<PaymentDataAndroid> CREATOR =
        new Parcelable.Creator<PaymentDataAndroid>() {
            @Override public PaymentDataAndroid createFromParcel(Parcel source) {
                return new PaymentDataAndroid(source);
            }

            @Override public PaymentDataAndroid[] newArray(int size) {
                return new PaymentDataAndroid[size];
            }
        };

    public String getSku() {
        return sku;
    }

    public String getPriceToDisplay() {
        return priceToDisplay;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public long getMicrounits() {
        return microunits;
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PaymentDataAndroid that = (PaymentDataAndroid) o;

        // The primitive comparison runs first; each string is then compared with null counted as
        // equal only to null.
        if (microunits != that.microunits) {
            return false;
        }
        if (sku != null ? !sku.equals(that.sku) : that.sku != null) {
            return false;
        }
        if (priceToDisplay != null ? !priceToDisplay.equals(that.priceToDisplay)
            : that.priceToDisplay != null) {
            return false;
        }
        return priceCurrencyCode != null ? priceCurrencyCode.equals(that.priceCurrencyCode)
            : that.priceCurrencyCode == null;
    }

    @Override public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, using 0 for a null string;
        // the long is folded to 32 bits as in Long.hashCode.
        int result = sku != null ? sku.hashCode() : 0;
        result = 31 * result + (priceToDisplay != null ? priceToDisplay.hashCode() : 0);
        result = 31 * result + (priceCurrencyCode != null ? priceCurrencyCode.hashCode() : 0);
        result = 31 * result + (int) (microunits ^ (microunits >>> 32));
        return result;
    }
}
