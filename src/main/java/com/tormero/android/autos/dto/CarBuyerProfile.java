/*
 * Parcelable holder for a buyer's phone number, name and email, so the profile can pass between
 * Android components or travel inside a request body.
 */
package com.tormero.android.autos.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class CarBuyerProfile implements Parcelable {
  public String phoneNumber;
  public String name;
  public String email;

  /**
   * Arguments come as phone, email, name, not in field order; swapping email and name at a call
   * site still compiles.
   */
  public CarBuyerProfile(String phoneNumber, String email, String name) {
    this.phoneNumber = phoneNumber;
    this.name = name;
    this.email = email;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Write order must match the Parcel constructor's read order.
    dest.writeString(this.phoneNumber);
    dest.writeString(this.name);
    dest.writeString(this.email);
  }

  protected CarBuyerProfile(Parcel in) {
    this.phoneNumber = in.readString();
    this.name = in.readString();
    this.email = in.readString();
  }

  public static final Parcelable.Creator<CarBuyerProfile> CREATOR =
      new Parcelable.Creator<CarBuyerProfile>() {
        @Override
        public CarBuyerProfile createFromParcel(Parcel source) {
          return new CarBuyerProfile(source);
        }

        @Override
        public CarBuyerProfile[] newArray(int size) {
          return new CarBuyerProfile[size];
        }
      };
}
