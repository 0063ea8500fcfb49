/*
 * Holds a board's summary fields, without its items or collaborators, and moves them across
 * Android Parcels. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, so the two must change together. Photos are written as a count followed by a typed
 * array, with -1 marking a null array. getItems and getCollaborators return null only for boards
 * whose stored count is zero, and throw otherwise.
 */
package com.tormero.android.boards.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.Item;
import com.tormero.android.dto.Photo;
import com.tormero.android.dto.UserProfile;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class BoardSummary implements Parcelable {

    private String id;
    private String name;
    private String description;
    private boolean isPublic;
    private int itemCount;
    private int collaboratorCount;
    private boolean isQuickSave;
    private Photo[] photos;

    public BoardSummary() {}

    /**
     * Reads fields in the same order as writeToParcel; reordering either side shifts every later
     * value.
     */
    protected BoardSummary(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.isPublic = in.readInt() != 0;
        this.itemCount = in.readInt();
        this.collaboratorCount = in.readInt();
        this.isQuickSave = in.readInt() != 0;

        // The writer sends -1 for a null array and 0 for an empty one, and writes no array data in
        // either case, so both come back as a null photos field.
        int photosCount = in.readInt();
        if (photosCount > 0) {
            this.photos = new Photo[photosCount];
            in.readTypedArray(this.photos, Photo.CREATOR);
        }
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor.
     */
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

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public String getName() {
        return name;
    }

    public Photo[] getPhotos() {
        return this.photos;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getCollaboratorCount() {
        return collaboratorCount;
    }

    public boolean isQuickSave() {
        return isQuickSave;
    }

    /**
     * Throws when the summary reports any items, for example itemCount 3, and returns null only
     * when itemCount is 0.
     */
    public List<Item> getItems() {
        if (itemCount != 0) {
            throw new IllegalStateException("Please use Board object instead.");
        }
        return null;
    }

    /**
     * Follows the same rule as getItems, keyed on collaboratorCount.
     */
    public List<UserProfile> getCollaborators() {
        if (collaboratorCount != 0) {
            throw new IllegalStateException("Please use Board object instead.");
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.isPublic ? 1 : 0);
        dest.writeInt(this.itemCount);
        dest.writeInt(this.collaboratorCount);
        dest.writeInt(this.isQuickSave ? 1 : 0);

        // -1 marks a null array so the reader can tell it apart from a real length.
        int photosCount = -1;
        if (this.photos != null) {
            photosCount = this.photos.length;
        }
        dest.writeInt(photosCount);

        // The array is written only for a positive count, which matches the reader's photosCount >
        // 0 check.
        if (photosCount > 0) {
            dest.writeTypedArray(this.photos, flags);
        }
    }

    /** Types of access that can be granted to a Board. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AccessLevel {
        int UNKNOWN = 0;
        int WATCHER = 1;
        int COLLABORATOR = 2;
        int OWNER = 3;
    }
}
