/*
 * Holds two arrays of PromoSubscription, one of them deprecated, and moves both through a Parcel.
 * writeToParcel writes the deprecated array first and the protected Parcel constructor reads in
 * that same order, so both arrays must keep their positions even though only one is current.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.itempromo.dto.PromoSubscription;

public class UserContext implements Parcelable {
  @Deprecated PromoSubscription[] subscriptionsToAcquire;

  PromoSubscription[] subscriptions;

  @Deprecated
  public PromoSubscription[] getSubscriptionsToAcquire() {
    return subscriptionsToAcquire;
  }

  public PromoSubscription[] getSubscriptions() {
    return subscriptions;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedArray(this.subscriptionsToAcquire, flags);
    dest.writeTypedArray(this.subscriptions, flags);
  }

  public UserContext() {}

  /**
   * createTypedArray gives back null when writeTypedArray was given null, so an unset array stays
   * null after the round trip.
   */
  protected UserContext(Parcel in) {
    this.subscriptionsToAcquire = in.createTypedArray(PromoSubscription.CREATOR);
    this.subscriptions = in.createTypedArray(PromoSubscription.CREATOR);
  }

  public static final Parcelable.Creator<UserContext> CREATOR =
      new Parcelable.Creator<UserContext>() {
        @Override
        public UserContext createFromParcel(Parcel source) {
          return new UserContext(source);
        }

        @Override
        public UserContext[] newArray(int size) {
          return new UserContext[size];
        }
      };

}
