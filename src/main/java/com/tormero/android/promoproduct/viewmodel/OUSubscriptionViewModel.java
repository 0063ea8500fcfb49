/*
 * Card offering a subscription to buy. It keeps the button text, the PromoSubscription and a
 * listener, and takes its base type from the subscription's promo type.
 */
package com.tormero.android.promoproduct.viewmodel;

import com.tormero.R;
import com.tormero.android.itempromo.dto.PromoFeatureList;
import com.tormero.android.itempromo.dto.PromoSubscription;
import com.tormero.android.utils.ResourceProvider;

public class OUSubscriptionViewModel extends OUProductsViewModel
{
    private String buttonText;
    private PromoSubscription promoSubscription;
    private OUSubscriptionListener listener;
    /**
     * This class's own copy of the flag, set from the constructor; the base-class field of the
     * same name stays false.
     */
    private boolean isFreeTrialAvailable;

    public OUSubscriptionViewModel(ResourceProvider resourceProvider,
                                   String title, String description,
                                   String buttonText,
                                   PromoSubscription promoSubscription,
                                   OUSubscriptionListener listener,
                                   PromoFeatureList[] promoFeatureLists,
                                   String subTitle,
                                   String decoratorText,
                                   boolean isPreselected,
                                   boolean isFreeTrialAvailable)
    {
        // promoSubscription must be non-null, because getPromoType() is called on it before any
        // field here is assigned.
        super(resourceProvider, title, description, promoFeatureLists, subTitle, decoratorText, promoSubscription.getPromoType(), isPreselected);
        this.buttonText = buttonText;
        this.promoSubscription = promoSubscription;
        this.listener = listener;
        this.isFreeTrialAvailable = isFreeTrialAvailable;
    }

    public String getButtonText()
    {
        return buttonText;
    }

    public PromoSubscription getPromoSubscription()
    {
        return promoSubscription;
    }

    public OUSubscriptionListener getListener()
    {
        return listener;
    }

    /**
     * Overrides the base getter, so callers holding an OUProductsViewModel reference also see the
     * constructor value.
     */
    public boolean isFreeTrialAvailable() {
        return isFreeTrialAvailable;
    }

    public int getImageDrawable()
    {
        return R.drawable.ic_star_subscription;
    }
}
