/*
 * Drives an item detail screen. It reads the item held by an injected ItemDetailModel, decides
 * which sections, buttons, badges, prices and shipping labels apply, and pushes each decision to
 * an ItemDetailContract.Displayer. The model calls back through onNewItemReady as its state moves
 * among LOADING, ERRORED, PARTIALLY_LOADED and READY. The first PARTIALLY_LOADED or READY callback
 * sets isSubscriptionAndInitialLoadComplete and renders everything; later READY callbacks
 * re-render. Lifecycle calls (start, resume, pause, stop, handleOnNewIntent, cleanup) register and
 * unregister observers and flush interaction records, and analytics events are sent once per load
 * through tracked flags stored in the model. setDisplayer and setBoardListPresenter must be called
 * before the model reports an item, because most paths dereference both.
 */
package com.tormero.android.item.itemdetail;

import android.net.Uri;
import android.text.SpannableString;
import android.view.View;
import android.widget.Toast;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.autos.AutoServiceModel;
import com.tormero.android.boards.list.BoardListContract;
import com.tormero.android.boards.list.ItemBoardViewModel;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.Category;
import com.tormero.android.dto.FeatureAttributes;
import com.tormero.android.dto.GenericAttribute;
import com.tormero.android.dto.IdentityAttributes;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Loan;
import com.tormero.android.dto.Person;
import com.tormero.android.dto.PublicLocation;
import com.tormero.android.dto.Rating;
import com.tormero.android.dto.ReviewSummary;
import com.tormero.android.dto.StoreHours;
import com.tormero.android.dto.UserBadge;
import com.tormero.android.dto.UserProfileReviews;
import com.tormero.android.dto.VehicleAttributes;
import com.tormero.android.dto.VehicleExternalHistoryReport;
import com.tormero.android.dto.payments.BuyerDiscountResponse;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.business.EngagementEventData;
import com.tormero.android.eventsV2.data.event.business.ItemViewedEventData;
import com.tormero.android.eventsV2.data.event.ui.ViewedItemUIEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.ItemConstants;
import com.tormero.android.item.ScreenshotHelper;
import com.tormero.android.item.data.ClickToCallModel;
import com.tormero.android.item.data.ItemDetailModel;
import com.tormero.android.item.data.PromotedTileData;
import com.tormero.android.meetup.data.MeetupSpot;
import com.tormero.android.meetup.data.Place;
import com.tormero.android.meetup.data.SimpleLocation;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.ErrorState;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.postflow.autos.contracts.PostCategoryAutosContract;
import com.tormero.android.postflow.utils.EditStartingController;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.tracker.GoogleAppIndexTracker;
import com.tormero.android.utils.BoardSaveTooltipHelper;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.CountUtil;
import com.tormero.android.utils.CrashReportingHelperUtil;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.FBEventHelper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.IdentityAttributeType;
import com.tormero.android.utils.ItemDetailHelper;
import com.tormero.android.utils.MeetupUtil;
import com.tormero.android.utils.TormeRoFormatterUtil;
import com.tormero.android.utils.OuSessionVariables;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ShippingUtils;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.WebBrowserUtils;
import com.tormero.android.utils.math.NumberUtils;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Acts both as the view's presenter and as an observer of ItemDetailModel. The constructor
 * subscribes it to the model, and cleanup removes it, so model callbacks arrive only between those
 * two calls.
 */
public class ItemDetailPresenter implements ItemDetailContract.Presenter, ItemDetailModel.ItemModelObserver {
    /**
     * Joins the category name and condition in the non-redesigned layout, for example "Cars" and
     * "Used" become "Cars, Used". Also joins review rating attributes in updateBadgeSection.
     */
    private static final String ATTRIBUTES_SEPARATOR = ", ";
    /**
     * updateBadgeSection keeps only owner badges whose getType() equals this value; badges of any
     * other type are dropped before display.
     */
    private static final int TYPE_USER_BADGE_IDENTITY = 1;
    /**
     * Divides a report price given in microunits. For example, 4990000 / 1000000.0 gives 4.99.
     */
    private static final double MICROUNITS_CONVERTER = 1000000.0;
    /**
     * Quantity passed to the mileage plural resource whenever the formatted mileage is longer than
     * one character, so "45,000" selects the same plural branch that a count of two would.
     */
    private static final int MILEAGE_PLURAL = 2;
    /**
     * Tag built from the runtime class name plus "loading item". Only reloadItemFromServer uses
     * it, which shows that progress dialog under its own tag rather than as the untagged default.
     */
    private final String PROGRESS_DIALOG_LOADING_ITEM = String.format("%s::%s", getClass()
            .getName(), "loading item");
    /**
     * True once the fade-in of the bottom buttons and tag has run for the current item.
     * handleOnNewIntent resets it so the next item fades in again.
     */
    private boolean didFade;
    /**
     * True when the features list shows every option, false when it shows at most the first six.
     * Only expandOrCollapseAutosNewFeaturesList flips it.
     */
    private boolean isAutosNewFeatureSectionExpanded;
    /**
     * Expanded state of the dealer store-hours list. expandOrCollapseOpenHoursList flips it.
     */
    private boolean isDealerOpenHoursListExpanded;
    /**
     * Guards the estimated-payment "seen" event so it fires once per render.
     * initializeUIWithItemDetails resets it to false on every render.
     */
    private boolean isEstimatedPaymentSeen;
    /**
     * Same once-per-render guard for the vehicle-history "seen" event, reset alongside
     * isEstimatedPaymentSeen.
     */
    private boolean isVehicleHistorySeen;

    @Inject
    CurrentUserRepository currentUserRepository;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    PaymentSharedUserPrefs paymentSharedUserPrefs;
    @Inject
    AutoServiceModel autoServiceModel;
    @Inject
    WebBrowserUtils webBrowserUtils;
    @Inject
    GateHelper gateHelper;
    @Inject
    ItemDetailModel itemDetailModel;
    @Inject
    ScreenshotHelper screenshotHelper;
    @Inject
    UserUtilProvider userUtilProvider;
    @Inject
    ClickToCallModel clickToCallModel;
    @Inject
    AdHelper adHelper;
    @Inject
    EventRouter eventRouter;
    @Inject
    FBEventHelper fbEventHelper;
    @Inject
    ItemViewMyOffersService itemViewMyOffersService;
    @Inject
    Navigator navigator;
    @Inject
    GenericDialogDisplayer genericDialogDisplayer;
    @Inject
    EventFactory eventFactory;
    @Inject
    GoogleAppIndexTracker googleAppIndexTracker;
    @Inject
    ActivityController activityController;
    @Inject
    AttributionProvider attributionProvider;

    /**
     * Buyer discount of the current item, refreshed on every initializeUIWithItemDetails and
     * possibly null. The shipping helpers read it to decide whether shipping displays as free.
     */
    private BuyerDiscountResponse.BuyerDiscount buyerDiscount;
    /**
     * Built in the constructor; setEditStartingController can replace it.
     */
    private EditStartingController editStartingController;
    private PaymentHelper paymentHelper;
    /**
     * Assigned only through setBoardListPresenter. It is null until then, and board calls in this
     * class dereference it without a check.
     */
    private BoardListContract.Presenter boardListPresenter;
    /**
     * Assigned only through setDisplayer. Almost every update method dereferences it unchecked.
     */
    private ItemDetailContract.Displayer displayer;
    /**
     * Created in the constructor, added to clickToCallModel in start, removed in stop, and set to
     * null in cleanup.
     */
    private ClickToCallModel.ClickToCallModelObserver clickToCallModelObserver;

    /**
     * Gate and session flags from here down are read once in the constructor. A gate that changes
     * while the screen is alive is not picked up until a new presenter is built.
     */
    private boolean shouldShowEstimatedPayment;
    private String autosFinancingExperimentId;
    private boolean shouldShowAutosFinancingLink;
    private boolean buyerSideShippingEnabled;
    private boolean shouldDisplayBadgesInProfile;
    private boolean shouldDisplayAttributesInProfile;
    private String paymentsBuyerMakeOfferEntryPointText;
    /**
     * Result of the last handleOriginalPriceDisplay call. It is true when price is below original
     * price, even if a sub-prime dealer hid the view, and decides whether the item view event
     * reports a discount price.
     */
    private boolean hasPriceDropShown;
    private boolean useAlternativeBuyNowColor;
    private boolean isVehicleFeaturesEnabled;
    private boolean enableFacebookShippingEventTracking;
    private boolean isItemDetailRedesignForAutosEnabled;
    /**
     * Set true once the user starts an edit; exposed through isItemUpdated and never reset in this
     * class.
     */
    private boolean isItemUpdatedByUserAction;
    private boolean shouldShowShippedLabelForShippableItems;
    /**
     * Recomputed on every render from shippability and the model's ShippingUIState, then forwarded
     * to the image gallery.
     */
    private boolean shouldShowShippingButton;
    private boolean areAdditionalAutosFieldsEnabled;

    /**
     * False until the first PARTIALLY_LOADED or READY callback completes. It lets shipping details
     * into the title and location rows, and tells onNewItemReady whether a READY update is the
     * first load or a refresh. handleOnNewIntent sets it back to false.
     */
    boolean isSubscriptionAndInitialLoadComplete;
    /**
     * Optional tile type from the caller. It is added to the item viewed event only when
     * non-empty.
     */
    private String sourceTileType;

    /**
     * Set by setPromotedTileData or read from a new intent's bundle, then forwarded to the
     * gallery, chat and make-offer screens.
     */
    private PromotedTileData promotedTileData;
    private boolean isFadeInDataDependentUiEnabled;
    private boolean isVehicleHistoryEnabled;
    private boolean isBuyVehicleHistoryReportHighPriceEnabled;

    public ItemDetailPresenter(ItemDetailComponent itemDetailComponent,
                               PaymentHelper paymentHelper, String sourceTileType) {
        // Injection must come first; every following line reads an injected field.
        itemDetailComponent.inject(this);
        this.paymentHelper = paymentHelper;
        shouldShowEstimatedPayment = gateHelper.isShowEstimatedMonthlyPayment();
        autosFinancingExperimentId = gateHelper.getAutosFinancingLinkExperimentId();
        useAlternativeBuyNowColor = gateHelper.useAlternativeBuyNowColor();
        enableFacebookShippingEventTracking = gateHelper.enableFacebookShippingEventTracking();
        // The financing link shows only for a non-blank experiment id other than "off" in any
        // letter case. For example, "OFF" or "" hide it, while any other id shows it.
        shouldShowAutosFinancingLink = StringUtils.isNotBlank(autosFinancingExperimentId)
                && !"off".equalsIgnoreCase(autosFinancingExperimentId);
        buyerSideShippingEnabled = gateHelper.isBuyerSideShippingEnabled();
        shouldDisplayBadgesInProfile = gateHelper.isBadgesEnabledInItemDetailProfile();
        shouldDisplayAttributesInProfile = gateHelper.isAttributesEnabledInItemDetailProfile();
        paymentsBuyerMakeOfferEntryPointText = OuSessionVariables.getPaymentsBuyerMakeOfferText();
        isVehicleFeaturesEnabled = gateHelper.isShowVehicleFeaturesOnItemDetailEnabled();
        isItemDetailRedesignForAutosEnabled = gateHelper.isItemDetailRedesignForAutosEnabled();
        areAdditionalAutosFieldsEnabled = gateHelper.areAdditionalAutosFieldsInPostflowEnabled();
        clickToCallModelObserver = new ItemDetailClickToCallModelObserver();

        // Subscribing here means model callbacks can arrive before setDisplayer if the model
        // already holds data, so wiring should happen right after construction.
        itemDetailModel.addObserver(this);
        isItemUpdatedByUserAction = false;

        shouldShowShippedLabelForShippableItems = OuSessionVariables
                .shouldShowShippedLabelForShippableItems();

        isSubscriptionAndInitialLoadComplete = false;
        this.sourceTileType = sourceTileType;
        this.isFadeInDataDependentUiEnabled = gateHelper.isDelayedFadeInEnableForItemDetail();
        this.isVehicleHistoryEnabled = gateHelper.isVehicleHistoryEnabled();
        this.isBuyVehicleHistoryReportHighPriceEnabled = gateHelper.isVehicleHistoryFullReportHighPriceEnabled();

        // When an edit finishes, the listener refetches the item so the screen reflects the saved
        // changes.
        editStartingController = new EditStartingController(genericDialogDisplayer, activityController, itemViewMyOffersService, resourceProvider, new EditStartingController.ItemEditedListener() {
            @Override
            public void onItemEdited() {
                ItemDetailPresenter.this.reloadItemFromServer();
            }
        }, gateHelper);

        // Tags crash reports with the item id for this screen's lifetime; cleanup clears the tag.
        CrashReportingHelperUtil.addDebugInfo("item_id", itemDetailModel.getItemId());
    }

    /**
     * Refreshes board (save) state for the current item. With shouldTrackAppIndexingEvent set, it
     * also records an app indexing view. It does nothing while no item is loaded.
     */
    private void onNewItemOpened(boolean shouldTrackAppIndexingEvent) {
        final Item item = getItem();
        if (item == null) {
            // Cannot fetch the board list without a valid item
            return;
        }
        if (shouldTrackAppIndexingEvent) {
            googleAppIndexTracker.itemView(item);
        }
        boardListPresenter.retrieveBoardList(item.getId());
    }

    @Override
    public void callButtonPressed() {
        // Logged-out users go to login with the "ItemCallPaidDealer" entry tag. Otherwise the
        // presenter emits the analytics event and asks for a call number, which arrives
        // asynchronously through the click-to-call observer.
        if (!userUtilProvider.isLoggedIn()) {
            activityController.login("ItemCallPaidDealer");
        } else {
            eventFactory.emitAutosEvent(currentUserRepository.getUserId(), getItem().getOwnerId(), itemDetailModel.getItemId(), getItem().getPrice(), "CallPaidDealer", ElementType.Button, ActionType.Click, navigator.getAnalyticsIdentifier(), null);
            handleMakeCall();
        }
    }

    @Override
    public void reportItem(long itemId) {
        itemDetailModel.reportItem(itemId);
    }

    @Override
    public void setBoardListPresenter(BoardListContract.Presenter boardListPresenter) {
        this.boardListPresenter = boardListPresenter;
    }

    /**
     * Runs in start. If a number became available while the screen was stopped it is dialed now;
     * if generation is still pending, the call button is put back into its busy state.
     */
    void resumeClickToCall() {
        if (clickToCallModel.getClickToCallState() ==
                ClickToCallModel.ClickToCallState.NUM_AVAILABLE) {
            makeCall();
        } else if (clickToCallModel.getClickToCallState() ==
                ClickToCallModel.ClickToCallState.PENDING_NUM_GENERATION) {
            displayer.updateCallButtonState(true);
        }
    }

    /**
     * Returns -1 as a sentinel when there is no item or no shipping attributes. Callers only use
     * the price after a separate shippability check.
     */
    private double getShippingPrice() {
        if (getItem() == null || getItem().getShippingAttributes() == null) {
            return -1d;
        }
        return getItem().getShippingAttributes().getShippingPrice();
    }

    /**
     * All three conditions must hold: the buyer-side shipping gate, a loaded item with shipping
     * attributes, and canShipToBuyer from the server.
     */
    private boolean isItemShippableToBuyer() {
        return buyerSideShippingEnabled && getItem() != null && getItem().getShippingAttributes () != null && getItem().getShippingAttributes
                ().canShipToBuyer();
    }

    /**
     * Takes the item as a parameter, unlike its neighbours, so onFirstUpdate can pass the model it
     * was notified with.
     */
    private boolean isItemBuyNowEnabled(Item item) {
        return item != null &&
                item.getShippingAttributes() != null &&
                item.getShippingAttributes().isBuyItNowEnabled();
    }

    /**
     * Same gate and null checks as isItemShippableToBuyer, but reads the server's
     * shouldShowAsShipped flag that picks the "just shipped" banner.
     */
    private boolean shouldShowAsShipped() {
        return buyerSideShippingEnabled && getItem() != null && getItem().getShippingAttributes
                () != null && getItem().getShippingAttributes().shouldShowAsShipped();
    }

    /**
     * Asserts the model is READY or PARTIALLY_LOADED, since callers run only after a render. The
     * result is the owner's canClickToCall feature flag; a missing owner or missing feature
     * attributes yield false.
     */
    private boolean isClickToCallEnabled() {
        DeveloperUtil.Assert(itemDetailModel
                .getModelState() == ItemDetailModel.ItemModelState.READY || itemDetailModel.getModelState
                () == ItemDetailModel.ItemModelState.PARTIALLY_LOADED, "Item Model State should be " +
                "READY or PARTIALLY_LOADED");

        Item item = getItem();
        if (item == null) {
            return false;
        }

        Person dealer = item.getOwner();
        if (dealer != null &&
                dealer.getFeatureAttributes() != null &&
                dealer.getFeatureAttributes().getCanClickToCall()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Emitted from logEventsForPartiallyLoadedItemIfUnreported only for non-owned autos items
     * whose owner is an autos dealer.
     */
    private void trackAutosUIPaidDealerItemViewEvent() {
        eventFactory.emitAutosEvent(currentUserRepository.getUserId(), getItem().getOwnerId(), itemDetailModel.getItemId(), getItem().getPrice(), "PaidDealerCarView", ElementType.View, ActionType.Show, navigator.getAnalyticsIdentifier(), null);
    }

    @Override
    public void logPhotoThumbnailClickedEvent() {
        eventFactory.onItemDetailUIEventData("PhotoCarousel", ElementType.Thumbnail, ActionType.Click, itemDetailModel.getItemId());
    }

    @Override
    public void logDescriptionShowMoreButtonClickedEvent() {
        eventFactory.onItemDetailUIEventData("ShowMore", ElementType.Button, ActionType.Click, itemDetailModel.getItemId());
    }

    @Override
    public void setPromotedTileData(PromotedTileData promotedTileData) {
        this.promotedTileData = promotedTileData;
    }

    /**
     * The event name depends on the high-price report gate. The report URL then opens as an
     * external site.
     */
    @Override
    public void onBuyFullVehicleHistoryReportClicked(String reportUrl) {
        String event = this.isBuyVehicleHistoryReportHighPriceEnabled
                ? "BuyVehicleHistoryReport499"
                : "BuyVehicleHistoryReport199";
        eventFactory.emitAutosEvent(currentUserRepository.getUserId(), getItem().getOwnerId(),
                itemDetailModel.getItemId(), getItem().getPrice(), event,
                ElementType.Button, ActionType.Click, navigator.getAnalyticsIdentifier(), null);
        activityController.launchExternalWebsite(Uri.parse(reportUrl));
    }

    @Override
    public void onVehicleHistoryProvidersDisclaimerClicked(String url) {
        activityController.launchExternalWebsite(Uri.parse(url));
    }

    @Override
    public void onLocationMapClicked() {
        // Ensure Person ref is non-null, otherwise app will crash
        if (getItem().getOwner() == null) {
            return;
        }

        // A dealer with a public location opens a meetup view for that spot. Otherwise the item's
        // own coordinates are used by onNonPublicLocationMapClicked.
        PublicLocation publicLocation = getItem().getOwner().getPublicLocation();
        if (publicLocation != null) {
            eventFactory.onUIEvent("Autos_UI_Event", navigator.getAnalyticsIdentifier(),
                    "StoreMap", ElementType.View, ActionType.Click);
            SimpleLocation location = new SimpleLocation(publicLocation.getLatitude(),
                    publicLocation.getLongitude());
            Place place = new Place(publicLocation.getFormattedAddress(), publicLocation.getName(),
                    location);
            // The meetup spot id is built from the same latitude and longitude passed to
            // viewMeetup, so the id and the shown position stay consistent.
            String meetupId = new MeetupUtil().buildMeetupSpotIdByLatLon(location.getLat(), location.getLon());
            MeetupSpot meetupSpot = new MeetupSpot(place, meetupId);
            activityController.viewMeetup(meetupSpot, location.getLat(),
                    location.getLon(), true, navigator.getAnalyticsIdentifier());
        } else {
            onNonPublicLocationMapClicked();
        }
    }

    @Override
    public void onBuyNowClicked() {
        eventFactory.onItemDetailUIEventData("BuyNowV2", ElementType.Button, ActionType.Click, getItem());

        // The item id comes from the model rather than from getItem(), so this works even before
        // the item object is set.
        activityController.startBuyAndShipThroughBuyNow(itemDetailModel.getItemId(), true);
    }

    @Override
    public void onShippingHelpClicked() {
        activityController.gotoBuyerShippingWebview();
    }

    /**
     * Toggles the redesigned features list between every option and at most the first six. With
     * ten options, expanding passes all ten and collapsing passes options 0 to 5. The label text
     * flips even when the vehicle-features gate is off and no list is pushed.
     */
    @Override
    public void expandOrCollapseAutosNewFeaturesList() {
        if (itemDetailModel.getItem() == null) {
            return;
        }

        GenericAttribute[] attributes = itemDetailModel.getItem().getGenericAttributes();
        // Each attribute that has options triggers its own updateNewFeaturesInfo call, in
        // attribute order.
        if (!isAutosNewFeatureSectionExpanded) {
            for (GenericAttribute attribute : attributes) {
                if (isVehicleFeaturesEnabled && attribute.options != null) {
                    List<String> optionList = Arrays.asList(attribute.options);
                    if (optionList != null && optionList.size() > 0) {
                        displayer.updateNewFeaturesInfo(optionList);
                    }
                }
            }
            displayer.updateFeaturesExpandText(resourceProvider.getString(R.string.see_less));
            isAutosNewFeatureSectionExpanded = true;
        } else {
            for (GenericAttribute attribute : attributes) {
                if (isVehicleFeaturesEnabled && attribute.options != null) {
                    List<String> optionList = new ArrayList<>();
                    // Stops at six or at the array end. With four options, all four are passed on
                    // collapse as well.
                    for (int j = 0; j < 6 && j < attribute.options.length; j++) {
                        optionList.add(attribute.options[j]);
                    }
                    if (optionList.size() > 0) {
                        displayer.updateNewFeaturesInfo(optionList);
                    }
                }
            }
            displayer.updateFeaturesExpandText(resourceProvider.getString(R.string.see_more));
            isAutosNewFeatureSectionExpanded = false;
        }
    }

    @Override
    public void expandOrCollapseOpenHoursList() {

        Person owner = getItem().getOwner();
        // Expands only from the collapsed state with a non-empty hours list. Every other case
        // collapses, so an owner without hours always leaves the list collapsed.
        if (!isDealerOpenHoursListExpanded && owner != null && owner.getOpeningHours() != null && owner.getOpeningHours().size() > 0) {
            displayer.expandStoreHoursList(owner.getOpeningHours());
            isDealerOpenHoursListExpanded = true;
        } else {
            displayer.collapseStoreHoursList();
            isDealerOpenHoursListExpanded = false;
        }
    }

    @Override
    public void onSimilarItemClicked(Item item) {
        activityController.gotoNewItemDetailActivity(item.getId(), navigator.getAnalyticsIdentifier());
    }

    @Override
    public void onSimilarItemScrollToEnd() {
        // Paging of similar items is allowed only once the full item is READY, not while it is
        // partially loaded.
        if (itemDetailModel.getModelState() != ItemDetailModel.ItemModelState.READY) {
            return;
        }

        if (canShowSimilarItems()) {
            itemDetailModel.loadMoreSimilarItems();
        }
    }

    @Override
    public void openExternalVehicleHistoryLink() {
        LogHelper.i(ItemDetailPresenter.class, "leanplum autos event: log carfax event");
        eventFactory.emitAutosEvent(currentUserRepository.getUserId(), getItem().getOwnerId(), itemDetailModel.getItemId(), getItem().getPrice(), "CarFaxReportLink", ElementType.Button, ActionType.Click, navigator.getAnalyticsIdentifier(), null);

        // Assumes vehicle attributes and a history report exist; the button that calls this is
        // shown only by updateAutoSection when a report with a URL is present.
        String reportUrl = itemDetailModel.getItem().getVehicleAttributes()
                .getVehicleExternalHistoryReport().getReportUrl();

        // The false flag here contrasts with the true passed for the financing link below; its
        // meaning lies inside WebBrowserUtils.
        webBrowserUtils.openExternalBrowser(Uri.parse(reportUrl), false);
    }

    @Override
    public void openAutosFinancingLink(String value) {
        LogHelper.i(ItemDetailPresenter.class, "leanplum autos event: log autos financing link event");
        eventFactory.emitAutosEvent(currentUserRepository.getUserId(), getItem().getOwnerId(), itemDetailModel.getItemId(), getItem().getPrice(), "AutosFinancingLink", ElementType.Button, ActionType.Click, navigator.getAnalyticsIdentifier(), value);
        // The value passed by the view is both logged with the event and used to build the
        // financing URL.
        Uri autosFinancingUri = autoServiceModel.getAutosFinancingLink(value);
        webBrowserUtils.openExternalBrowser(autosFinancingUri, true);
    }

    @Override
    public void goToRateBuyer() {
        eventFactory.onItemDetailUIEventData("RateBuyer", ElementType.Button, ActionType.Click, itemDetailModel.getItemId());
        // Opens rating for the current user on this item with the "transaction" source.
        activityController.gotoRatingScreen(itemDetailModel
                .getItemId(), currentUserRepository.getUserId(), navigator.getAnalyticsIdentifier(), false, "transaction");
    }

    @Override
    public void goToEditItem() {
        eventFactory.onItemDetailUIEventData("Edit", ElementType.Button, ActionType.Click, itemDetailModel.getItemId());

        // Set before the edit starts, so isItemUpdated already reports true while the edit screen
        // is open.
        isItemUpdatedByUserAction = true;

        editStartingController.gotoUpdateItem(getItem(), navigator.getAnalyticsIdentifier());
    }

    @Override
    public void goToManageItem() {
        eventFactory.onItemDetailUIEventData("ManageItem", ElementType.Button, ActionType.Click, itemDetailModel.getItemId());
        activityController.gotoItemDashboard(getItem());
    }

    private void trackItemViewEvent(long itemId, long ownerId, String originScreenName, int itemListPosition, String discountPrice) {
        // The search key and list position come from the model, so the event ties this view to the
        // search result that opened it.
        ItemViewedEventData.Builder builder = new ItemViewedEventData.Builder()
                .setItemId(itemId)
                .setOriginScreenView(originScreenName)
                .setSearchKey(itemDetailModel.getSearchKey())
                .setItemListPosition(itemListPosition)
                .setSellerId(ownerId)
                .setActorId(currentUserRepository.getUserId())
                .setDiscountPriceShown(discountPrice);

        // The tile type is optional; null or empty leaves it unset.
        if (StringUtils.isNotEmpty(sourceTileType)) {
            builder.setTileType(sourceTileType);
        }

        eventRouter.onEvent(builder.build());
        // Marks the view as reported so later partial loads of the same item skip this event.
        itemDetailModel.setIsItemViewedEventReported(true);
    }

    private void trackReferrer(String referrer) {
        // An empty referrer means nothing to report, and the map fragment is left as it is.
        if (!StringUtils.isNotEmpty(referrer)) {
            return;
        }
        displayer.restoreMapFragment();
        googleAppIndexTracker.trackReferrer(referrer);
    }

    private void startAppIndexTracking() {
        googleAppIndexTracker.onStart();
    }

    private void stopAppIndexTracking() {
        googleAppIndexTracker.onStop();
    }

    @Override
    public void reportReferrer(String referrer) {
        trackReferrer(referrer);
    }

    @Override
    public void start() {
        // Order matters. The observer is attached before resumeClickToCall so later number updates
        // reach it, and rendering comes last so it uses whatever item the model already holds. A
        // still-loading model shows a progress dialog instead.
        startAppIndexTracking();
        clickToCallModel.addObserver(clickToCallModelObserver);
        resumeClickToCall();

        screenshotHelper.registerForScreenshot(new ScreenshotHelper.ScreenshotCallback() {
            @Override
            public void onScreenshotTaken() {
                // Taking a screenshot offers a share with the source "Screenshot".
                shareItem("Screenshot");
            }
        });

        itemDetailModel.getUserInteractionRecord().onStart();

        initializeUIWithItemDetails();
    }

    private void getAndDisplaySimilarItemAds() {
        // The results count helper must be handed to the model before fetching; the ads come back
        // through onSimilarItemAdsAvailable.
        itemDetailModel.setResultsCountHelper(displayer.getResultsCountHelper());
        itemDetailModel.fetchAds();
    }

    @Override
    public void onSimilarItemAdsAvailable(List<SearchResult> result) {
        // A null or empty result leaves the ad section as it was rather than hiding it;
        // onNewItemReady hides it up front when ads do not apply.
        if (result != null && !result.isEmpty()) {
            displayer.updateAdRecyclerViewItems(result);
            displayer.showSimilarItemAdsSection(true);
        }
    }

    void setEditStartingController(EditStartingController editStartingController) {
        this.editStartingController = editStartingController;
    }

    @Override
    public void resume() {
        // Counts the currently selected photo as viewed again each time the screen resumes.
        recordPhotoViewed(itemDetailModel.getSelectedPhotoIndex());

        displayNonFatalErrorIfNeeded();
    }

    @Override
    public void stop() {
        // Reverses start. It flushes the interaction record, detaches the observers and screenshot
        // hook, dismisses the untagged dialog and stops the autos service.
        stopAppIndexTracking();
        itemDetailModel.getUserInteractionRecord().logRecordDataAndClear(eventRouter, navigator
                .getAnalyticsIdentifier());
        editStartingController.onStop();
        clickToCallModel.removeObserver(clickToCallModelObserver);
        screenshotHelper.unregisterForScreenshot();
        dismissDialog(null);
        autoServiceModel.stop();
        // Clearing both tracked flags means the next PARTIALLY_LOADED or READY callback after a
        // restart sends the screen events again.
        itemDetailModel.setHavePartialItemEventsBeenTracked(false);
        itemDetailModel.setHaveFullItemEventsBeenTracked(false);
    }

    @Override
    public void handleOnNewIntent(BundleWrapper bundle) {
        // A new intent replaces the item in place, so fade and first-load state are reset to
        // behave as a fresh open.
        didFade = false;
        isSubscriptionAndInitialLoadComplete = false;
        // Flushes the old item's interaction record before the model is reset and loses it.
        itemDetailModel.getUserInteractionRecord().logRecordDataAndClear(eventRouter, navigator
                .getAnalyticsIdentifier());
        if (bundle != null) {
            // promotedTileData is replaced only when a bundle is present; a null bundle keeps the
            // previous value and is still passed to loadItemFromBundle.
            promotedTileData = (PromotedTileData) bundle.getParcelable("promotedTileData");
        }
        displayer.cleanUpAndDereferenceItemDetailActionButtons();
        displayer.setUiToDefault();
        // reset must come before loadItemFromBundle so the new load starts from a clean model
        // state.
        itemDetailModel.reset();
        itemDetailModel.loadItemFromBundle(bundle);
        LogHelper.d(getClass(), "handleOnNewIntent: " + itemDetailModel.hashCode());

        displayer.scrollUpToTop();
    }

    /**
     * Updates board state and the heart icon together, then refetches boards so the list matches
     * the new state.
     */
    @Override
    public void handleBoardExpandedListRequest(boolean shouldExpandList) {
        Item item = getItem();
        if (item == null) {
            return;
        }
        boardListPresenter.handleBoardStatusChange(shouldExpandList);
        displayer.updateHeartTextAndIcon(shouldExpandList);
        boardListPresenter.retrieveBoardList(item.getId());
    }

    @Override
    public void onItemIsSavedCallback(boolean isItemSaved) {
        itemDetailModel.onItemSavedStatusChanged(isItemSaved);
    }

    /**
     * Creating a board always marks the item as saved in the heart icon before refetching the
     * board list.
     */
    @Override
    public void handleBoardCreationRequest() {
        Item item = getItem();
        if (item == null) {
            return;
        }
        boardListPresenter.handleBoardStatusChange(true);
        displayer.updateHeartTextAndIcon(true);
        boardListPresenter.retrieveBoardList(item.getId());
    }

    @Override
    public void setSelectedPhotoIndex(int index, boolean shouldUpdateTooltip) {
        // Photo selection is ignored until an item exists. With shouldUpdateTooltip it also
        // redraws the photo section without the shipped banner.
        if (getItem() == null) {
            return;
        }
        itemDetailModel.setSelectedPhotoIndex(index);

        if (shouldUpdateTooltip) {
            updatePhotoSectionAndToolTip(false);
        }
    }

    @Override
    public void onUserLogin() {
        // Only an owner's view changes after login (edit and report buttons, view count), so only
        // then is the full screen re-rendered. Board state is refreshed either way, and app
        // indexing is tracked only for owned items.
        if (isOwnedItem()) {
            initializeUIWithItemDetails();
            boolean shouldShowShippedLabel = shouldShowShippedLabelForShippableItems &&
                    shouldShowAsShipped();
            updatePhotoSectionAndToolTip(shouldShowShippedLabel);
            displayer.showTag();
        }
        onNewItemOpened(isOwnedItem());
    }

    private void clearAnimations() {
        displayer.clearAnimations();
    }

    @Override
    public void onPhotoFragmentClicked(String photoUrl) {
        Item item = getItem();
        // The gallery click event requires a positive item id, but the gallery opens for any
        // loaded item.
        if (item != null && item.getId() > 0) {
            eventFactory.onItemDetailUIEventData("PhotoGallery", ElementType
                    .Component, ActionType.Click, itemDetailModel.getItemId());
        }
        if (item != null) {
            activityController.showImageGallery(getItem(), photoUrl,
                    itemDetailModel.getSearchKey(), promotedTileData, shouldShowShippingButton);
        }
    }

    @Override
    public void pause() {
        clearAnimations();
    }

    @Override
    public boolean isOwnedItem() {
        // Ownership is decided by UserUtilProvider; with a null item the result depends on that
        // class.
        return userUtilProvider.isMyItem(getItem());
    }

    @Override
    public void updateEditIconInToolbarVisibility(View editIcon) {
        if (editIcon != null) {
            // A sold item hides the edit icon and also drops its click listener. The visible
            // branch keeps whatever listener the view set.
            if (ItemDetailHelper.isSold(getItem())) {
                editIcon.setVisibility(View.GONE);
                editIcon.setOnClickListener(null);
            } else {
                editIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void shippingTextPressed() {
        activityController.gotoBuyerShippingWebview();
    }

    @Override
    public void makeOfferButtonPressed() {
        // Both make-offer entries go through launchMakeOfferActivity with the same entry point;
        // they differ only in the analytics event emitted here.
        eventFactory.onItemDetailBuyEvent("MakeOffer", ElementType.Button, ActionType
                .Click, itemDetailModel.getItemId(), currentUserRepository.getUserId());
        launchMakeOfferActivity("ItemDetailPrimaryMakeOffer");
    }

    @Override
    public void buyAndShipButtonPressed() {
        eventFactory.onItemDetailUIEventData("MakeOffer", ElementType.Button, ActionType
                .Click, itemDetailModel.getItemId());
        launchMakeOfferActivity("ItemDetailPrimaryMakeOffer");
    }


    @Override
    public void askButtonPressed(String photoUrl) {
        // A null item logs an error and does nothing. Logged-out users are sent to login before
        // chat can open.
        if (getItem() == null) {
            LogHelper.e(ItemDetailPresenter.class, "Item is null");
            return;
        }
        if (!userUtilProvider.isLoggedIn()) {
            activityController.login("ItemAsk");
        } else {
            activityController.gotoChatAskActivity(getItem(), photoUrl, itemDetailModel.getSearchKey(), promotedTileData);
        }
    }

    @Override
    public void recordPhotoViewed(int currentPageIndex) {
        // Delegates to the interaction record, which is flushed to analytics in stop and
        // handleOnNewIntent.
        itemDetailModel.getUserInteractionRecord().viewedImage(currentPageIndex);
    }

    @Override
    public void recordPhotoSwiped() {
        itemDetailModel.getUserInteractionRecord().swipedCarousel();
    }

    @Override
    public void navigateUp() {
        navigator.goUp();
    }

    @Override
    public void gotoShippingBuyerProtectionLearnMore() {
        eventFactory.onItemDetailUIEventData("PaymentsLearnMore", ElementType.Button, ActionType.Click, itemDetailModel.getItemId());
        activityController.gotoShippingBuyerProtectionLearnMore();
    }

    @Override
    public void launchFollowActivity() {
        // A null item is expected only while the model is ERRORED or LOADING; it is reported as a
        // non-fatal error with the current state instead of crashing.
        if (getItem() == null) {
            DeveloperUtil.Assert(itemDetailModel.getModelState() == ItemDetailModel
                    .ItemModelState.ERRORED || itemDetailModel.getModelState() == ItemDetailModel
                    .ItemModelState.LOADING);

            LogHelper.eReportNonFatal(getClass(), new Exception
                    ("Item is null in launchFollowActivity. " +
                            "Model state " + String.valueOf(itemDetailModel.getModelState())));
            return;
        }
        eventFactory.onItemDetailUIEventData("UserProfile", ElementType
                .Component, ActionType.Click, itemDetailModel.getItemId());
        activityController.launchFollowActivity(getItem().getOwnerId(), navigator.getAnalyticsIdentifier());
    }

    @Override
    public void showFullBoardList(List<ItemBoardViewModel> parcelableList) {
        // Passes the current item along with the boards so the full list screen can act on it.
        activityController.openFullBoardList(parcelableList, getItem());
    }

    @Override
    public void boardPresenterDismissPopup() {
        boardListPresenter.dismissPopup();
    }

    @Override
    public void boardPresenterCreateNewBoard() {
        boardListPresenter.createNewBoard(getItem());
    }

    @Override
    public void boardPresenterAddItemToBoard(String boardId, boolean shouldDismiss) {
        boardListPresenter.addItemToBoard(boardId, getItem(), shouldDismiss);
    }

    @Override
    public void boardPresenterRemoveFromBoard(String boardId) {
        boardListPresenter.removeItemFromBoard(boardId, getItem());
    }

    /**
     * Whether the payment section is eligible is decided by PaymentHelper;
     * initializeUIWithItemDetails also requires the item to be shippable to the buyer.
     */
    private boolean shouldShowPaymentSection(Item item) {
        return paymentHelper.showItemDetailPaymentSection(item);
    }

    @Override
    public void shareItem(String source) {
        Item item = getItem();
        // Sharing needs a full URL. A missing item or URL shows a short toast, and the share event
        // is emitted only if the displayer actually opened the share sheet.
        if (item != null && StringUtils.isNotEmpty(item.getFullUrl())) {
            if (displayer.showShareSheetFragmentIfNeeded(source, item)) {
                eventFactory.onItemDetailShareItemEvent(navigator.getAnalyticsIdentifier(), source, item);
            }
        } else {
            displayer.showToast(R.string.item_unable_to_share, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void flagItem(boolean isConnected) {
        Item item = getItem();
        // An item that is missing or has a non-positive id cannot be reported, so a generic error
        // shows. Offline users get the network dialog. Otherwise a progress dialog stays up until
        // onReportItemSuccess or onReportItemFailure.
        if (item == null || item.getId() <= 0) {
            genericDialogDisplayer.showAppStyleError(R.string
                    .generic_error_title, R.string.network_generic_error_message);
            return;
        }
        if (isConnected) {
            eventFactory.onItemDetailReportItemEvent(navigator.getAnalyticsIdentifier(), item);
            showProgressDialog(null, R.string.flag_item_progress_msg);
            reportItem(item.getId());
        } else {
            displayer.showNetworkFailureDialog();
        }
    }

    @Override
    public void onSaveClicked() {
        // Logged-in users get the full board list here, while the heart icon opens the short list.
        if (!userUtilProvider.isLoggedIn()) {
            activityController.login("ItemSave");
        } else {
            boardListPresenter.launchFullBoardList();
        }
    }

    @Override
    public void onHeartIconClicked(boolean canRetrievedBoardList) {
        // A false canRetrievedBoardList means the earlier board fetch failed, so a network tooltip
        // shows instead of the list.
        if (!userUtilProvider.isLoggedIn()) {
            activityController.login("ItemSave");
        } else if (canRetrievedBoardList) {
            boardListPresenter.launchBoardList();
        } else {
            displayer.showTooltip(R.string.save_tooltip_network_error);
        }

    }

    @Override
    public void handleMakeCall() {
        // Asks the click-to-call model for a number linking this user, the owner and the item. The
        // result is delivered to ItemDetailClickToCallModelObserver, not returned.
        clickToCallModel.generateNewNumber(currentUserRepository.getUserId(), getItem()
                .getOwnerId(), itemDetailModel.getItemId());
    }

    /**
     * Every getItem() call re-reads the model, so the item can change between calls during a
     * refresh.
     */
    private Item getItem() {
        return itemDetailModel.getItem();
    }

    @Override
    public void setDisplayer(ItemDetailContract.Displayer displayer) {
        this.displayer = displayer;
    }

    @Override
    public void cleanup() {
        // Detaches from the model first so no callback reaches this presenter while the rest is
        // torn down.
        itemDetailModel.removeObserver(this);
        editStartingController.onDestroy();
        itemDetailModel.stop();
        boardListPresenter.cleanup();
        // The observer reference is dropped here; stop has already removed it from
        // clickToCallModel.
        clickToCallModelObserver = null;
        clickToCallModel.onStop();
        CrashReportingHelperUtil.clearDebugInfo("item_id");
    }

    @Override
    public void reloadItemFromServer() {
        // Shows a progress dialog tagged with PROGRESS_DIALOG_LOADING_ITEM, then refetches; the
        // new state arrives through onNewItemReady.
        showProgressDialog(PROGRESS_DIALOG_LOADING_ITEM, R.string.please_wait);
        itemDetailModel.refetchCurrentItemFromServer();
    }

    @Override
    public boolean isItemUpdated() {
        return isItemUpdatedByUserAction;
    }

    private void handleOriginalPriceDisplay(String price, String originalPriceString) {
        // Compares prices as floats, and an empty value on either side means no drop. For example,
        // price "80" with original "100" is a drop, while "100" against "100" is not.
        boolean hasPriceDrop = StringUtils.isEmpty(price) || StringUtils.isEmpty
                (originalPriceString) ? false : Float.parseFloat(price) < Float.parseFloat
                (originalPriceString);
        // Sub-prime dealers never show the crossed-out original price, even when a drop exists.
        if (hasPriceDrop && !isSubPrimeDealer()) {
            displayer.showOriginalPriceView(originalPriceString);
        } else {
            displayer.hideOriginalPriceView();
        }
        hasPriceDropShown = hasPriceDrop;
    }

    private void onLoading() {
        showProgressDialog(null, R.string.please_wait);
    }

    private void onErrored() {
        // Dismisses the loading dialog before the fatal error dialog shows the model's fatal
        // message.
        dismissDialog(null);
        displayer.showItemDetailErrorDialog(itemDetailModel.getErrorMessageFatal());
    }

    private void initializeUIWithItemDetails() {

        final Item item = getItem();
        // With no item, a LOADING model gets a progress dialog and returns. Any other state ends
        // with the untagged progress dialog dismissed.
        if (item == null) {
            if (itemDetailModel.getModelState() == ItemDetailModel.ItemModelState.LOADING) {
                showProgressDialog(null, R.string.please_wait);
                return;
            } else if (itemDetailModel.getModelState() == ItemDetailModel.ItemModelState.ERRORED) {
                showProgressDialog(null, R.string.unable_to_update_with_null);
            }
            dismissDialog(null);
            return;
        }
        final Category itemCategory = item.getCategory();
        // The autos category decides the thumbnail style together with the redesign gate.
        boolean isAutoCategory = itemCategory != null && item.getCategory().getId() == ItemConstants.AUTOS_CATEGORY_ID;
        displayer.setupPhotoThumbnails(isAutoCategory && isItemDetailRedesignForAutosEnabled);
        double shippingPrice = getShippingPrice();
        boolean isItemShippableToBuyer = isItemShippableToBuyer();
        buyerDiscount = item.getShippingBuyerDiscountIfAvailable();
        // The shipping button follows buyer shippability unless the model's ShippingUIState
        // forbids it.
        shouldShowShippingButton = isItemShippableToBuyer;

        if (itemDetailModel.getShippingUIState() == ItemDetailModel.ShippingUIState.DO_NOT_SHOW_SHIPPING_BUTTON) {
            shouldShowShippingButton = false;
        }

        // The payment section needs both PaymentHelper's approval and buyer shippability.
        boolean shouldShowPaymentSection = shouldShowPaymentSection(item) && isItemShippableToBuyer;

        updateTitleAndLocationSection(item.getTitle(), item.getLocationName(), item
                .getPostDateAgo());
        // Shipping details in the title and location rows wait for
        // isSubscriptionAndInitialLoadComplete, so the first render before the load completes
        // shows none.
        updateTitleShipping(isItemShippableToBuyer && isSubscriptionAndInitialLoadComplete,
                shippingPrice, item.getLocationName());
        updateItemViewCount(item.getViewCountOverall());
        updateAutosQuickCallButton();
        if (item.getCategory() != null) {
            updateCategoryAndConditionSection(itemCategory.getName(), itemCategory.getId(), item
                    .getCondition());
        }

        updateDescriptionSection(item.getDescription());
        // Both flags are computed before updateUserActionButtonSection and passed in, keeping
        // button rules in one place.
        final boolean shouldShowUserActionButtonBuyNow = shouldShowUserActionsBuyNowButton(item);
        final boolean shouldHideUserActionButtonShippingMakeOffer = shouldHideUserActionsShippingMakeOfferButton
                (item);

        updateShippingSection();

        updateBuyerDiscountUI(isItemShippableToBuyer && buyerDiscount != null);

        updateShippingProtectionSection(shouldShowPaymentSection);

        updateReportAndEditButton(isOwnedItem(), ItemDetailHelper.isSold(item));

        // Rating is offered only when the server sent item actions that allow it; without item
        // actions rating is off.
        if (item.getItemActions() != null) {
            updateUserActionButtonSection(isOwnedItem(), ItemDetailHelper.isSold(item),
                    isClickToCallEnabled(), item.getItemActions().isAllowRating(), shouldShowShippingButton,
                    shouldShowUserActionButtonBuyNow, shouldHideUserActionButtonShippingMakeOffer);
        } else {
            updateUserActionButtonSection(isOwnedItem(), ItemDetailHelper.isSold(item),
                    isClickToCallEnabled(), false, shouldShowShippingButton,
                    shouldShowUserActionButtonBuyNow,
                    shouldHideUserActionButtonShippingMakeOffer);
        }
        // The price-plus-shipping label under the buttons is updated only for shipping-enabled
        // items, so for other items it keeps its previous state.
        if (item.getShippingAttributes() != null && item.getShippingAttributes().isShippingEnabled()) {
            updateUserActionButtonShippingLabel();
        }

        updateLocationShipping(isItemShippableToBuyer &&
                isSubscriptionAndInitialLoadComplete, shippingPrice);

        displayer.updateHeartTextAndIcon(itemDetailModel.isItemSaved());

        // Resetting here lets each render report the autos "seen" sections once more.
        isEstimatedPaymentSeen = false;
        isVehicleHistorySeen = false;
        // Badges and ratings need the owner; without one those rows are left untouched.
        if (item.getOwner() != null) {
            updateBadgeSection(item.getOwner());
            updateRatingSection(item.getOwner());
        }

        updateGenericAttributeSection(item.getGenericAttributes());

        if (item.getLoan() != null) {
            updateLoanSection(item.getLoan());
        }


        // The autos section needs an owner, the autos category and vehicle attributes; any missing
        // piece resets it to default.
        if (item.getOwner() != null &&
                itemCategory != null &&
                itemCategory.getId() == ItemConstants.AUTOS_CATEGORY_ID &&
                item.getVehicleAttributes() != null) {
            updateAutoSection(item.getVehicleAttributes(), item.getOwner());
        } else {
            displayer.setAutoSectionToDefault();
        }

        displayer.updateLocationUI(item);
        // A dealer's public location wins over the item location. Its numeric coordinates are
        // turned into strings so both branches feed updateLocationSection the same way.
        if (item.getOwner() != null && item.getOwner().getPublicLocation() != null) {
            PublicLocation publicLocation = item.getOwner().getPublicLocation();
            updateLocationSection(publicLocation.getFormattedAddress(),
                    item.getId(), String.valueOf(publicLocation.getLatitude()),
                    String.valueOf(publicLocation.getLongitude()));
        } else {
            updateLocationSection(item.getLocationName(), item.getId(),
                    item.getLatitude(), item.getLongitude());
        }

        if (isItemDetailRedesignForAutosEnabled) {
            displayer.setupSimilarItemsSection();
        }

        boolean shouldShowShippedLabel = shouldShowShippedLabelForShippableItems &&
                shouldShowAsShipped();
        updatePhotoSectionAndToolTip(shouldShowShippedLabel);

        // With the fade gate on, nothing here shows until the model is READY. The first READY
        // render fades in and sets didFade, and later renders, or any render with the gate off,
        // show instantly. For example, gate on and PARTIALLY_LOADED shows no buttons or tag from
        // this block.
        if (!didFade && isFadeInDataDependentUiEnabled) {
            if (itemDetailModel.getModelState() == ItemDetailModel.ItemModelState.READY) {
                didFade = true;
                if (shouldShowBottomButtons(item)) {
                    displayer.fadeInBottomButtons(isClickToCallEnabled());
                }
                displayer.fadeInTag();
            }
        } else {
            if (shouldShowBottomButtons(item)) {
                displayer.showBottomButtons(isClickToCallEnabled());
            }
            displayer.showTag();
        }
        // Closes the untagged loading dialog from onLoading or from a LOADING start.
        dismissDialog(null);
    }

    /**
     * Buy Now applies only to items shippable to the buyer with Buy It Now enabled. The viewer
     * must not be the owner, and the buyer must not be able to meet locally.
     */
    private boolean shouldShowUserActionsBuyNowButton(Item item) {
        return item != null &&
                item.getShippingAttributes() != null &&
                item.getShippingAttributes().canShipToBuyer() &&
                item.getShippingAttributes().isBuyItNowEnabled() &&
                item.getOwnerId() != currentUserRepository.getUserId() &&
                !item.getCanBuyerMeetLocal();
    }

    /**
     * Same rules as shouldShowUserActionsBuyNowButton plus a firm price. Since no offer is
     * possible then, Buy Now replaces the ship and make-offer button.
     */
    private boolean shouldHideUserActionsShippingMakeOfferButton(Item item) {
        return item != null &&
                item.getShippingAttributes() != null &&
                item.getShippingAttributes().canShipToBuyer() &&
                item.getShippingAttributes().isBuyItNowEnabled() &&
                item.isPriceFirm() &&
                item.getOwnerId() != currentUserRepository.getUserId() &&
                !item.getCanBuyerMeetLocal();
    }

    private boolean shouldShowBottomButtons(Item item) {
        // Bottom buttons need a READY model and an owned or unsold item. They are also withheld
        // when click-to-call combines with the quick-call gate, because updateAutosQuickCallButton
        // shows a separate call button in that case.
        return itemDetailModel.getModelState() == ItemDetailModel.ItemModelState.READY &&
                (isOwnedItem() || !ItemDetailHelper.isSold(item)) && !(isClickToCallEnabled()
                && gateHelper.isAutosQuickCallButtonsEnabled());
    }

    private void sendBusinessAnalyticsEvent(boolean isShippable, boolean isBuyItNowEnabled) {

        // Category and price-firmness are added only when available; the item id comes from the
        // model and is always set.
        ViewedItemUIEventData.Builder viewedItemUIEvent = new ViewedItemUIEventData.Builder();
        if (getItem() != null && getItem().getCategory() != null) {
            viewedItemUIEvent.setCategoryId(getItem().getCategory().getId());
        }
        if (getItem() != null) {
            viewedItemUIEvent.setIsPriceFirm(getItem().isPriceFirm());
        }
        viewedItemUIEvent.setIsShippable(isShippable)
                .setIsBuyItNowEnabled(isBuyItNowEnabled)
                .setItemId(itemDetailModel.getItemId());
        eventRouter.onEvent(viewedItemUIEvent.build("viewed_item"));
    }

    void updateDescriptionSection(String description) {
        // An empty or null description hides the whole description view.
        if (StringUtils.isNotEmpty(description)) {
            displayer.showAndUpdateDescriptionView(description);
        } else {
            displayer.hideDescriptionView();
        }
    }

    void updateShippingSection() {
        // The hold-and-ship section appears only to a non-owner for an item shippable to the buyer
        // with Buy It Now. It dereferences getItem() without a check, so callers run it only after
        // an item exists.
        if (getItem().getShippingAttributes() != null &&
                getItem().getShippingAttributes().canShipToBuyer() &&
                !isOwnedItem() &&
                getItem().getShippingAttributes().isBuyItNowEnabled()) {

            displayer.showHoldAndShippingSection();

            // Shipping shows as free when the buyer discount covers shipping or the seller pays;
            // otherwise the numeric shipping price is shown.
            if (ShippingUtils.hasFreeShippingBuyerDiscount(buyerDiscount) ||
                    ShippingUtils.isSellerPayingForShipping(getItem())) {
                displayer.showShippingSectionForFreeShipping();
            } else {
                displayer.showShippingSection(getShippingPrice());
            }

            displayer.showLegacyBuyNowButton();
        } else {
            displayer.hideLegacyBuyNowButton();
            displayer.hideShippingSection();
        }
    }

    void updateCategoryAndConditionSection(String categoryName, int categoryId, int condition) {
        String conditionString;
        if (areAdditionalAutosFieldsEnabled &&
                categoryId == ItemConstants.AUTOS_CATEGORY_ID) {
            // Autos conditions come in steps of 20, so integer division gives the step. For
            // example, 60 / 20 = 3 and 70 / 20 = 3, which is then matched against the
            // NewAutosConditions constants; no match shows the "new" string.
            int autosCondition = condition / 20;
            switch (autosCondition) {
                case PostCategoryAutosContract.NewAutosConditions.FAIR:
                    conditionString = resourceProvider.getString(R.string.autos_item_condition_fair);
                    break;
                case PostCategoryAutosContract.NewAutosConditions.GOOD:
                    conditionString = resourceProvider.getString(R.string.autos_item_condition_good);
                    break;
                case PostCategoryAutosContract.NewAutosConditions.VERY_GOOD:
                    conditionString = resourceProvider.getString(R.string.autos_item_condition_very_good);
                    break;
                case PostCategoryAutosContract.NewAutosConditions.EXCELLENT:
                    conditionString = resourceProvider.getString(R.string.autos_item_condition_excellent);
                    break;
                case PostCategoryAutosContract.NewAutosConditions.FOR_PARTS:
                    conditionString = resourceProvider.getString(R.string.item_condition_for_parts);
                    break;
                default:
                    conditionString = resourceProvider.getString(R.string.item_condition_new);
            }
        } else {
            // Other categories match exact values only. 0, 20, 40, 60 and 100 map to named
            // strings, and any other value, for example 80, shows "refurbished".
            switch (condition) {
                case 0:
                    conditionString = resourceProvider.getString(R.string.item_condition_other);
                    break;
                case 20:
                    conditionString = resourceProvider.getString(R.string.item_condition_for_parts);
                    break;
                case 40:
                    conditionString = resourceProvider.getString(R.string.item_condition_used);
                    break;
                case 60:
                    conditionString = resourceProvider.getString(R.string.item_condition_open_box);
                    break;
                case 100:
                    conditionString = resourceProvider.getString(R.string.item_condition_new);
                    break;
                default:
                    conditionString = resourceProvider.getString(R.string.item_condition_refurbished);
                    break;
            }
        }
        // The redesign shows the condition alone; the older layout prefixes the category, for
        // example "Cars, Used".
        if (isItemDetailRedesignForAutosEnabled) {
            displayer.updateCategoryAndConditionView(conditionString);
        } else {
            displayer.updateCategoryAndConditionView(categoryName + ATTRIBUTES_SEPARATOR +
                    conditionString);
        }
    }

    void updateTitleAndLocationSection(String title, String locationName, String timeAgo) {
        // Null or empty title and location become "" so the views are cleared rather than left
        // stale.
        displayer.updateItemTitle(StringUtils.isNotEmpty(title) ? title : "");
        displayer.updateLocationInTitleView(StringUtils.isNotEmpty(locationName) ? locationName : "");
        if (isItemDetailRedesignForAutosEnabled) {
            // Joins the "posted ago" text and the category with one space, and either part may be
            // missing. For example, only a category gives just the category text.
            String value = "";
            if (StringUtils.isNotEmpty(timeAgo)) {
                value += resourceProvider
                        .getString(R.string.item_detail_posted_ago_with_space, timeAgo);
            }
            if (getItem() != null && getItem().getCategory() != null) {
                if (value.length() > 0) {
                    value += " ";
                }
                value += resourceProvider.getString(R.string.item_detail_posted_category,
                        getItem().getCategory().getName());
            }
            displayer.updatePostedTimeStampAndCategory(value);
        } else {
            String timestamp = StringUtils.isNotEmpty(timeAgo) ? resourceProvider.getString(R
                    .string.item_detail_posted_ago, timeAgo) : "";
            displayer.updateTimeStampView(timestamp);
        }
    }

    void updateTitleShipping(boolean shouldShowShipping, double shippingPrice,
                             String locationName) {
        if (shouldShowShipping) {
            // Without local meetup the shipping price moves into one long "location plus price"
            // line and the separate title pieces are hidden. With local meetup the short shipping
            // title view is used instead.
            if (!getItem().getCanBuyerMeetLocal()) {
                displayer.hideShippingTitleView();
                displayer.hideLocationInTitleView();

                String priceText;
                if (ShippingUtils.hasFreeShippingBuyerDiscount(buyerDiscount) ||
                        ShippingUtils.isSellerPayingForShipping(getItem())) {
                    priceText = resourceProvider.getString(R.string.free);
                } else {
                    priceText = PriceFormatterUtil.priceForDisplay(shippingPrice);
                }

                // An empty location picks the label variant that omits it, so no dangling
                // separator appears.
                String text = StringUtils.isNotEmpty(locationName) ?
                        resourceProvider.getString(R.string.item_detail_shipping_plus_location_label, locationName, priceText) :
                        resourceProvider.getString(R.string.item_detail_shipping_plus_location_empty_label, priceText);
                displayer.showShippingLocationPriceLongView(text);
            } else {
                displayer.hideShippingLocationPriceLongView();

                if (ShippingUtils.hasFreeShippingBuyerDiscount(buyerDiscount) ||
                        ShippingUtils.isSellerPayingForShipping(getItem())) {
                    displayer.showShippingTitleViewForFreeShipping();
                } else {
                    displayer.showShippingTitleView(shippingPrice);
                }
            }
        } else {
            displayer.hideShippingTitleView();
            displayer.hideShippingLocationPriceLongView();
        }
    }

    void updateItemViewCount(int viewCount) {
        // View counts are shown only to the owner and only when positive. For example, a count of
        // 1500 combines CountUtil's readable number with the plural label chosen for 1500.
        if (viewCount > 0 && isOwnedItem()) {
            String quantifier = new CountUtil(resourceProvider).getReadableCountString(viewCount);
            String viewCountLabel = resourceProvider.getQuantityString(R.plurals.view_count, viewCount);
            String viewText = quantifier + viewCountLabel;
            displayer.showItemViewCount(viewText);
            // The separator dot belongs to the older layout only, so it is shown or hidden only
            // when the redesign is off.
            if (!isItemDetailRedesignForAutosEnabled) {
                displayer.showItemViewCountDot();
            }
        } else {
            displayer.hideItemViewCount();
            if (!isItemDetailRedesignForAutosEnabled) {
                displayer.hideItemViewCountDot();
            }
        }
    }

    void updateShippingProtectionSection(boolean shouldShowPaymentSection) {
        if (shouldShowPaymentSection) {
            displayer.showItemDetailShippingProtectionSection();
        } else {
            displayer.hideItemDetailShippingProtectionSection();
        }
    }

    void updateBuyerDiscountUI(boolean shouldShowBuyerDiscount) {
        if (shouldShowBuyerDiscount) {
            // A free-shipping discount gets its own layout. Any other discount shows its formatted
            // amount in both the two-line text and the title. Both variants link to the discount
            // help screen.
            if (ShippingUtils.hasFreeShippingBuyerDiscount(buyerDiscount)) {
                displayer.updateBuyerDiscountSectionForFreeShipping(view -> activityController
                        .goToBuyerDiscountHelp());
            } else {
                String buyerDiscountAmountForDisplay = PriceFormatterUtil
                        .priceForDisplay(buyerDiscount.getBuyerDiscountAmount());
                displayer.updateBuyerDiscountSection(
                        resourceProvider.getString(R.string
                                        .buyer_discount_amount_text_two_line_with_exclamation_point,
                                buyerDiscountAmountForDisplay),
                        resourceProvider.getString(R.string.buyer_discount_title_text,
                                buyerDiscountAmountForDisplay),
                        view -> activityController.goToBuyerDiscountHelp());
            }
            displayer.showItemDetailBuyerDiscountSection();
        } else {
            displayer.hideItemDetailBuyerDiscountSection();
        }
    }

    void updateReportAndEditButton(boolean isUserItemOwner, boolean isScheduledForDeletion) {
        // Owners never see Report. They see Edit unless the item is sold or scheduled for
        // deletion. Non-owners always see Report and never Edit.
        if (isUserItemOwner) {
            displayer.hideReportButton();
            if (isScheduledForDeletion) {
                displayer.hideEditButton();
            } else {
                displayer.showEditButton();
            }
        } else {
            displayer.showReportButton();
            displayer.hideEditButton();
        }
    }

    void updateLocationSection(String locationName, long itemId, String latitude, String longitude) {
        // Redesigned dealer listings show the location in the dealer row and hide the plain
        // location name; everyone else gets the plain name when one exists.
        if (StringUtils.isNotEmpty(locationName) && isItemDetailRedesignForAutosEnabled && isDealer()) {
            displayer.showDealerLocation(locationName);
            displayer.hideLocationNameView();
        } else if (StringUtils.isNotEmpty(locationName)) {
            displayer.showLocationNameView(locationName);
        } else {
            displayer.hideLocationNameView();
        }

        // The map needs both coordinates to parse as numbers; a missing or malformed one hides the
        // map instead.
        if (NumberUtils.isNumber(latitude) && NumberUtils.isNumber(longitude)) {
            displayer.updateMap(itemId, latitude, longitude);
        } else {
            displayer.hideMapFragment();
        }

        // Today's name comes from the device's default locale and is compared with
        // StoreHours.getDay() by exact string equality, so the server's day names must use the
        // same spelling, for example "Monday".
        String todayName = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK,
                Calendar.LONG, Locale.getDefault());

        // The open-hours row appears only for redesigned dealer listings that have hours for
        // today; otherwise this method leaves it untouched.
        if (isItemDetailRedesignForAutosEnabled && isDealer() && StringUtils.isNotEmpty(getFormattedTodayOpenHours(todayName))) {
            String formattedTodayOpenHours = getFormattedTodayOpenHours(todayName);
            displayer.showDealerOpenHoursSection(resourceProvider.getString(R.string
                    .item_detail_open_now, todayName), formattedTodayOpenHours);
        }
    }

    @Override
    public boolean isQuickCallAutosButtonEnabled() {
        // Quick call requires a non-owner viewer, an unsold item, click-to-call on the owner and
        // the quick-call gate.
        return !isOwnedItem() && !ItemDetailHelper.isSold(itemDetailModel.getItem())
                && isClickToCallEnabled() && gateHelper.isAutosQuickCallButtonsEnabled();
    }

    private void updateAutosQuickCallButton() {
        if (isQuickCallAutosButtonEnabled()) {
            displayer.showQuickCallButton();
        } else {
            displayer.hideQuickCallButton();
        }
    }

    private boolean isDealer() {
        Item item = itemDetailModel.getItem();
        // Each link from item to owner to identity attributes may be null; any null means not a
        // dealer.
        return item != null &&
                item.getOwner() != null &&
                item.getOwner().getIdentityAttributes() != null &&
                item.getOwner().getIdentityAttributes().isAutosDealer();
    }

    /**
     * Joins today's hour ranges with newlines and no trailing newline. For example, ["9-12",
     * "13-17"] gives "9-12\n13-17". A missing owner, missing hours or no match for today gives "".
     */
    private String getFormattedTodayOpenHours(String todayName) {
        Person owner = getItem().getOwner();
        StringBuilder openHoursString = new StringBuilder();

        if (owner != null && owner.getOpeningHours() != null && owner.getOpeningHours().size() > 0) {
            List<String> todaysOpenHoursList = getTodaysOpenHours(owner.getOpeningHours(), todayName);
            if (todaysOpenHoursList != null && todaysOpenHoursList.size() > 0) {
                for (int i = 0; i < todaysOpenHoursList.size(); i++) {
                    openHoursString.append(todaysOpenHoursList.get(i));
                    if (i != todaysOpenHoursList.size() - 1) {
                        openHoursString.append("\n");
                    }
                }
            }
        }
        return openHoursString.toString();
    }

    /**
     * Returns the hours of the first entry whose day matches, or null when no entry matches.
     */
    private List<String> getTodaysOpenHours(List<StoreHours> openingHours, String todayName) {
        for (StoreHours storeHours : openingHours) {
            if (StringUtils.equals(storeHours.getDay(), todayName)) {
                return storeHours.getHours();
            }
        }
        return null;
    }

    void updateLocationShipping(boolean shouldShowLocationShipping, double shippingPrice) {
        // Shows shipping in the location row only when the caller allows it, using the same
        // free-shipping rule as the title.
        if (shouldShowLocationShipping) {
            if (ShippingUtils.hasFreeShippingBuyerDiscount(buyerDiscount) ||
                    ShippingUtils.isSellerPayingForShipping(getItem())) {
                displayer.showShippingLocationViewForFreeShipping();
            } else {
                displayer.showShippingLocationView(shippingPrice);
            }
        } else {
            displayer.hideShippingLocationView();
        }
    }

    void updateUserActionButtonSection(boolean isUserItemOwner, boolean isScheduledForDeletion,
                                       boolean canClickToCall, boolean shouldAllowRating,
                                       boolean shouldShowShipButton, boolean shouldShowBuyNowButton,
                                       boolean shouldHideShippingMakeOfferButton) {
        // Buy Now is hidden up front whenever it does not apply, since the branches below only
        // ever show it.
        if (!shouldShowBuyNowButton) {
            displayer.hideBuyNowButton();
        }
        // Priority runs owner first, then sold, then click-to-call, then Buy Now, then ship, and
        // finally Ask plus Make Offer. Only the first matching branch sets the buttons.
        if (isUserItemOwner) {
            // An owner of a sold item that still allows rating gets the rate-buyer action set.
            if (isScheduledForDeletion && shouldAllowRating) {
                displayer.showUserActionsForOwnedUnratedItem();
            } else {
                displayer.showUserActionsForOwnedItem();
            }
        } else {
            if (isScheduledForDeletion) {
                if (canClickToCall) {
                    displayer.hideClickToCallUserActionButtons();
                } else {
                    displayer.hideAskAndMakeOfferActionButtons();
                }
            } else if (canClickToCall) {
                displayer.setupClickToCallUserActionButtons();

                // With the quick-call gate on, the bottom click-to-call buttons are set up but
                // hidden, because updateAutosQuickCallButton shows the quick call button instead.
                if (!gateHelper.isAutosQuickCallButtonsEnabled()) {
                    displayer.showClickToCallUserActionButtons();
                } else {
                    displayer.hideClickToCallUserActionButtons();
                }
            } else if (shouldShowBuyNowButton) {
                updateBuyNowButtonColor();

                // A firm price leaves nothing to negotiate, so Ask and Buy Now show without the
                // ship and make-offer button.
                if (shouldHideShippingMakeOfferButton) {
                    displayer.showAskButton();
                    displayer.showBuyNowButton();
                    displayer.hideShippingMakeOfferButton();
                } else {
                    displayer.showAskAndShipActionButtons();
                    displayer.showBuyNowButton();
                }
            } else if (shouldShowShipButton) {
                displayer.showAskAndShipActionButtons();
            } else {
                displayer.showAskAndMakeOfferActionButtons();
            }
        }
    }

    void updateBuyNowButtonColor() {
        // The alternative color changes only the background. The default yellow background also
        // sets dark text.
        if (useAlternativeBuyNowColor) {
            displayer.setBuyNowButtonBgColor(R.drawable.dark_green_rounded_selector);
        } else {
            displayer.setBuyNowButtonBgColor(R.drawable.yellow_rounded_selector);
            displayer.setBuyNowButtonTextColor(R.color.dark_grey_text);
        }
    }

    void updateUserActionButtonShippingLabel() {
        // The "price plus shipping" label is for non-owners of items shippable to the buyer
        // without local meetup. For example, it combines the formatted item price with either the
        // shipping price or "free".
        if (!getItem().getCanBuyerMeetLocal() &&
                getItem().getShippingAttributes() != null &&
                getItem().getShippingAttributes().canShipToBuyer() &&
                !isOwnedItem()) {

            boolean isFreeShipping = ShippingUtils.hasFreeShippingBuyerDiscount(buyerDiscount) ||
                    ShippingUtils.isSellerPayingForShipping(getItem());
            String itemPrice = PriceFormatterUtil.priceForDisplay(getItem().getPrice());
            String shippingPrice = isFreeShipping ? resourceProvider.getString(R.string.free) : PriceFormatterUtil
                    .priceForDisplay(getItem().getShippingAttributes().getShippingPrice());
            String shippingLabel = resourceProvider
                    .getString(R.string.item_detail_user_actions_shipping_label, itemPrice, shippingPrice);

            displayer.showUserActionsShippingLabel(shippingLabel);
        } else {
            displayer.hideUserActionsShippingLabel();
        }
    }

    void updateGenericAttributeSection(GenericAttribute[] genericAttributes) {
        // Null or empty attributes leave every attribute view unchanged.
        if (genericAttributes == null || genericAttributes.length == 0) {
            return;
        }

        for (GenericAttribute genericAttribute : genericAttributes) {
            // For VEHICLE attributes, the VIN property goes to its own view and every other
            // property becomes a row, with its label when one is present or its value alone
            // otherwise.
            if (genericAttribute.attributeType.equals("VEHICLE")) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < genericAttribute.properties.length; i++) {
                    if (genericAttribute.properties[i].key.equals("VIN")) {
                        String vinInfo = genericAttribute.properties[i].value;
                        displayer.showAutoVinInfo(vinInfo);
                    } else {
                        // The newline check uses the property index, so any row after index 0
                        // starts on a new line.
                        if (i != 0) {
                            sb.append("\n");
                        }
                        if (StringUtils.isNotBlank(genericAttribute.properties[i].label)) {
                            sb.append(resourceProvider.getString(R.string
                                            .item_detail_generic_attributes_label_value_row,
                                    genericAttribute.properties[i].label,
                                    genericAttribute.properties[i].value));
                        } else {
                            sb.append(resourceProvider.getString(R.string
                                            .item_detail_generic_attributes_value_row,
                                    genericAttribute.properties[i].value));
                        }
                    }

                }
                String autoInfo = sb.toString();
                // The plain fundamentals text belongs to the older layout only.
                if (StringUtils.isNotBlank(autoInfo) && !isItemDetailRedesignForAutosEnabled) {
                    displayer.showAutoFundamentalsInfo(autoInfo);
                }
            }
            // don't show features for autos category unless vehicle features are enabled
            boolean isExcludedFromFeatures =
                    (getItem() != null && getItem().getCategory() != null
                            && getItem().getCategory().getId() == ItemConstants.AUTOS_CATEGORY_ID) && !isVehicleFeaturesEnabled;
            if (isExcludedFromFeatures || genericAttribute.options == null
                    || genericAttribute.options.length <= 0) {
                continue;
            }

            // The redesign shows at most six options and hides Read More when there are six or
            // fewer. For example, eight options show six and keep Read More for
            // expandOrCollapseAutosNewFeaturesList.
            if (isItemDetailRedesignForAutosEnabled) {
                List<String> optionList = new ArrayList<>();
                for (int i = 0; i < 6 && i < genericAttribute.options.length; i++) {
                    optionList.add(genericAttribute.options[i]);
                }
                displayer.showAutosNewFeaturesInfo(optionList);
                if (genericAttribute.options.length <= 6) {
                    displayer.hideAutosFeatureReadMoreButton();
                }
            } else {
                StringBuilder sb = new StringBuilder();

                // The older layout lists every option, each on its own row.
                for (int i = 0; i < genericAttribute.options.length; i++) {
                    if (i != 0) {
                        sb.append("\n");
                    }
                    sb.append(resourceProvider.getString(R.string
                                    .item_detail_generic_attributes_value_row,
                            genericAttribute.options[i]));
                }

                String autoFeaturesInfo = sb.toString();
                if (StringUtils.isNotBlank(autoFeaturesInfo)) {
                    displayer.showAutoFeaturesInfo(autoFeaturesInfo);
                }
            }
        }
    }

    void updateLoanSection(Loan loan) {
        if (loan == null) {
            return;
        }

        // Payment info needs the estimated-payment gate. The financing link additionally needs a
        // usable experiment id, which is passed to the displayer.
        if (shouldShowEstimatedPayment) {
            String estimateText = resourceProvider
                    .getString(R.string.item_detail_estimate_payment_price, loan.getMonthlyPayment());
            String contentText = resourceProvider
                    .getString(R.string.item_detail_estimate_payment_content,
                            loan.getTermMonths(),
                            loan.getDownPayment(),
                            loan.getInterestRate());
            displayer.showAutoEstimatedPaymentInfo(estimateText, contentText);
            if (shouldShowAutosFinancingLink) {
                displayer.showAutosFinancingLink(autosFinancingExperimentId);
            }
        }
    }

    void updateAutoSection(VehicleAttributes vehicleAttributes, Person owner) {
        if (vehicleAttributes == null) {
            return;
        }
        // A report with type, provider, URL and image shows the image link. Without an image, and
        // only with the vehicle-history gate, a purchase offer built from the same report is shown
        // instead.
        VehicleExternalHistoryReport externalHistoryReport = vehicleAttributes.getVehicleExternalHistoryReport();
        if (externalHistoryReport != null) {
            boolean hasType = externalHistoryReport.getType() != null;
            boolean hasProviderName = externalHistoryReport.getProviderName() != null;
            boolean hasUrl = StringUtils.isNotEmpty(externalHistoryReport.getReportUrl());
            boolean hasImageUrl = StringUtils.isNotEmpty(externalHistoryReport.getImageUrl());
            if (hasType && hasProviderName && hasUrl && hasImageUrl) {
                displayer.showExternalVehicleHistoryReport(externalHistoryReport.getImageUrl());
            } else if (this.isVehicleHistoryEnabled && hasType && hasProviderName && hasUrl) {
                // convert the report price from microunits to dollars
                double reportDollarPrice = externalHistoryReport.getPrice().getMicrounits() / MICROUNITS_CONVERTER;
                String purchaseText = resourceProvider
                        .getString(R.string.item_detail_vehicle_history_purchase_text,
                                externalHistoryReport.getProviderName(),
                                String.valueOf(reportDollarPrice));
                String formatDate = externalHistoryReport.getEpochDate().format("MMM D, YYYY", Locale.US);
                String disclaimerText = resourceProvider.getString(R.string.item_detail_vehicle_history_disclaimer_with_date
                        , externalHistoryReport.getProviderName(), formatDate);
                String providerLink = resourceProvider.getString(R.string.item_detail_about_provider
                        , externalHistoryReport.getProviderName());
                SpannableString formattedDisclaimerText = getFormattedDisclaimerText(disclaimerText, providerLink);
                List<String> historyIssuesList = externalHistoryReport.getIssues();
                displayer.showAutosVehicleHistoryInfo(
                        externalHistoryReport.getReportUrl(),
                        purchaseText,
                        externalHistoryReport.getDisclaimer(),
                        formattedDisclaimerText,
                        historyIssuesList.contains("salvages"),
                        historyIssuesList.contains("accidents"));

            }
        }

        // A one-character mileage string uses its own number as the plural quantity, so "1" picks
        // the singular form. Longer strings use MILEAGE_PLURAL, so "45,000" picks the plural form.
        String formatedMileage = DeveloperUtil.getFormatedMileage(vehicleAttributes.getVehicleMiles());
        if (StringUtils.isNotEmpty(formatedMileage)) {
            if (formatedMileage.length() == 1) {
                int mileage = Integer.valueOf(formatedMileage);
                formatedMileage = resourceProvider
                        .getQuantityString(R.plurals.item_detail_mileage, mileage, formatedMileage);
            } else {
                formatedMileage = resourceProvider
                        .getQuantityString(R.plurals.item_detail_mileage, MILEAGE_PLURAL, formatedMileage);
            }
        }

        if (isItemDetailRedesignForAutosEnabled) {
            // display city and highway mpg in same line
            int cityMpg = vehicleAttributes.getVehicleCityMpg();
            int highwayMpg = vehicleAttributes.getVehicleHighwayMpg();
            String formattedMpgText = getFormattedMpgText(cityMpg, highwayMpg);

            List<String> fundamentalsToShow = vehicleAttributes.getVehicleFundamentals();

            // The new mileage and fundamentals rows are prepared first, then each row is shown or
            // hidden by whether its text or list is empty.
            displayer.setupNewAutoMileageAndFundamentalSection();

            if (StringUtils.isNotEmpty(formatedMileage)) {
                displayer.showNewMileageSection(formatedMileage);
            } else {
                displayer.hideNewMileageSection();
            }
            if (StringUtils.isNotEmpty(formattedMpgText)) {
                displayer.showNewMpgSection(formattedMpgText);
            } else {
                displayer.hideNewMpgSection();
            }
            if (fundamentalsToShow != null && fundamentalsToShow.size() > 0) {
                displayer.showNewFundamentalSection(fundamentalsToShow);
            } else {
                displayer.hideNewFundamentalSection();
            }
        } else if (StringUtils.isNotEmpty(formatedMileage)) {
            displayer.showAutoMileageInfo(formatedMileage);
        }
        // Third-party reviews below need the owner; without one the method stops after vehicle
        // data.
        if (owner == null) {
            return;
        }
        // hasReviews is true when the owner has at least one review on this platform; a
        // third-party rating is shown only when there is none.
        boolean hasReviews = owner.getGetProfile() != null && owner.getGetProfile().getRating() != null &&
                owner.getGetProfile().getRating().getCount() > 0;

        List<UserProfileReviews> reviewsList = owner.getReviews();
        // Only the first third-party review entry is read. Its title is wrapped in the parentheses
        // format, and a positive average shows only when the platform has no reviews.
        if (reviewsList != null && !reviewsList.isEmpty() && reviewsList.get(0) != null) {
            UserProfileReviews userProfileReviews = reviewsList.get(0);
            String icon = StringUtils.isNotEmpty(userProfileReviews.getAttributionIcon()) ? userProfileReviews
                    .getAttributionIcon() : "";
            String title = StringUtils.isNotEmpty(userProfileReviews.getTitleToDisplay()) ? userProfileReviews
                    .getTitleToDisplay() : "";
            if (StringUtils.isNotEmpty(title)) {
                title = resourceProvider.getString(R.string.item_detail_parentheses, title);
            }
            String attributionName = StringUtils.isNotEmpty(userProfileReviews.getTitle()) ? userProfileReviews
                    .getTitle() : "";
            float reviewAverage = userProfileReviews.getAverage();
            // The attribution icon is skipped when the attribution name contains "INTERNAL_GOOGLE"
            // in any case, since toUpperCase is applied before the check.
            boolean isInternalGoogleAttribution = attributionName != null && attributionName
                    .toUpperCase().contains("INTERNAL_GOOGLE");
            if (!hasReviews && reviewAverage > 0) {
                displayer.showThirdPartyRating(reviewAverage, title);
                if (!isInternalGoogleAttribution) {
                    displayer.showThirdPartyAttribution(icon);
                }
            }
        }
    }

    /**
     * Zero means unknown. 25 and 32 give "25/32" plus the mpg label, 0 and 32 give "32" plus the
     * label, and 0 and 0 give "".
     */
    private String getFormattedMpgText(int cityMpg, int highwayMpg) {
        String formattedMpgText = "";
        if (cityMpg == 0 && highwayMpg == 0) {
            return "";
        } else if (cityMpg == 0) {
            formattedMpgText = String.valueOf(highwayMpg)
                    + " " + resourceProvider.getString(R.string.item_detail_mpg);
        } else if (highwayMpg == 0) {
            formattedMpgText = String.valueOf(cityMpg)
                    + " " + resourceProvider.getString(R.string.item_detail_mpg);
        } else {
            formattedMpgText = String.valueOf(cityMpg)
                    + "/" + String.valueOf(highwayMpg)
                    + " " + resourceProvider.getString(R.string.item_detail_mpg);
        }
        return formattedMpgText;
    }

    SpannableString getFormattedDisclaimerText(String disclaimerText, String providerLink) {
        // Returns the disclaimer with the provider link formatted by TormeRoFormatterUtil.
        return TormeRoFormatterUtil.getFormattedDisclaimerText(disclaimerText, providerLink,
                resourceProvider);
    }

    void updateBadgeSection(Person owner) {
        if (owner == null) {
            LogHelper.e(ItemDetailPresenter.class, "Unable to update with null item");
            return;
        }
        // Seller info needs a profile with a normal avatar; without one, no badge or attribute row
        // is updated.
        if (owner.getGetProfile() == null || StringUtils.isEmpty(owner.getGetProfile()
                .getAvatarNormal())) {
            LogHelper.e(ItemDetailPresenter.class, "Unable to update without the user profile");
            return;
        }

        displayer.showSellerInfo(owner.getFirstName(), owner.getGetProfile().getAvatarNormal());
        final IdentityAttributeType identityAttributeType = getIdentityAttributeType(owner);
        final FeatureAttributes featureAttributes = owner.getFeatureAttributes();

        // A sub-prime dealer badge outranks any identity type, which in turn outranks the filtered
        // profile badges. Only one of the three is shown.
        if (featureAttributes != null && featureAttributes.isSubPrimeDealer()) {
            int stringTextResource = IdentityAttributeType.SUB_PRIME_DEALER.getStringTextResource();
            int textColorResource = IdentityAttributeType.SUB_PRIME_DEALER.getTextColorResource();
            int wholeIcon = IdentityAttributeType.SUB_PRIME_DEALER.getWholeIcon();
            displayer.showIdentityAttributeBadge(stringTextResource, textColorResource,
                    wholeIcon);
        } else if (identityAttributeType != null && identityAttributeType !=
                IdentityAttributeType.UNKNOWN) {
            int stringTextResource = identityAttributeType.getStringTextResource();
            int textColorResource = identityAttributeType.getTextColorResource();
            int wholeIcon = identityAttributeType.getWholeIcon();
            displayer.showIdentityAttributeBadge(stringTextResource, textColorResource,
                    wholeIcon);
        } else if (shouldDisplayBadgesInProfile && owner.getBadges() != null) {
            List<UserBadge> identityUserBadgeList = new ArrayList<>();
            for (UserBadge badge : owner.getBadges()) {
                if (badge.getType() == TYPE_USER_BADGE_IDENTITY) {
                    identityUserBadgeList.add(badge);
                }
            }
            if (identityUserBadgeList.size() > 0) {
                displayer.showBadgesInProfile(identityUserBadgeList);
            }
        }

        ReviewSummary reviewSummary = owner.getReviewSummary();
        // Rating attributes are joined with ", ", and a blank result is not shown.
        if (shouldDisplayAttributesInProfile && reviewSummary != null) {
            String attributesInProfile = StringUtils.join(reviewSummary.getRatingsAttributes(),
                    ATTRIBUTES_SEPARATOR);

            if (StringUtils.isNotBlank(attributesInProfile)) {
                displayer.showAttributesInProfile(attributesInProfile);
            }
        }
    }


    /**
     * A missing identity-attributes object maps to UNKNOWN, which updateBadgeSection treats as no
     * identity badge.
     */
    private IdentityAttributeType getIdentityAttributeType(Person owner) {
        IdentityAttributes ia = owner.getIdentityAttributes();
        if (ia != null) {
            return ia.getIdentityAttributeType();
        }
        return IdentityAttributeType.UNKNOWN;
    }

    void updateRatingSection(Person owner) {
        float rating = 0;
        // The rating shows only when the profile reports at least one review and a positive
        // average; the count is shown in parentheses.
        boolean ratingGreaterThanZero = owner.getGetProfile() != null && owner.getGetProfile()
                .getRating() != null && owner.getGetProfile().getRating().getCount() > 0;
        if (ratingGreaterThanZero) {
            rating = owner.getGetProfile().getRating().getAverage();
        }
        if (rating > 0) {
            final Rating r = owner.getGetProfile().getRating();
            String ratingCount = resourceProvider.getString(R.string
                    .item_detail_parentheses, r.getCount());
            displayer.showTormeRoRating(r.getAverage(), ratingCount);
        }
    }

    private void displayNonFatalErrorIfNeeded() {
        // A blank non-fatal message shows nothing. After display the message is cleared on
        // dismiss, so it appears once rather than on every resume.
        if (StringUtils.isBlank(itemDetailModel.getErrorMessageNonFatal())) {
            return;
        }
        genericDialogDisplayer.showAppStyleError(R.string.generic_error_title,
                itemDetailModel.getErrorMessageNonFatal(), new TormeRoDialogInterface
                        .OnDismissListener() {
                    @Override
                    public void onDismiss(TormeRoDialogInterface tormeRoDialog) {
                        itemDetailModel.setErrorMessageNonFatal(null);
                    }
                });
    }

    @Override
    public void onSelectedPhotoChanged(int index) {
        // Photo changes before an item exists are not recorded.
        if (getItem() == null) {
            return;
        }
        recordPhotoViewed(index);
    }

    @Override
    public void onOperationContextUpdated(String operationContext) {
        // Forwards the model's operation context to the attribution provider.
        attributionProvider.updateAttributionContext(operationContext);
    }

    @Override
    public void onSimilarItemsFetchError(Throwable error) {
        ItemDetailLoggingHelper.logSimilarItemsFetchError(ItemDetailPresenter.class, error);
    }

    @Override
    public void onSimilarItemsAvailable(List<Item> similarItemList) {
        // The model's loading-stage flag is cleared only after the section is drawn, so paging
        // requests wait for this batch.
        setupSimilarItemSection(similarItemList);
        itemDetailModel.setSimilarItemLoadingStage(false);
    }

    private void setupSimilarItemSection(List<Item> similarItemList) {
        // Null or empty results hide the section; the sub-prime flag is passed so the displayer
        // can style the items for such dealers.
        if (similarItemList != null && similarItemList.size() > 0) {
            displayer.updateSimilarItemsSection(similarItemList, isSubPrimeDealer());
        } else {
            displayer.hideSimilarItemsSection();
        }
    }

    private void updatePhotoSectionAndToolTip(boolean shouldShowShippedLabel) {
        final Item item = getItem();
        // The banner reads "just shipped" only when the caller asks for it; otherwise the sold
        // banner text is used.
        final String bannerText = shouldShowShippedLabel ?
                resourceProvider.getString(R.string.banner_text_just_shipped) :
                resourceProvider.getString(R.string.sold_banner);
        // Sub-prime dealers show the "call for details" text instead of a price. getItem() is
        // dereferenced here without a check, so this runs only once an item exists.
        String price = isSubPrimeDealer() ? resourceProvider.getString(R.string.call_for_details) : item.getPrice();
        displayer.updatePhotoSection(item.getPhotos(), itemDetailModel.getSelectedPhotoIndex(),
                item.getListingType(), price, ItemDetailHelper.isSold(item), bannerText);

        handleOriginalPriceDisplay(item.getPrice(), item.getOriginalPrice());
        // The board tooltip is shown whenever BoardSaveTooltipHelper allows it, on every redraw of
        // the photo section.
        if (BoardSaveTooltipHelper.showBoardSaveTooltip(currentUserRepository)) {
            displayer.showTooltip(R.string.board_tooltip_default);
        }
    }

    private boolean isSubPrimeDealer() {
        Item item = getItem();
        // Requires a loaded item; a missing owner or missing feature attributes yield false.
        return item.getOwner() != null
                && item.getOwner().getFeatureAttributes() != null
                && item.getOwner().getFeatureAttributes().isSubPrimeDealer();
    }

    private void logAutosMonthlyPaymentExistEvent() {
        LogHelper.i(ItemDetailPresenter.class, "leanplum autos event: auto loan data exists");
        eventFactory.emitAutosEvent(currentUserRepository.getUserId(), getItem().getOwnerId(), itemDetailModel.getItemId(), getItem().getPrice(), "MonthlyPaymentEligibleCarView", ElementType.View, ActionType.Show, navigator.getAnalyticsIdentifier(), null);
    }

    @Override
    public void logAutoMonthlyPaymentSeenEvent() {
        // Logs only after content exists, and at most once per render through
        // isEstimatedPaymentSeen.
        if (itemDetailModel.getModelState() == ItemDetailModel.ItemModelState.PARTIALLY_LOADED ||
                itemDetailModel.getModelState() == ItemDetailModel.ItemModelState.READY) {
            if (!isEstimatedPaymentSeen) {
                IdentityAttributes identityAttributes = getItem().getOwner().getIdentityAttributes();
                // Missing identity attributes are logged with item, owner and viewer ids and
                // reported. The seen flag stays false, so the next call retries and logs again.
                if (identityAttributes == null) {
                    Item item = getItem();
                    LogHelper.logDebug("Id for item missing identity attributes: " + item.getId());
                    LogHelper.logDebug("Id for owner of item missing identity attributes: " +
                            item.getOwnerId());
                    LogHelper.logDebug("Id of user " +
                            "seeing item with missing identity attributes: " +
                            currentUserRepository.getUserId());

                    ItemDetailLoggingHelper.logIdentityAttributesNullError(ItemDetailPresenter
                            .class);
                    return;
                }
                // Only autos dealers and potential autos sellers count as having an estimated
                // payment section.
                if (!identityAttributes.isAutosDealer() && !identityAttributes
                        .isPotentialAutosSeller()) {
                    return;
                }
                LogHelper.i(ItemDetailPresenter.class,
                        "leanplum autos event: log estimated payment section (seen)");
                isEstimatedPaymentSeen = true;
                eventFactory.emitAutosEvent(currentUserRepository.getUserId(), getItem()
                        .getOwnerId(), itemDetailModel.getItemId(), getItem().getPrice(),
                        "EstMonthlyPayment", ElementType.View, ActionType.Show,
                        navigator.getAnalyticsIdentifier(), null);
            }
        }
    }

    @Override
    public void logAutoVehicleHistorySeenEvent() {
        // Fires once per render after content exists; unlike the payment event it has no seller
        // checks.
        if (itemDetailModel.getModelState() == ItemDetailModel.ItemModelState.PARTIALLY_LOADED ||
                itemDetailModel.getModelState() == ItemDetailModel.ItemModelState.READY) {
            if (!isVehicleHistorySeen) {
                LogHelper
                        .i(ItemDetailPresenter.class, "leanplum autos event: log vehicle history section (seen)");
                isVehicleHistorySeen = true;
                eventFactory.emitAutosEvent(currentUserRepository.getUserId(), getItem()
                        .getOwnerId(), itemDetailModel.getItemId(), getItem().getPrice(),
                        "ViewCarBelowDescription", ElementType.View, ActionType.Show,
                        navigator.getAnalyticsIdentifier(), null);
            }
        }
    }

    @Override
    public void onFirstUpdate(ItemDetailModel itemDetailModel) {
        // The first model update sends the business view event using the item from the notifying
        // model.
        sendBusinessAnalyticsEvent(isItemShippableToBuyer(), isItemBuyNowEnabled(itemDetailModel.getItem()));
    }

    @Override
    public void onNewItemReady(ItemDetailModel model) {
        // The switch reads the presenter's injected model, not the model passed in; the two are
        // expected to be the same instance.
        switch (itemDetailModel.getModelState()) {
            case ItemDetailModel.ItemModelState.LOADING:
                onLoading();
                break;

            case ItemDetailModel.ItemModelState.ERRORED:
                onErrored();
                break;

            case ItemDetailModel.ItemModelState.READY:
                // Full-load events are logged before rendering, and their flag prevents repeats on
                // later READY updates.
                logEventsForFullyLoadedItemIfUnreported();
                if (isItemDetailRedesignForAutosEnabled) {
                    handleSimilarItemSection();
                }
                // A READY update after the first load is a refresh, so it only re-renders and
                // stops. The first READY falls through to the PARTIALLY_LOADED steps below.
                if (isSubscriptionAndInitialLoadComplete) {
                    initializeUIWithItemDetails();
                    boolean shouldShowShippedLabel = shouldShowShippedLabelForShippableItems &&
                            shouldShowAsShipped();
                    updatePhotoSectionAndToolTip(shouldShowShippedLabel);
                    displayer.showTag();
                    break;
                }
                // the first load of a ready item continues like a partially loaded one
            case ItemDetailModel.ItemModelState.PARTIALLY_LOADED:
                // The autos service needs the item id before any autos request made while
                // rendering.
                autoServiceModel.setItemId(itemDetailModel.getItemId());

                // Set before rendering so the shipping title and location rows already include
                // shipping on this first pass.
                isSubscriptionAndInitialLoadComplete = true;
                initializeUIWithItemDetails();
                boolean shouldShowShippedLabel = shouldShowShippedLabelForShippableItems &&
                        shouldShowAsShipped();
                updatePhotoSectionAndToolTip(shouldShowShippedLabel);
                displayer.showTag();

                logEventsForPartiallyLoadedItemIfUnreported();
                if (isItemDetailRedesignForAutosEnabled) {
                    // Any similar-items section from a previous item is hidden; the READY branch
                    // fetches fresh ones.
                    displayer.hideSimilarItemsSection();
                }
                // Similar-item ads need the ads gate and a known category other than autos. Every
                // other case, including a missing category, hides the ad section.
                if (gateHelper.isItemDetailAdsEnabled() && getItem().getCategory() != null && getItem().getCategory().getId() != ItemConstants.AUTOS_CATEGORY_ID) {
                    getAndDisplaySimilarItemAds();
                } else {
                    displayer.showSimilarItemAdsSection(false);
                }
                break;

            default:
                break;
        }
    }

    private void handleSimilarItemSection() {
        // Fetching is decided by canShowSimilarItems; when it says no, the section is hidden
        // rather than left stale.
        if (canShowSimilarItems()) {
            itemDetailModel.fetchSimilarItemsForThisSeller();
        } else {
            displayer.hideSimilarItemsSection();
        }
    }

    @Override
    public void onReportItemFailure() {
        // Closes the progress dialog from flagItem before showing the error.
        genericDialogDisplayer.dismissProgressDialog();
        genericDialogDisplayer.showAppStyleError(R.string.generic_error_title,
                R.string.network_generic_error_message);
    }

    @Override
    public void onReportItemSuccess(String reportUrl) {
        dismissDialog(null);
        // A success without a report URL is treated like a failure, because the report flow needs
        // that page.
        if (!StringUtils.isNotEmpty(reportUrl)) {
            genericDialogDisplayer.showAppStyleError(R.string.generic_error_title,
                    R.string.network_generic_error_message);
            return;
        }
        activityController.openReportItemWebview(reportUrl, itemDetailModel.getItemId());
    }

    private void makeCall() {
        // -1 is sent as the category when the item or its category is missing.
        int categoryId = -1;
        if (getItem() != null && getItem().getCategory() != null) {
            categoryId = getItem().getCategory().getId();
        }
        EngagementEventData clickToCallEvent = EngagementEventData.builder().setEngagementType("click_to_call").setCategoryId(categoryId).setEventName("buyer_engagement").build();
        eventRouter.onEvent(clickToCallEvent);

        // The number is read and cleared in one call, so the same number is not dialed twice; the
        // button leaves its busy state first.
        displayer.updateCallButtonState(false);
        activityController.startDialer(clickToCallModel.useNumberAndClear());
    }

    private void logEventsForPartiallyLoadedItemIfUnreported() {
        // Runs once per load until stop or a new intent clears the flag. It refreshes board state
        // and app indexing for every item.
        if (!itemDetailModel.havePartialItemEventsBeenTracked()) {
            Item item = getItem();
            if (item != null) {
                onNewItemOpened(true);
                // Owners get no view analytics; the flag is still set so this block does not run
                // again.
                if (isOwnedItem()) {
                    itemDetailModel.setHavePartialItemEventsBeenTracked(true);
                    return;
                }
                if (item.getCategory() != null && item.getCategory().getId() == ItemConstants.AUTOS_CATEGORY_ID && item.getOwner() != null) {
                    IdentityAttributes identityAttributes = item.getOwner().getIdentityAttributes();
                    if (identityAttributes != null && identityAttributes.isAutosDealer()) {
                        trackAutosUIPaidDealerItemViewEvent();
                    }
                }
                if (!itemDetailModel.isItemViewedEventReported()) {
                    // The discount price is the current price only when a price drop was shown;
                    // otherwise null is sent.
                    trackItemViewEvent(item.getId(), item.getOwnerId(), itemDetailModel.getOriginScreenName(), itemDetailModel.getItemListPosition(), hasPriceDropShown ? item.getPrice() : null);
                }
                sendBusinessAnalyticsEvent(isItemShippableToBuyer(), isItemBuyNowEnabled(item));
                eventFactory.onScreenViewEvent(navigator.getAnalyticsIdentifier());
                itemDetailModel.setHavePartialItemEventsBeenTracked(true);
            } else {
                // A partial load without an item should not happen; it is reported instead of
                // logged as a view.
                LogHelper.eReportNonFatal(getClass(), new Exception("logScreenViewEvent " +
                        "was unable to fire"));
            }
        }
    }

    private void logEventsForFullyLoadedItemIfUnreported() {
        // Owned items, or items without an owner, just mark the full-load events as sent and log
        // nothing.
        if (!itemDetailModel.haveFullItemEventsBeenTracked()) {
            Item item = getItem();
            if (!isOwnedItem() && item != null && item.getOwner() != null) {
                // The item viewed event through fbEventHelper needs its gate and a
                // shipping-enabled item.
                if (enableFacebookShippingEventTracking &&
                        item.getShippingAttributes() != null &&
                        item.getShippingAttributes().isShippingEnabled()) {
                    fbEventHelper.logItemViewedEvent(item.getId());
                }
                IdentityAttributes identityAttributes = item.getOwner().getIdentityAttributes();
                // The monthly-payment event needs an autos item from a potential autos seller that
                // has loan data.
                if (item.getCategory() != null && item.getCategory().getId() == ItemConstants.AUTOS_CATEGORY_ID &&
                        identityAttributes != null && identityAttributes.isPotentialAutosSeller() && item.getLoan() != null) {
                    logAutosMonthlyPaymentExistEvent();
                }

                // A non-empty VIN triggers the "VINAvailable" event, with no category check.
                if (item.getVehicleAttributes() != null && StringUtils.isNotEmpty(item.getVehicleAttributes().getVehicleVin())) {
                    eventFactory.emitAutosEvent(currentUserRepository.getUserId(), item.getOwnerId(),
                            item.getId(), item.getPrice(), "VINAvailable", ElementType.View,
                            ActionType.Loaded, navigator.getAnalyticsIdentifier(), null);
                }

                itemDetailModel.setHaveFullItemEventsBeenTracked(true);
            } else {
                itemDetailModel.setHaveFullItemEventsBeenTracked(true);
            }
        }
    }

    private void showProgressDialog(String dialogTag, int messageResId) {
        // A tag lets a dialog be dismissed by name; a null tag uses the displayer's untagged
        // default dialog.
        if (dialogTag != null) {
            genericDialogDisplayer.showProgressDialog(dialogTag, messageResId);
        } else {
            genericDialogDisplayer.showProgressDialog(messageResId);
        }
    }

    private void dismissDialog(String dialogTag) {
        // Mirrors showProgressDialog: a null tag dismisses the untagged default dialog.
        if (dialogTag != null) {
            genericDialogDisplayer.dismissProgressDialog(dialogTag);
        } else {
            genericDialogDisplayer.dismissProgressDialog();
        }
    }

    private void launchMakeOfferActivity(String buyEntryPoint) {
        Item item = getItem();
        if (item != null) {
            // Shipping-enabled items without local meetup go to buy-and-ship for a result;
            // everything else opens the make-offer screen with search key and promoted tile data.
            // A null item does nothing.
            if (isItemShippable() && !item.getCanBuyerMeetLocal()) {
                activityController
                        .startBuyAndShipActivityForResult(item.getId(), true);
            } else {
                activityController.launchNewMakeOfferScreen(itemDetailModel.getItemId(), itemDetailModel.getSearchKey(), promotedTileData, navigator.getAnalyticsIdentifier());
            }
        }
    }

    private void onNonPublicLocationMapClicked() {
        Item item = getItem();
        eventFactory.onItemDetailUIEventData("ItemDetailMap", ElementType
                .View, ActionType.Click, item);

        // The item map opens only when the buyer can meet locally. The item's string coordinates
        // are parsed here, so they must be numeric.
        if (item.getCanBuyerMeetLocal()) {
            double itemLatdouble = Double.parseDouble(item.getLatitude());
            double itemLongdouble = Double.parseDouble(item.getLongitude());
            activityController
                    .gotoItemLocationOnMap(itemLatdouble, itemLongdouble, navigator
                                    .getAnalyticsIdentifier(), "ItemLocationMap",
                            item.getLocationName());
        }
    }

    private boolean canShowSimilarItems() {
        // Similar items need the redesign gate and an owner whose feature attributes allow them.
        return isItemDetailRedesignForAutosEnabled
                && itemDetailModel.getItem() != null && itemDetailModel.getItem().getOwner() != null
                && itemDetailModel.getItem().getOwner().getFeatureAttributes() != null
                && itemDetailModel.getItem().getOwner().getFeatureAttributes().getCanShowSimiliarItemsInItemDetails();
    }

    private double getOfferPrice() {
        Item item = getItem();
        if (item != null && item.getPrice() != null) {
            try {
                // The price is parsed, reformatted without a currency sign and parsed again. A
                // format failure is logged and falls through to 0, as does a missing item or
                // price.
                return Double.parseDouble(PriceFormatterUtil.priceForEditWithoutCurrencySign(Double.parseDouble(item.getPrice())));
            } catch (NumberFormatException e) {
                LogHelper.e(getClass(), "Number format exception in chat when attempting to " +
                        "start chat header container ");
            }
        }
        return 0;
    }

    private boolean isItemShippable() {
        // Unlike isItemShippableToBuyer, this ignores the buyer-side gate and canShipToBuyer and
        // reads only isShippingEnabled.
        return getItem() != null && getItem().getShippingAttributes() != null
                && getItem().getShippingAttributes().isShippingEnabled();
    }

    /**
     * Turns ClickToCallModel callbacks into call-button states and dialing; it is attached in
     * start and removed in stop.
     */
    private class ItemDetailClickToCallModelObserver implements ClickToCallModel
            .ClickToCallModelObserver {

        @Override
        public void onFetchingNumber() {
            // The call button shows its busy state while a number is being generated.
            displayer.updateCallButtonState(true);
        }

        @Override
        public void onNumberAvailable() {
            makeCall();
        }

        @Override
        public void onFetchNumberError(final ErrorState error) {
            displayer.updateCallButtonState(false);
            // A missing network gets a dedicated message and any other error a generic apology.
            // resetState afterwards lets the user try the call again.
            if (error == ErrorState.NETWORK_UNAVAILABLE) {
                genericDialogDisplayer.showAppStyleError(R.string.network_error_title, R.string
                        .network_error_message);
            } else {
                genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, R.string
                        .generic_error_sorry_something_went_wrong);
            }
            clickToCallModel.resetState();
        }
    }
}
