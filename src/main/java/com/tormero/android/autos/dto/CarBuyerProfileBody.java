/*
 * Request body for a buyer profile action, combining an action string, the profile and a target
 * item, all parcelable so it can move between Android components. The action values are the string
 * constants in the nested annotation type.
 */
package com.tormero.android.autos.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class CarBuyerProfileBody implements Parcelable {
  public String action;
  public CarBuyerProfile buyerProfile;
  public CarBuyerProfileBody.TargetInfo targetInfo;

  public CarBuyerProfileBody(
      String action, CarBuyerProfile buyerProfile, CarBuyerProfileBody.TargetInfo targetInfo) {
    this.action = action;
    this.buyerProfile = buyerProfile;
    this.targetInfo = targetInfo;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.action);
    // Nested parcelables are written with their class names, so reading them back needs a class
    // loader that can find those classes.
    dest.writeParcelable(this.buyerProfile, flags);
    dest.writeParcelable(this.targetInfo, flags);
  }

  protected CarBuyerProfileBody(Parcel in) {
    this.action = in.readString();
    // Read order matches writeToParcel: action, profile, then target; each nested object is read
    // with its own class's loader.
    this.buyerProfile = in.readParcelable(CarBuyerProfile.class.getClassLoader());
    this.targetInfo = in.readParcelable(CarBuyerProfileBody.TargetInfo.class.getClassLoader());
  }

  public static final Parcelable.Creator<CarBuyerProfileBody> CREATOR =
      new Parcelable.Creator<CarBuyerProfileBody>() {
        @Override
        public CarBuyerProfileBody createFromParcel(Parcel source) {
          return new CarBuyerProfileBody(source);
        }

        @Override
        public CarBuyerProfileBody[] newArray(int size) {
          return new CarBuyerProfileBody[size];
        }
      };

  /**
   * Declares no elements; it only groups the action strings, and nothing in this type forces
   * action to be one of them.
   */
  public @interface CarBuyerProfileActionType {
    String SAVE_AND_SEND = "save_and_send";
    String SEND_EXISTING = "send_existing";
    String NUDGE_FOR_BUYER_PROFILE = "nudge_for_buyer_profile";
    String SAVE = "save";
  }

  /**
   * Identifies the target item by a single long id.
   */
  public static class TargetInfo implements Parcelable {
    public long itemId;

    public TargetInfo(long itemId) {
      this.itemId = itemId;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // The id is the only state, written and read back as one long.
      dest.writeLong(this.itemId);
    }

    protected TargetInfo(Parcel in) {
      this.itemId = in.readLong();
    }

    public static final Parcelable.Creator<CarBuyerProfileBody.TargetInfo> CREATOR =
        new Parcelable.Creator<CarBuyerProfileBody.TargetInfo>() {
          @Override
          public CarBuyerProfileBody.TargetInfo createFromParcel(Parcel source) {
            return new CarBuyerProfileBody.TargetInfo(source);
          }

          @Override
          public CarBuyerProfileBody.TargetInfo[] newArray(int size) {
            return new CarBuyerProfileBody.TargetInfo[size];
          }
        };
  }
}
