/*
 * Card for a subscription that is already applied. It holds the trial-days text, the inventory
 * promos and a listener, and passes the rest of its display data straight to the base class.
 */
package com.tormero.android.promoproduct.viewmodel;

import com.tormero.R;
import com.tormero.android.itempromo.dto.InventoryPromo;
import com.tormero.android.itempromo.dto.PromoFeatureList;
import com.tormero.android.utils.ResourceProvider;

public class OUSubscriptionAppliedViewModel extends OUProductsViewModel
{
    private OUSubscriptionAppliedListener listener;
    private String displayTrailDaysLeft;
    private InventoryPromo[] inventoryPromo;

    public OUSubscriptionAppliedViewModel(ResourceProvider resourceProvider,
                                          String title, String description,
                                          String displayTrailDaysLeft,
                                          InventoryPromo[] inventoryPromo,
                                          OUSubscriptionAppliedListener listener,
                                          PromoFeatureList[] promoFeatureLists,
                                          String subTitle,
                                          String decoratorText,
                                          boolean isPreselected)
    {
        // The base type comes from the first inventory promo, so inventoryPromo must be non-null
        // with at least one element; an empty array throws ArrayIndexOutOfBoundsException before
        // any field here is set.
        super(resourceProvider, title, description, promoFeatureLists, subTitle, decoratorText, inventoryPromo[0].getPromoType(), isPreselected);
        this.displayTrailDaysLeft = displayTrailDaysLeft;
        this.inventoryPromo = inventoryPromo;
        this.listener = listener;
    }

    public String getDisplayTrailDaysLeft()
    {
        return displayTrailDaysLeft;
    }


    public OUSubscriptionAppliedListener getListener()
    {
        return listener;
    }

    /**
     * Returns the same array given to the constructor, not a copy.
     */
    public InventoryPromo[] getInventoryPromo()
    {
        return inventoryPromo;
    }

    public int getImageDrawable()
    {
        return R.drawable.ic_star_subscription;
    }
}
