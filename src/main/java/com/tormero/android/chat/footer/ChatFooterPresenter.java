/*
 * Drives the chat screen's footer, which holds the send button, a row of action icons, their
 * expand and collapse state, and one-time tooltips. The icons are click-to-call, meetup location,
 * meetup confirmation, send-photo and view-receipt. start stores the displayer and registers
 * observers on the chat messages model and the payment model. Their callbacks for first load, text
 * and focus changes, shipping info, buyer discussions, payment info and click-to-call are routed
 * into private handlers. Most of these handlers call updateBottomIcons to recompute which icons
 * are visible and push the result to the displayer. Feature-gate values are read once in the
 * constructor, and stop removes every observer this class can register.
 */
package com.tormero.android.chat.footer;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.chat.dagger.ChatComponent;
import com.tormero.android.chat.data.ChatServicePaymentMetadata;
import com.tormero.android.chat.messages.BuyerDiscussionsObserver;
import com.tormero.android.chat.messages.ChatFirstLoadObserver;
import com.tormero.android.chat.messages.ChatMessageSendObserver;
import com.tormero.android.chat.messages.ChatMessagesContract;
import com.tormero.android.chat.messages.ChatShippingObserver;
import com.tormero.android.chat.messages.ChatTextChangedObserver;
import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.BuyRequest;
import com.tormero.android.dto.ChatServiceMessage;
import com.tormero.android.dto.FollowProfile;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Person;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.dto.payments.Payment;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.ChatUIEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.data.ClickToCallModel;
import com.tormero.android.meetup.MeetupContract;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.ErrorState;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.payments.utils.PaymentModel;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.shipping.util.ShipmentTransactionUtil;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Keeps footer UI flags that persist between model callbacks; the displayer is assigned in start,
 * before any observer is registered.
 */
public class ChatFooterPresenter implements ChatFooterContract.Presenter {
    /**
     * Passed to the camera activity as the most photos the user may pick at once.
     */
    private static final int MAX_NUM_SELECTABLE_PHOTOS = 5;

    /**
     * Set in start and used by every handler and observer afterwards.
     */
    private ChatFooterContract.Displayer displayer;

    @Inject
    ResourceProvider resourceProvider;
    @Inject
    ChatMessagesContract.Model chatMessagesModel;
    @Inject
    EventFactory eventFactory;
    @Inject
    EventRouter eventRouter;
    @Inject
    ClickToCallModel clickToCallModel;
    @Inject
    CurrentUserRepository currentUserRepository;
    @Inject
    PaymentSharedUserPrefs paymentSharedUserPrefs;
    @Inject
    UserUtilProvider userUtilProvider;
    @Inject
    ActivityController activityController;
    @Inject
    Navigator navigator;
    @Inject
    PaymentModel paymentModel;
    @Inject
    PaymentHelper paymentHelper;
    @Inject
    DateUtils dateUtils;
    @Inject
    GateHelper gateHelper;

    /**
     * Set to true when shipping info arrives, when fetching it fails, or when
     * determineIfItemShippable finds that neither side needs a shipment fetch.
     */
    private boolean isShippingInfoReady;
    /**
     * Guard that stops a second tooltip while one is up; only onTooltipClosed resets it.
     */
    private boolean isTooltipShowing;
    /**
     * Starts true, so expandActionButtons does nothing until collapseActionButtons has run at
     * least once.
     */
    private boolean isExpanded = true;
    /**
     * Tracks whether send is currently shown, so the text handler reacts only when the text
     * switches between blank and non-blank.
     */
    private boolean isSendShown;

    /**
     * One of the conditions in shouldShowClickToCallFooterIcon.
     */
    private final boolean isPhoneFeatureEnabled;
    /**
     * Attached to every ChatUIEventData this presenter builds, tying the footer's analytics events
     * together.
     */
    private final UUID eventId;

    private final GenericDialogDisplayer genericDialogDisplayer;
    private MeetupContract.Presenter meetupStatusPresenter;

    /**
     * The two shipping flags feed determineIfItemShippable; the photo flags below feed
     * shouldShowSendPhotoIcon. All are gate values captured in the constructor.
     */
    private boolean isBuyerSideShippingEnabled;
    private boolean isSellerSideShippingEnabled;
    private final boolean isSendPhotoInChatForSellerEnabled;
    private final boolean isSendPhotoInChatForBuyerEnabled;
    private boolean shouldShowMeetupConfirmationIcon;
    private boolean shouldShowMeetupLocationIcon;

    /**
     * Forwards focus and text changes from the chat model to the private handlers below.
     */
    private final ChatTextChangedObserver observer = new ChatTextChangedObserver() {
        @Override
        public void onUserFocusChanged(boolean isEntering) {
            ChatFooterPresenter.this.chatTextObserverOnFocusChanged(isEntering);
        }

        @Override
        public void onEnteredTextChanged(String newText) {
            ChatFooterPresenter.this.chatTextObserverOnTextChanged(newText);
        }
    };
    /**
     * Runs chatFirstLoad when the model reports that messages have loaded.
     */
    private final ChatFirstLoadObserver getMessagesObserver = new ChatFirstLoadObserver() {
        @Override
        public void onChatLoaded() {
            ChatFooterPresenter.this.chatFirstLoad(meetupStatusPresenter);
        }
    };
    /**
     * Handles the result of getItemPaymentInfo, which getPaymentReceiptInformation requests.
     */
    private final PaymentModel.PaymentModelObserver paymentModelObserver = new PaymentModel.PaymentModelObserver() {
        @Override
        public void onGettingItemPaymentInfoSuccess() {
            ChatFooterPresenter.this.paymentObserverOnGettingItemPaymentInfoSuccess();
        }

        @Override
        public void onGettingItemPaymentInfoError(ErrorState errorState) {
            ChatFooterPresenter.this.paymentObserverOnGettingItemPaymentInfoError(errorState);
        }
    };
    /**
     * Registered only in initializeChatFooterForAnExistingChatThread, not in start. On failure,
     * NETWORK_UNAVAILABLE shows the network dialog, while UNKNOWN shows Retrofit details when
     * available and a generic error otherwise. Any other error state shows nothing.
     */
    private final ChatMessageSendObserver chatMessageSentObserver = new ChatMessageSendObserver() {
        @Override
        public void onMessageSent(String ignored, boolean successful) {
            displayer.clearMessage(successful);
        }

        @Override
        public void onMessageFailed(ErrorState errorState, Throwable throwable) {
            if (errorState == ErrorState.NETWORK_UNAVAILABLE) {
                genericDialogDisplayer.showAppStyleError(R.string.network_error_title,
                        R.string.network_error_message);
            } else if (errorState == ErrorState.UNKNOWN) {
                if (throwable instanceof RetrofitException) {
                    genericDialogDisplayer.showRetrofitError((RetrofitException) throwable,
                            navigator.getAnalyticsIdentifier(),
                            R.string.generic_error_sorry_something_went_wrong);
                } else {
                    genericDialogDisplayer.showAppStyleError(R.string.generic_error_title,
                            R.string.generic_error_sorry_something_went_wrong);
                }
            }
        }
    };

    /**
     * Only the shipping-info callbacks act. Both success and failure mark shipping as ready, but
     * only success refreshes the icons.
     */
    private final ChatShippingObserver shippingObserver = new ChatShippingObserver() {
        @Override
        public void onItemMarkedAsShippedInProgress() {}

        @Override
        public void onItemMarkedAsShippedReady() {}

        @Override
        public void onItemMarkedAsShippedFailed(ErrorState errorState, String newState) {}

        @Override
        public void onShippingInfoReady(ShippingTransactionInfo shippingTransactionInfo) {
            isShippingInfoReady = true;
            ChatFooterPresenter.this.shippingInfoReady();
        }

        @Override
        public void onFailedToGetShippingInfo() {
            isShippingInfoReady = true;
        }
    };

    /**
     * Lets a footer that start hid because no thread existed initialize itself once the buyer is
     * found to already have a chat for the item.
     */
    private final BuyerDiscussionsObserver buyerDiscussionsObserver = new
            BuyerDiscussionsObserver() {

        @Override
        public void onLoadBuyerDiscussionsForItemResponseReceived() {
            if (chatMessagesModel.isBuyerHasExistingChat()) {
                initializeChatFooterForAnExistingChatThread();
            }
        }

        @Override
        public void onLoadingBuyerDiscussionsForItem() {
        }

        @Override
        public void onLoadBuyerDiscussionsForItemFailure() {

        }
    };

    /**
     * Registered with clickToCallModel only when an existing thread is initialized.
     */
    private final ClickToCallModel.ClickToCallModelObserver clickToCallModelObserver = new
            ChatClickToCallModelObserver();

    ClickToCallModel.ClickToCallModelObserver getClickToCallModelObserver() {
        return clickToCallModelObserver;
    }

    ChatTextChangedObserver getTextChangedObserver() {
        return observer;
    }

    /**
     * Plain fields are assigned first; gate values can only be read after inject, because
     * gateHelper is filled in by the component.
     */
    public ChatFooterPresenter(ChatComponent component,
                               MeetupContract.Presenter meetupStatusPresenter,
                               GenericDialogDisplayer genericDialogDisplayer,
                               boolean isPhoneFeatureEnabled, UUID eventId) {
        this.isPhoneFeatureEnabled = isPhoneFeatureEnabled;
        this.eventId = eventId;
        component.inject(this);
        // Must follow component.inject, otherwise gateHelper would still be null.
        this.isBuyerSideShippingEnabled = gateHelper.isBuyerSideShippingEnabled();
        this.isSellerSideShippingEnabled = gateHelper.isSellerSideShippingEnabled();
        this.isSendPhotoInChatForSellerEnabled = gateHelper.isPhotosInChatForSellerEnabled();
        this.isSendPhotoInChatForBuyerEnabled = gateHelper.isPhotosInChatForBuyerEnabled();
        this.shouldShowMeetupConfirmationIcon = gateHelper.showMeetupConfirmationIcon();
        this.shouldShowMeetupLocationIcon = gateHelper.showMeetupLocationIcon();

        this.meetupStatusPresenter = meetupStatusPresenter;
        this.genericDialogDisplayer = genericDialogDisplayer;
    }

    /**
     * The receipt icon is hidden on any error. Non-network errors are reported as non-fatal, while
     * a lost network is only logged locally.
     */
    private void paymentObserverOnGettingItemPaymentInfoError(ErrorState errorState) {
        displayer.hideViewReceiptIcon();
        if (errorState != ErrorState.NETWORK_UNAVAILABLE) {
            LogHelper.eReportNonFatal(this.getClass(), new Throwable(errorState.toString()));
        } else {
            LogHelper.e(this.getClass(), new Throwable(errorState.toString()));
        }
    }

    /**
     * Payment data decides whether the receipt icon is shown, so shippability and icons are
     * recomputed here. A receipt view requested before the data arrived is then opened once, with
     * its pending flag cleared first.
     */
    private void paymentObserverOnGettingItemPaymentInfoSuccess() {
        determineIfItemShippable();
        updateBottomIcons();

        if (paymentModel.isViewReceiptPending() && chatMessagesModel.getItem() != null) {
            paymentModel.clearViewReceiptPending();
            activityController.goToPaymentReceipt(chatMessagesModel.getItem().getId());
        }
    }

    /**
     * When neither the seller rule nor the buyer rule in ShipmentTransactionUtil calls for a
     * fetch, shipping is treated as ready immediately.
     */
    private void determineIfItemShippable() {
        boolean fetchShipmentForSeller = ShipmentTransactionUtil
                .fetchShipmentForSeller(isSellerSideShippingEnabled,
                        chatMessagesModel, currentUserRepository.getUserId());
        boolean fetchShipmentForBuyer = ShipmentTransactionUtil
                .fetchShipmentForBuyer(isBuyerSideShippingEnabled,
                        chatMessagesModel, currentUserRepository.getUserId());
        if (!fetchShipmentForSeller && !fetchShipmentForBuyer) {
            isShippingInfoReady = true;
        }
    }

    /**
     * The footer is shown with send enabled only when allowInteraction passes, otherwise it is
     * hidden. Payment receipt info is requested in both cases.
     */
    private void chatFirstLoad(MeetupContract.Presenter meetupStatusPresenter) {
        if (allowInteraction()) {
            displayer.show();
            displayer.enableSend();
            determineIfItemShippable();
            updateBottomIcons();
        } else {
            displayer.hide();
        }
        getPaymentReceiptInformation();
    }

    /**
     * For example, typing "a" while send is hidden shows send and collapses the icons, and typing
     * "ab" afterwards changes nothing. Clearing back to "" hides send and expands the icons again.
     */
    private void chatTextObserverOnTextChanged(String newText) {
        // icons are animated in and out when one becomes visible or hidden.
        // since this method is called many times, we don't want to animate the icons many times
        // so they only get animated when they initially appear/disappear
        if (StringUtils.isNotBlank(newText) && !isSendShown) {
            displayer.enableSend();
            displayer.showSend();
            isSendShown = true;
            collapseActionButtons();
        } else if (StringUtils.isBlank(newText) && isSendShown) {
            displayer.disableSend();
            displayer.hideSend();
            isSendShown = false;
            expandActionButtons();
        }
    }

    /**
     * Losing focus only hides send and leaves isSendShown and the icons as they are. Gaining focus
     * re-syncs from the text stored in the model rather than from the last callback value.
     */
    private void chatTextObserverOnFocusChanged(boolean isEntering) {
        if (!isEntering) {
            displayer.hideSend();
        } else {
            if (StringUtils.isBlank(chatMessagesModel.getEnteredText())) {
                displayer.disableSend();
                displayer.hideSend();
                isSendShown = false;
                expandActionButtons();
            } else {
                displayer.enableSend();
                displayer.showSend();
                isSendShown = true;
                collapseActionButtons();
            }
        }
    }

    /**
     * A fetch error and an available number both return the call button to its completed state;
     * only an active fetch shows it as pending.
     */
    private void c2cObserverOnFetchNumberError(ErrorState errorState) {
        updateCallButtonState(false);
    }

    private void c2cObserverOnNumberAvailable() {
        updateCallButtonState(false);
    }

    private void c2cObserverOnFetchingNumber() {
        updateCallButtonState(true);
    }


    /**
     * Package-private so it can be called on its own; the shipping observer calls it when shipping
     * info is ready.
     */
    void shippingInfoReady() {
        updateBottomIcons();
    }

    /**
     * Does nothing when the click-to-call icon is not eligible to be shown.
     */
    private void updateCallButtonState(boolean isBeingCalled) {
        if (shouldShowClickToCallFooterIcon()) {
            if (isBeingCalled) {
                displayer.showPendingClickToCall();
            } else {
                displayer.showCallCompleted();
            }
        }
    }

    /**
     * The displayer must be assigned before the observers are added, because their callbacks use
     * it. With no thread, the whole footer stays hidden until buyerDiscussionsObserver finds an
     * existing chat.
     */
    @Override
    public void start(ChatFooterContract.Displayer displayer) {
        this.displayer = displayer;
        chatMessagesModel.addObserver(observer);
        chatMessagesModel.addObserver(getMessagesObserver);
        chatMessagesModel.addObserver(shippingObserver);
        chatMessagesModel.addObserver(buyerDiscussionsObserver);

        paymentModel.addObserver(paymentModelObserver);

        if (!chatMessagesModel.doesMessageThreadExist()) {
            displayer.hide();
            displayer.hideExpandIcon();
            displayer.hideActionButtons();
        } else {
            initializeChatFooterForAnExistingChatThread();
        }
    }

    /**
     * Removes every observer, including ones that were added only for an existing thread, then
     * leaves the call button in its completed state.
     */
    @Override
    public void stop() {
        chatMessagesModel.removeObserver(buyerDiscussionsObserver);
        chatMessagesModel.removeObserver(chatMessageSentObserver);
        chatMessagesModel.removeObserver(observer);
        chatMessagesModel.removeObserver(getMessagesObserver);
        chatMessagesModel.removeObserver(shippingObserver);
        clickToCallModel.removeObserver(clickToCallModelObserver);

        paymentModel.removeObserver(paymentModelObserver);

        updateCallButtonState(false);
    }

    /**
     * resultCode is not used; the newest messages are always reloaded.
     */
    @Override
    public void onReturnFromSpotActivity(int resultCode) {
        LogHelper.e(getClass(), "Calling reload all chat messages after returning from spot "
                + "activity");
        chatMessagesModel.reloadNewestMessages();
    }

    /**
     * Result code 2 sets the hash-state error flag and 3 sets the invalid-transaction flag;
     * showConfirmationErrorDialog reads them later. Other codes only reload messages.
     */
    @Override
    public void onReturnFromConfirmationActivity(int resultCode) {
        if (resultCode == 2) {
            chatMessagesModel.setShouldShowHashStateError(true);
        } else if (resultCode == 3) {
            chatMessagesModel.setShouldShowInvalidTransactionError(true);
        }
        LogHelper.e(getClass(), "Calling reload all chat messages after returning from "
                + "confirmation activity");
        chatMessagesModel.reloadNewestMessages();
    }

    @Override
    public void onReturnFromInspectAndPayActivity() {
        chatMessagesModel.reloadNewestMessages();
    }

    /**
     * Shows at most one dialog per call, checking the hash-state error first. It clears the flag
     * it showed, so a second call shows the other error, if set, or nothing.
     */
    @Override
    public void showConfirmationErrorDialog() {
        if (chatMessagesModel.isShowHashStateError()) {
            genericDialogDisplayer.showAppStyleError(R.string.error_meetup_out_of_date_title,
                    R.string.error_meetup_out_of_date_message);
            chatMessagesModel.setShouldShowHashStateError(false);
        } else if (chatMessagesModel.isShowInvalidTransactionError()) {
            genericDialogDisplayer.showAppStyleError(
                    R.string.meetup_error_propose_transition_invalid_title,
                    R.string.meetup_error_propose_transition_invalid);
            chatMessagesModel.setShouldShowInvalidTransactionError(false);
        }
    }

    /**
     * A negative position means the thread has no buy request. A message whose metadata is missing
     * or of another type also gives null.
     */
    private BuyRequest getCurrentBuyRequest() {
        if (chatMessagesModel.getPositionOfLastBuyRequest() < 0) {
            return null;
        }
        ChatServiceMessage message = chatMessagesModel
                .getMessage(chatMessagesModel.getPositionOfLastBuyRequest());
        // metadata type 5 carries payment (buy request) data
        if (message.getMetadata() != null
                && message.getMetadata().getType() == 5) {
            ChatServicePaymentMetadata data = (ChatServicePaymentMetadata) message.getMetadata();
            if (data == null) {
                return null;
            }
            // The buy request is looked up in the model by its id converted to a string.
            return chatMessagesModel.getBuyRequest(String.valueOf(data.getBuyRequestId()));
        }
        return null;
    }

    /**
     * Blank text, including whitespace only, shows an error dialog and sends nothing. Otherwise a
     * UI event is logged before the message is sent.
     */
    @Override
    public void onSendClicked(String text) {
        if (StringUtils.isBlank(text)) {
            genericDialogDisplayer.showAppStyleError(R.string.chat_unable_to_send_empty_message_title,
                    R.string.chat_unable_to_send_empty_message);
        } else {
            eventFactory.onUIEvent("Chat_UI_Event", navigator.getAnalyticsIdentifier(),
                    "SendMessage", ElementType.Button, ActionType.Click);
            chatMessagesModel.sendMessage(text, null);
        }
    }

    @Override
    public void onTextEntryFocusChanged(boolean isEntering) {
        chatMessagesModel.setUserEnteringText(isEntering);
    }

    @Override
    public void setEnteredText(String enteredText) {
        chatMessagesModel.setEnteredText(enteredText);
    }

    /**
     * The analytics event needs an item, but the camera opens either way, with no preselected
     * photos and the limit of MAX_NUM_SELECTABLE_PHOTOS.
     */
    @Override
    public void onSendPhotoIconClicked() {
        if (chatMessagesModel.getItem() != null) {
            ChatUIEventData.Builder builder = new ChatUIEventData.Builder();
            builder.setBuyerId(chatMessagesModel.getBuyer().getId())
                    .setSellerId(chatMessagesModel.getSeller().getId())
                    .setItemId(chatMessagesModel.getItem().getId())
                    .setThreadId(chatMessagesModel.getDiscussionId())
                    .setEventId(eventId.toString())
                    .setScreenName(navigator.getAnalyticsIdentifier())
                    .setElementName("Camera")
                    .setElementType(ElementType.Button)
                    .setActionType(ActionType.Click);
            eventRouter.onEvent(builder.build());
        }
        activityController.gotoCameraActivity(new ArrayList<>(), false,
                MAX_NUM_SELECTABLE_PHOTOS, false);
    }

    /**
     * Nothing happens without an item. Navigation uses the payment id from paymentModel, not the
     * item id that the pending-receipt path in the success handler uses.
     */
    @Override
    public void onViewReceiptIconClicked() {
        if (null == chatMessagesModel.getItem()) {
            return;
        }
        final ChatUIEventData.Builder builder = new ChatUIEventData.Builder();
        builder.setEventId(eventId.toString())
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementName("ReceiptIcon")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click);
        eventRouter.onEvent(builder.build());
        activityController.goToPaymentReceiptNew(paymentModel.getPayment().getId());
    }

    /**
     * Returns early when already expanded; otherwise shippability and icons are refreshed before
     * the expand animation starts.
     */
    @Override
    public void expandActionButtons() {
        if (isExpanded) {
            return;
        }
        determineIfItemShippable();

        updateBottomIcons();
        displayer.hideExpandIcon();
        displayer.startExpandAnimation();

        isExpanded = true;
    }

    /**
     * Uses the last buy request's offer first, then the item price, and 0.0 if neither exists. The
     * string is parsed, formatted for editing without a currency sign, and parsed again. An
     * unparsable value such as "abc" is logged and gives 0.0.
     */
    private double getOfferPrice() {
        String priceStr = null;
        double price = 0.0;

        if (getCurrentBuyRequest() != null) {
            priceStr = getCurrentBuyRequest().getOffer();
        } else if (chatMessagesModel.getItem() != null) {
            priceStr = chatMessagesModel.getItem().getPrice();
        }

        if (priceStr != null) {
            try {
                String formattedPrice = PriceFormatterUtil.priceForEditWithoutCurrencySign(Double.parseDouble(priceStr));
                price = Double.parseDouble(formattedPrice);
            } catch (NumberFormatException numberFormatException) {
                LogHelper.e(this.getClass(),
                        "Number format exception in chat when attempting to start chat header "
                                + "container ");
            }
        }
        return price;
    }

    /**
     * Needs an item. Logs the phone-icon event, then asks clickToCallModel for a new number
     * connecting the current user with the item owner. Progress comes back through
     * clickToCallModelObserver.
     */
    @Override
    public void onClickToCallClicked() {
        if (chatMessagesModel.getItem() == null) {
            return;
        }

        eventFactory.emitAutosEvent(currentUserRepository.getUserId(),
                chatMessagesModel.getSeller().getId(),
                chatMessagesModel.getItem().getId(),
                chatMessagesModel.getItem().getPrice(), "PhoneIcon",
                ElementType.Button, ActionType.Click,
                "Chat", null);
        clickToCallModel.generateNewNumber(currentUserRepository.getUserId(),
                chatMessagesModel.getItem().getOwnerId(),
                chatMessagesModel.getItem().getId());
    }

    /**
     * Returns early when already collapsed. With one icon there is nothing to hide, so only the
     * divider stays. With two or more, for example click-to-call plus receipt, the icons hide
     * behind the expand icon with an animation. With none, both the expand icon and the divider
     * are hidden. Every branch marks the footer as collapsed.
     */
    @Override
    public void collapseActionButtons() {
        if (!isExpanded) {
            return;
        }
        determineIfItemShippable();
        int iconCount = updateBottomIcons();
        if (iconCount == 1) {
            displayer.hideExpandIcon();
            displayer.showDivider();
        } else if (iconCount > 1) {
            displayer.hideActionButtons();
            displayer.showExpandIcon();
            displayer.showDivider();
            displayer.startCollapseAnimation();
        } else {
            displayer.hideExpandIcon();
            displayer.hideDivider();
        }
        isExpanded = false;
    }

    /**
     * Clearing the guard lets the next icon refresh show another tooltip.
     */
    @Override
    public void onTooltipClosed() {
        isTooltipShowing = false;
    }

    /**
     * The send and click-to-call observers are added here, so they are active only once a thread
     * exists. If the click-to-call model is already in a network error state, a dialog is shown
     * first. The trailing expand does nothing while isExpanded is still true.
     */
    private void initializeChatFooterForAnExistingChatThread() {
        chatMessagesModel.addObserver(chatMessageSentObserver);
        clickToCallModel.addObserver(clickToCallModelObserver);
        if (clickToCallModel.getErrorState() == ErrorState.NETWORK_UNAVAILABLE) {
            genericDialogDisplayer.showAppStyleError(R.string.network_error_title,
                    R.string.network_error_message);
        }
        chatFirstLoad(meetupStatusPresenter);
        expandActionButtons();
    }

    /**
     * The counterpart is the seller when the current user is the buyer, and the buyer otherwise; a
     * missing buyer counts as id 0. Interaction needs an item, the counterpart's profile,
     * userUtilProvider approval of both the profile and the item, and an existing thread.
     */
    private boolean allowInteraction() {
        Item item = chatMessagesModel.getItem();
        if (null == item) {
            return false;
        }
        long buyerId = chatMessagesModel.getBuyer() != null ? chatMessagesModel.getBuyer()
                .getId() : 0;
        Person person = currentUserRepository.getUserId() == buyerId ?
                chatMessagesModel.getSeller() : chatMessagesModel.getBuyer();
        Item currentItem = chatMessagesModel.getItem();
        FollowProfile followProfile = person != null ? person.getGetProfile() : null;
        if (followProfile == null || currentItem == null || !userUtilProvider.allowInteraction(followProfile)
                || !userUtilProvider.allowInteraction(chatMessagesModel.getItem())
                || !chatMessagesModel.doesMessageThreadExist()) {
            return false;
        }
        return true;
    }

    /**
     * Requires the phone feature, an item, a seller whose feature attributes allow click-to-call,
     * and a current user who is not the item owner.
     */
    private boolean shouldShowClickToCallFooterIcon() {
        return isPhoneFeatureEnabled && chatMessagesModel.getItem() != null
                && chatMessagesModel.getSeller() != null
                && chatMessagesModel.getSeller().getFeatureAttributes() != null
                && chatMessagesModel.getSeller().getFeatureAttributes().getCanClickToCall()
                && chatMessagesModel.getItem().getOwnerId() != currentUserRepository.getUserId();
    }

    /**
     * Both getters return the gate values captured in the constructor.
     */
    private boolean shouldShowMeetupConfirmationIcon() {
        return shouldShowMeetupConfirmationIcon;
    }

    private boolean shouldShowMeetupLocationIcon() {
        return shouldShowMeetupLocationIcon;
    }

    /**
     * The click-to-call icon excludes the meetup and photo icons. The receipt icon is counted on
     * its own. For example, click-to-call plus a receipt gives 2, and collapseActionButtons uses
     * that count. Each refresh that shows the photo icon also sends a Show analytics event when
     * the chat has an item.
     */
    private int updateBottomIcons() {
        // Icon visibility is rebuilt from scratch on every call. The photo tooltip appears only
        // when shipping info allows photos, and the receipt tooltip only when the receipt icon
        // shows. A non-zero count shows the divider and the icon container.
        int iconCount = 0;

        if (shouldShowClickToCallFooterIcon()) {
            iconCount++;
            displayer.displayClickToCallFooterIcon();
            displayer.hideMeetupLocationIcon();
            displayer.hideMeetupConfirmationIcon();
            displayer.hideSendPhotoIcon();
        } else {
            displayer.hideClickToCallFooterIcon();

            if (shouldShowMeetupLocationIcon()) {
                iconCount++;
                displayer.displayMeetupLocationIcon();
            } else {
                displayer.hideMeetupLocationIcon();
            }

            if (shouldShowMeetupConfirmationIcon()) {
                iconCount++;
                displayer.displayMeetupConfirmationIcon();
            } else {
                displayer.hideMeetupConfirmationIcon();
            }

            if (shouldShowSendPhotoIcon()) {
                iconCount++;
                displayer.showSendPhotoIcon();
                if (chatMessagesModel.getItem() != null) {
                    ChatUIEventData.Builder builder = new ChatUIEventData.Builder();
                    builder.setBuyerId(chatMessagesModel.getBuyer().getId())
                            .setSellerId(chatMessagesModel.getSeller().getId())
                            .setItemId(chatMessagesModel.getItem().getId())
                            .setThreadId(chatMessagesModel.getDiscussionId())
                            .setEventId(eventId.toString())
                            .setScreenName(navigator.getAnalyticsIdentifier())
                            .setElementName("Camera")
                            .setElementType(ElementType.Button)
                            .setActionType(ActionType.Show);
                    eventRouter.onEvent(builder.build());
                }

                // Both the hint text and the tooltip depend on the shipping transaction allowing
                // photos; the tooltip is limited to once per thread.
                if (chatMessagesModel.getShippingTransactionInfo() != null
                        && chatMessagesModel.getShippingTransactionInfo().canSendPhotos()) {
                    displayer.setPhotoIconHintText(R.string.chat_send_photo_to_seller_tooltip);
                    displaySendPhotosToolTip(R.string.chat_send_photo_to_seller_tooltip);
                }
            } else {
                displayer.hideSendPhotoIcon();
            }
        }

        // The receipt icon is counted in either branch, so click-to-call plus a receipt still
        // counts 2.
        if (updateReceiptIconInFooter()) {
            iconCount++;
            displayViewReceiptToolTip();
        }

        if (iconCount > 0) {
            displayer.showDivider();
            displayer.showIconContainer();
        } else {
            displayer.hideDivider();
            displayer.hideIconContainer();
        }
        return iconCount;
    }

    /**
     * Returns whether the receipt icon is now visible, so the caller can count it.
     */
    private boolean updateReceiptIconInFooter() {
        boolean updated = false;
        if (shouldShowReceiptIcon()) {
            displayer.showViewReceiptIcon();
            updated = true;
        } else {
            displayer.hideViewReceiptIcon();
        }

        return updated;
    }

    /**
     * For example, a payment with status 1 and payer 42 shows the icon when the chat's buyer id is
     * 42. A status of 0 or a different buyer hides it.
     */
    private boolean shouldShowReceiptIcon() {
        Payment payment = paymentModel.getPayment();
        return payment != null && payment.getPaymentStatus() > 0
                && chatMessagesModel.getBuyer() != null
                && chatMessagesModel.getBuyer().getId() == payment.getPayer().longValue();
    }

    /**
     * A seller sees the icon through the seller gate or their own feature attribute. A buyer sees
     * it through the buyer gate or shipping info that allows photos. A user who is neither gets
     * false.
     */
    private boolean shouldShowSendPhotoIcon() {
        final CurrentUser currentUser = currentUserRepository.getCurrentUserData();

        if (currentUserRepository.getUserId() == chatMessagesModel.getSeller().getId()) {

            return isSendPhotoInChatForSellerEnabled
                    || (currentUser.getFeatureAttributes() != null
                    && currentUser.getFeatureAttributes().getCanSendPhotosInChat());

        } else if (currentUserRepository.getUserId() == chatMessagesModel.getBuyer().getId()) {

            return isSendPhotoInChatForBuyerEnabled
                    || (chatMessagesModel.getShippingTransactionInfo() != null
                    && chatMessagesModel.getShippingTransactionInfo().canSendPhotos());
        } else {
            return false;
        }
    }

    /**
     * Payment info is requested only for a paid item whose state is not 3; the answer arrives
     * through paymentModelObserver.
     */
    private void getPaymentReceiptInformation() {
        if (chatMessagesModel.getItem() != null && chatMessagesModel.getItem().getState() != 3
                && chatMessagesModel.getItem().isPaid()) {
            paymentModel.getItemPaymentInfo(chatMessagesModel.getItem().getId());
        }
    }

    /**
     * Shown at most once per user: the seen flag is set on the current user data and saved through
     * the repository. isTooltipShowing blocks overlapping tooltips.
     */
    private void displayViewReceiptToolTip() {
        final CurrentUser curUser = currentUserRepository.getCurrentUserData();

        if (!isTooltipShowing && !curUser.getHasSeenChatViewReceiptIconTooltip()) {
            isTooltipShowing = true;
            displayer.showViewReceiptTooltip();
            // set tooltip=seen locally and store it through the repository
            curUser.setHasSeenChatViewReceiptIconTooltip(true);
            currentUserRepository.updateCurrentUserData(curUser);
        }
    }

    /**
     * Shown at most once per chat thread, keyed by the discussion id as a string, and blocked
     * while another tooltip is showing.
     */
    private void displaySendPhotosToolTip(int messageRes) {
        final String threadId = String.valueOf(chatMessagesModel.getDiscussionId());

        if (!isTooltipShowing && !currentUserRepository.hasShownTooltipForId("chatViewSendPhotosTooltip", threadId)) {
            isTooltipShowing = true;
            displayer.showSendPhotoTooltip(messageRes);

            // remember that the tooltip was shown for this chat thread
            currentUserRepository.setHasShownTooltipForId("chatViewSendPhotosTooltip", threadId);
        }
    }

    /**
     * Forwards click-to-call progress to the c2c handlers, which update the call button state.
     */
    private class ChatClickToCallModelObserver implements ClickToCallModel.ClickToCallModelObserver {
        @Override
        public void onFetchingNumber() {
            c2cObserverOnFetchingNumber();
        }

        @Override
        public void onNumberAvailable() {
            c2cObserverOnNumberAvailable();
        }

        @Override
        public void onFetchNumberError(ErrorState errorState) {
            c2cObserverOnFetchNumberError(errorState);
        }
    }
}
