/*
 * Holds one parcelable flag for the post flow, whether the promo banner should show; it starts
 * false, can only be turned on, and travels through a Parcel as a single byte.
 */
package com.tormero.android.dto.postflow;

import android.os.Parcel;
import android.os.Parcelable;

public class AdsItemPost implements Parcelable
{

    private boolean shouldShowPromoBanner = false;

    public static final Parcelable.Creator<AdsItemPost> CREATOR = new Parcelable
            .Creator<AdsItemPost>()
    {
        @Override
        public AdsItemPost createFromParcel(Parcel source)
        {
            return new AdsItemPost(source);
        }

        @Override
        public AdsItemPost[] newArray(int size)
        {
            return new AdsItemPost[size];
        }
    };

    private AdsItemPost(boolean shouldShowPromoBanner)
    {
        this.shouldShowPromoBanner = shouldShowPromoBanner;
    }

    public AdsItemPost snapshot()
    {
        return new AdsItemPost(shouldShowPromoBanner);
    }

    public AdsItemPost()
    {
    }

    public boolean shouldShowPromoBanner()
    {
        return shouldShowPromoBanner;
    }

    /**
     * Takes no argument and only ever sets the flag to true; no call clears it, so getting back to
     * false means using a fresh instance.
     */
    public void setShouldShowPromoBanner()
    {
        shouldShowPromoBanner = true;
    }

    AdsItemPost(Parcel in)
    {
        this.shouldShowPromoBanner = in.readByte() != 0;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeByte(this.shouldShowPromoBanner ? (byte) 1 : (byte) 0);
    }
}
