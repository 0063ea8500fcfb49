/*
 * Extends a BoardSummary with its item list, owners and collaborators, and carries all of them
 * through an Android Parcel. writeToParcel writes these fields after the superclass data, and the
 * private constructor reads them back in the same order, so the two must stay in step or values
 * land in the wrong fields.
 */
package com.tormero.android.boards.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.Item;
import com.tormero.android.dto.UserProfile;

import java.util.List;

public class Board extends BoardSummary implements Parcelable {

    private ItemList items;
    private Owner owners;
    private Owner collaborators;

    private Board(Parcel in) {
        // The superclass reads its own fields first, matching super.writeToParcel writing them
        // first.
        super(in);
        items = in.readParcelable(ItemList.class.getClassLoader());
        owners = in.readParcelable(Owner.class.getClassLoader());
        collaborators = in.readParcelable(Owner.class.getClassLoader());

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(items, flags);
        dest.writeParcelable(owners, flags);
        dest.writeParcelable(collaborators, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Board> CREATOR = new Creator<Board>() {
        @Override
        public Board createFromParcel(Parcel in) {
            return new Board(in);
        }

        @Override
        public Board[] newArray(int size) {
            return new Board[size];
        }
    };

    @Override
    public List<Item> getItems() {
        return items.getItems();
    }

    @Override
    public List<UserProfile> getCollaborators() {
        // Returns null when no collaborators object was parceled, rather than an empty list.
        return collaborators == null ? null : collaborators.getUserProfiles();
    }

    public UserProfile getOwner() {
        // Takes the first owner profile, and returns null when owners is null or its profile list
        // is null or empty.
        if (owners == null || owners.getUserProfiles() == null || owners.getUserProfiles().size() <= 0) {
            return null;
        }
        return owners.getUserProfiles().get(0);
    }
}
