/*
 * Holds one named statistic as two strings, filled either by Gson from the JSON keys name and
 * value or by copying from an OUQLUser.TransactionStat, and passed between Android components as a
 * Parcelable.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tormero.fragment.OUQLUser;

public class TransactionStats implements Parcelable {
  @SerializedName("name")
  private String statsName;
  @SerializedName("value")
  private String statsValue;

  public static final Parcelable.Creator<TransactionStats> CREATOR =
      new Parcelable.Creator<TransactionStats>() {
        @Override
        public TransactionStats createFromParcel(Parcel in) {
          // Reads the two strings back in the order writeToParcel wrote them; swapping either side
          // would put the value into the name.
          TransactionStats transactionStats = new TransactionStats();
          transactionStats.statsName = in.readString();
          transactionStats.statsValue = in.readString();
          return transactionStats;
        }

        @Override
        public TransactionStats[] newArray(int i) {
          return new TransactionStats[i];
        }
      };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.statsName);
    dest.writeString(this.statsValue);
  }

  public TransactionStats() {}

  public TransactionStats(OUQLUser.TransactionStat stat) {
    this.statsName = stat.getName();
    this.statsValue = stat.getValue();
  }

  public String getStatsName() {
    return statsName;
  }

  public String getStatsValue() {
    return statsValue;
  }

  /**
   * Returns 0 because nothing written here is a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
