/*
 * Holds a phone number split into a country code and a national number, built either through the
 * public two-argument constructor or from a Parcel. The Parcel form writes the national number
 * first and the country code second, and CREATOR reads them back in that same order.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class VerifiedPhoneNumber implements Parcelable {

    /**
     * Only CREATOR calls this, then fills both fields directly after construction.
     */
    private VerifiedPhoneNumber(){

    }

    String countryCode;
    String nationalNumber;

    public VerifiedPhoneNumber(String countryCode, String nationalNumber){
        this.countryCode = countryCode;
        this.nationalNumber = nationalNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getNationalNumber() {
        return nationalNumber;
    }

    // Parcel implementation
    public static final Creator<VerifiedPhoneNumber> CREATOR = new Creator<VerifiedPhoneNumber>() {
        public VerifiedPhoneNumber createFromParcel(Parcel in) {
            VerifiedPhoneNumber verifiedPhoneNumber = new VerifiedPhoneNumber();
            // Order matters here: nationalNumber was written first, so it is read first, even
            // though countryCode comes first in the public constructor.
            verifiedPhoneNumber.nationalNumber = in.readString();
            verifiedPhoneNumber.countryCode = in.readString();
            return verifiedPhoneNumber;
        }

        public VerifiedPhoneNumber[] newArray(int size) {
            return new VerifiedPhoneNumber[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nationalNumber);
        dest.writeString(countryCode);
    }

}
