/*
 * Carries one ad id string between activities as a Parcelable. writeToParcel writes the id, and
 * the protected Parcel constructor reads it back in the same order. The static CREATOR uses that
 * constructor to rebuild instances.
 */
package com.tormero.android.item.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This model is used to pass the promoted tile's ad id between activities as a parcelable.
 */

public class PromotedTileData implements Parcelable {

  private String adId;

  public PromotedTileData(String adId) {
    this.adId = adId;
  }

  @Override
  public int describeContents() {
    // The parcel holds no file descriptors or other special objects, so the contents flag is zero.
    return 0;
  }

  public String getAdId() {
    return adId;
  }

  protected PromotedTileData(Parcel parcel) {
    this.adId = parcel.readString();
  }

  /**
   * Android looks up this static field to rebuild instances and arrays from a Parcel.
   */
  public static final Creator<PromotedTileData> CREATOR = new Creator<PromotedTileData>() {
    @Override
    public PromotedTileData createFromParcel(Parcel in) {
      return new PromotedTileData(in);
    }

    @Override
    public PromotedTileData[] newArray(int size) {
      return new PromotedTileData[size];
    }
  };

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(adId);
  }

}
