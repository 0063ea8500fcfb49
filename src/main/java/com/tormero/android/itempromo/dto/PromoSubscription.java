/*
 * Holds a subscription offer's payment data, texts, confirmation interstitial, purchase and
 * availability flags and display options, and passes them between Android components as a
 * Parcelable. The fields are private and exposed only through getters. The public no-argument
 * constructor leaves them null or false, and the Parcel constructor fills them in the order
 * writeToParcel wrote them. The class declares no equals or hashCode, so two instances compare by
 * identity.
 */
package com.tormero.android.itempromo.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class PromoSubscription implements Parcelable {
    private String promoType;
    private boolean available;
    private PaymentDataAndroid paymentDataAndroid;
    private String title;
    private String description;
    private String help;
    private String confirmationMessage;
    private ConfirmationInterstitial confirmationInterstitial;
    private String buttonText;
    private String iconUrl;
    private boolean isPurchased;
    private String switchOption;
    private String subtitleToDisplay;
    private boolean preselected;
    private String decoratorToDisplay;
    private String freeTrialPriceToDisplay;

    public String getPromoType() {
        return promoType;
    }

    public boolean isAvailable() {
        return available;
    }

    public PaymentDataAndroid getPaymentDataAndroid() {
        return paymentDataAndroid;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getHelp() {
        return help;
    }

    public String getConfirmationMessage() {
        return confirmationMessage;
    }

    public ConfirmationInterstitial getConfirmationInterstitial() {
        return confirmationInterstitial;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isPurchased() {
        return isPurchased;
    }

    public String getSubtitleToDisplay() {
        return subtitleToDisplay;
    }

    public boolean isPreselected() {
        return preselected;
    }

    public String getDecoratorToDisplay() {
        return decoratorToDisplay;
    }

    public String getSwitchOption() {
        return switchOption;
    }

    public String getFreeTrialPriceToDisplay() {
        return freeTrialPriceToDisplay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes sixteen values in a fixed order: eleven strings, three flag bytes and two nested
     * Parcelables. Each nested Parcelable is written with its class name, so it can be rebuilt on
     * read or come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.promoType);
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.paymentDataAndroid, flags);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.help);
        dest.writeString(this.confirmationMessage);
        dest.writeParcelable(this.confirmationInterstitial, flags);
        dest.writeString(this.buttonText);
        dest.writeString(this.iconUrl);
        dest.writeByte(this.isPurchased ? (byte) 1 : (byte) 0);
        dest.writeString(this.switchOption);
        dest.writeString(this.subtitleToDisplay);
        dest.writeByte(this.preselected ? (byte) 1 : (byte) 0);
        dest.writeString(this.decoratorToDisplay);
        dest.writeString(this.freeTrialPriceToDisplay);
    }

    /**
     * Leaves every reference field null and every flag false, so each getter returns null or false
     * on an instance built this way.
     */
    public PromoSubscription() {
    }

    /**
     * Must read in the exact order writeToParcel writes; any mismatch makes each later read take
     * the wrong value.
     */
    protected PromoSubscription(Parcel in) {
        this.promoType = in.readString();
        this.available = in.readByte() != 0;
        this.paymentDataAndroid = in.readParcelable(PaymentDataAndroid.class.getClassLoader());
        this.title = in.readString();
        this.description = in.readString();
        this.help = in.readString();
        this.confirmationMessage = in.readString();
        // Each nested read uses its own class's loader so the class name stored in the Parcel can
        // be resolved.
        this.confirmationInterstitial = in.readParcelable(ConfirmationInterstitial.class.getClassLoader());
        this.buttonText = in.readString();
        this.iconUrl = in.readString();
        this.isPurchased = in.readByte() != 0;
        this.switchOption = in.readString();
        this.subtitleToDisplay = in.readString();
        this.preselected = in.readByte() != 0;
        this.decoratorToDisplay = in.readString();
        this.freeTrialPriceToDisplay = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name when unparcelling; newArray supplies typed
     * arrays for the Parcel array helpers.
     */
    public static final Parcelable.Creator<PromoSubscription> CREATOR = new Parcelable.Creator<PromoSubscription>() {
        @Override
        public PromoSubscription createFromParcel(Parcel source) {
            return new PromoSubscription(source);
        }

        @Override
        public PromoSubscription[] newArray(int size) {
            return new PromoSubscription[size];
        }
    };
}
