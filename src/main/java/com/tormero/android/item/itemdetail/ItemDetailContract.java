/*
 * Declares the item detail screen as three cooperating roles: a Model with item data, load calls,
 * tracking flags and observer registration; a Displayer that shows, hides or fills each screen
 * section; and a Presenter that takes lifecycle calls and user actions. The Presenter is handed
 * its Displayer through setDisplayer and its board list presenter through setBoardListPresenter.
 * The Displayer hands out a board displayer and a ResultsCountHelper, and the Model accepts a
 * ResultsCountHelper, so a caller holding both can pass the helper across. Item identity and any
 * new launch data arrive as a BundleWrapper.
 */
package com.tormero.android.item.itemdetail;

import android.text.SpannableString;
import android.view.View;

import com.tormero.android.boards.list.BoardListContract;
import com.tormero.android.boards.list.ItemBoardViewModel;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Photo;
import com.tormero.android.dto.StoreHours;
import com.tormero.android.dto.UserBadge;
import com.tormero.android.item.data.ItemDetailModel;
import com.tormero.android.item.data.PromotedTileData;
import com.tormero.android.search.ResultsCountHelper;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.tracker.ItemDetailScreenExitedRecord;
import com.tormero.android.utils.BundleWrapper;

import java.util.List;

public interface ItemDetailContract {

    /**
     * Model-side state and data calls; it reports changes through
     * ItemDetailModel.ItemModelObserver instances registered with addObserver.
     */
    interface Model {

        void stop();

        void reset();

        long getItemId();

        Item getItem();

        String getOriginScreenName();

        /**
         * Takes the same BundleWrapper type the module builds from the activity Bundle, and the
         * same type Presenter.handleOnNewIntent receives.
         */
        void loadItemFromBundle(BundleWrapper bundle);

        void onItemSavedStatusChanged(boolean isItemSaved);

        boolean isItemSaved();

        void fetchSimilarItemsForThisSeller();

        void loadMoreSimilarItems();

        void reportItem(long itemId);

        void fetchAds();

        void refetchCurrentItemFromServer();

        /**
         * Two separate error strings are kept; only the non-fatal one can be overwritten through
         * this interface.
         */
        String getErrorMessageFatal();

        String getErrorMessageNonFatal();

        void setErrorMessageNonFatal(String message);

        /**
         * Full, partial and item-viewed tracking each have a getter and setter pair, which lets a
         * caller check a flag before logging and set it afterwards.
         */
        boolean haveFullItemEventsBeenTracked();

        void setHaveFullItemEventsBeenTracked(boolean haveFullItemEventsBeenTracked);

        void setHavePartialItemEventsBeenTracked(boolean havePartialItemEventsBeenTracked);

        boolean havePartialItemEventsBeenTracked();

        boolean isItemViewedEventReported();

        void setIsItemViewedEventReported(boolean setIsItemViewedEventReported);

        /**
         * The selected photo index lives on the model; Presenter.setSelectedPhotoIndex adds a
         * reloadModel flag on top of this plain setter.
         */
        void setSelectedPhotoIndex(int index);

        int getSelectedPhotoIndex();

        int getItemListPosition();

        String getSearchKey();

        ItemDetailScreenExitedRecord getUserInteractionRecord();

        /**
         * Observers are added and removed one at a time; each add should be matched by a remove
         * when the caller no longer listens.
         */
        void addObserver(ItemDetailModel.ItemModelObserver observer);

        void removeObserver(ItemDetailModel.ItemModelObserver observer);

        int getModelState();

        /**
         * Accepts the helper that Displayer.getResultsCountHelper returns.
         */
        void setResultsCountHelper(ResultsCountHelper resultsCountHelper);

        void setSimilarItemLoadingStage(boolean isLoading);
    }

    /**
     * View-side operations: most take a value to display or nothing at all and return void, so the
     * Presenter decides what is visible and the view only draws it.
     */
    interface Displayer {

        /**
         * Takes a string resource id rather than text, plus a length value passed through as
         * given.
         */
        void showToast(int messageResId, int length);

        void showTooltip(int messageResId);

        void showItemDetailErrorDialog(String errorMessage);

        void showNetworkFailureDialog();

        void setBuyNowButtonTextColor(int resource);

        void setBuyNowButtonBgColor(int buttonMainGreen);

        /**
         * Most section methods come in show/hide pairs; the show variant carries the text or
         * number to display, and the hide variant has no arguments.
         */
        void hideOriginalPriceView();

        void showOriginalPriceView(String priceText);

        void hideAskAndMakeOfferActionButtons();

        void hideClickToCallUserActionButtons();

        void showClickToCallUserActionButtons();

        void setupSimilarItemsSection();

        void hideSimilarItemsSection();

        void showSimilarItemAdsSection(boolean hasAd);

        void setUiToDefault();

        void hideEditButton();

        void showEditButton();

        void hideQuickCallButton();

        void showQuickCallButton();

        void setupClickToCallUserActionButtons();

        void showAskButton();

        void showBuyNowButton();

        void hideBuyNowButton();

        void showLegacyBuyNowButton();

        void hideLegacyBuyNowButton();

        void showLocationNameView(String location);

        void hideLocationNameView();

        void showItemDetailBuyerDiscountSection();

        void hideItemDetailBuyerDiscountSection();

        void hideItemDetailShippingProtectionSection();

        void showItemDetailShippingProtectionSection();

        void hideUserActionsShippingLabel();

        void showUserActionsShippingLabel(String buttonText);

        void updateLocationUI(Item item);

        void updateBuyerDiscountSection(String title, String paragraph, View.OnClickListener listener);

        void fadeInBottomButtons(boolean advanceToFixedPrice);

        void updateFeaturesExpandText(String featuresListCollapsedText);

        void showBottomButtons(boolean show);

        void hideShippingMakeOfferButton();

        void showShippingMakeOfferButton();

        void hideShippingSection();

        /**
         * Shipping UI has price-driven variants taking the current USD price and separate
         * free-shipping variants with no price, for the section, location view, title view and
         * buyer discount section.
         */
        void showShippingSection(double currentPriceUsd);

        void hideMapFragment();

        void scrollUpToTop();

        void showAskAndMakeOfferActionButtons();

        void updateCategoryAndConditionView(String categoryNameAndCondition);

        void showShippingLocationView(double currentPriceUsd);

        void showShippingLocationViewForFreeShipping();

        void hideShippingLocationPriceLongView();

        void showShippingTitleView(double currentPriceUsd);

        void showShippingTitleViewForFreeShipping();

        void hideShippingLocationView();

        void hideShippingTitleView();

        void updateBuyerDiscountSectionForFreeShipping(View.OnClickListener onClickListener);

        void showShippingLocationPriceLongView(String modalPriceTitle);

        void setupPhotoThumbnails(boolean isRelist);

        void hideLocationInTitleView();

        void updateLocationInTitleView(String location);

        void hideItemViewCount();

        void showItemViewCount(String viewCountText);

        void hideItemViewCountDot();

        void showItemViewCountDot();

        void hideReportButton();

        void showReportButton();

        void clearAnimations();

        void collapseStoreHoursList();

        /**
         * Latitude and longitude are passed as strings alongside the pickup location id.
         */
        void updateMap(long PickUpLocationId, String latitude, String longitude);

        void showMapFragment();

        void restoreMapFragment();

        void hideAutosFeatureReadMoreButton();

        void setAutoSectionToDefault();

        void showSellerInfo(String accountName, String accountYearsLong);

        void hideDescriptionView();

        void hideNewMileageSection();

        void hideNewFundamentalSection();

        void hideNewMpgSection();

        void showTormeRoRating(float storeRating, String storeRatingCount);

        void showThirdPartyRating(float dealerRating, String dealerRatingCount);

        void showBadgesInProfile(List<UserBadge> badges);

        void showIdentityAttributeBadge(int badgeIconResId, int badgeTextResId, int badgeColor);

        void showAttributesInProfile(String dealerId);

        void cleanUpAndDereferenceItemDetailActionButtons();

        void showHoldAndShippingSection();

        void showTag();

        void fadeInTag();

        void setupNewAutoMileageAndFundamentalSection();

        void showNewFundamentalSection(List<String> features);

        void showNewMileageSection(String value);

        void showNewMpgSection(String value);

        void showAutoEstimatedPaymentInfo(String totalPaid, String dpLabelValue);

        void showAskAndHoldActionButtons(String holdPrice);

        void showAskAndShipActionButtons();

        void showAutosFinancingLink(String autoFinancingUrl);

        void showThirdPartyAttribution(String name);

        void showDealerLocation(String dealerLocation);

        void showAutoFundamentalsInfo(String fundamentals);

        void showAutoVinInfo(String vinNumber);

        void showAutoMileageInfo(String mileage);

        void showAutosNewFeaturesInfo(List<String> newFeatureList);

        /**
         * Takes the saved state directly, so the view does not need to query the model for it.
         */
        void updateHeartTextAndIcon(boolean itemSaved);

        /**
         * Ads arrive as SearchResult entries, while similar items further down arrive as Item
         * entries with a separate hasAd flag.
         */
        void updateAdRecyclerViewItems(List<SearchResult> ads);

        void showAndUpdateDescriptionView(String description);

        void updateNewFeaturesInfo(List<String> features);

        void updateTimeStampView(String formattedText);

        void updatePostedTimeStampAndCategory(String updatedTime);

        void updateItemTitle(String displayItemName);

        void showAutoFeaturesInfo(String featuresListText);

        void expandStoreHoursList(List<StoreHours> storeHours);

        void showDealerOpenHoursSection(String hours, String dealerShortLocation);

        /**
         * Receives every value the vehicle history block needs in one call, including a prebuilt
         * SpannableString disclaimer and flags for whether a report exists and whether it is still
         * loading.
         */
        void showAutosVehicleHistoryInfo(String vin, String reportText, String autoVhrUrl, SpannableString disclaimerSpannableString, boolean hasReport, boolean loadingState);

        /**
         * Pairs with Presenter.setBoardListPresenter, giving the board list feature both its view
         * and its presenter.
         */
        BoardListContract.Displayer getBoardDisplayer();

        /**
         * The only Displayer method returning a boolean, so the caller can branch on whether the
         * share sheet was shown.
         */
        boolean showShareSheetFragmentIfNeeded(String toolbarTitle, Item item);

        void showUserActionsForOwnedItem();

        void showUserActionsForOwnedUnratedItem();

        void updateCallButtonState(boolean itemIsMine);

        void showShippingSectionForFreeShipping();

        /**
         * The photo count is passed separately from the array, along with the position to show,
         * the share URL and the item title.
         */
        void updatePhotoSection(Photo[] photos, int photoPosition, int photoLen, String shareUrl, boolean isAutosAssurityPhotoPresent, String itemTitle);

        void showExternalVehicleHistoryReport(String vehicleHistoryReportUrlFull);

        ResultsCountHelper getResultsCountHelper();

        void updateSimilarItemsSection(List<Item> similarItems, boolean hasAd);
    }

    /**
     * Receives lifecycle calls (start, resume, pause, stop, cleanup) and user actions from the
     * view, and decides what the Displayer shows.
     */
    interface Presenter {

        void pause();

        void resume();

        /**
         * Must be called before any call that updates the view, since the Displayer is only
         * reachable through this link.
         */
        void setDisplayer(Displayer displayer);

        void recordPhotoSwiped();

        void recordPhotoViewed(int photoIndex);

        /**
         * Receives the new launch data wrapped the same way as the first launch, for reuse of an
         * existing screen.
         */
        void handleOnNewIntent(BundleWrapper bundle);

        void start();

        void stop();

        void cleanup();

        void navigateUp();

        void updateEditIconInToolbarVisibility(View cachedBackToSearchResultsView);

        void reportItem(long currentItemId);

        void logPhotoThumbnailClickedEvent();

        void onPhotoFragmentClicked(String itemPhotoUrlFull);

        void onShippingHelpClicked();

        void onSimilarItemClicked(Item item);

        void buyAndShipButtonPressed();

        void onLocationMapClicked();

        void reloadItemFromServer();

        void goToEditItem();

        void onSimilarItemScrollToEnd();

        void callButtonPressed();

        void onBuyNowClicked();

        void onSaveClicked();

        /**
         * The boolean tells which control triggered the save toggle; onItemIsSavedCallback below
         * then delivers the resulting saved state.
         */
        void onHeartIconClicked(boolean savedButtonPressed);

        /**
         * Board calls take the item id as a String, while Model.getItemId returns a long, so
         * callers convert between the two.
         */
        void boardPresenterRemoveFromBoard(String itemId);

        void boardPresenterAddItemToBoard(String itemId, boolean adding);

        void boardPresenterDismissPopup();

        boolean isOwnedItem();

        void onItemIsSavedCallback(boolean isSaved);

        void flagItem(boolean checked);

        void goToManageItem();

        void logDescriptionShowMoreButtonClickedEvent();

        void expandOrCollapseAutosNewFeaturesList();

        void launchFollowActivity();

        void openExternalVehicleHistoryLink();

        void logAutoMonthlyPaymentSeenEvent();

        void logAutoVehicleHistorySeenEvent();

        void onBuyFullVehicleHistoryReportClicked(String carfaxUrl);

        void onVehicleHistoryProvidersDisclaimerClicked(String transparencyUrl);

        void openAutosFinancingLink(String autosFinancingUrl);

        void onUserLogin();

        void handleMakeCall();

        void expandOrCollapseOpenHoursList();

        boolean isItemUpdated();

        void handleBoardCreationRequest();

        void handleBoardExpandedListRequest(boolean showAll);

        /**
         * When reloadModel is true the new index is meant to flow through to the model as well as
         * the view.
         */
        void setSelectedPhotoIndex(int newIndex, boolean reloadModel);

        void boardPresenterCreateNewBoard();

        void showFullBoardList(List<ItemBoardViewModel> allBoards);

        boolean isQuickCallAutosButtonEnabled();

        void setBoardListPresenter(BoardListContract.Presenter presenter);

        void makeOfferButtonPressed();

        void askButtonPressed(String source);

        void shareItem(String shareUrl);

        void shippingTextPressed();

        void setPromotedTileData(PromotedTileData promotedTileData);

        void reportReferrer(String referrer);

        void gotoShippingBuyerProtectionLearnMore();

        void goToRateBuyer();
    }
}
