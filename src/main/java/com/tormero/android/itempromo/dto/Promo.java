/*
 * Holds the data for one promotion option and moves it between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel are a matched pair that walk the thirteen fields in one
 * fixed order, because a Parcel stores values by position and not by name. Nested
 * PaymentDataAndroid and PromoFeatureList values go through their own Parcelable code. Callers
 * outside the package read the fields only through getters, and equals and hashCode compare all
 * thirteen fields by value.
 */
package com.tormero.android.itempromo.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.utils.StringUtils;

import hirondelle.date4j.DateTime;

import java.util.Arrays;

public class Promo implements Parcelable {

    String promoType;
    String promoGroup;
    boolean available;
    String description;
    String iconUrl;
    String title;
    PaymentDataAndroid paymentDataAndroid;
    String confirmationMessage;
    DateTime nextAvailableTimeUtc;
    String subtitleToDisplay;
    boolean preselected;
    String decoratorToDisplay;
    PromoFeatureList[] featureList;

    /**
     * Rebuilds a Promo by reading fields in exactly the order writeToParcel wrote them. Any field
     * added, removed or reordered must change both methods together, or every later value is read
     * from the wrong position.
     */
    protected Promo(Parcel in) {
        promoType = in.readString();
        promoGroup = in.readString();
        // A boolean travels as one byte, and any nonzero byte reads back as true, matching the 1
        // or 0 that writeToParcel writes.
        available = in.readByte() != 0;
        description = in.readString();
        iconUrl = in.readString();
        title = in.readString();
        // readParcelable needs a class loader to resolve the PaymentDataAndroid class name stored
        // in the Parcel; a null written on the other side reads back as null.
        paymentDataAndroid = in.readParcelable(PaymentDataAndroid.class.getClassLoader());
        confirmationMessage = in.readString();
        // The DateTime goes through Java serialization and comes back as a new object that must be
        // cast; a null written by writeSerializable reads back as null.
        nextAvailableTimeUtc = (DateTime) in.readSerializable();
        subtitleToDisplay = in.readString();
        preselected = in.readByte() != 0;
        decoratorToDisplay = in.readString();
        // Builds each element with the PromoFeatureList CREATOR; a null array written by
        // writeTypedArray reads back as null.
        featureList = in.createTypedArray(PromoFeatureList.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(promoType);
        dest.writeString(promoGroup);
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeString(description);
        dest.writeString(iconUrl);
        dest.writeString(title);
        dest.writeParcelable(paymentDataAndroid, flags);
        dest.writeString(confirmationMessage);
        dest.writeSerializable(nextAvailableTimeUtc);
        dest.writeString(subtitleToDisplay);
        dest.writeByte((byte) (preselected ? 1 : 0));
        dest.writeString(decoratorToDisplay);
        dest.writeTypedArray(featureList, flags);
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold nothing that needs special marshalling, such as file
        // descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild Promo objects, and
     * arrays of them, from a Parcel.
     */
    public static final Creator<Promo> CREATOR = new Creator<Promo>() {
        @Override
        public Promo createFromParcel(Parcel in) {
            return new Promo(in);
        }

        @Override
        public Promo[] newArray(int size) {
            return new Promo[size];
        }
    };

    public String getPromoType() {
        return promoType;
    }

    public String getPromoGroup () {
        return promoGroup;
    }

    public boolean getAvailable() { return available; }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public PaymentDataAndroid getPaymentDataAndroid() {
        return paymentDataAndroid;
    }

    public String getConfirmationMessage() {
        return confirmationMessage;
    }

    public DateTime getNextAvailableTimeUtc() {
        return nextAvailableTimeUtc;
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

    public PromoFeatureList[] getFeatureList() {
        return featureList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Promo promo = (Promo) o;

        // The primitive flag is checked first because it is cheapest. Each reference field after
        // it counts two nulls as equal and a null against a non-null as unequal.
        if (available != promo.available) return false;
        if (promoType != null ? !promoType.equals(promo.promoType) : promo.promoType != null)
            return false;
        if (promoGroup != null ? !promoGroup.equals(promo.promoGroup) : promo.promoGroup != null)
            return false;
        if (description != null ? !description.equals(promo.description) : promo.description != null)
            return false;
        if (iconUrl != null ? !iconUrl.equals(promo.iconUrl) : promo.iconUrl != null) return false;
        if (title != null ? !title.equals(promo.title) : promo.title != null) return false;
        if (paymentDataAndroid != null ? !paymentDataAndroid.equals(promo.paymentDataAndroid) : promo.paymentDataAndroid != null)
            return false;
        if (confirmationMessage != null ? !confirmationMessage.equals(promo.confirmationMessage) : promo.confirmationMessage != null)
            return false;

        if (nextAvailableTimeUtc != null ? !nextAvailableTimeUtc.equals(promo.nextAvailableTimeUtc) : promo.nextAvailableTimeUtc != null)
            return false;
        if (!StringUtils.equals(subtitleToDisplay, promo.subtitleToDisplay)) return false;
        if (preselected != promo.preselected) {
            return false;
        }
        if (!StringUtils.equals(decoratorToDisplay, promo.decoratorToDisplay)) {
            return false;
        }
        // Compares the feature arrays element by element with PromoFeatureList.equals, so two
        // distinct arrays holding equal rows match, and two null arrays also match.
        return Arrays.equals(featureList, promo.featureList);
    }

    @Override
    public int hashCode() {
        // Folds each field's hash into a running result with multiplier 31, using the same fields
        // as equals; null fields add 0 and booleans add 1 or 0. For example, a promoType of "a"
        // (hash 97) with a null promoGroup gives 97 * 31 = 3007 after the second step.
        int result = promoType != null ? promoType.hashCode() : 0;
        result = 31 * result + (promoGroup != null ? promoGroup.hashCode() : 0);
        result = 31 * result + (available ? 1 : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (paymentDataAndroid != null ? paymentDataAndroid.hashCode() : 0);
        result = 31 * result + (confirmationMessage != null ? confirmationMessage.hashCode() : 0);
        result = 31 * result + (nextAvailableTimeUtc != null ? nextAvailableTimeUtc.hashCode() : 0);
        result = 31 * result + (subtitleToDisplay != null ? subtitleToDisplay.hashCode() : 0);
        result = 31 * result + (preselected ? 1 : 0);
        result = 31 * result + (decoratorToDisplay != null ? decoratorToDisplay.hashCode() : 0);
        // Arrays.hashCode hashes the array's elements, which matches the element-wise
        // Arrays.equals in equals, and it returns 0 for a null array.
        result = 31 * result + Arrays.hashCode(featureList);
        return result;
    }
}
