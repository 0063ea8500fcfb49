/*
 * Carries per-item action state (whether rating is allowed, item promos and an array of inventory
 * promos) and can travel in an Android Parcel. writeToParcel and CREATOR must handle the three
 * fields in the same order: an int flag, a nested parcelable, then a typed array. Any field added
 * to one side must be added at the same position on the other, or every later read shifts.
 */
package com.tormero.android.dto.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.TormeRoBoolean;
import com.tormero.android.itempromo.dto.InventoryPromo;
import com.tormero.android.itempromo.dto.ItemPromos;

public class ItemActions implements Parcelable {
    private boolean allowRating;
    private ItemPromos itemPromos;
    private InventoryPromo[] inventoryPromos;

    public ItemPromos getItemPromos() {
        return itemPromos;
    }

    public boolean isAllowRating() {
        return allowRating;
    }

    public InventoryPromo[] getInventoryPromos() {
        return inventoryPromos;
    }

    public static final Parcelable.Creator<ItemActions> CREATOR
            = new Parcelable.Creator<ItemActions>() {
        public ItemActions createFromParcel(Parcel in) {
            ItemActions actions = new ItemActions();
            // allowRating is written as 1 or 0 and read back through TormeRoBoolean from that int.
            actions.allowRating = new TormeRoBoolean(in.readInt()).value;
            // Passes the ItemPromos class loader so the nested parcelable's class can be resolved
            // while unparcelling.
            actions.itemPromos = in.readParcelable(ItemPromos.class.getClassLoader());
            // Rebuilds each element through InventoryPromo.CREATOR; a null array written by
            // writeTypedArray comes back as null.
            actions.inventoryPromos = in.createTypedArray(InventoryPromo.CREATOR);
            return actions;
        }

        public ItemActions[] newArray(int size) {
            return new ItemActions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the boolean as 1 or 0, the int form that createFromParcel reads back.
        dest.writeInt(allowRating ? 1 : 0);
        dest.writeParcelable(itemPromos, flags);
        dest.writeTypedArray(inventoryPromos, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        ItemActions that = (ItemActions) o;

        // Compares allowRating and itemPromos; hashCode uses the same two fields, so equal objects
        // hash alike.
        if (allowRating != that.allowRating)
            return false;
        return itemPromos != null ? itemPromos.equals(that.itemPromos) : that.itemPromos == null;
    }

    @Override
    public int hashCode() {
        // For example, allowRating true with null itemPromos gives 31*1+0 = 31.
        int result = (allowRating ? 1 : 0);
        result = 31 * result + (itemPromos != null ? itemPromos.hashCode() : 0);
        return result;
    }
}
