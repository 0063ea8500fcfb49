package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Objects;

/**
 * A stored card as the payments endpoints describe it; never the card number.
 */
public class CreditCard implements Parcelable {
    private String uri;
    private String type;
    private String cardType;
    private String label;
    private String displayName;
    private String lastFour;
    private String expirationMonth;
    private String expirationYear;

    public CreditCard() {
    }

    public String getUri() {
        return uri;
    }

    public String getType() {
        return type;
    }

    public String getCardType() {
        return cardType;
    }

    public String getLabel() {
        return label;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getLastFour() {
        return lastFour;
    }

    public String getExpirationMonth() {
        return expirationMonth;
    }

    public String getExpirationYear() {
        return expirationYear;
    }

    /**
     * A card is good through the last day of its expiration month. A missing or unreadable date
     * counts as not expired.
     */
    public boolean isExpired() {
        try {
            int month = Integer.parseInt(expirationMonth.trim());
            int year = Integer.parseInt(expirationYear.trim());
            if (year < 100) {
                year += 2000;
            }
            Calendar now = Calendar.getInstance();
            int nowYear = now.get(Calendar.YEAR);
            int nowMonth = now.get(Calendar.MONTH) + 1;
            return year < nowYear || (year == nowYear && month < nowMonth);
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreditCard)) {
            return false;
        }
        CreditCard that = (CreditCard) o;
        return Objects.equals(uri, that.uri) && Objects.equals(cardType, that.cardType)
                && Objects.equals(lastFour, that.lastFour)
                && Objects.equals(expirationMonth, that.expirationMonth)
                && Objects.equals(expirationYear, that.expirationYear);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uri, cardType, lastFour, expirationMonth, expirationYear);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri);
        dest.writeString(type);
        dest.writeString(cardType);
        dest.writeString(label);
        dest.writeString(displayName);
        dest.writeString(lastFour);
        dest.writeString(expirationMonth);
        dest.writeString(expirationYear);
    }

    protected CreditCard(Parcel in) {
        uri = in.readString();
        type = in.readString();
        cardType = in.readString();
        label = in.readString();
        displayName = in.readString();
        lastFour = in.readString();
        expirationMonth = in.readString();
        expirationYear = in.readString();
    }

    public static final Creator<CreditCard> CREATOR = new Creator<CreditCard>() {
        @Override
        public CreditCard createFromParcel(Parcel in) {
            return new CreditCard(in);
        }

        @Override
        public CreditCard[] newArray(int size) {
            return new CreditCard[size];
        }
    };
}
