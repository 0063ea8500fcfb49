/*
 * Holds the delivery choices for a post as a Parcelable: shipping on or off, a weight-range parcel
 * id, a dimension category, meet-in-person and the auto-accept-first-full-price flag. A new post
 * is primed with setFreshPostDefaultValues, an existing item is loaded with readFromItem, and
 * snapshot makes an independent copy. Meet-in-person starts true for an instance built with the
 * no-argument constructor.
 */
package com.tormero.android.dto.postflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ShippingAttributes;
import com.tormero.android.gating.GateHelper;

public class ShippingItemPost implements Parcelable
{
    private boolean shippingDeliverySelected;
    private String weightRangeParcelId;
    private String itemDimensionCategory;
    /**
     * Defaults to true for new instances; the Parcel constructor overwrites it with the stored
     * byte.
     */
    private boolean meetInPersonDeliverySelected = true;
    private boolean autoAcceptFirstFullPrice;

    public ShippingItemPost()
    {
    }

    /**
     * Reads fields in the same order that writeToParcel writes them, so a new field must be added
     * at the same position in both.
     */
    protected ShippingItemPost(Parcel in)
    {
        this.shippingDeliverySelected = in.readByte() != 0;
        this.weightRangeParcelId = in.readString();
        this.itemDimensionCategory = in.readString();
        this.meetInPersonDeliverySelected = in.readByte() != 0;
        this.autoAcceptFirstFullPrice = in.readByte() != 0;
    }

    /**
     * Used only by snapshot. All fields are immutable strings or booleans, so the copy shares
     * nothing that can change.
     */
    private ShippingItemPost(String weightRange, String itemDimensionCategory,
                             boolean shippingDeliverySelected, boolean meetInPersonDelivery,
                             boolean autoAcceptFirstFullPrice)
    {
        this.weightRangeParcelId = weightRange;
        this.itemDimensionCategory = itemDimensionCategory;
        this.shippingDeliverySelected = shippingDeliverySelected;
        this.meetInPersonDeliverySelected = meetInPersonDelivery;
        this.autoAcceptFirstFullPrice = autoAcceptFirstFullPrice;
    }

    public ShippingItemPost snapshot()
    {
        return new ShippingItemPost(weightRangeParcelId, itemDimensionCategory,
                shippingDeliverySelected, meetInPersonDeliverySelected, autoAcceptFirstFullPrice);
    }

    /**
     * Sets shipping from the gate helper's default, sets auto-accept from the current user's last
     * stored value, and turns meet-in-person on. The weight range and dimension category are left
     * as they are. Both arguments and the returned user data are dereferenced, so none of them may
     * be null.
     */
    public void setFreshPostDefaultValues(GateHelper gateHelper,
                                          CurrentUserRepository currentUserRepository)
    {
        setShippingDeliverySelected(gateHelper.postflowShippingToggleDefault());
        setAutoAcceptFirstFullPrice(
                currentUserRepository.getCurrentUserData().getLastValueForAutoAcceptFullPrice());
        setMeetInPersonDeliverySelected(true);
    }

    /**
     * Meet-in-person always comes from the item. Shipping, weight range and auto-accept (taken
     * from the buy-it-now flag) change only when the item has shipping attributes; otherwise they
     * keep their previous values. The dimension category is never read from the item, and the item
     * itself must not be null.
     */
    public void readFromItem(Item item)
    {
        setMeetInPersonDeliverySelected(item.isLocalPickupEnabled());
        ShippingAttributes shippingAttributes = item.getShippingAttributes();
        if (shippingAttributes != null)
        {
            this.shippingDeliverySelected = shippingAttributes.isShippingEnabled();
            this.weightRangeParcelId = shippingAttributes.getShippingParcelId();
            this.autoAcceptFirstFullPrice = shippingAttributes.isBuyItNowEnabled();
        }
    }

    public boolean isShippingDeliverySelected()
    {
        return shippingDeliverySelected;
    }

    public void setShippingDeliverySelected(boolean shippingDeliverySelected)
    {
        this.shippingDeliverySelected = shippingDeliverySelected;
    }

    /**
     * Returns the parcel id held in weightRangeParcelId, the same value that setWeightRange and
     * readFromItem store.
     */
    public String getWeightRange()
    {
        return weightRangeParcelId;
    }

    public void setWeightRange(String weightRange)
    {
        this.weightRangeParcelId = weightRange;
    }

    public String getItemDimensionCategory()
    {
        return itemDimensionCategory;
    }

    public void setItemDimensionCategory(String itemDimensionCategory)
    {
        this.itemDimensionCategory = itemDimensionCategory;
    }

    public boolean isMeetInPersonDeliverySelected()
    {
        return meetInPersonDeliverySelected;
    }

    public void setMeetInPersonDeliverySelected(boolean meetInPersonDeliverySelected)
    {
        this.meetInPersonDeliverySelected = meetInPersonDeliverySelected;
    }

    public boolean autoAcceptFirstFullPrice()
    {
        return autoAcceptFirstFullPrice;
    }

    public void setAutoAcceptFirstFullPrice(boolean autoAcceptFirstFullPrice)
    {
        this.autoAcceptFirstFullPrice = autoAcceptFirstFullPrice;
    }

    public static final Parcelable.Creator<ShippingItemPost> CREATOR = new Parcelable
            .Creator<ShippingItemPost>()
    {
        @Override
        public ShippingItemPost createFromParcel(Parcel source)
        {
            return new ShippingItemPost(source);
        }

        @Override
        public ShippingItemPost[] newArray(int size)
        {
            return new ShippingItemPost[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Each boolean is written as one byte and each string as a Parcel string, which can be null.
     * The order must stay in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeByte(this.shippingDeliverySelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.weightRangeParcelId);
        dest.writeString(this.itemDimensionCategory);
        dest.writeByte(this.meetInPersonDeliverySelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.autoAcceptFirstFullPrice ? (byte) 1 : (byte) 0);
    }
}
