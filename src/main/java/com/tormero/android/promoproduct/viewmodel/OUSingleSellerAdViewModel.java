/*
 * Card for one seller-ad option. The constructor copies the option's feature lists, subtitle,
 * decorator text, type and preselection into the base class, and keeps the option and listener for
 * callers.
 */
package com.tormero.android.promoproduct.viewmodel;

import com.tormero.R;
import com.tormero.android.itempromo.datatype.ItemPromoOption;
import com.tormero.android.utils.ResourceProvider;

public class OUSingleSellerAdViewModel extends OUProductsViewModel
{
    protected ItemPromoOption itemPromoOption;
    protected OUItemPromoListener listener;

    public OUSingleSellerAdViewModel(ResourceProvider resourceProvider,
                                     String title,
                                     String description,
                                     OUItemPromoListener listener,
                                     ItemPromoOption itemPromoOption) {
        // itemPromoOption must be non-null here; the base values are read once and are not
        // refreshed later.
        super(resourceProvider, title, description, itemPromoOption.getPromoFeatureLists(), itemPromoOption.getSubtitle(),
                itemPromoOption.getDecoratorText(), itemPromoOption.getType(), itemPromoOption.isPreselected());
        this.listener = listener;
        this.itemPromoOption = itemPromoOption;
    }

    /**
     * Replaces only the stored option; base-class values such as type and subtitle still come from
     * the option given to the constructor.
     */
    public void setItemPromoOption(ItemPromoOption itemPromoOption) {
        this.itemPromoOption = itemPromoOption;
    }

    public ItemPromoOption getItemPromoOption() {
        return itemPromoOption;
    }

    public OUItemPromoListener getListener()
    {
        return listener;
    }

    public int getImageDrawable()
    {
        return R.drawable.ic_sellerads;
    }

    public String getItemPromoCategory()
    {
        return "seller_ad_purchase";
    }
}
