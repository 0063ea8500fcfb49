/*
 * Presenter for the chat screen header. It renders the other participant, the item thumbnail and
 * price, identity badges, the rating bar, the action bar title and the "rate" menu item, plus a
 * buyer or seller shipping section. Header clicks log an analytics event and then open a screen
 * through the activity controller; reporting a user goes through the header model, whose observer
 * drives a progress dialog. The constructor injects dependencies and reads gate flags once, start
 * binds the displayer and registers three observers, and stop unregisters them. The shipping
 * section is decided only after isShippingInfoReady is set, either directly when no fetch is
 * needed or from HeaderShippingObserver callbacks.
 */
package com.tormero.android.chat.header;

import android.net.Uri;
import android.view.Menu;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.chat.dagger.ChatComponent;
import com.tormero.android.chat.data.ChatServicePaymentMetadata;
import com.tormero.android.chat.messages.ChatFirstLoadObserver;
import com.tormero.android.chat.messages.ChatMessagesContract;
import com.tormero.android.chat.messages.ChatShippingObserver;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.BuyRequest;
import com.tormero.android.dto.ChatServiceMessage;
import com.tormero.android.dto.IdentityAttributes;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Person;
import com.tormero.android.dto.Rating;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.dto.payments.BuyerDiscountResponse;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.EventData;
import com.tormero.android.eventsV2.data.event.business.ShippingBuyerEventData;
import com.tormero.android.eventsV2.data.event.ui.ChatUIEventData;
import com.tormero.android.eventsV2.data.event.ui.RatingUIEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.data.ItemState;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.ErrorState;
import com.tormero.android.shipping.util.ShipmentTransactionUtil;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.IdentityAttributeType;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ShippingUtils;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.views.VisualTagView;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;

import java.util.UUID;

import javax.inject.Inject;

public class ChatHeaderPresenter implements ChatHeaderContract.Presenter {

    /**
     * Assigned in start; every method that touches it must run after start, or it throws on a null
     * displayer.
     */
    private ChatHeaderContract.Displayer displayer;

    @Inject
    GenericDialogDisplayer dialogDisplayer;
    @Inject
    ActivityController activityController;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    ChatHeaderContract.Model model;
    @Inject
    CurrentUserRepository currentUserRepository;
    @Inject
    ChatMessagesContract.Model chatMessagesModel;
    @Inject
    ImageUtil imageUtil;
    @Inject
    Navigator navigator;
    @Inject
    EventFactory eventFactory;
    @Inject
    EventRouter eventRouter;
    @Inject
    GateHelper gateHelper;
    @Inject
    PaymentSharedUserPrefs paymentSharedUserPrefs;

    /**
     * The four gate flags are read once in the constructor, so a gate change is not seen until a
     * new presenter is built.
     */
    private boolean isBuyerSideShippingEnabled;

    private boolean isSellerSideShippingEnabled;

    private boolean useAlternativeBuyNowColor;

    private boolean isInteractionRatingEnabled;

    /**
     * Attached to the help-center analytics event so that event can be linked to the chat screen
     * session.
     */
    private final UUID eventId;

    /**
     * Tag for the report-user progress dialog; the same string is passed to show and dismiss so
     * the right dialog closes.
     */
    private final String PROGRESS_DIALOG_REPORT_USER;

    /**
     * Observers are created once so that start and stop add and remove the same instances.
     */
    private ChatHeaderContract.Model.Observer headerObserver;

    private ChatFirstLoadObserver firstLoadObserver;

    private ChatShippingObserver shippingObserver;

    /**
     * Starts false and is set to true only in determineIfItemShippable or in a shipping callback;
     * until then determineToShowChatHeader does nothing.
     */
    private boolean isShippingInfoReady;

    public ChatHeaderPresenter(ChatComponent component, UUID eventId) {
        // Must come first: the lines below use resourceProvider, dialogDisplayer and gateHelper,
        // which are filled in by injection.
        component.inject(this);

        shippingObserver = new HeaderShippingObserver();

        this.eventId = eventId;

        PROGRESS_DIALOG_REPORT_USER = resourceProvider.getString(R.string.report_user_progress,
                this.getClass().getName(), "report user");
        firstLoadObserver = new HeaderMessagesModelObserver();

        // Handles the reportUser flow started in onReportClicked. Every outcome except "in
        // progress" first dismisses the progress dialog, so no spinner is left behind.
        headerObserver = new ChatHeaderContract.Model.Observer() {

            @Override
            public void onNetworkUnavailable() {
                dialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_REPORT_USER);
                dialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message);
            }

            @Override
            public void onReportUserInProgress() {
                dialogDisplayer.showProgressDialog(PROGRESS_DIALOG_REPORT_USER, R.string.please_wait);
            }

            @Override
            public void onReportUserSuccess(String token) {
                dialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_REPORT_USER);
                // The token from the report call and the current discussion id together open the
                // report web page.
                activityController.openReportDiscussionWebview(token, chatMessagesModel.getDiscussionId());
            }

            @Override
            public void onReportUserFailed(String message) {
                dialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_REPORT_USER);
                // A non-empty server message is shown as is; a null or empty one falls back to the
                // generic apology string.
                if (StringUtils.isNotEmpty(message)) {
                    dialogDisplayer.showAppStyleError(R.string.generic_error_title,
                            message);
                } else {
                    dialogDisplayer.showAppStyleError(R.string.generic_error_title,
                            R.string.generic_error_sorry_something_went_wrong);
                }
            }
        };

        isBuyerSideShippingEnabled =  gateHelper.isBuyerSideShippingEnabled();
        isSellerSideShippingEnabled = gateHelper.isSellerSideShippingEnabled();
        useAlternativeBuyNowColor = gateHelper.useAlternativeBuyNowColor();
        isInteractionRatingEnabled = gateHelper.isInteractionRatingEnabled();
    }

    @Override
    public void start(ChatHeaderContract.Displayer displayer) {
        this.displayer = displayer;

        updateHeader();
        setupActionBar();

        chatMessagesModel.addObserver(firstLoadObserver);
        model.addObserver(headerObserver);
        chatMessagesModel.addObserver(shippingObserver);

        determineIfShippingTransactionInfoWillBeFetched();
        determineToShowChatHeader();
    }

    @Override
    public void stop() {
        // Removes the same observers that start added, so callbacks stop reaching a displayer that
        // may be gone.
        chatMessagesModel.removeObserver(shippingObserver);
        model.removeObserver(headerObserver);
        chatMessagesModel.removeObserver(firstLoadObserver);
    }

    /**
     * Picks the other chat participant: the buyer when the current user is not the buyer,
     * otherwise the seller when the current user is not the seller. For example, with current user
     * 7, buyer 7 and seller 9, the seller is shown. With no item, only the enabled or disabled
     * state is applied.
     */
    void updateHeader() {
        if (!chatMessagesModel.allowInteraction()) {
            displayer.disableHeader();
        } else {
            displayer.enableHeader();
        }

        Person person = null;
        Uri imageUri = null;
        Person buyer = chatMessagesModel.getBuyer();

        // The other participant of the chat is shown in the header
        if (buyer != null && currentUserRepository.getUserId() != chatMessagesModel.getBuyer().getId()) {
            person = chatMessagesModel.getBuyer();
        } else if (chatMessagesModel.getSeller() != null && currentUserRepository.getUserId() != chatMessagesModel.getSeller().getId()) {
            person = chatMessagesModel.getSeller();
        }

        Item item = chatMessagesModel.getItem();
        if (item == null) {
            return;
        }
        // The rate menu item is re-checked on each header refresh, since buyer, seller or thread
        // data may have arrived since the last call.
        InitializeInteractionRatingMenuItem(chatMessagesModel.getMenu());
        Image image = imageUtil.getThumbnailImage(item);

        if (image != null) {
            imageUri = image.getUri();
        }

        if (person != null) {
            // show attributes in header
            IdentityAttributeType identityAttributeType = getIdentityAttributeType(person.getIdentityAttributes());
            // The price shown comes from the item; for a sub-prime dealer it is replaced by an
            // empty string just below.
            String price = item.getPrice();

            if (person.getFeatureAttributes() != null && person.getFeatureAttributes().isSubPrimeDealer()) {
                price = "";
            }

            // Without a profile, the displayer's updateHeader is not called for this participant
            // and the rating bar is left as it was.
            if (person.getGetProfile() != null) {
                displayer.updateHeader(person.getGetProfile().getAvatarNormal(),
                        person.getFirstName(),
                        person.getGetProfile().getPublicLocationName(),
                        person.getGetProfile().getRating(),
                        imageUri,
                        price,
                        VisualTagView.getSupportedVisualTags(chatMessagesModel.getVisualTags()));

                Rating rating = person.getGetProfile().getRating();
                // The bar is shown only for a rating with at least one count; a null rating or a
                // count of 0 hides it.
                if (rating != null && rating.getCount() > 0) {
                    displayer.showRatingBar();
                } else {
                    displayer.hideRatingBar();
                }
            }

            // A sub-prime dealer badge takes priority over the identity attribute type; the badge
            // is hidden only when the type is UNKNOWN.
            if (person.getFeatureAttributes() != null && person.getFeatureAttributes().isSubPrimeDealer()) {
                displayer.displayIdentityAttribute(IdentityAttributeType.SUB_PRIME_DEALER.getIconRes(),
                        IdentityAttributeType.SUB_PRIME_DEALER.getBackgroundRes());
            } else {
                if (identityAttributeType != IdentityAttributeType.UNKNOWN) {
                    displayer.displayIdentityAttribute(identityAttributeType.getIconRes(),
                            identityAttributeType.getBackgroundRes());
                } else {
                    displayer.hideIdentityAttribute();
                }
            }
        } else {
            // With no other participant known, only the thumbnail and item price are passed; the
            // name, avatar, location, rating and tags are null.
            displayer.updateHeader(null, null,
                    null, null, imageUri, item.getPrice(), null);
        }
    }

    /**
     * Uses the same other-participant rule as updateHeader. The title is the generic "send a
     * message" text while no thread exists; otherwise it is the participant's first name, or an
     * empty string if there is none.
     */
    void setupActionBar() {
        Person person = null;
        if (chatMessagesModel.getBuyer() != null && currentUserRepository.getUserId() != chatMessagesModel.getBuyer().getId()) {
            person = chatMessagesModel.getBuyer();
        } else if (chatMessagesModel.getSeller() != null && currentUserRepository.getUserId() != chatMessagesModel.getSeller().getId()) {
            person = chatMessagesModel.getSeller();
        }
        if (!chatMessagesModel.doesMessageThreadExist()) {
            navigator.setTitle(R.string.send_a_message_title);
        } else {
            navigator.setTitle(person != null ? person.getFirstName() : "");
        }
        InitializeInteractionRatingMenuItem(chatMessagesModel.getMenu());
        // Asks the displayer to refresh the app bar so the new title and menu visibility take
        // effect.
        displayer.updateAppBar();
    }

    @Override
    public void onHeaderProfileClicked() {
        Person person = null;

        // The other participant of the chat is the profile to open
        if (chatMessagesModel.getBuyer() != null && currentUserRepository.getUserId() != chatMessagesModel.getBuyer().getId()) {
            person = chatMessagesModel.getBuyer();
        } else if (chatMessagesModel.getSeller() != null && currentUserRepository.getUserId() != chatMessagesModel.getSeller().getId()) {
            person = chatMessagesModel.getSeller();
        }
        if (person != null) {
            eventFactory.onUIEvent("Chat_UI_Event", navigator.getAnalyticsIdentifier(),
                    "ViewUsers",
                    ElementType.Button, ActionType.Click);
            activityController.launchFollowActivity(person.getId(), navigator.getAnalyticsIdentifier());
        }
    }

    @Override
    public void onHeaderItemClicked() {
        Item item = chatMessagesModel.getItem();
        if (item == null) {
            return;
        }
        eventFactory.onUIEvent("Chat_UI_Event", navigator.getAnalyticsIdentifier(),
                "ViewItemDetails",
                ElementType.Button, ActionType.Click);
        activityController.gotoItemDetail(item, navigator.getAnalyticsIdentifier());
    }

    @Override
    public void onHelpCenterClicked() {
        ChatUIEventData.Builder eventBuilder = new ChatUIEventData.Builder();
        eventBuilder.setEventId(eventId.toString())
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementName("HelpCenter")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click);
        eventRouter.onEvent(eventBuilder.build());
        activityController.launchContextualHelp(navigator.getAnalyticsIdentifier(), currentUserRepository.getUserId());
    }

    @Override
    public void onReportClicked() {
        eventFactory.onUIEvent("Chat_UI_Event", navigator.getAnalyticsIdentifier(),
                "Report",
                ElementType.Button, ActionType.Click);
        if (StringUtils.isNotEmpty(chatMessagesModel.getBlockedUserToken())) {
            activityController.openReportDiscussionWebview(chatMessagesModel.getBlockedUserToken(),
                    chatMessagesModel.getDiscussionId());
        } else {
            model.reportUser(chatMessagesModel.getDiscussionId());
        }
    }

    @Override
    public void onChatHeaderButtonShipToMeClicked() {
        Item currentItem = chatMessagesModel.getItem();
        if (currentItem == null) {
            return;
        }
        eventFactory.onChatUIEventData(navigator.getAnalyticsIdentifier(),
                "MakeOffer",
                ElementType.Button, ActionType.Click,
                chatMessagesModel.getBuyer() != null ? chatMessagesModel.getBuyer().getId() : -1,
                chatMessagesModel.getSeller() != null ? chatMessagesModel.getSeller().getId() : -1,
                chatMessagesModel.getItem().getId(),
                false,
                chatMessagesModel.getScreenSource());
        if (!currentItem.getCanBuyerMeetLocal()) {
            activityController.startBuyAndShipActivityForResult(currentItem.getId(), false);
        } else {
            activityController.launchNewMakeOfferScreenFromChatHeader(currentItem, navigator.getAnalyticsIdentifier());
        }
    }

    @Override
    public void onChatHeaderButtonToMakeAnOfferClicked() {
        Item currentItem = chatMessagesModel.getItem();
        if (currentItem == null) {
            return;
        }
        eventFactory.onChatUIEventData(navigator.getAnalyticsIdentifier(),
                "MakeOffer",
                ElementType.Button, ActionType.Click,
                chatMessagesModel.getBuyer() != null ? chatMessagesModel.getBuyer().getId() : -1,
                chatMessagesModel.getSeller() != null ? chatMessagesModel.getSeller().getId() : -1,
                chatMessagesModel.getItem().getId(),
                true,
                chatMessagesModel.getScreenSource());
        activityController.launchNewMakeOfferScreenFromChatHeader(currentItem, navigator.getAnalyticsIdentifier());
    }

    @Override
    public void onBuyNowChatHeaderButtonClicked() {
        Item currentItem = chatMessagesModel.getItem();
        if (currentItem == null) {
            return;
        }
        eventFactory.onChatUIEventData(navigator.getAnalyticsIdentifier(),
                "BuyNowV2",
                ElementType.Button, ActionType.Click,
                chatMessagesModel.getBuyer() != null ? chatMessagesModel.getBuyer().getId() : -1,
                chatMessagesModel.getSeller() != null ? chatMessagesModel.getSeller().getId() : -1,
                chatMessagesModel.getItem().getId(),
                true,
                chatMessagesModel.getScreenSource());
        activityController.startBuyAndShipThroughBuyNow(currentItem.getId(), false);
    }

    @Override
    public void determineIfItemShippable() {
        dialogDisplayer.dismissProgressDialog();
        boolean isShippingInfoFetchedForSeller = ShipmentTransactionUtil.fetchShipmentForSeller(isSellerSideShippingEnabled,
                chatMessagesModel, currentUserRepository.getUserId());
        boolean isShippingInfoFetchedForBuyer = ShipmentTransactionUtil.fetchShipmentForBuyer(isBuyerSideShippingEnabled,
                chatMessagesModel, currentUserRepository.getUserId());
        if (!isShippingInfoFetchedForSeller && !isShippingInfoFetchedForBuyer) {
            isShippingInfoReady = true;
            determineToShowChatHeader();
            return;
        }
        chatMessagesModel.retrieveShippingInfo();
    }

    /**
     * Called from start: the shippability check runs right away only when the model already holds
     * shipping info; otherwise it waits for onChatLoaded.
     */
    private void determineIfShippingTransactionInfoWillBeFetched() {
        if (chatMessagesModel.getShippingTransactionInfo() != null) {
            determineIfItemShippable();
        }
    }

    @Override
    public void onLearnMoreClicked() {
        activityController.gotoSellerShippingWebview();
    }

    @Override
    public void InitializeInteractionRatingMenuItem(Menu menu) {
        if (isInteractionRatingEnabled && menu != null && chatMessagesModel.getSeller() != null &&
                chatMessagesModel.getBuyer() != null &&
                chatMessagesModel.getSeller().getIdentityAttributes()!= null &&
                chatMessagesModel.doesMessageThreadExist() && shouldShowInteractionRating()) {
            menu.findItem(R.id.rate).setVisible(true);
        }
    }

    @Override
    public void onInteractionRatingClicked() {
        // Item, seller and buyer must be non-null here, since all three are dereferenced without
        // checks.
        RatingUIEventData.Builder eventBuilder = new RatingUIEventData.Builder();
        eventBuilder.setItemId(chatMessagesModel.getItem().getId())
                .setSellerId(chatMessagesModel.getSeller().getId())
                .setElementName("Rate")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click)
                .setScreenName(navigator.getAnalyticsIdentifier());
        eventRouter.onEvent(eventBuilder.build());
        // Despite the name, this holds the person to be rated: the buyer when the current user is
        // the seller, otherwise the seller. With seller 9 and current user 9, the buyer is rated.
        Person sellerId = chatMessagesModel.getSeller().getId() == currentUserRepository.getUserId() ?
                chatMessagesModel.getBuyer() :
                chatMessagesModel.getSeller();
        activityController.gotoRatingScreen(chatMessagesModel.getItem().getId(), sellerId.getId(),
                navigator.getAnalyticsIdentifier(), false, resourceProvider.getString(R.string.rating_type_interaction));
    }

    @Override
    public void onLocalBuyHeaderButtonClicked() {
        eventFactory.onChatUIEventData(navigator.getAnalyticsIdentifier(),
                "Buy",
                ElementType.Button, ActionType.Click,
                chatMessagesModel.getBuyer() != null ? chatMessagesModel.getBuyer().getId() : -1,
                chatMessagesModel.getSeller() != null ? chatMessagesModel.getSeller().getId() : -1,
                chatMessagesModel.getItem().getId(),
                false,
                chatMessagesModel.getScreenSource());

        activityController.launchNewMakeOfferScreen(chatMessagesModel.getItem(),
                "", null, navigator.getAnalyticsIdentifier());
    }

    /**
     * Takes the offer from the latest buy request, or falls back to the item's listed price. The
     * string is parsed, formatted for editing without a currency sign, and parsed again. It
     * returns 0 when there is no price string or when either parse fails, which is logged.
     */
    private double getOfferPrice() {
        double offerPrice = 0;
        String offerPriceString = null;

        if (getCurrentBuyRequest() != null) {
            offerPriceString = getCurrentBuyRequest().getOffer();
        } else if (chatMessagesModel.getItem() != null) {
            offerPriceString = chatMessagesModel.getItem().getPrice();
        }

        if (offerPriceString != null) {
            try {
                offerPrice = Double.parseDouble(PriceFormatterUtil.priceForEditWithoutCurrencySign(Double.parseDouble(offerPriceString)));
            } catch (NumberFormatException e) {
                LogHelper.e(getClass(), "Number format exception in chat when attempting to start chat header container ");
            }
        }

        return offerPrice;
    }

    /**
     * Follows a chain of lookups: the position of the last buy request, the message at that
     * position, its payment metadata, and then the buy request looked up by id. Any missing link
     * returns null, and a negative position means no buy request exists.
     */
    private BuyRequest getCurrentBuyRequest() {
        if (chatMessagesModel.getPositionOfLastBuyRequest() < 0) {
            // No buy request exists for this item from this buyer
            return null;
        }

        ChatServiceMessage buyRequestMsg = chatMessagesModel.getMessage(chatMessagesModel.getPositionOfLastBuyRequest());
        if (buyRequestMsg == null) {
            return null;
        }

        ChatServicePaymentMetadata paymentMetadata;
        // Metadata type 5 carries payment metadata
        if (buyRequestMsg.getMetadata() != null
                && buyRequestMsg.getMetadata().getType() == 5) {
            // The cast is only reached after the type check, so other metadata types never reach
            // it.
            paymentMetadata = (ChatServicePaymentMetadata) buyRequestMsg.getMetadata();
        } else {
            return null;
        }

        if (paymentMetadata == null) {
            return null;
        }

        // The model looks up buy requests by a string key, so the numeric id is converted first.
        return chatMessagesModel.getBuyRequest(String.valueOf(paymentMetadata.getBuyRequestId()));
    }

    private IdentityAttributeType getIdentityAttributeType(IdentityAttributes identityAttributes) {
        // Null attributes map to UNKNOWN, which makes updateHeader hide the identity badge.
        IdentityAttributeType identityAttributeType = IdentityAttributeType.UNKNOWN;
        if (identityAttributes != null) {
            identityAttributeType = identityAttributes.getIdentityAttributeType();
        }
        return identityAttributeType;
    }

    /**
     * True only when the seller is an autos dealer whose feature attributes allow interaction
     * ratings and the current user is the buyer, so sellers never see the rate item.
     */
    private boolean shouldShowInteractionRating() {
        return chatMessagesModel.getSeller().getIdentityAttributes().isAutosDealer() &&
                chatMessagesModel.getSeller().getFeatureAttributes() != null &&
                chatMessagesModel.getSeller().getFeatureAttributes().getCanReceiveInteractionRatings() &&
                chatMessagesModel.getBuyer().getId() == currentUserRepository.getUserId();
    }

    public void setClickListenerForTheChatHeaderButton() {
        // Points the header button at the shipping screen; it is called after each render of the
        // buyer shipping section.
        displayer.setChatHeaderButtonActionClickListenerToShippingScreen();
    }

    /**
     * Does nothing until shipping info is ready. A buyer whose transaction state does not allow
     * the buyer header gets a hidden container. Otherwise the shipping section is shown when the
     * rules in determineToShowShippingChatHeader pass, and hidden when they do not. The buyer must
     * be non-null here.
     */
    private void determineToShowChatHeader() {
        if (isShippingInfoReady) {
            ShippingTransactionInfo shippingInfo = chatMessagesModel.getShippingTransactionInfo();
            boolean isBuyer = currentUserRepository.getUserId() == chatMessagesModel.getBuyer().getId();
            // Hide the header when the transaction state doesn't allow the buyer's shipment header
            if (shippingInfo != null && isBuyer &&
                    !ShipmentTransactionUtil.allowBuyerShipmentHeaderInChat(shippingInfo.getTransactionState())) {
                displayer.hideChatHeaderContainer();
                return;
            }

            if (determineToShowShippingChatHeader()) {
                displayShippingHeaderSectionInTheChatHeader();
            } else {
                displayer.hideChatHeaderContainer();
            }
        }
    }

    private boolean determineToShowShippingChatHeader() {
        // Two separate rules, one for each side; the current user's id decides which side can
        // match.
        ShippingTransactionInfo transactionInfo = chatMessagesModel.getShippingTransactionInfo();
        //If shipping info is null, no shipping header is shown
        if (transactionInfo == null) {
            return false;
        }
        //Buyer side: buyer shipping is enabled, the item is in state 3 and the transaction state allows it
        if (isBuyerSideShippingEnabled &&
                chatMessagesModel.getItem().getState() == ItemState.LISTED &&
                currentUserRepository.getUserId() == chatMessagesModel.getBuyer().getId() &&
                ShipmentTransactionUtil.allowBuyerShipmentHeaderInChat(transactionInfo.getTransactionState())) {
            return true;
        }
        //If seller side is enabled
        //And the transaction is in acceptable context
        //And the shipping deadline is set
        //The seller side chat header is enabled
        if (isSellerSideShippingEnabled &&
                currentUserRepository.getUserId() == chatMessagesModel.getSeller().getId() &&
                ShipmentTransactionUtil.showSellerTimeToShip(transactionInfo) &&
                transactionInfo.getShippingDeadlineUTC() != null &&
                transactionInfo.getMarkAsShippedPromptData() != null) {
            return true;
        }
        return false;
    }

    void showShippingHeaderBuyerSideInTheChatHeader() {
        // The buyer discount is written onto the item before the free-shipping check, so
        // ShippingUtils and later users of the item see it. Free shipping applies when the
        // discount grants it or the seller pays; otherwise the shipping price is shown.
        ShippingTransactionInfo transactionInfo = chatMessagesModel.getShippingTransactionInfo();
        if (transactionInfo == null){
            return;
        }
        BuyerDiscountResponse.BuyerDiscount buyerDiscount = transactionInfo.getShippingBuyerDiscountIfAvailable();

        Item currentItem = chatMessagesModel.getItem();
        currentItem.setBuyerDiscount(buyerDiscount);

        if (ShippingUtils.hasFreeShippingBuyerDiscount(buyerDiscount) || ShippingUtils.isSellerPayingForShipping(currentItem)) {
            displayer.showShippingBuyerSectionOnChatHeaderForFreeShipping();
        } else {
            displayer.showShippingBuyerSectionOnChatHeader(transactionInfo.getShippingPrice());
        }

        // The buy-now button appears only for items with buy-it-now enabled whose buyer cannot
        // meet locally. A firm price also hides the other header button, since no offer can be
        // made.
        if (currentItem.getShippingAttributes() != null &&
                currentItem.getShippingAttributes().isBuyItNowEnabled() &&
                !currentItem.getCanBuyerMeetLocal()) {
            if (currentItem.isPriceFirm()) {
                displayer.hideChatHeaderButton();
            }

            // The gate chooses the button style; only the yellow style also sets a dark text
            // color.
            if (useAlternativeBuyNowColor) {
                displayer.setBuyNowButtonBgColor(R.drawable.dark_green_rounded_selector);
            } else {
                displayer.setBuyNowButtonBgColor(R.drawable.yellow_rounded_selector);
                displayer.setBuyNowButtonTextColor(R.color.dark_grey_text);
            }

            displayer.showShippingBuyerNowButtonOnChatHeader();
        }
        setClickListenerForTheChatHeaderButton();
    }

    private void showShippingHeaderSellerSideInTheChatHeader() {
        // The UTC deadline is converted to local time before display, together with the
        // mark-as-shipped prompt data.
        ShippingTransactionInfo transactionInfo = chatMessagesModel.getShippingTransactionInfo();
        if (transactionInfo == null) {
            return;
        }
        displayer.showShippingSellerHeader(
                DateUtils.convertUTCTimeToLocalTime(transactionInfo.getShippingDeadlineUTC()),
                transactionInfo.getMarkAsShippedPromptData());
    }

    private void displayShippingHeaderSectionInTheChatHeader() {
        // The current user is matched against the buyer first; a user who is neither buyer nor
        // seller gets no shipping section.
        boolean isBuyer = currentUserRepository.getUserId() == chatMessagesModel.getBuyer().getId();
        boolean isSeller = currentUserRepository.getUserId() == chatMessagesModel.getSeller().getId();
        if (isBuyer) {
            showShippingHeaderBuyerSideInTheChatHeader();
        } else if (isSeller) {
            showShippingHeaderSellerSideInTheChatHeader();
        }
    }

    /**
     * Runs when the chat finishes its first load, which is when buyer, seller and item may first
     * be available. It redoes the title, then the header, then the shippability check.
     */
    private class HeaderMessagesModelObserver implements ChatFirstLoadObserver {

        @Override
        public void onChatLoaded() {
            setupActionBar();
            updateHeader();
            determineIfItemShippable();
        }
    }


    /**
     * Observes shipping info loading and mark-as-shipped results for the header.
     */
    private class HeaderShippingObserver implements ChatShippingObserver {

        @Override
        public void onShippingInfoReady(ShippingTransactionInfo info) {
            // The flag must be set before determineToShowChatHeader is called, or that call would
            // return without doing anything.
            isShippingInfoReady = true;
            determineToShowChatHeader();

            // Logs a successful buyer shipping-flow start for the item id carried by the shipping
            // info.
            EventData event = ShippingBuyerEventData.builder()
                    .setHasPreloadedAddress(false)
                    .setPriceEditable(chatMessagesModel.getItem() != null && !chatMessagesModel.getItem().isPriceFirm())
                    .setFromItemDetail(false)
                    .setItemId(info.getItemId())
                    .setType("success")
                    .setIsShippable(true)
                    .setEventName("started_shipping_flow_as_buyer")
                    .build();
            eventRouter.onEvent(event);
        }

        @Override
        public void onFailedToGetShippingInfo() {
            // A failed fetch still marks the info as ready, so the header is decided with whatever
            // shipping info the model holds rather than staying pending.
            isShippingInfoReady = true;
            determineToShowChatHeader();

            Item item = chatMessagesModel.getItem();

            // The error event needs the item for its price and shipping flags, so it is skipped
            // when there is no item.
            if (item != null) {
                EventData event = ShippingBuyerEventData.builder()
                        .setHasPreloadedAddress(false)
                        .setPriceEditable(!item.isPriceFirm())
                        .setFromItemDetail(false)
                        .setItem(item)
                        .setType("error")
                        .setIsShippable(item.getShippingAttributes() != null && item.getShippingAttributes().isShippingEnabled())
                        .setEventName("started_shipping_flow_as_buyer")
                        .build();
                eventRouter.onEvent(event);
            }
        }

        @Override
        public void onItemMarkedAsShippedInProgress() {
            displayer.showChatHeaderProgressSpinner();
        }

        @Override
        public void onItemMarkedAsShippedReady() {
            // After a successful mark-as-shipped, the spinner and the whole header container are
            // hidden, and the messages model is asked to append the newest messages so the chat
            // shows them.
            displayer.hideChatHeaderProgressSpinner();
            //Hide header when the item has been marked as shipped
            displayer.hideChatHeaderContainer();
            LogHelper.e(this.getClass(), "Calling append chat messages when item marked as shipped ready");
            chatMessagesModel.appendNewestMessages();
        }

        @Override
        public void onItemMarkedAsShippedFailed(ErrorState errorState, String errorMessage) {
            displayer.hideChatHeaderProgressSpinner();
            // A network failure shows the network error strings; any other failure shows the
            // server message, or the generic apology when that message is empty.
            if (errorState == ErrorState.NETWORK_UNAVAILABLE) {
                dialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message);
            } else {
                dialogDisplayer.showAppStyleError(
                        R.string.generic_error_title,
                        StringUtils.isEmpty(errorMessage) ?
                                resourceProvider.getString(R.string.generic_error_sorry_something_went_wrong) :
                                errorMessage);
            }
        }
    }
}
