/*
 * Describes one product offer for display: its promo type codes, specials, texts, a preselected
 * flag, a free-trial flag and feature rows. It carries these across components as a Parcelable.
 * The Parcel constructor and writeToParcel handle the eleven fields in one fixed order, and the
 * typed list and array helpers send the nested Special and PromoFeatureList values through their
 * own CREATORs. equals and hashCode give value-based comparison.
 */
package com.tormero.android.itempromo.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.utils.StringUtils;

import java.util.Arrays;
import java.util.List;

public class PromoProduct implements Parcelable {
    List<String> promoTypes;
    List<Special> specials;
    String title;
    String description;
    String buttonTextToDisplay;
    String subtitleToDisplay;
    String decoratorToDisplay;
    boolean preselected;
    String purchasedDescriptionToDisplay;
    PromoFeatureList[] featureList;
    /**
     * This field is private, unlike the others, so the rest of the package can only read it
     * through isFreeTrialAvailable; the Parcel constructor sets it.
     */
    private boolean freeTrialAvailable;

    public List<String> getPromoTypes() { return promoTypes; }

    public List<Special> getSpecials() { return specials; }

    public String getTitle() {
        return title;
    }

    public String getDescription () {
        return description;
    }

    public PromoFeatureList[] getFeatureList() { return featureList; }

    public String getSubtitleToDisplay() { return subtitleToDisplay; }

    public String getDecoratorToDisplay() { return decoratorToDisplay; }

    public boolean isPreselected() { return preselected; }

    public String getPurchasedDescriptionToDisplay() {return purchasedDescriptionToDisplay;}

    public boolean isFreeTrialAvailable() { return freeTrialAvailable; }

    /**
     * Reads in the same order writeToParcel writes. createStringArrayList and createTypedArrayList
     * return null when a null list was written, so null lists survive the round trip as null
     * rather than empty.
     */
    protected PromoProduct(Parcel in) {
        promoTypes = in.createStringArrayList();
        specials = in.createTypedArrayList(Special.CREATOR);
        title = in.readString();
        description = in.readString();
        buttonTextToDisplay = in.readString();
        subtitleToDisplay = in.readString();
        decoratorToDisplay = in.readString();
        preselected = in.readByte() != 0;
        purchasedDescriptionToDisplay = in.readString();
        featureList = in.createTypedArray(PromoFeatureList.CREATOR);
        // The free-trial byte comes last in both methods, so it must stay last or be moved in both
        // together.
        freeTrialAvailable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(promoTypes);
        // Writes each Special through its own writeToParcel, matching createTypedArrayList with
        // Special.CREATOR on the read side.
        dest.writeTypedList(specials);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(buttonTextToDisplay);
        dest.writeString(subtitleToDisplay);
        dest.writeString(decoratorToDisplay);
        dest.writeByte((byte) (preselected ? 1 : 0));
        dest.writeString(purchasedDescriptionToDisplay);
        dest.writeTypedArray(featureList, flags);
        dest.writeByte((byte) (freeTrialAvailable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PromoProduct> CREATOR = new Creator<PromoProduct>() {
        @Override
        public PromoProduct createFromParcel(Parcel in) {
            return new PromoProduct(in);
        }

        @Override
        public PromoProduct[] newArray(int size) {
            return new PromoProduct[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PromoProduct that = (PromoProduct) o;

        // List.equals compares element by element and in order, so the same types in a different
        // order are unequal; a null list equals only a null list.
        if (promoTypes != null ? !promoTypes.equals(that.promoTypes) : that.promoTypes != null)
            return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        if (specials != null ? !specials.equals(that.specials) : that.specials != null)
            return false;
        if (!StringUtils.equals(buttonTextToDisplay, that.buttonTextToDisplay)) return false;
        if (!StringUtils.equals(subtitleToDisplay, that.subtitleToDisplay)) return false;
        if (!StringUtils.equals(decoratorToDisplay, that.decoratorToDisplay)) return false;
        if (preselected != that.preselected) return false;
        if (!StringUtils.equals(purchasedDescriptionToDisplay, that.purchasedDescriptionToDisplay))
            return false;
        // Compares the feature arrays element by element; two null arrays are equal.
        return Arrays.equals(featureList, that.featureList);
    }

    @Override
    public int hashCode() {
        // Folds each list element straight into the running hash instead of calling List.hashCode,
        // so a null list and an empty list both leave result at 0. Equal lists still add equal
        // amounts. For example, promoTypes ["x", "y"] (hashes 120 and 121) give 120 and then 120 *
        // 31 + 121 = 3841, before specials and the text fields are mixed in.
        int result = 0;
        if (promoTypes != null) {
            for (String type : promoTypes) {
                result = 31 * result + (type != null ? type.hashCode() : 0);
            }
        }
        if (specials != null) {
            for (Special s : specials) {
                result = 31 * result + (s != null ? s.hashCode() : 0);
            }
        }
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (buttonTextToDisplay != null ? buttonTextToDisplay.hashCode() : 0);
        result = 31 * result + (subtitleToDisplay != null ? subtitleToDisplay.hashCode() : 0);
        result = 31 * result + (decoratorToDisplay != null ? decoratorToDisplay.hashCode() : 0);
        result = 31 * result + (preselected ? 1 : 0);
        result = 31 * result + (purchasedDescriptionToDisplay != null ? purchasedDescriptionToDisplay.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(featureList);
        return result;
    }
}
