/*
 * Bump variant of the single seller-ad card that keeps the parent's option-derived fields and
 * listener, changing only the icon and the category string.
 */
package com.tormero.android.promoproduct.viewmodel;

import com.tormero.R;
import com.tormero.android.itempromo.datatype.ItemPromoOption;
import com.tormero.android.utils.ResourceProvider;

public class OUBumpViewModel extends OUSingleSellerAdViewModel
{
    public OUBumpViewModel(ResourceProvider resourceProvider,
                           String title,
                           String description,
                           OUItemPromoListener listener,
                           ItemPromoOption itemOptions)
    {
        super(resourceProvider, title, description, listener, itemOptions);
    }

    public int getImageDrawable()
    {
        return R.drawable.ic_bump;
    }

    @Override
    public String getItemPromoCategory()
    {
        // Replaces the parent's "seller_ad_purchase", so callers can tell a bump card from a plain
        // seller-ad card.
        return "bump_purchase";
    }
}
