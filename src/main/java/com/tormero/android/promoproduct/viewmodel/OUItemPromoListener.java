/*
 * Callbacks a promo card uses to report a chosen option or a help-link tap.
 */
package com.tormero.android.promoproduct.viewmodel;

import com.tormero.android.itempromo.datatype.ItemPromoOption;

public interface OUItemPromoListener
{
    void onPromoOptionSelected(ItemPromoOption promoOption);
    void onHelpButtonClicked(String helpLink);
}
