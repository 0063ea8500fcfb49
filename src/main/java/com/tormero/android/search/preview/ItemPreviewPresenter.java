/*
 * Holds the state of one item preview and turns an Item into display values. Its fields come from
 * a bundle through readFromBundle and go back into one through onSaveInstanceState. onViewCreated
 * then derives the photo and profile values, including the price, badge, rating and shipping
 * flags, and pushes them to the Display. Taps from the Display come back as goTo and share calls,
 * which log a click event and then route through the callback, the activity controller or the
 * share sheet.
 */
package com.tormero.android.search.preview;

import android.net.Uri;
import android.os.Bundle;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dagger.SearchComponent;
import com.tormero.android.dto.FeatureAttributes;
import com.tormero.android.dto.IdentityAttributes;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Person;
import com.tormero.android.dto.Photo;
import com.tormero.android.dto.Rating;
import com.tormero.android.dto.ShippingAttributes;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.data.PromotedTileData;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.IdentityAttributeType;
import com.tormero.android.utils.ItemDetailHelper;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class ItemPreviewPresenter implements ItemPreviewContract.Presenter {
    private ItemPreviewContract.Display displayer;

    /**
     * These fields are filled only by readFromBundle. A new presenter has a null item until that
     * call.
     */
    private Item item;
    private int resultSetPosition;
    private String tileType;
    private PromotedTileData promotedTileData;
    private Uri thumbnailUri;
    private ItemPreviewCallback itemPreviewCallback;

    /**
     * The injected fields are set by component.inject in the constructor, so they are ready before
     * any other method runs.
     */
    @Inject
    Picasso picassoInstance;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    EventRouter eventRouter;
    @Inject
    ActivityController activityController;
    @Inject
    Navigator navigator;
    @Inject
    GateHelper gateHelper;

    public ItemPreviewPresenter(SearchComponent component,
                                ItemPreviewCallback itemPreviewCallback) {
        this.itemPreviewCallback = itemPreviewCallback;
        component.inject(this);
    }

    @Override
    public void setDisplay(ItemPreviewContract.Display display) {
        this.displayer = display;
    }

    @Override
    public void onViewCreated() {
        // Requires setDisplay to have been called. With a null item the views are still bound, but
        // both sections stay unfilled and only an error is logged.
        displayer.setUpUI(picassoInstance);

        if (item != null) {
            initializePhotoSection();
            initializeProfileSection();
        } else {
            LogHelper.e(this.getClass(), new Exception("item is null"));
        }
    }

    @Override
    public void readFromBundle(BundleWrapper readableBundle) {
        item = (Item) readableBundle.getParcelable(ItemPreviewContract.EXTRA_ITEM);
        resultSetPosition = readableBundle.getInt(ItemPreviewContract.EXTRA_RESULT_POS);
        tileType = readableBundle.getString(ItemPreviewContract.EXTRA_TILE_TYPE);
        promotedTileData = (PromotedTileData) readableBundle.getParcelable(ItemPreviewContract.EXTRA_PROMO_DATA);
        thumbnailUri = (Uri) readableBundle.getParcelable(ItemPreviewContract.EXTRA_THUMBNAIL);
    }

    @Override
    public void onSaveInstanceState(Bundle writeableBundle) {
        // Writes exactly the keys readFromBundle reads, so a recreated fragment restores the same
        // preview.
        writeableBundle.putParcelable(ItemPreviewContract.EXTRA_ITEM, item);
        writeableBundle.putInt(ItemPreviewContract.EXTRA_RESULT_POS, resultSetPosition);
        writeableBundle.putString(ItemPreviewContract.EXTRA_TILE_TYPE, tileType);
        writeableBundle.putParcelable(ItemPreviewContract.EXTRA_PROMO_DATA, promotedTileData);
        writeableBundle.putParcelable(ItemPreviewContract.EXTRA_THUMBNAIL, thumbnailUri);
    }

    private void initializePhotoSection() {
        // Uses the detail full-size URL of the first photo
        Photo[] photos = item.getPhotos();
        // Stays null when there is no first photo or it has no detail URL; the displayer then
        // loads a null URI.
        Uri photoUrl = null;
        if (photos != null
                && photos.length > 0
                && photos[0] != null
                && photos[0].getDetailFullUrl() != null) {
            photoUrl = Uri.parse(photos[0].getDetailFullUrl());
        }

        String title = item.getTitle();
        String locationName = item.getLocationName();
        // For an owner flagged as a sub-prime dealer, the call_for_details string replaces the
        // item's price. In every other case, including a missing owner or missing feature
        // attributes, the item price is used.
        String price = item.getOwner() != null &&
                item.getOwner().getFeatureAttributes() != null
                && item.getOwner().getFeatureAttributes().isSubPrimeDealer()
                ? resourceProvider.getString(R.string.call_for_details)
                : item.getPrice();
        // Any promoted tile data marks the preview as an ad, and the same check decides which
        // callback goToItemDetail uses.
        boolean isAd = promotedTileData != null;
        boolean isSold = ItemDetailHelper.isSold(item);
        boolean isShipped = false;
        boolean isShippingEnabled = false;

        // Both shipping flags stay false unless the item has shipping attributes and buyer-side
        // shipping is enabled by the gate.
        ShippingAttributes shippingAttributes = item.getShippingAttributes();
        if (shippingAttributes != null
                && gateHelper.isBuyerSideShippingEnabled()) {
            isShipped = shippingAttributes.shouldShowAsShipped();
            isShippingEnabled = shippingAttributes.isShippingEnabled();
        }

        // The banner text is chosen from isShipped, but the displayer shows it only when isSold is
        // true.
        String soldBannerText = resourceProvider.getString(isShipped
                ? R.string.banner_text_just_shipped
                : R.string.sold_banner);

        // isShippingEnabled is passed as the displayer's isShipped argument, so the shipping icon
        // and green location follow isShippingEnabled, while isShipped here only chooses the
        // banner text.
        displayer.setUpPhotoSection(photoUrl,
                thumbnailUri,
                title,
                locationName,
                isShippingEnabled,
                price,
                isAd,
                isSold,
                soldBannerText);
    }

    private void initializeProfileSection() {
        Person owner = item.getOwner();
        if (owner != null) {
            String firstName = owner.getFirstName();
            String imageUrl = owner.getGetProfile().getAvatarNormal();
            // user attribute badging
            IdentityAttributes identityAttributes = owner.getIdentityAttributes();
            IdentityAttributeType identityAttributeType =
                    identityAttributes != null
                            ? identityAttributes.getIdentityAttributeType()
                            : IdentityAttributeType.UNKNOWN;
            FeatureAttributes featureAttributes = owner.getFeatureAttributes();
            boolean isUserAttributeBadgingNeeded = false;
            // The -1 values go to the displayer unchanged when no badge applies; it ignores them
            // because the needed flag stays false.
            int userAttributeBadgeColorRes = -1;
            int userAttributeBadgeTextRes = -1;
            int userAttributeBadgeIconRes = -1;

            // The sub-prime dealer badge takes precedence. An owner with that flag and a known
            // identity type gets the dealer badge, and the identity type is used only when the
            // flag is absent and the type is not UNKNOWN.
            if (featureAttributes != null
                    && featureAttributes.isSubPrimeDealer()) {
                userAttributeBadgeTextRes = IdentityAttributeType
                        .SUB_PRIME_DEALER
                        .getStringTextResource();
                userAttributeBadgeColorRes = IdentityAttributeType
                        .SUB_PRIME_DEALER
                        .getTextColorResource();
                userAttributeBadgeIconRes = IdentityAttributeType
                        .SUB_PRIME_DEALER
                        .getWholeIcon();
                isUserAttributeBadgingNeeded = true;
            } else if (identityAttributeType != null
                    && identityAttributeType != IdentityAttributeType.UNKNOWN) {
                userAttributeBadgeTextRes = identityAttributeType.getStringTextResource();
                userAttributeBadgeColorRes = identityAttributeType.getTextColorResource();
                userAttributeBadgeIconRes = identityAttributeType.getWholeIcon();

                isUserAttributeBadgingNeeded = true;
            }


            // The defaults signal that there is no rating. For example, a rating with a count of 3
            // formats item_detail_parentheses with 3 and passes the real average, while a count of
            // 0 or a null rating leaves ratingCount empty and the average at -1.
            String ratingCount = "";
            float ratingAverage = -1;
            if (owner.getGetProfile().getRating() != null
                    && owner.getGetProfile().getRating().getCount() > 0) {
                Rating rating = owner.getGetProfile().getRating();
                ratingCount = resourceProvider
                        .getString(R.string.item_detail_parentheses,
                                rating.getCount());
                ratingAverage = rating.getAverage();
            }

            displayer.setUpProfileSection(firstName,
                    imageUrl,
                    isUserAttributeBadgingNeeded,
                    userAttributeBadgeTextRes,
                    userAttributeBadgeColorRes,
                    userAttributeBadgeIconRes,
                    ratingAverage,
                    ratingCount);
        } else {
            LogHelper.e(this.getClass(), new Exception("owner is null for item"));
        }
    }

    @Override
    public void goToItemDetail() {
        // The click is logged before routing. With promo data present the promoted callback
        // receives it; otherwise the plain callback is used. Both get the saved position and tile
        // type.
        logClickEvent("ItemDetail");
        if (promotedTileData != null) {
            itemPreviewCallback.onSearchPromotedItemClicked(item,
                    resultSetPosition,
                    promotedTileData,
                    tileType);
        } else {
            itemPreviewCallback.onSearchItemClicked(item,
                    resultSetPosition,
                    tileType);
        }
    }


    /**
     * The fragment calls this from onResume with the current activity's callback, replacing the
     * one given to the constructor.
     */
    @Override
    public void setItemPreviewCallback(ItemPreviewCallback itemPreviewCallback) {
        this.itemPreviewCallback = itemPreviewCallback;
    }

    @Override
    public void goToOwnerProfile() {
        // The click is logged even when the item is null, in which case no profile is opened.
        logClickEvent("ViewPublicProfile");
        if (item != null) {
            activityController.launchFollowActivity(item.getOwnerId(),
                    navigator.getAnalyticsIdentifier());
        } else {
            LogHelper.e(this.getClass(),
                    new Exception("item is null for profile"));
        }
    }

    @Override
    public void shareItem() {
        logClickEvent("ShareItem");
        // The displayer decides whether a sheet can open, skipping it when one is already shown or
        // when no fragment transaction is allowed.
        displayer.showShareSheetFragment(item);
    }

    @Override
    public void dismissShare() {
        displayer.dismissShareSheetFragment();
    }

    /**
     * Every preview click event uses the SearchPreview screen and the ListItem element type; only
     * the element name changes between calls.
     */
    private void logClickEvent(String elementName) {
        ClientUIEventData data = new ClientUIEventData.Builder()
                .setActionType(ActionType.Click)
                .setScreenName("SearchPreview")
                .setElementName(elementName)
                .setElementType(ElementType.ListItem)
                .build();
        eventRouter.onEvent(data);
    }

    @Override
    public void disableSearchFeedInteraction(boolean disable) {
        // Forwards to the current callback, so the feed that gets blocked or unblocked belongs to
        // whichever activity was set last.
        itemPreviewCallback.disableSearchFeedInteraction(disable);
    }
}
