/*
 * Defines the contract between the item preview's presenter and its view, plus the bundle keys for
 * the preview's state. The fragment fills these keys as arguments, and the presenter reads them
 * back in readFromBundle and writes them again in onSaveInstanceState, so every key must stay the
 * same in both places. The presenter turns an Item into plain values and pushes them to Display.
 * Display turns user taps back into Presenter calls.
 */
package com.tormero.android.search.preview;

import android.net.Uri;
import android.os.Bundle;

import com.tormero.android.dto.Item;
import com.tormero.android.utils.BundleWrapper;
import com.squareup.picasso.Picasso;

public interface ItemPreviewContract {
    String FRAGMENT_NAME = "previewFragment";
    String EXTRA_ITEM = "ItemPreviewContract::EXTRA:ITEM";
    String EXTRA_RESULT_POS = "ItemPreviewContract::EXTRA:RESULT_POS";
    String EXTRA_TILE_TYPE = "ItemPreviewContract::EXTRA:TILE_TYPE";
    String EXTRA_PROMO_DATA = "ItemPreviewContract::EXTRA:PROMO_DATA";
    String EXTRA_THUMBNAIL = "ItemPreviewContract::EXTRA:THUMBNAIL";

    /**
     * Display methods assume setUpUI has already run, because it looks up the views and stores the
     * Picasso instance that the other methods use.
     */
    interface Display {
        void setUpUI(Picasso picassoInstance);
        /**
         * isShipped controls the shipping icon and the green location text, and bannerText is
         * shown only when isSold is true.
         */
        void setUpPhotoSection(Uri photoUrl,
                               Uri thumbnailUrl,
                               String title,
                               String locationName,
                               boolean isShipped,
                               String price,
                               boolean isAd,
                               boolean isSold,
                               String bannerText);
        /**
         * A negative ratingAverage means there is no rating to show, and the three badge resource
         * ids are used only when isUserAttributeBadgingNeeded is true.
         */
        void setUpProfileSection(String firstName,
                                 String imageUrl,
                                 boolean isUserAttributeBadgingNeeded,
                                 int userAttributeBadgeTextRes,
                                 int userAttributeBadgeColorRes,
                                 int userAttributeBadgeIconRes,
                                 float ratingAverage,
                                 String ratingCount);
        void showShareSheetFragment(Item item);
        void dismissShareSheetFragment();
    }

    /**
     * The fragment calls readFromBundle, then setDisplay, then onViewCreated, in that order, so
     * the item is already loaded when the sections are built.
     */
    interface Presenter {
        void onViewCreated();
        void setDisplay(Display display);
        void goToItemDetail();
        void goToOwnerProfile();
        void shareItem();
        void dismissShare();
        void readFromBundle(BundleWrapper readableBundle);
        void onSaveInstanceState(Bundle writeableBundle);
        void setItemPreviewCallback(ItemPreviewCallback itemPreviewCallback);
        void disableSearchFeedInteraction(boolean disable);
    }
}
