/*
 * Drives the make-offer screen: it checks the typed price, sends local or shipping offers through
 * the model, and turns the model's results into button states, dialogs and analytics events. The
 * presenter registers itself as the model's observer in onStart and unregisters in onStop, so
 * item-load and offer callbacks only reach it while started. On start it reads the model's loading
 * state and either shows a progress dialog and loads the item, shows an error, or fills the view.
 * Each offer path disables the buttons before calling the model, and every offer-result callback
 * re-enables them. The isErrored flag records whether an input error is showing so that the next
 * keystroke can clear it.
 */
package com.tormero.android.makeoffer;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.OfferResponse;
import com.tormero.android.dto.ShippingAttributes;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.EventData;
import com.tormero.android.eventsV2.data.event.business.EngagementEventData;
import com.tormero.android.eventsV2.data.event.business.ShippingBuyerEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.shipping.data.ShippingInfoModel;
import com.tormero.android.shipping.util.MinOfferUtil;
import com.tormero.android.shipping.util.ShipmentTransactionUtil;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.BranchLoggingHelper;
import com.tormero.android.utils.EventCoordinator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ShippingUtils;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;

import javax.inject.Inject;

public class MakeOfferPresenter implements MakeOfferContract.Presenter, MakeOfferModel.MakeOfferObserver {

    /**
     * Compared as a string against ErrorResponse.getErrorCode() in onError; a match shows the
     * blocked-user dialog instead of the general error dialog.
     */
    static final String USER_BLOCKED_ERROR_CODE = "418";
    /**
     * The same key is used to show and to dismiss the loading dialog, so every dismiss call closes
     * the dialog opened in updateUIWithItemLoadingState.
     */
    private static final String progressDialogKey = MakeOfferPresenter.class.getSimpleName();
    @Inject
    MakeOfferModel model;
    @Inject
    CurrentUserRepository currentUserRepository;
    @Inject
    ShippingInfoModel shippingInfoModel;
    @Inject
    ImageUtil imageUtil;
    @Inject
    EventFactory eventFactory;
    @Inject
    EventRouter eventRouter;
    @Inject
    Navigator navigator;
    @Inject
    GenericDialogDisplayer genericDialogDisplayer;
    @Inject
    ActivityController activityController;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    GateHelper gateHelper;
    @Inject
    ItemCache itemCache;
    @Inject
    PaymentSharedUserPrefs paymentSharedUserPrefs;

    /**
     * Needs to be set before onStart, because onStart can go straight to populateData, which calls
     * the displayer.
     */
    private MakeOfferContract.Displayer displayer;
    /**
     * True while an input-field error is shown; only showInputFieldError sets it and only
     * hideInputFieldError clears it.
     */
    boolean isErrored;

    MakeOfferPresenter(MakeOfferComponent component) {
        // Fills every @Inject field, so the model and helpers exist before any other method runs.
        component.inject(this);
        this.isErrored = false;
    }

    @Override
    public void setDisplayer(final MakeOfferContract.Displayer displayer) {
        this.displayer = displayer;
    }

    @Override
    public void onStart() {
        model.addObserver(this);
        // Registering first means a load started from here reports back to this presenter through
        // onGetItemSuccess or onError(Throwable).
        updateUIWithItemLoadingState();
    }

    @Override
    public void onStop() {
        model.removeObserver(this);
    }

    @Override
    public void makeLocalOffer(final String price, final boolean showProgressSpinner) {
        // Blank text and text that parseDouble rejects (for example "12,50") both get the
        // empty-price message, and the model is not called.
        if (StringUtils.isBlank(price)) {
            showInputFieldError(resourceProvider.getString(R.string.make_offer_empty_price_error));
            return;
        }
        try {
            // Parsed only to validate; the original string, not the double, is sent to the model.
            Double.parseDouble(price);
        } catch (NumberFormatException e) {
            showInputFieldError(resourceProvider.getString(R.string.make_offer_empty_price_error));
            return;
        }
        displayer.disableButtons();
        if (showProgressSpinner) {
            displayer.showProgressSpinnerOnLocalButton();
        }
        model.makeLocalOffer(price);
    }

    @Override
    public void makeShippingOffer(String priceString) {
        if (StringUtils.isBlank(priceString)) {
            showInputFieldError(resourceProvider.getString(R.string.make_offer_empty_price_error));
            return;
        }

        // Text that parseDouble cannot read is rejected with the same input error as blank text.
        double offerPrice;
        try {
            offerPrice = Double.parseDouble(priceString);
        } catch (NumberFormatException e) {
            showInputFieldError(resourceProvider.getString(R.string.make_offer_empty_price_error));
            return;
        }
        // Used only for the low-offer flag in the analytics event below; the item's price string
        // is parsed the same way as the offer.
        double itemPrice = Double.parseDouble(model.getItem().getPrice());
        ShippingAttributes shippingAttributes = model.getItem().getShippingAttributes();
        // The seller maximum is checked first, so an offer over that limit reports only that error
        // even if the shipping rule would also fail.
        if (offerPrice > shippingInfoModel.getPostingShippingInfo().getShippingSellerMaxItemPrice()){
            // If building the message throws, the exception is only logged: no input error is
            // shown and the offer is still not sent.
            try {
                showInputFieldError(resourceProvider.getString(R.string.make_offer_shipping_offer_price_error,
                        shippingInfoModel.getPostingShippingInfo().getShippingSellerMaxItemPrice()));
            } catch (Exception e) {
                LogHelper.e(getClass(), e);
            }
        } else if (shippingAttributes.isSellerPayingForShipping() && offerPrice < shippingAttributes.getShippingPrice()) {
            showInputFieldError(resourceProvider.getString(R.string.make_offer_price_less_than_shipping_error,
                shippingAttributes.getShippingPrice()));
        } else {
            displayer.disableButtons();
            displayer.showProgressSpinnerOnShipButton();
            model.makeShippingOffer(priceString);
        }

        // Logged after every attempt with a readable price, including ones rejected above.
        eventFactory.onMakeOfferUIEventData(
                navigator.getAnalyticsIdentifier(),
                model.getSourceForMakeOfferScreen(),
                "ShipToMe",
                ElementType.Button,
                ActionType.Click,
                model.getItem().getId(),
                priceString,
                model.getItem().getPrice(),
                MinOfferUtil.shouldSendLowOfferUIEvent(itemPrice, offerPrice),
                currentUserRepository.getUserId());
    }

    @Override
    public void onPriceInputTextChange(CharSequence inputPrice) {
        // Any keystroke after an error clears it; the text itself is not checked again until the
        // next offer attempt.
        if (isErrored) {
            hideInputFieldError();
        }
    }

    @Override
    public void onLocalOfferSuccess(OfferResponse offerResponse) {
        reEnableButtons();
        // Success requires a non-null response, a non-null buy request and isSuccess(); anything
        // else is treated as an unknown error even though the call returned.
        if (offerResponse != null && offerResponse.getBuyRequest() != null && offerResponse.isSuccess()) {
            EngineeringEventTracker.getInstance().logMakeOffer(true, "");
            if (model.getItem() != null) {
                eventFactory.onBidEvent(navigator.getAnalyticsIdentifier(), model.getItem(), model.getOfferPrice(), model.getPromotedTileData());
            }
            EventCoordinator.setMyOffersBuyingStale();
            // Falls back to -1 when the item or its category is missing, so the engagement event
            // is still sent.
            int categoryId = (model.getItem() == null || model.getItem().getCategory() == null) ? -1 : model.getItem().getCategory().getId();
            EventData event = EngagementEventData.builder().setEngagementType("make_offer")
                    .setCategoryId(categoryId).setEventName("buyer_engagement").build();
            eventRouter.onEvent(event);
            BranchLoggingHelper.logEventWithValue("Make Offer");
            // The displayer is asked to show the toast and then finish the screen, so this is the
            // last step of a successful local offer.
            displayer.showLocalOfferSuccessToastAndFinish();
        } else {
            EngineeringEventTracker.getInstance().logMakeOffer(false, "UNKNOWN_ERROR_ON_SUCCESS");
            genericDialogDisplayer.showAppStyleError(R.string.network_generic_error_title, R.string.network_generic_error_message);
        }
    }

    @Override
    public void onShippingOfferSuccess() {
        reEnableButtons();
        final ShippingTransactionInfo shippingTransactionInfo = model.getShippingTransactionInfo();
        // With no transaction info the buy-and-ship screen cannot be opened, so it is logged and
        // shown as a generic network error.
        if (shippingTransactionInfo != null) {
            final EventData event = ShippingBuyerEventData.builder()
                .setHasPreloadedAddress(model.getShippingTransactionInfo().getBuyerAddress() != null)
                .setPriceEditable(ShipmentTransactionUtil.allowEditingOfferPrice(model.getShippingTransactionInfo().getTransactionState(), model.getItem()))
                .setFromItemDetail(true)
                .setIsShippable(true)
                .setItem(model.getItem())
                .setEventName("started_shipping_flow_as_buyer").build();
            eventRouter.onEvent(event);
            // Hands off to the buy-and-ship screen with the item id and transaction info; the
            // result comes back to the activity under request code 206.
            activityController.startBuyAndShipActivityForResult(model.getItem().getId(),
                    model.getShippingTransactionInfo(), true, 206);
        } else {
            EngineeringEventTracker.getInstance().logMakeOffer(false, "UNKNOWN_ERROR_ON_SUCCESS");
            genericDialogDisplayer.showAppStyleError(R.string.network_generic_error_title, R.string.network_generic_error_message);
        }
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        reEnableButtons();
        // A null response skips the blocked-user check and is passed to showErrorResponseDialog as
        // it is; the error code logged is then null.
        if (errorResponse != null && USER_BLOCKED_ERROR_CODE.equals(errorResponse.getErrorCode())) {
            genericDialogDisplayer.showBlockedUserDialog(model.getItem().getOwnerId());
        } else {
            genericDialogDisplayer.showErrorResponseDialog(errorResponse);
        }
        EngineeringEventTracker.getInstance().logMakeOffer(false, errorResponse != null ? errorResponse.getErrorCode() : null);
    }

    @Override
    public void onGenericError() {
        // Dismisses the item-load dialog as well, in case this error arrives while it is still
        // showing.
        genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
        reEnableButtons();
        genericDialogDisplayer.showGenericErrorMessage();
    }

    @Override
    public void onNetworkError() {
        genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
        reEnableButtons();
        genericDialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message);
    }

    @Override
    public void trackCancelUIEvent() {
        final Item item = model.getItem();
        final long itemId;
        final String itemPrice;

        // The cancel event is still sent without an item, using id -1 and an empty item price.
        if ( item == null) {
            itemId = -1L;
            itemPrice = "";
        } else{
            itemId = item.getId();
            itemPrice = item.getPrice();
        }

        eventFactory.onMakeOfferUIEventData(
                navigator.getAnalyticsIdentifier(),
                model.getSourceForMakeOfferScreen(),
                "BackCancel",
                ElementType.Button,
                ActionType.Click,
                itemId,
                PriceFormatterUtil.priceForDisplayWithoutCurrencySign(model.getOfferPrice()),
                itemPrice,
                currentUserRepository.getUserId()
        );
    }

    @Override
    public void onGetItemSuccess() {
        genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
        // The item is now in the model, so the view can be filled.
        populateData();
    }

    @Override
    public void onError(Throwable error) {
        genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
        // Only RetrofitException of kind NETWORK gets the connection-error dialog; other Retrofit
        // errors go to showRetrofitError and any other throwable gets the generic message.
        if (error instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) error;
            if (retrofitException.getKind() == RetrofitException.Kind.NETWORK) {
                genericDialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message);
            } else {
                genericDialogDisplayer.showRetrofitError(retrofitException, navigator.getAnalyticsIdentifier());
            }
        } else {
            genericDialogDisplayer.showGenericErrorMessage();
        }
    }

    private void populateData() {
        // Does nothing without an item; the view keeps whatever it showed before.
        if (model.getItem() != null) {
            Item item = model.getItem();
            Image thumbnail = imageUtil.getThumbnailImage(item);
            displayer.updateItemInfo(item.getTitle(), thumbnail != null ? thumbnail.getUri() : null, item.getPrice());
            displayer.setPrice(item.getPrice());
            if (item.isPriceFirm()) {
                displayer.enableFirmPriceMode();
            } else {
                displayer.disableFirmPriceMode();
            }
            // Local needs pickup enabled on the item, a buyer who can meet, and no suppression
            // from the model; shipping needs shipping attributes that allow shipping to this
            // buyer.
            boolean isEligibleForLocal = item.isLocalPickupEnabled() && item.getCanBuyerMeetLocal() && !model.shouldSuppressLocalOffer();
            boolean isEligibleForShipping = (item.getShippingAttributes() != null && item.getShippingAttributes().canShipToBuyer()) ? true : false;
            // With both options the primary button is hidden and two buttons are shown side by
            // side.
            if (isEligibleForLocal && isEligibleForShipping) {
                displayer.hidePrimaryActionButton();
                displayer.showSpecialActionButtons();
                // Distance is shown as a whole number truncated by intValue (3.7 becomes 3);
                // without a distance the location name is shown instead.
                if (item.getDistance() != null) {
                    displayer.showLocalButton(item.getDistance().intValue());
                    displayer.setStartDrawableOnLocalButtonForLocalPickup();
                    displayer.setDefaultOfferListenerOnLocalButton();
                } else {
                    displayer.showLocalButton(item.getLocationName());
                    displayer.setStartDrawableOnLocalButtonForLocalPickup();
                    displayer.setDefaultOfferListenerOnLocalButton();
                }
                trackShippingButtonViewEvent();
                String shippingCostString;
                // Shipping is labelled free when the buyer has a free-shipping discount or the
                // seller pays; otherwise the subtext carries the formatted shipping price.
                if (!ShippingUtils.hasFreeShippingBuyerDiscount(item.getShippingBuyerDiscountIfAvailable()) && !ShippingUtils.isSellerPayingForShipping(item)) {
                    shippingCostString = resourceProvider.getString(R.string.make_offer_shipping_subtext, PriceFormatterUtil.priceForDisplay(item.getShippingAttributes().getShippingPrice()));
                } else {
                    shippingCostString = resourceProvider.getString(R.string.make_offer_shipping_free_subtext);
                }
                displayer.showShippingButton(shippingCostString);
            } else {
                displayer.hideSpecialActionButtons();
                if (isEligibleForShipping) {
                    String shippingCostString;
                    if (!ShippingUtils.hasFreeShippingBuyerDiscount(item.getShippingBuyerDiscountIfAvailable()) && !ShippingUtils.isSellerPayingForShipping(item)) {
                        shippingCostString = resourceProvider.getString(R.string.make_offer_shipping_subtext, PriceFormatterUtil.priceForDisplay(item.getShippingAttributes().getShippingPrice()));
                    } else {
                        shippingCostString = resourceProvider.getString(R.string.make_offer_shipping_free_subtext);
                    }
                    displayer.showPrimaryActionButtonAsShipping(shippingCostString);
                    trackShippingButtonViewEvent();
                } else {
                    if (item.getDistance() != null) {
                        displayer.showPrimaryActionButtonAsLocal(item.getDistance().intValue());
                        displayer.setLocalOfferListenerOnPrimaryActionButton();
                    } else {
                        displayer.showPrimaryActionButtonAsLocal(item.getLocationName());
                        displayer.setLocalOfferListenerOnPrimaryActionButton();
                    }
                    displayer.setStartDrawableOnPrimaryActionButtonForLocalPickupButton();
                }
            }
        }
    }

    private void reEnableButtons() {
        // Called at the start of every offer-result and offer-error callback, so the buttons
        // disabled in makeLocalOffer or makeShippingOffer come back whatever the outcome.
        displayer.enableButtons();
        displayer.dismissProgressSpinnerOnButtons();
    }

    private void trackShippingButtonViewEvent() {
        eventFactory.onMakeOfferUIEventData(
                navigator.getAnalyticsIdentifier(),
                model.getSourceForMakeOfferScreen(),
                "ShipToMe",
                ElementType.Button,
                ActionType.View,
                model.getItem().getId(),
                PriceFormatterUtil.priceForDisplayWithoutCurrencySign(model.getOfferPrice()),
                model.getItem().getPrice(),
                currentUserRepository.getUserId()
        );
    }

    private void updateUIWithItemLoadingState() {
        // Chooses what to show on start from the model's state; states not listed fall to default
        // and change nothing.
        switch (model.getMakeOfferModelState()) {
            case MakeOfferModel.MakeOfferModelState.PENDING_GET_ITEM: {
                genericDialogDisplayer.showProgressDialog(progressDialogKey, R.string.please_wait);
                break;
            }
            case MakeOfferModel.MakeOfferModelState.NETWORK_ERROR: {
                genericDialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message);
                break;
            }
            case MakeOfferModel.MakeOfferModelState.ERROR: {
                genericDialogDisplayer.showGenericErrorMessage();
                break;
            }
            case MakeOfferModel.MakeOfferModelState.ITEM_AVAILABLE: {
                populateData();
                break;
            }
            case MakeOfferModel.MakeOfferModelState.ITEM_NOT_REQUESTED: {
                // The item was expected in the cache; when it is missing a load is started, and
                // its result arrives through onGetItemSuccess or onError(Throwable), both of which
                // dismiss this dialog.
                if (model.getItem() == null ) {
                    LogHelper.e(this.getClass(), "Item from cache is null on Make Offer. Fetching item for item id " + model.getItemId());
                    genericDialogDisplayer.showProgressDialog(progressDialogKey, R.string.please_wait);
                    model.startLoadItem();
                } else {
                    populateData();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    private void showInputFieldError(String message) {
        // The flag is set before the view changes so onPriceInputTextChange can clear the error on
        // the next edit.
        isErrored = true;
        displayer.showInputFieldError(message);
    }

    private void hideInputFieldError() {
        isErrored = false;
        displayer.hideInputFieldError();
    }

}
