/*
 * Abstract base for promo product cards. It stores the display text, feature lists, type and
 * preselection passed to the constructor and exposes them through getters. Each subclass supplies
 * its icon through getImageDrawable. This class never reassigns any field after construction.
 */
package com.tormero.android.promoproduct.viewmodel;

import com.tormero.android.itempromo.dto.PromoFeatureList;
import com.tormero.android.utils.ResourceProvider;

public abstract  class OUProductsViewModel {
    private String title;
    private String description;
    /**
     * Protected so subclasses can read it; it may be null, because the seller-ads card passes
     * null.
     */
    protected PromoFeatureList[] promoFeatureLists;
    protected ResourceProvider resourceProvider;
    private String subTitle;
    private String decoratorText;
    private String type;
    private boolean isPreselected;
    /**
     * Nothing in this class sets it, so the base getter returns false; OUSubscriptionViewModel
     * overrides isFreeTrialAvailable with its own value.
     */
    private boolean isFreeTrialAvailable = false;

    public OUProductsViewModel(ResourceProvider resourceProvider,
                               String title,
                               String description,
                               PromoFeatureList[] promoFeatureLists,
                               String subTitle,
                               String decoratorText,
                               String type,
                               boolean isPreselected)
    {
        this.title = title;
        this.description = description;
        this.promoFeatureLists = promoFeatureLists;
        this.resourceProvider = resourceProvider;
        this.subTitle = subTitle;
        this.decoratorText = decoratorText;
        this.type = type;
        this.isPreselected = isPreselected;
    }

    public String getTitle()
    {
        return title;
    }

    public String getDescription()
    {
        return description;
    }

    public boolean isPreselected() {
        return isPreselected;
    }

    public PromoFeatureList[] getPromoFeatureLists() {
        return promoFeatureLists;
    }

     /**
      * Drawable resource id for the card's icon; every subclass shown returns a fixed R.drawable
      * value.
      */
     public abstract int getImageDrawable();

    public String getSubTitle() {
        return subTitle;
    }

    public String getDecoratorText() {
        return decoratorText;
    }

    public String getType() {
        return type;
    }

    public boolean isFreeTrialAvailable() {
        return isFreeTrialAvailable;
    }
}
