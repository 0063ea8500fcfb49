/*
 * A payout destination with an identifier, a type, display strings, an error message and flags for
 * default status and instant payouts, mapped from JSON through Gson annotations and parceled for
 * Android. The fields have getters but no setters, so values arrive through deserialization, the
 * Parcel or direct access from within this package.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DepositMethod implements Parcelable{
    String uuid;
    String type;
    /**
     * default is a Java keyword and cannot name a field, so the JSON key default is mapped onto
     * this field instead.
     */
    @SerializedName(value = "default")
    boolean defaultDepositMethod;
    String lastFour;
    String displayName;
    String errorMessage;
    boolean supportsInstantPayouts;

    public String getUuid() {
        return uuid;
    }

    public String getType() {
        return type;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isDefaultDepositMethod() {
        return defaultDepositMethod;
    }

    public String getLastFour() {
        return lastFour;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Returns the supportsInstantPayouts field; the getter's name differs from the field's.
     */
    public boolean isInstantPayoutsSupported() {
        return supportsInstantPayouts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans travel as single bytes. Order: uuid, type, default flag, lastFour, displayName,
     * errorMessage, instant-payout flag, the same as in createFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(type);
        dest.writeByte((byte)(defaultDepositMethod ? 1 : 0));
        dest.writeString(lastFour);
        dest.writeString(displayName);
        dest.writeString(errorMessage);
        dest.writeByte((byte)(supportsInstantPayouts ? 1 : 0));
    }

    public static final Parcelable.Creator<DepositMethod> CREATOR =

            new Parcelable.Creator<DepositMethod>() {

                public DepositMethod createFromParcel(Parcel source) {
                    DepositMethod depositMethod = new DepositMethod();
                    depositMethod.uuid = source.readString();
                    depositMethod.type = source.readString();
                    // Any nonzero byte reads back as true, which matches the 1 or 0 the writer
                    // emits.
                    depositMethod.defaultDepositMethod = source.readByte() != 0;
                    depositMethod.lastFour = source.readString();
                    depositMethod.displayName = source.readString();
                    depositMethod.errorMessage = source.readString();
                    depositMethod.supportsInstantPayouts = source.readByte() != 0;

                    return depositMethod;
                }

                public DepositMethod[] newArray(int size) {
                    return new DepositMethod[size];
                }
            };
}
