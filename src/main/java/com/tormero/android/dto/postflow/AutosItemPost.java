/*
 * Carries the vehicle details a user enters or picks while posting an auto listing, along with the
 * dealer-or-owner choice, the dealer-program flag and the paywall choice, as a Parcelable. Values
 * arrive through setters, through readFromVehicleAttributes, which fills them from a
 * VehicleAttributes object, or from a Parcel, and snapshot hands out an independent copy. Title
 * status, color and seller type are each stored as a display-text and server-key pair that is
 * always set together. equals and hashCode cover only the core vehicle fields and the two seller
 * flags, not the display texts, server keys, paywall fields or dealer-program flag.
 */
package com.tormero.android.dto.postflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.VehicleAttributes;
import com.tormero.android.utils.StringUtils;

import java.util.Arrays;

public class AutosItemPost implements Parcelable {

    private String vehicleYear;
    private String vehicleMake;
    private String vehicleModel;
    private String vehicleName;
    private String vehicleId;
    private String vehicleVin;
    private String vehicleMiles;
    private String[] vehicleFeatures;
    private String vehicleFeaturesDisplayText;
    private String vehicleTitleStatusDisplayText;
    private String vehicleTitleStatusServerKey;
    private String vehicleColorDisplayText;
    private String vehicleColorServerKey;
    private String vehicleSellerTypeDisplayText;
    private String vehicleSellerTypeServerKey;
    /**
     * Becomes true once setIsSoldByOwner is called, so an isSoldByOwner of false can be told apart
     * from a choice that was never made.
     */
    private boolean hasUserSelectedDealerOrOwner;
    private boolean isSoldByOwner;
    private boolean shouldPostAfterSignUpDealerProgram;
    /**
     * Boxed so it can stay null until set; it is parcelled with writeValue and readValue so that
     * null survives the round trip.
     */
    private Integer paywallSelectedOptionType;
    private String paywallPrice;

    /**
     * Android uses this to rebuild instances from a Parcel through the public Parcel constructor
     * below.
     */
    public static final Parcelable.Creator<AutosItemPost> CREATOR = new Parcelable.Creator<AutosItemPost>() {
        @Override
        public AutosItemPost createFromParcel(Parcel source) {
            return new AutosItemPost(source);
        }

        @Override
        public AutosItemPost[] newArray(int size) {
            return new AutosItemPost[size];
        }
    };

    public AutosItemPost() {
    }

    /**
     * Called only by snapshot. It goes through the setters, so miles get the same comma stripping,
     * but it assigns the two seller flags directly because setIsSoldByOwner would force
     * hasUserSelectedDealerOrOwner to true.
     */
    private AutosItemPost(Integer paywallSelectedOptionType, String vehicleYear, String vehicleMake, String vehicleModel,
                          String vehicleName, String vehicleId, String vehicleVin, String vehicleMiles,
                          String[] vehicleFeatures, String vehicleFeaturesDisplayText,
                          String vehicleTitleStatusDisplayText, String vehicleTitleStatusServerKey,
                          String vehicleColorDisplayText, String vehicleColorServerKey,
                          String vehicleSellerTypeDisplayText, String vehicleSellerTypeServerKey,
                          boolean hasUserSelectedDealerOrOwner, boolean isSoldByOwner,
                          boolean shouldPostAfterSignUpDealerProgram, String paywallPrice) {

        setPaywallSelectedOptionType(paywallSelectedOptionType);
        setVehicleYear(vehicleYear);
        setVehicleMake(vehicleMake);
        setVehicleModel(vehicleModel);
        setVehicleName(vehicleName);
        setVehicleId(vehicleId);
        setVehicleVin(vehicleVin);
        setVehicleMiles(vehicleMiles);
        setVehicleFeatures(vehicleFeatures);
        setVehicleFeaturesDisplayText(vehicleFeaturesDisplayText);
        setVehicleTitleStatus(vehicleTitleStatusDisplayText, vehicleTitleStatusServerKey);
        setVehicleColor(vehicleColorDisplayText, vehicleColorServerKey);
        setVehicleSellerType(vehicleSellerTypeDisplayText, vehicleSellerTypeServerKey);
        this.hasUserSelectedDealerOrOwner = hasUserSelectedDealerOrOwner;
        this.isSoldByOwner = isSoldByOwner;
        setShouldPostAfterSignUpDealerProgram(shouldPostAfterSignUpDealerProgram);
        setPaywallPrice(paywallPrice);
    }

    /**
     * Copies every field into a new instance. The features array is duplicated with Arrays.copyOf,
     * so editing one instance's array leaves the other's alone; the strings and the Integer are
     * shared because they are immutable.
     */
    public AutosItemPost snapshot() {
        return new AutosItemPost(paywallSelectedOptionType, vehicleYear, vehicleMake, vehicleModel, vehicleName,
                vehicleId, vehicleVin, vehicleMiles, vehicleFeatures != null ?
                Arrays.copyOf(vehicleFeatures, vehicleFeatures.length) : null, vehicleFeaturesDisplayText,
                vehicleTitleStatusDisplayText, vehicleTitleStatusServerKey, vehicleColorDisplayText, vehicleColorServerKey,
                vehicleSellerTypeDisplayText, vehicleSellerTypeServerKey, hasUserSelectedDealerOrOwner, isSoldByOwner,
                shouldPostAfterSignUpDealerProgram, paywallPrice);
    }

    /**
     * Overwrites year, make, model, id, name (taken from the style display string), miles and VIN,
     * and sets the title status, color and seller type server keys while setting their display
     * texts to null. A null argument changes nothing. Features are replaced only when
     * StringUtils.isNotBlank accepts the attribute string; otherwise the previous array and
     * display text stay.
     */
    public void readFromVehicleAttributes(VehicleAttributes vehicleAttributes) {
        if (vehicleAttributes != null) {
            setVehicleYear(vehicleAttributes.getVehicleYear());
            setVehicleMake(vehicleAttributes.getVehicleMake());
            setVehicleModel(vehicleAttributes.getVehicleModel());
            setVehicleId(vehicleAttributes.getVehicleId());
            setVehicleTitleStatus(null, vehicleAttributes.getVehicleTitleStatusKey());
            setVehicleColor(null, vehicleAttributes.getVehicleColorKey());
            setVehicleSellerType(null, vehicleAttributes.getVehicleSellerTypeKey());
            setVehicleName(vehicleAttributes.getVehicleStyleDisplayString());
            setVehicleMiles(vehicleAttributes.getVehicleMiles());
            setVehicleVin(vehicleAttributes.getVehicleVin());

            String features = vehicleAttributes.getVehicleFeatures();
            if (StringUtils.isNotBlank(features)) {
                // split drops trailing empty strings, so a string of only commas such as ",,"
                // yields an empty array, which the length check then skips. Pieces are not
                // trimmed, so "A, B" becomes "A" and " B".
                String[] featuresArray = features.split(",");
                if (featuresArray.length > 0) {
                    setVehicleFeatures(featuresArray);
                    // The display text joins at most the first three features with ", ". For
                    // "ABS,Sunroof,Navigation,Heated seats" it becomes "ABS, Sunroof, Navigation",
                    // while the stored array keeps all four.
                    StringBuilder displayFeatures = new StringBuilder(featuresArray[0]);
                    for(int i = 1; i < featuresArray.length && i < 3; i++) {
                        displayFeatures.append(", ");
                        displayFeatures.append(featuresArray[i]);
                    }
                    setVehicleFeaturesDisplayText(displayFeatures.toString());
                }
            }
        }
    }

    public void setVehicleYear(String vehicleYear) {
        this.vehicleYear = vehicleYear;
    }

    public void setVehicleMake(String vehicleMake) {
        this.vehicleMake = vehicleMake;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleVin(String vehicleVin) {
        this.vehicleVin = vehicleVin;
    }

    /**
     * Removes every comma, so a formatted value such as "12,500" is stored as "12500"; null is
     * stored as is.
     */
    public void setVehicleMiles(String vehicleMiles) {
        if(vehicleMiles != null)
        {
            vehicleMiles = vehicleMiles.replaceAll(",", "");
        }

        this.vehicleMiles = vehicleMiles;
    }

    public void setVehicleFeatures(String[] vehicleFeatures) {
        this.vehicleFeatures = vehicleFeatures;
    }

    public void setVehicleFeaturesDisplayText(String vehicleFeaturesDisplayText) {
        this.vehicleFeaturesDisplayText = vehicleFeaturesDisplayText;
    }

    /**
     * Label and server key are always replaced together. Passing null for the label, as
     * readFromVehicleAttributes does, leaves only the key.
     */
    public void setVehicleTitleStatus(String displayText, String serverKey) {
        this.vehicleTitleStatusDisplayText = displayText;
        this.vehicleTitleStatusServerKey = serverKey;
    }

    public void setVehicleColor(String displayText, String serverKey) {
        this.vehicleColorDisplayText = displayText;
        this.vehicleColorServerKey = serverKey;
    }

    public void setVehicleSellerType(String displayText, String serverKey) {
        this.vehicleSellerTypeDisplayText = displayText;
        this.vehicleSellerTypeServerKey = serverKey;
    }

    /**
     * Also records that the user made the dealer-or-owner choice, so both flags change together;
     * no setter turns hasUserSelectedDealerOrOwner back to false.
     */
    public void setIsSoldByOwner(boolean isSoldByOwner) {
        this.hasUserSelectedDealerOrOwner = true;
        this.isSoldByOwner = isSoldByOwner;
    }

    public String getVehicleYear() {
        return vehicleYear;
    }

    public String getVehicleMake() {
        return vehicleMake;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleVin() {
        return vehicleVin;
    }

    public String getVehicleMiles() {
        return vehicleMiles;
    }

    public String[] getVehicleFeatures() {
        return vehicleFeatures;
    }

    public String getVehicleFeaturesDisplayText() {
        return vehicleFeaturesDisplayText;
    }

    public String getVehicleTitleStatusDisplayText() {
        return vehicleTitleStatusDisplayText;
    }

    public String getVehicleTitleStatusServerKey() {
        return vehicleTitleStatusServerKey;
    }

    public String getVehicleColorDisplayText() {
        return vehicleColorDisplayText;
    }

    public String getVehicleColorServerKey() {
        return vehicleColorServerKey;
    }

    public String getVehicleSellerTypeDisplayText() {
        return vehicleSellerTypeDisplayText;
    }

    public String getVehicleSellerTypeServerKey() {
        return vehicleSellerTypeServerKey;
    }

    public boolean hasUserSelectedDealerOrOwner() {
        return hasUserSelectedDealerOrOwner;
    }

    public boolean isSoldByOwner() {
        return isSoldByOwner;
    }

    public boolean isShouldPostAfterSignUpDealerProgram() {
        return shouldPostAfterSignUpDealerProgram;
    }

    public void setShouldPostAfterSignUpDealerProgram(boolean shouldPostAfterSignUpDealerProgram) {
        this.shouldPostAfterSignUpDealerProgram = shouldPostAfterSignUpDealerProgram;
    }

    public String getPaywallPrice() {
        return paywallPrice;
    }

    public void setPaywallPrice(String paywallPrice) {
        this.paywallPrice = paywallPrice;
    }

    public Integer getPaywallSelectedOptionType() {
        return paywallSelectedOptionType;
    }

    public void setPaywallSelectedOptionType(Integer paywallSelectedOptionType) {
        this.paywallSelectedOptionType = paywallSelectedOptionType;
    }

    /**
     * Returns true when StringUtils.isEmpty reports the year empty, or when the year parses to
     * 1981 or later. "1980" gives false, while "1981" and "2015" give true. A year that is not an
     * integer string, such as "198x", makes Integer.valueOf throw NumberFormatException.
     */
    public boolean canHaveVin() {
        return (StringUtils.isEmpty(vehicleYear) || Integer.valueOf(vehicleYear) >= 1981);
    }

    /**
     * Compares ten fields: year, make, model, name, id, features element by element, VIN, miles
     * and the two seller flags, with each helper treating two nulls as equal. Display texts,
     * server keys, paywall fields and the dealer-program flag are ignored, so two posts that
     * differ only in those are equal.
     */
    @Override
    public boolean equals(Object item) {
        return item instanceof AutosItemPost &&
                yearsEqual((AutosItemPost) item) &&
                makesEqual((AutosItemPost) item) &&
                modelsEqual((AutosItemPost) item) &&
                namesEqual((AutosItemPost) item) &&
                idsEqual((AutosItemPost) item) &&
                featuresEqual((AutosItemPost) item) &&
                vinsEqual((AutosItemPost) item) &&
                milesEqual((AutosItemPost) item) &&
                soldByOwnerEqual((AutosItemPost) item) &&
                selectedDealerOrOwnerEqual((AutosItemPost) item);
    }

    /**
     * Hashes the same ten fields that equals compares, so equal objects get equal hashes. The
     * features array goes through Arrays.hashCode, so its contents count rather than its identity,
     * and a null array hashes to 0.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {vehicleYear, vehicleMake, vehicleModel, vehicleName, vehicleId,
                Arrays.hashCode(vehicleFeatures), vehicleVin, vehicleMiles, isSoldByOwner,
                hasUserSelectedDealerOrOwner});
    }

    private boolean yearsEqual(AutosItemPost item) {
        return vehicleYear == null && item.getVehicleYear() == null ||
                vehicleYear != null && vehicleYear.equals( item.getVehicleYear());
    }

    private boolean makesEqual(AutosItemPost item) {
        return vehicleMake == null && item.getVehicleMake() == null ||
                vehicleMake != null && vehicleMake.equals( item.getVehicleMake());
    }

    private boolean modelsEqual(AutosItemPost item) {
        return vehicleModel == null && item.getVehicleModel() == null ||
                vehicleModel != null && vehicleModel.equals( item.getVehicleModel());
    }

    private boolean namesEqual(AutosItemPost item) {
        return vehicleName == null && item.getVehicleName() == null ||
                vehicleName != null && vehicleName.equals( item.getVehicleName());
    }

    private boolean idsEqual(AutosItemPost item) {
        return vehicleId == null && item.getVehicleId() == null ||
                vehicleId != null && vehicleId.equals( item.getVehicleId());
    }

    /**
     * Two null arrays are equal, and a null array against a non-null one is not. Otherwise the
     * lengths must match and each pair must be equal in order, so the same features in a different
     * order compare unequal.
     */
    private boolean featuresEqual(AutosItemPost item) {
        if (vehicleFeatures == null && item.getVehicleFeatures() == null) {
            return true;
        }
        if (vehicleFeatures == null || item.getVehicleFeatures() == null ||
                vehicleFeatures.length != item.getVehicleFeatures().length) {
            return false;
        }
        for(int i = 0; i < vehicleFeatures.length; i++) {
            if (!vehicleFeatures[i].equals(item.getVehicleFeatures()[i])) {
                return false;
            }
        }
        return true;
    }

    private boolean vinsEqual(AutosItemPost item) {
        return vehicleVin == null && item.getVehicleVin() == null ||
                vehicleVin != null && vehicleVin.equals( item.getVehicleVin());
    }

    private boolean milesEqual(AutosItemPost item) {
        return vehicleMiles == null && item.getVehicleMiles() == null ||
                vehicleMiles != null && vehicleMiles.equals( item.getVehicleMiles());
    }

    private boolean soldByOwnerEqual(AutosItemPost item) {
        return isSoldByOwner == item.isSoldByOwner();
    }

    private boolean selectedDealerOrOwnerEqual(AutosItemPost item) {
        return hasUserSelectedDealerOrOwner == item.hasUserSelectedDealerOrOwner();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor exactly; note that
     * id is written before name. A new field has to go in at the same position in both places.
     * Each boolean takes one byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vehicleYear);
        dest.writeString(this.vehicleMake);
        dest.writeString(this.vehicleModel);
        dest.writeString(this.vehicleId);
        dest.writeString(this.vehicleName);
        dest.writeString(this.vehicleVin);
        dest.writeString(this.vehicleMiles);
        dest.writeStringArray(this.vehicleFeatures);
        dest.writeString(this.vehicleFeaturesDisplayText);
        dest.writeString(this.vehicleTitleStatusDisplayText);
        dest.writeString(this.vehicleTitleStatusServerKey);
        dest.writeString(this.vehicleColorDisplayText);
        dest.writeString(this.vehicleColorServerKey);
        dest.writeString(this.vehicleSellerTypeDisplayText);
        dest.writeString(this.vehicleSellerTypeServerKey);
        dest.writeByte(this.hasUserSelectedDealerOrOwner ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSoldByOwner ? (byte) 1 : (byte) 0);
        dest.writeByte(this.shouldPostAfterSignUpDealerProgram ? (byte) 1 : (byte) 0);
        dest.writeValue(this.paywallSelectedOptionType);
        dest.writeString(this.paywallPrice);
    }

    /**
     * Assigns fields directly rather than through the setters, so miles are taken exactly as
     * written; every other path stores them through setVehicleMiles, which has already stripped
     * the commas.
     */
    public AutosItemPost(Parcel in) {
        this.vehicleYear = in.readString();
        this.vehicleMake = in.readString();
        this.vehicleModel = in.readString();
        this.vehicleId = in.readString();
        this.vehicleName = in.readString();
        this.vehicleVin = in.readString();
        this.vehicleMiles = in.readString();
        this.vehicleFeatures = in.createStringArray();
        this.vehicleFeaturesDisplayText = in.readString();
        this.vehicleTitleStatusDisplayText = in.readString();
        this.vehicleTitleStatusServerKey = in.readString();
        this.vehicleColorDisplayText = in.readString();
        this.vehicleColorServerKey = in.readString();
        this.vehicleSellerTypeDisplayText = in.readString();
        this.vehicleSellerTypeServerKey = in.readString();
        this.hasUserSelectedDealerOrOwner = in.readByte() != 0;
        this.isSoldByOwner = in.readByte() != 0;
        this.shouldPostAfterSignUpDealerProgram = in.readByte() != 0;
        // The class loader argument lets readValue rebuild the boxed Integer, and a null that was
        // written comes back as null.
        this.paywallSelectedOptionType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paywallPrice = in.readString();
    }
}
