/*
 * Plain holder for a badge's five display strings and an integer type, filled through setters and
 * rebuilt through its Parcelable creator. writeToParcel and createFromParcel move the five strings
 * and then the int in one fixed sequence, so a field added to one side must go in the same place
 * on the other.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBadge implements Parcelable {
  private String tooltipTappableText;
  private String icon;
  private String actionPath;
  private String label;
  private String tooltipText;
  /**
   * No range is enforced, so any int passes through setType and survives a parcel round trip
   * unchanged.
   */
  private int type;

  public static final Parcelable.Creator<UserBadge> CREATOR =
      new Parcelable.Creator<UserBadge>() {
        @Override
        public UserBadge createFromParcel(Parcel in) {
          // Uses the no-argument constructor and then assigns fields directly, in writeToParcel's
          // order; reading one slot out of place would shift every later field.
          UserBadge userBadge = new UserBadge();
          userBadge.tooltipTappableText = in.readString();
          userBadge.icon = in.readString();
          userBadge.actionPath = in.readString();
          userBadge.label = in.readString();
          userBadge.tooltipText = in.readString();
          // The int is read last to match the final writeInt in writeToParcel.
          userBadge.type = in.readInt();
          return userBadge;
        }

        @Override
        public UserBadge[] newArray(int i) {
          return new UserBadge[i];
        }
      };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.tooltipTappableText);
    dest.writeString(this.icon);
    dest.writeString(this.actionPath);
    dest.writeString(this.label);
    dest.writeString(this.tooltipText);
    dest.writeInt(this.type);
  }

  public String getTooltipTappableText() {
    return tooltipTappableText;
  }

  public String getIcon() {
    return icon;
  }

  public String getActionPath() {
    return actionPath;
  }

  public String getLabel() {
    return label;
  }

  public String getTooltipText() {
    return tooltipText;
  }

  public int getType() {
    return type;
  }

  public void setTooltipTappableText(String tooltipTappableText) {
    this.tooltipTappableText = tooltipTappableText;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public void setActionPath(String actionPath) {
    this.actionPath = actionPath;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setTooltipText(String tooltipText) {
    this.tooltipText = tooltipText;
  }

  public void setType(int type) {
    this.type = type;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
