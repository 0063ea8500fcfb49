/*
 * Holds the display content for a status view: banner text, a warning level, a title and body, an
 * action button's link and text, a learn-more link, a buyer image and name, and a receipt-hiding
 * flag. The values are plain strings plus one int, exposed through getters. They are parcelled as
 * nine strings followed by the int, in a fixed order that the protected constructor mirrors. A
 * source-only annotation lists three warning-level strings.
 */
package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WimmViewInfo implements Parcelable {
    private String bannerText;
    private String statusWarningLevel;
    private String statusTitle;
    private String statusBody;
    private String actionButtonLink;
    private String actionButtonText;
    private String learnMoreLink;
    private String buyerImage;
    private String buyerName;
    /**
     * Kept as an int flag; isHideReceipt turns it into a boolean, and only the value 1 means hide.
     */
    private int hideReceipt;

    public String getBannerText() {
        return bannerText;
    }

    public String getStatusWarningLevel() {
        return statusWarningLevel;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public String getStatusBody() {
        return statusBody;
    }

    public String getActionButtonLink() {
        return actionButtonLink;
    }

    public String getActionButtonText() {
        return actionButtonText;
    }

    public String getLearnMoreLink() {
        return learnMoreLink;
    }

    public String getBuyerImage() {
        return buyerImage;
    }

    public String getBuyerName() {
        return buyerName;
    }

    /**
     * Compares against exactly 1, so 0, a missing value (which reads as 0) or any other number
     * such as 2 gives false.
     */
    public boolean isHideReceipt() {
        return hideReceipt == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bannerText);
        dest.writeString(this.statusWarningLevel);
        dest.writeString(this.statusTitle);
        dest.writeString(this.statusBody);
        dest.writeString(this.actionButtonLink);
        dest.writeString(this.actionButtonText);
        dest.writeString(this.learnMoreLink);
        dest.writeString(this.buyerImage);
        dest.writeString(this.buyerName);
        // The int is written last, after all nine strings, and must stay last to match the
        // constructor.
        dest.writeInt(this.hideReceipt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the nine strings and then the int in writeToParcel's order. Inserting a field in one
     * method but not the other shifts every later value.
     */
    protected WimmViewInfo(Parcel in) {
        this.bannerText = in.readString();
        this.statusWarningLevel = in.readString();
        this.statusTitle = in.readString();
        this.statusBody = in.readString();
        this.actionButtonLink = in.readString();
        this.actionButtonText = in.readString();
        this.learnMoreLink = in.readString();
        this.buyerImage = in.readString();
        this.buyerName = in.readString();
        this.hideReceipt = in.readInt();
    }

    public static final Creator<WimmViewInfo> CREATOR = new Creator<WimmViewInfo>() {
        @Override
        public WimmViewInfo createFromParcel(Parcel source) {
            return new WimmViewInfo(source);
        }

        @Override
        public WimmViewInfo[] newArray(int size) {
            return new WimmViewInfo[size];
        }
    };

    /**
     * Declares ERROR, WARNING and INFO, each equal to its own name. SOURCE retention drops the
     * annotation after compilation, and getStatusWarningLevel returns the stored string without
     * checking it against these.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusWarningLevel {
        String ERROR = "ERROR";
        String WARNING = "WARNING";
        String INFO = "INFO";
    }
}
