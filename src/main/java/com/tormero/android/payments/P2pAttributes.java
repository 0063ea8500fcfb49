/*
 * Carries one payable flag through a Parcel; instances come only from CREATOR, since the sole
 * constructor is private and reads a Parcel.
 */
package com.tormero.android.payments;

import android.os.Parcel;
import android.os.Parcelable;

public class P2pAttributes implements Parcelable {

  private boolean p2pItemPayable;

  public boolean isP2pItemPayable() {
    return p2pItemPayable;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Written as 1 or 0, and the Parcel constructor reads any non-zero int back as true, so the
    // two must stay in step.
    dest.writeInt(p2pItemPayable ? 1 : 0);
  }

  public static final Parcelable.Creator<P2pAttributes> CREATOR =
      new Parcelable.Creator<P2pAttributes>() {
        public final P2pAttributes createFromParcel(Parcel in) {
          return new P2pAttributes(in);
        }

        public final P2pAttributes[] newArray(int size) {
          return new P2pAttributes[size];
        }
      };

  private P2pAttributes(Parcel in) {
    p2pItemPayable = in.readInt() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
