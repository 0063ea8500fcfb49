/*
 * Wraps a ChatImageCollection and exposes one Uri per size. Each getter returns null when the
 * collection is absent or lacks that size. Parceling writes and reads the collection as a single
 * nested Parcelable.
 */
package com.tormero.android.dto;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ChatImage implements Parcelable
{
    private ChatImageCollection images;

    public ChatImage()
    {

    }

    public Uri getSmallUri()
    {
        // Both null checks are needed: images may be null, and so may the requested size inside
        // it. Either case yields null instead of an exception.
        return images == null || images.getSmall() == null ? null
            : images.getSmall().getUri();
    }

    public Uri getMediumUri()
    {
        return images == null || images.getMedium() == null ? null
            : images.getMedium().getUri();
    }

    public Uri getLargeUri()
    {
        return images == null || images.getLarge() == null ? null
            : images.getLarge().getUri();
    }

    protected ChatImage(Parcel in)
    {
        // ChatImageCollection's class loader is passed so the nested parcelable can be rebuilt. It
        // matches the single writeParcelable call in writeToParcel.
        images = in.readParcelable(ChatImageCollection.class.getClassLoader());
    }

    public static final Creator<ChatImage> CREATOR = new Creator<ChatImage>()
    {
        @Override
        public ChatImage createFromParcel(Parcel in)
        {
            return new ChatImage(in);
        }

        @Override
        public ChatImage[] newArray(int size)
        {
            return new ChatImage[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(images, flags);
    }
}
