/*
 * Builds a multi-option seller-ads card. Each added ItemPromoOption is stored in order together
 * with a duration title, a highlight text and a View visibility, in four parallel lists that the
 * view reads by the same index. Options arrive after construction through addItemPromoOption or
 * addItemPromoOptionList. The base feature lists, subtitle, decorator text and type stay null.
 */
package com.tormero.android.promoproduct.viewmodel;

import android.view.View;

import com.tormero.R;
import com.tormero.android.itempromo.datatype.ItemPromoOption;
import com.tormero.android.utils.DeveloperUtilWrapper;
import com.tormero.android.utils.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class OUSellerAdsViewModel extends OUProductsViewModel
{
    private List<ItemPromoOption> itemPromoOptionList;
    private boolean isRendered;
    private List<String> specialStringList;
    private List<String> sellerAdsTypeTitle;
    private List<Integer> specialTextViewVisibilityList;
    private DeveloperUtilWrapper developerUtilWrapper;
    private OUItemPromoListener listener;

    public OUSellerAdsViewModel(DeveloperUtilWrapper developerUtilWrapper,
                                ResourceProvider resourceProvider,
                                String title,
                                String description,
                                OUItemPromoListener listener)
    {
        // Passes null for feature lists, subtitle, decorator text and type, and false for
        // preselection.
        super(resourceProvider, title, description, null, null, null, null, false);
        itemPromoOptionList = new ArrayList<>();
        specialStringList = new ArrayList<>();
        sellerAdsTypeTitle = new ArrayList<>();
        specialTextViewVisibilityList = new ArrayList<>();
        this.developerUtilWrapper = developerUtilWrapper;
        this.listener = listener;
    }

    /**
     * Adds options in input order, so every parallel list follows that order; a null list throws
     * NullPointerException.
     */
    public void addItemPromoOptionList(List<ItemPromoOption> itemPromoOptionList)
    {
        for (ItemPromoOption itemPromoOption: itemPromoOptionList)
        {
            addItemPromoOption(itemPromoOption);
        }
    }

    /**
     * Appends exactly one entry to each of the four lists, so they stay the same length and index
     * i in each describes the same option.
     */
    public void addItemPromoOption(ItemPromoOption itemPromoOption)
    {
        itemPromoOptionList.add(itemPromoOption);
        // A String switch throws NullPointerException if getType() returns null; unknown types
        // still get an empty title so the lists stay aligned.
        switch (itemPromoOption.getType()) {
            case "seller_ad_1d":
                sellerAdsTypeTitle.add(this.resourceProvider.getString(R.string.seller_ads_1_days));
                break;
            case "seller_ad_3d":
                sellerAdsTypeTitle.add(this.resourceProvider.getString(R.string.seller_ads_3_days));
                break;
            case "seller_ad_7d":
                sellerAdsTypeTitle.add(this.resourceProvider.getString(R.string.seller_ads_7_days));
                break;
            case "seller_ad_14d":
                sellerAdsTypeTitle.add(this.resourceProvider.getString(R.string.seller_ads_14_days));
                break;
            default:
                sellerAdsTypeTitle.add("");
                // Called with false, so every unrecognized type is reported; the effect depends on
                // DeveloperUtilWrapper.
                developerUtilWrapper.Assert(false, "Invalid itemPromoOption inserted");
        }

        if (isAllowToShowBestValue(itemPromoOption.getSpecialTypeIfAvailable()) ||
                isAllowToShowMostPopular(itemPromoOption.getSpecialTypeIfAvailable()))
        {
            // Example: title "Best value" with a null subtitle gives "Best value " with a trailing
            // space; with subtitle "Save more" it gives "Best value Save more".
            specialStringList.add(itemPromoOption.getSuggestionTitleIfAvailable() + " " +
                    (itemPromoOption.getSuggestionSubTitleIfAvailable() != null ? itemPromoOption.getSuggestionSubTitleIfAvailable() : ""));
            specialTextViewVisibilityList.add(View.VISIBLE);
        }
        else
        {
            // Empty text and GONE keep this index in step with the other lists.
            specialStringList.add("");
            specialTextViewVisibilityList.add(View.GONE);
        }
    }

    public List<ItemPromoOption> getItemPromoOptionList() { return itemPromoOptionList; }

    public boolean isRendered()
    {
        return isRendered;
    }

    public void setRendered(boolean rendered)
    {
        isRendered = rendered;
    }

    /**
     * Returns the live list, not a copy, as the other list getters do.
     */
    public List<String> getSpecialStringList()
    {
        return specialStringList;
    }

    public List<String> getSellerAdsTypeTitle()
    {
        return sellerAdsTypeTitle;
    }

    public List<Integer> getSpecialTextViewVisibilityList() {
        return specialTextViewVisibilityList;
    }

    private boolean isAllowToShowBestValue(String type)
    {
        return "best_value".equals(type);
    }

    private boolean isAllowToShowMostPopular(String type)
    {
        return "most_popular".equals(type);
    }

    public OUItemPromoListener getListener()
    {
        return listener;
    }

    public int getImageDrawable()
    {
        return R.drawable.ic_sellerads;
    }
}
