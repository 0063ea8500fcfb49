/*
 * Carries a board's summary fields and moves them between Android components as a Parcelable. The
 * parcel constructor must read fields in exactly the order writeToParcel writes them: id, name,
 * description, the public flag, the photos array, the quick-save flag, a photo count with a second
 * photos array, the access level and the owner.
 */
package com.tormero.android.dto.boards;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.Photo;

public class BoardSummary implements Parcelable {
    private String id;
    private String name;
    private String description;
    private Photo[] photos;
    private boolean isPublic;
    private boolean isQuickSave;
    private int accessLevel;
    private Owner owner;

    public int getAccessLevel() {
        return accessLevel;
    }

    public boolean isQuickSave() {
        return isQuickSave;
    }

    public Photo[] getPhotos() {
        return photos;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public static final Creator<BoardSummary> CREATOR = new Creator<BoardSummary>() {
        @Override
        public BoardSummary createFromParcel(Parcel in) {
            return new BoardSummary(in);
        }

        @Override
        public BoardSummary[] newArray(int size) {
            return new BoardSummary[size];
        }
    };

    protected BoardSummary(Parcel in) {
        id = in.readString();
        name = in.readString();
        description = in.readString();
        // Booleans travel as one byte each, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isPublic = in.readByte() != 0;
        photos = in.createTypedArray(Photo.CREATOR);
        isQuickSave = in.readByte() != 0;

        // A count of zero or below leaves the photos read above in place, while a positive count
        // reads a further array that replaces them.
        int photoCount = in.readInt();
        if (photoCount > 0) {
            photos = new Photo[photoCount];
            in.readTypedArray(photos, Photo.CREATOR);
        }
        accessLevel = in.readInt();
        owner = in.readParcelable(Owner.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(description);
        parcel.writeByte((byte) (isPublic ? 1 : 0));
        parcel.writeTypedArray(photos, i);
        parcel.writeByte((byte) (isQuickSave ? 1 : 0));

        // A null array is marked with -1 and an empty one with 0, and in both cases no second
        // array is written, matching the reader's count > 0 test.
        int photosLength = photos == null ? -1 : photos.length;
        parcel.writeInt(photosLength);
        if (photosLength > 0) {
            parcel.writeTypedArray(photos, i);
        }
        parcel.writeInt(accessLevel);
        parcel.writeParcelable(owner, i);
    }
}
