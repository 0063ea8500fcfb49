/*
 * Presents a single chat thread for an item. It either shows an existing conversation or the
 * "first ask" screen for a buyer who has not yet messaged the seller. The presenter wires itself
 * into the chat model's observers, an Otto bus listener, an Ably notification callback and the
 * click-to-call model. Model events then drive the displayer: progress, message diffs,
 * suggestions, upsells and error dialogs. start must run before any model callback or UI handler,
 * because it stores the displayer that nearly every method uses, and stop undoes each registration
 * made there. User actions such as sends, link and system-message taps, and activity results are
 * turned into analytics events and routed to the model, the meetup presenter, the autos presenter
 * or the activity controller.
 */
package com.tormero.android.chat.messages;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.DiffUtil;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.application.GlobalUserVisibleState;
import com.tormero.android.bus.ChatEvent;
import com.tormero.android.chat.ChatLoggingHelper;
import com.tormero.android.chat.dagger.ChatComponent;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.ChatServiceMessage;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.dto.Person;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.business.EngagementEventData;
import com.tormero.android.eventsV2.data.event.ui.ChatUIEventData;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.data.ClickToCallModel;
import com.tormero.android.meetup.MeetupContract;
import com.tormero.android.meetup.data.MeetupSpot;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.ErrorState;
import com.tormero.android.network.NetworkState;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.pushnotification.PushNotificationPresenter;
import com.tormero.android.shipping.util.ShipmentTransactionUtil;
import com.tormero.android.streams.AblyChatNotificationCallback;
import com.tormero.android.streams.AblyProvider;
import com.tormero.android.streams.dto.AblyMessage;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.uri.InternalWebviewPathMatcher;
import com.tormero.android.uri.InternalWebviewPathMatcher.InternalPathType;
import com.tormero.android.uri.UriUtil;
import com.tormero.android.utils.BranchLoggingHelper;
import com.tormero.android.utils.CrashReportingHelperUtil;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.NotificationPrefs;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class ChatMessagesPresenter implements ChatMessagesContract.Presenter {
    private static final String progressDialogKey = "ChatMessages";
    /**
     * Item id logged by validateBuyerAndSeller when the item itself is null.
     */
    private static final int INVALID_ID = -1;
    /**
     * Line count the ask input is reset to when the keyboard hides; car-buyer-profile items keep
     * their own line count.
     */
    private static final int ASK_INPUT_CLOSED_KEYBOARD_LINE_COUNT = 1;
    /**
     * Key shared by the click-to-call progress dialog's show and dismiss calls, so each dismiss
     * closes the dialog that onFetchingNumber opened.
     */
    private static final String CHAT_MESSAGES_PRESENTER = "ChatMessagesPresenter";
    /**
     * The four URL fragments below are matched with String.contains against a Uri path, so any
     * path containing them, including longer ones, matches.
     */
    private static final String MEETUP_DEEPLINK_URL = "meetup/meetupspot_search";
    private static final String MEETUP_DIRECTIONS_URL = "meetup/directions";
    private static final String MEETUP_SCHEDULE_URL = "meetup/schedule";
    private static final String SELLER_SCAN_QRCODE_URL = "ptp/scan";

    /**
     * Source of messages, thread state, buyer, seller and item; every observer below is registered
     * on it in start and removed in stop.
     */
    @Inject
    ChatMessagesContract.Model chatMessagesModel;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    GlobalUserVisibleState globalUserVisibleState;
    @Inject
    @Named("NonUIBus")
    Bus nonUIBus;
    @Inject
    ClickToCallModel clickToCallModel;
    @Inject
    ActionPathController actionPathController;
    @Inject
    GateHelper gateHelper;
    @Inject
    AblyProvider ablyProvider;
    @Inject
    EventRouter eventRouter;
    @Inject
    NotificationPrefs notificationPrefs;
    @Inject
    Navigator navigator;
    @Inject
    PushNotificationPresenter pushNotificationPresenter;
    @Inject
    GenericDialogDisplayer genericDialogDisplayer;
    @Inject
    ActivityController activityController;
    @Inject
    PaymentSharedUserPrefs paymentSharedUserPrefs;
    @Inject
    CurrentUserRepository currentUserRepository;
    @Inject
    UriUtil uriUtil;
    @Inject
    EventFactory eventFactory;

    /**
     * Set only in start; methods and callbacks that touch it before start would hit a null
     * reference.
     */
    private ChatMessagesContract.Displayer chatMessagesDisplayer;
    private ChatMessagesContract.AutosPresenter autosPresenter;
    private final MeetupContract.Presenter meetupStatusPresenter;
    /**
     * Built in the constructor with the discussion id the model held at that moment; subscribed in
     * start and unsubscribed in stop.
     */
    private AblyChatNotificationCallback callback;

    /**
     * Photos returned from the photo picker result; null until that result arrives, then sent and
     * cleared by initiateSendPhotoMessage on the next chat load or new-messages callback.
     */
    private ArrayList<ItemPostPhoto> photosFromIntent;
    /**
     * Registered only by loadSendFirstMessageScreen, while the existing-thread observer is
     * registered by the two existing-chat loaders; stop removes both, whichever was added.
     */
    private final ChatMessageSendObserver chatMessageSentObserverForFirstAsk;
    private final ChatMessageSendObserver chatMessageSentObserverForExistingThread;

    private final BuyerDiscussionsObserver buyerDiscussionsObserver;
    private final ChatMessagesObserver messagesModelObserver;
    private final ChatFirstLoadObserver messageRetrievalObserver;

    private final ClickToCallModel.ClickToCallModelObserver clickToCallModelObserver;
    /**
     * Gate values are read once in the constructor, so a gate change takes effect only for a new
     * presenter.
     */
    private boolean isSuggestedChatResponsesEnabled;
    private boolean allowMeetup;
    private boolean isBuyerSideShippingEnabled;
    private boolean isSellerSideShippingEnabled;
    /**
     * Kept as one instance so nonUIBus.register and unregister act on the same subscriber object.
     */
    private Object busListener;

    public ChatMessagesPresenter(ChatComponent component,
                                 MeetupContract.Presenter meetupStatusPresenter,
                                 ChatMessagesContract.AutosPresenter autosPresenter) {
        // Assigned before injection because it is final and is not provided by the component.
        this.meetupStatusPresenter = meetupStatusPresenter;
        // Injection must come before the lines below, which read gateHelper and chatMessagesModel.
        component.inject(this);
        this.autosPresenter = autosPresenter;
        messagesModelObserver = new CenterMessagesModelObserver();
        buyerDiscussionsObserver = new BuyerDiscussionsObserverImpl();
        isSuggestedChatResponsesEnabled = gateHelper.enableChatSuggestedResponses();
        isBuyerSideShippingEnabled = gateHelper.isBuyerSideShippingEnabled();
        isSellerSideShippingEnabled=gateHelper.isSellerSideShippingEnabled();
        // Fires when the model finishes a full load; it delegates to onChatLoadCompleted, which
        // also runs directly from loadSendFirstMessageScreen.
        messageRetrievalObserver = new ChatFirstLoadObserver() {
            public void onChatLoaded() {
                onChatLoadCompleted();
            }
        };

        busListener = new Object() {
            @Subscribe
            public void chatEventAvailable(ChatEvent chatEvent) {
                // Events for other threads are ignored; the comparison uses the model's current
                // discussion id, not the one captured at construction.
                if (chatEvent.getThreadId() == chatMessagesModel.getDiscussionId()) {
                    LogHelper.e(getClass(), "Calling append chat messages on chat event available");
                    chatMessagesModel.appendNewestMessages();
                    // New messages may change the shipping state, so shipping info is re-checked
                    // after each append.
                    retrieveShippingInfoIfValid();
                }
            }
        };

        // Each Ably callback appends the newest messages, but only a received Ably message also
        // triggers the shipping check.
        callback = new AblyChatNotificationCallback(notificationPrefs, new AblyProvider.AblyCallback.AblyNotificationListener() {
            @Override
            public void onUpdateChatMessageReceived() {
                LogHelper.e(getClass(), "Calling append chat messages on update chat message callback received");
                chatMessagesModel.appendNewestMessages();
            }

            @Override
            public void onAblyMessageReceived(AblyMessage message) {
                LogHelper.e(getClass(), "Calling append chat messages on receiving ably notification");
                chatMessagesModel.appendNewestMessages();
                retrieveShippingInfoIfValid();
            }

            @Override
            public void onNewNotificationPosted() {
                // do nothing
            }
        }, chatMessagesModel.getDiscussionId());

        chatMessageSentObserverForFirstAsk = new ChatMessageSendObserver() {
            @Override
            public void onMessageSent(String newMessageUuid, boolean hasAttachments) {
                // On a successful first ask the input is cleared; the progress view and analytics
                // are handled by onAskSuggestedResponseMessageSent in the messages observer.
                chatMessagesDisplayer.clearAskEditText();
            }

            @Override
            public void onMessageFailed(final ErrorState errorState, final Throwable e) {
                // If the autos presenter has already shown its own error, this returns early, so
                // neither a second dialog nor onSendChatMessageFailed happens.
                if (autosPresenter.didShowErrorDialog()) {
                    return;
                }
                autosPresenter.onSendChatMessageFailed();
                // Only NETWORK_UNAVAILABLE and UNKNOWN produce a dialog; any other error state
                // just notifies the autos presenter.
                if (errorState == ErrorState.NETWORK_UNAVAILABLE) {
                    genericDialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message);
                } else if (errorState == ErrorState.UNKNOWN) {
                    // A RetrofitException gets the server-aware error dialog tagged with the
                    // current screen; any other throwable falls back to the generic dialog.
                    if (e instanceof RetrofitException) {
                        genericDialogDisplayer.showRetrofitError((RetrofitException) e, navigator.getAnalyticsIdentifier(), R.string.generic_error_sorry_something_went_wrong);
                    } else {
                        genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, R.string.generic_error_sorry_something_went_wrong);
                    }
                }
            }
        };

        // In an existing thread a sent message only notifies the autos presenter, and a failure
        // shows nothing.
        chatMessageSentObserverForExistingThread = new ChatMessageSendObserver() {
            @Override
            public void onMessageSent(String newMessageUuid, boolean hasAttachments) {
                autosPresenter.onMessageSent();
            }

            @Override
            public void onMessageFailed(ErrorState errorState, Throwable error) {
                // No error dialog for an existing thread
            }
        };
        clickToCallModelObserver = new SuggestedAskClickToCallModelObserver();
        // Tags crash reports with the thread id until cleanup clears the same key.
        CrashReportingHelperUtil.addDebugInfo("chat_thread_id", chatMessagesModel.getDiscussionId());
    }

    /**
     * Paging trigger for scrolling up: older messages are requested only when the model has more,
     * no request is in flight, and one of the first four rows (positions 0 to 3) is visible. For
     * example, position 3 loads a page and position 4 does not.
     */
    public void fetchMessagesFromServer(final int firstVisibleItemPosition) {
        if (chatMessagesModel.hasMoreMessages() && chatMessagesModel.getNetworkState() == NetworkState.INACTIVE && firstVisibleItemPosition < 4) {
            chatMessagesModel.retrievePreviousPageMessages();
        }
    }

    public void reloadMessages() {
        LogHelper.e(getClass(), "Calling reload all chat messages when chat is refreshed using pull to refresh");
        // Pull-to-refresh reloads the newest page instead of appending, then re-checks shipping
        // info like the live-update paths do.
        chatMessagesModel.reloadNewestMessages();
        retrieveShippingInfoIfValid();
    }

    public void start(ChatMessagesContract.Displayer displayer) {
        // The displayer must be set before any observer is registered, since callbacks can arrive
        // as soon as registration happens.
        this.chatMessagesDisplayer = displayer;
        autosPresenter.setDisplayer(displayer);
        autosPresenter.onStart();
        // Register listeners
        chatMessagesModel.addObserver(messagesModelObserver);
        chatMessagesModel.addObserver(messageRetrievalObserver);
        chatMessagesModel.addObserver(buyerDiscussionsObserver);
        nonUIBus.register(busListener);
        ablyProvider.subscribeToNotifications(callback);
        clickToCallModel.addObserver(clickToCallModelObserver);

        // Catches up with a buyer-discussions load that may have progressed before the observer
        // was attached; initializeFirstAskOrChatUI then picks the screen from the model's current
        // state.
        updateUIWithBuyerDiscussions();
        initializeFirstAskOrChatUI();
    }

    /**
     * Mirrors start; it must follow start because it calls chatMessagesDisplayer, which start
     * sets.
     */
    public void stop() {
        // Unregister all listeners
        chatMessagesModel.removeObserver(buyerDiscussionsObserver);
        chatMessagesModel.removeObserver(messagesModelObserver);
        chatMessagesModel.removeObserver(messageRetrievalObserver);
        chatMessagesModel.removeObserver(chatMessageSentObserverForFirstAsk);
        chatMessagesModel.removeObserver(chatMessageSentObserverForExistingThread);
        clickToCallModel.removeObserver(clickToCallModelObserver);
        ablyProvider.unsubscribeFromNotifications(callback);
        nonUIBus.unregister(busListener);

        // Reset state
        chatMessagesDisplayer.stopRefreshing();
        // Resets the globally visible discussion id to 0, the same value set while the first-ask
        // screen is shown.
        globalUserVisibleState.setUserVisibleChatDiscussionId(0);
        autosPresenter.onStop();
    }

    /**
     * A missing buyer or seller is reported as -1, but the item is read without a null check, so
     * it must be present. The send result comes back through the model observers.
     */
    public void onSendFirstAskMessage(String askMessage) {
        long buyerId = chatMessagesModel.getBuyer() == null ? -1 : chatMessagesModel.getBuyer().getId();
        long sellerId = chatMessagesModel.getSeller() == null ? -1 : chatMessagesModel.getSeller().getId();
        ChatUIEventData.Builder builder = new ChatUIEventData.Builder();
        builder.setBuyerId(buyerId).setSellerId(sellerId).setItemId(chatMessagesModel.getItem().getId())
                .setScreenName(navigator.getAnalyticsIdentifier()).setElementName("SendMessageAsk")
                .setElementType(ElementType.Button).setActionType(ActionType.Click);
        eventRouter.onEvent(builder.build());

        chatMessagesDisplayer.showProgressView();
        chatMessagesModel.sendMessage(askMessage, null);
    }

    /**
     * A suggestion tapped in an existing thread is logged with the thread id, and the suggestions
     * are cleared. On the first-ask screen no thread id exists yet and the element name differs.
     */
    public void onSuggestedResponseClicked(final String message, String messageId) {
        long buyerId = chatMessagesModel.getBuyer() == null ? -1 : chatMessagesModel.getBuyer().getId();
        long sellerId = chatMessagesModel.getSeller() == null ? -1 : chatMessagesModel.getSeller().getId();
        ChatUIEventData.Builder builder = new ChatUIEventData.Builder();
        builder.setBuyerId(buyerId).setSellerId(sellerId).setItemId(chatMessagesModel.getItem().getId())
                .setSuggestedMessageId(messageId).setScreenName(navigator.getAnalyticsIdentifier())
                .setElementType(ElementType.Button).setActionType(ActionType.Click);

        if (chatMessagesModel.doesMessageThreadExist()) {
            builder.setThreadId(chatMessagesModel.getDiscussionId()).setElementName("SuggestedMessage");
            chatMessagesModel.clearSuggestedMessages();
        } else {
            builder.setElementName("SuggestedMessageAsk");
        }
        eventRouter.onEvent(builder.build());

        chatMessagesDisplayer.showProgressView();
        chatMessagesModel.sendMessage(message, messageId);
    }

    @Override
    public void shipButtonUpsellClicked() {
        Item item = chatMessagesModel.getItem();
        chatMessagesDisplayer.hideAskSuggestedResponsesLayout();
        if (item != null) {
            ClientUIEventData.Builder eventBuilder = new ClientUIEventData.Builder();
            eventBuilder.setActionType(ActionType.Click).setElementName("ShipToMe").setElementType(ElementType.Button).setScreenName("Chat");
            eventRouter.onEvent(eventBuilder.build());
            activityController.startBuyAndShipActivityForResult(item.getId(),
                    chatMessagesModel.getShippingTransactionInfo(), false,
                    208);
        }
    }

    /**
     * Parses the item's price string, re-formats it without a currency sign and parses that again.
     * A null item or price, or either parse failing, leaves the result at 0.0.
     */
    private double getOfferPrice() {
        double originalPrice = 0.0;
        Item item = chatMessagesModel.getItem();
        if (item != null) {
            String priceString = item.getPrice();
            if (priceString != null) {
                try {
                    String editFormattedPrice = PriceFormatterUtil.priceForEditWithoutCurrencySign(Double.parseDouble(priceString));
                    originalPrice = Double.parseDouble(editFormattedPrice);
                } catch (NumberFormatException e) {
                    LogHelper.e(getClass(), "Number format exception in chat when attempting to start chat header container ");
                }
            }
        }
        return originalPrice;
    }

    private boolean hasItem() {
        return (chatMessagesModel.getItem() != null);
    }

    /**
     * Does nothing without an item. Otherwise it logs the phone tap and asks the click-to-call
     * model for a number; progress and its outcome come back through
     * SuggestedAskClickToCallModelObserver.
     */
    public void onCallClick() {
        if (!hasItem())
            return;

        eventFactory.emitAutosEvent(currentUserRepository.getUserId(),
                chatMessagesModel.getItem().getOwnerId(),
                chatMessagesModel.getItem().getId(),
                chatMessagesModel.getItem().getPrice(),
                "PhoneIcon",
                ElementType.ListItem,
                ActionType.Click,
                "Chat",
                null);

        clickToCallModel.generateNewNumber(
                currentUserRepository.getUserId(),
                chatMessagesModel.getItem().getOwnerId(),
                chatMessagesModel.getItem().getId());
    }

    public void onMeetupSpotClick(MeetupSpot spot) {
        meetupStatusPresenter.viewSpot(spot);
    }

    public void onSuggestNewSpotClick(MeetupSpot oldSpot) {
        meetupStatusPresenter.editSpot(oldSpot);
    }

    public void onAvatarClick(long userId) {
        eventFactory.onUIEvent("Chat_UI_Event", navigator.getAnalyticsIdentifier(), "UserAvatar", ElementType.Button, ActionType.Click);
        activityController.launchFollowActivity(userId, navigator.getAnalyticsIdentifier());
    }

    /**
     * The tap is logged before the action path is parsed, so it is logged even when parsing yields
     * null and nothing else happens.
     */
    public void onSafetyTipClick(String actionPath) {
        eventFactory.onUIEvent("Chat_UI_Event", navigator.getAnalyticsIdentifier(), "SafetyTip", ElementType.ListItem, ActionType.Click);
        Uri actionPathUri = uriUtil.createActionPathUri(actionPath);
        if (actionPathUri == null) {
            return;
        }

        // Checks run in order and the first path match wins; unmatched paths go to the action-path
        // controller.
        if (isMeetupLocationDeeplink(actionPathUri)) {
            String address = actionPathUri.getQueryParameter("query");
            meetupStatusPresenter.gotoDraftLocationWithQuery(address);
        } else if (isMeetupScheduleDeeplink(actionPathUri)) {
            parseMeetupSchedulerDeeplink(actionPathUri);
        } else if (isMeetupDirectionsDeeplink(actionPathUri)) {
            meetupStatusPresenter.launchGetDirections();
        } else {
            actionPathController.loadActionPath(actionPathUri);
        }

    }

    /**
     * Exposes the pending photo list as held, which is null until a photo result has arrived.
     */
    ArrayList<ItemPostPhoto> getPhotosFromIntent() {
        return photosFromIntent;
    }

    private boolean isMeetupLocationDeeplink(Uri actionPath) {
        return (actionPath.getPath().contains(MEETUP_DEEPLINK_URL));
    }

    private boolean isMeetupScheduleDeeplink(Uri actionPath) {
        return (actionPath.getPath().contains(MEETUP_SCHEDULE_URL));
    }

    private boolean isMeetupDirectionsDeeplink(Uri actionPath) {
        return (actionPath.getPath().contains(MEETUP_DIRECTIONS_URL));
    }

    private boolean isPtpQRCodeScannerUri(Uri actionPath) {
        return (actionPath.getPath().contains(SELLER_SCAN_QRCODE_URL));
    }

    public void launchExternalWebsite(Uri uri) {
        activityController.launchExternalWebsite(uri);
    }

    /**
     * Unlike onSafetyTipClick, this logs only after a valid Uri is built, uses the Uri path as the
     * element name, and checks for a car-buyer-profile Uri before the generic action-path route.
     */
    public void onSystemMessageClick(String actionPath) {
        Uri actionPathUri = uriUtil.createActionPathUri(actionPath);
        if (actionPathUri == null) {
            return;
        }

        eventFactory.onUIEvent("Chat_UI_Event", navigator.getAnalyticsIdentifier(), actionPathUri.getPath(), ElementType.SystemMessage, ActionType.Click);

        if (isMeetupLocationDeeplink(actionPathUri)) {
            String address = actionPathUri.getQueryParameter("query");
            meetupStatusPresenter.gotoDraftLocationWithQuery(address);

        } else if (isMeetupScheduleDeeplink(actionPathUri)) {
            parseMeetupSchedulerDeeplink(actionPathUri);

        } else if (isMeetupDirectionsDeeplink(actionPathUri)) {
            meetupStatusPresenter.launchGetDirections();

        } else if (autosPresenter.isCarBuyerProfileURI(actionPathUri)) {
            autosPresenter.handleCarBuyerProfileURI(actionPathUri);

        } else {
            activityController.gotoActionPathFromChat(actionPathUri);
        }
    }

    /**
     * The datetime parameter is read as epoch milliseconds and turned into a UTC DateTime whose
     * string is passed on. A blank or missing value passes null instead, and a non-numeric value
     * makes Long.parseLong throw NumberFormatException out of this method.
     */
    private void parseMeetupSchedulerDeeplink(Uri actionPathUri) {
        String address = actionPathUri.getQueryParameter("query");
        String isoDateMillis = actionPathUri.getQueryParameter("datetime");
        if (StringUtils.isNotBlank(isoDateMillis)) {
            long milliseconds = Long.parseLong(isoDateMillis);
            DateTime dateTime = DateTime.forInstant(milliseconds, DateUtils.TIME_ZONE_UTC);
            meetupStatusPresenter.launchDraftConfirmationWithDateTimeAndQuery(ElementType.SystemMessage, dateTime.toString(), address);
        } else {
            meetupStatusPresenter.launchDraftConfirmationWithDateTimeAndQuery(ElementType.SystemMessage, null, address);
        }
    }

    public void showEmptyMessageError() {
        genericDialogDisplayer.showAppStyleError(R.string.chat_unable_to_send_empty_message_title, R.string.chat_unable_to_send_empty_message);
    }

    public void onCarBuyerProfileEditClicked() {
        autosPresenter.onCarBuyerProfileEditClicked();
    }

    public void onIncludeCarBuyerProfileToggled(boolean isActive) {
        autosPresenter.onIncludeCarBuyerProfileToggled(isActive);
    }

    /**
     * Routes results by request code: three codes go to the autos presenter, one carries photo
     * data, and the last branch reopens the chat ask screen. For that branch, 511 reopens on any
     * result, while 207 reopens only with RESULT_OK.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 502
                || requestCode == 530
                || requestCode == 529) {
            autosPresenter.onActivityResult(requestCode, resultCode, data);
        } else if(requestCode == 534){
            getPhotosFromIntent(data);
        }
        else if (requestCode == 511
                || (requestCode == 207
                && resultCode == Activity.RESULT_OK)) {
            activityController.gotoChatAskActivity(chatMessagesModel.getItem(), chatMessagesModel.getScreenSource(),
                    chatMessagesModel.getSearchKey(), chatMessagesModel.getPromotedTileData());
        }
    }

    public void onSuggestedAskKeyBoardHidden() {
        // Suggested responses and their title are shown only if there are any, otherwise they are hidden.
        if (chatMessagesModel.getSuggestedMessagesCount() > 0 && !autosPresenter.isCarBuyerProfileEligibleItem()) {
            chatMessagesDisplayer.showSuggestedResponsesAndTitle();
        } else {
            chatMessagesDisplayer.hideSuggestedResponsesAndTitle();
        }
        if (!autosPresenter.isCarBuyerProfileEligibleItem()) {
            chatMessagesDisplayer.setAskInputLines(ASK_INPUT_CLOSED_KEYBOARD_LINE_COUNT);
        }
        chatMessagesDisplayer.hideAskSendButton();
        setupUpsellPaymentOptions();
        setupAutosQuickCallSection();
    }

    /**
     * Clears the crash-report key added in the constructor.
     */
    public void cleanup() {
        CrashReportingHelperUtil.clearDebugInfo("chat_thread_id");
    }

    /**
     * Expects a non-null Intent because hasExtra is called on it. The pending list is reset to
     * empty first, so a result without the photo extra (logged as a cancel) leaves nothing to
     * send.
     */
    void getPhotosFromIntent(Intent data) {
        long buyerId = chatMessagesModel.getBuyer() == null ? -1 : chatMessagesModel.getBuyer().getId();
        long sellerId = chatMessagesModel.getSeller() == null ? -1 : chatMessagesModel.getSeller().getId();
        photosFromIntent = new ArrayList<>();
        ChatUIEventData.Builder builder = new ChatUIEventData.Builder();
        builder.setBuyerId(buyerId).setSellerId(sellerId).setItemId(chatMessagesModel.getItem().getId())
                .setThreadId(chatMessagesModel.getDiscussionId()).setScreenName(navigator.getAnalyticsIdentifier())
                .setElementType(ElementType.Button).setActionType(ActionType.Click);

        if (data.hasExtra("photoArrayKey")) {
            builder.setElementName("SendPhoto");
            photosFromIntent = data.getParcelableArrayListExtra("photoArrayKey");
        } else {
            builder.setElementName("CancelTakePhoto");
        }

        eventRouter.onEvent(builder.build());
    }

    /**
     * Assumes a non-null item; a missing category is reported as category id -1 in the engagement
     * event.
     */
    private void reportAllAskEvents() {
        eventFactory.onAskEvent("Chat", chatMessagesModel.getItem(), chatMessagesModel.getPromotedTileData(), chatMessagesModel.getSearchKey());
        int categoryId = (chatMessagesModel.getItem().getCategory() != null) ? chatMessagesModel.getItem().getCategory().getId() : -1;
        EngagementEventData chatEngagementEvent = EngagementEventData.builder().
                setEngagementType("ask").
                setCategoryId(categoryId).
                setEventName("buyer_engagement").
                build();
        eventRouter.onEvent(chatEngagementEvent);
        BranchLoggingHelper.logEventWithValue("Ask");
    }

    private void stopRefreshingChatMessages() {
        chatMessagesDisplayer.stopRefreshing();
        chatMessagesDisplayer.hideProgressView();
    }

    /**
     * Acts only in two states: a request in flight with no data shows progress, and a finished
     * request with data is handled by its error state. Other combinations, such as inactive and
     * not loaded, leave the UI to the observer callbacks.
     */
    private void updateUIWithBuyerDiscussions() {
        if (chatMessagesModel.getNetworkState() == NetworkState.ACTIVE && !chatMessagesModel.isBuyerDiscussionsLoaded()) {
            chatMessagesDisplayer.showProgressView();
        } else if (chatMessagesModel.getNetworkState() == NetworkState.INACTIVE && chatMessagesModel.isBuyerDiscussionsLoaded()) {
            if (chatMessagesModel.getErrorState() == ErrorState.NONE) {
                processBuyerDiscussionsResponse();
            } else {
                handleBuyerDiscussionsFailed();
            }
        }
    }

    /**
     * With neither an existing thread nor loaded discussions nothing is shown yet;
     * BuyerDiscussionsObserverImpl picks the screen when the load finishes.
     */
    void initializeFirstAskOrChatUI() {
        if (chatMessagesModel.doesMessageThreadExist()) {
            loadExistingChat();
        } else if (chatMessagesModel.isBuyerDiscussionsLoaded()) {
            loadSendFirstMessageScreen();
        }
    }

    @Override
    public void onPhotoMessageClicked(Uri url) {
        activityController.showImageGallery(chatMessagesModel.getSentPhotoMessageUris(), url);
    }

    @Override
    public void onURLClicked(String urlClicked) {
        // Links the internal matcher doesn't recognise and no in-app activity can handle need a
        // confirmation before opening externally; all others go to the deeplink router.
        Uri uri = Uri.parse(urlClicked);
        InternalWebviewPathMatcher webviewPathMatcher = new InternalWebviewPathMatcher(resourceProvider);
        int internalLinkMatch = webviewPathMatcher.match(uri);

        if (internalLinkMatch == InternalPathType.UNKNOWN && !activityController.isInternalActivityAvailableToHandleUri(uri)) {
            showOpeningExternalLinkConfirmDialog(urlClicked);
        } else {
            activityController.openDeeplinkRouter(uri);
        }
    }

    /**
     * With a null buyer or seller the method logs and returns after stopping the refresh, so it
     * does not scroll, initialise the meetup presenter or send pending photos.
     */
    void onChatLoadCompleted() {
        stopRefreshingChatMessages();
        LogHelper.d(getClass(), "Calling scroll to last message on reloading all messages ");
        Item item = chatMessagesModel.getItem();
        if (!validateBuyerAndSeller(chatMessagesModel.getBuyer(), chatMessagesModel.getSeller(), item)) {
            return;
        }
        chatMessagesDisplayer.scrollLayoutToLastMessage();
        meetupStatusPresenter.init(chatMessagesModel.getBuyer(), chatMessagesModel.getSeller(),
                item, currentUserRepository.getUserId());
        initiateSendPhotoMessage();
    }

    /**
     * Clearing after the send keeps the same photos from being sent again when the next load or
     * new-messages callback runs.
     */
    private void initiateSendPhotoMessage() {
        if(photosFromIntent != null && !photosFromIntent.isEmpty()){
            chatMessagesModel.sendPhotoMessages(photosFromIntent);
            photosFromIntent.clear();
        }
    }

    /**
     * NETWORK_UNAVAILABLE shows a dialog that closes the screen. UNKNOWN does the same only when
     * there is no item; with an item it falls back to the first-ask screen. Other states just hide
     * progress.
     */
    private void handleBuyerDiscussionsFailed() {
        chatMessagesDisplayer.hideProgressView();
        if (chatMessagesModel.getErrorState() == ErrorState.NETWORK_UNAVAILABLE) {
            genericDialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message, finishClickListener);
        } else if (chatMessagesModel.getErrorState() == ErrorState.UNKNOWN) {
            if (chatMessagesModel.getItem() == null) {//If no item, show a generic error dialog.
                genericDialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.generic_error_sorry_something_went_wrong, finishClickListener);
            } else {
                loadSendFirstMessageScreen();
            }
        }
    }

    void processBuyerDiscussionsResponse() {
        // An existing chat is loaded with a full reload rather than an append, since no messages
        // are shown yet.
        if (chatMessagesModel.isBuyerHasExistingChat()) {
            loadExistingChatFirstTime();
        } else {
            chatMessagesDisplayer.hideProgressView();
            loadSendFirstMessageScreen();
        }
    }

    /**
     * Reads chatMessagesDisplayer when clicked, not when created, so it finishes whichever
     * activity the displayer holds at that time.
     */
    public TormeRoDialogInterface.OnClickListener finishClickListener = new TormeRoDialogInterface.OnClickListener() {
        @Override
        public void onClick(TormeRoDialogInterface dialog) {
            dialog.dismiss();
            chatMessagesDisplayer.finishActivity();
        }
    };

    /**
     * Equality used by DiffUtil's content check. Two nulls are equal, and one null is different.
     * Otherwise message text, sent state, sender id, metadata type and metadata are compared in
     * that order, and the first difference returns false. For example, the same text with sent
     * states "SENDING" and "SENT" returns false at the second check.
     */
    private boolean isMessageContentsTheSame(ChatServiceMessage oldMessage, ChatServiceMessage newMessage) {
        if (oldMessage == null) {
            if (newMessage != null) {
                return false;
            }
        } else {
            if (newMessage == null) {
                return false;
            } else {
                if (!StringUtils.equals(oldMessage.getMessage(), newMessage.getMessage())) {
                    return false;
                } else if (oldMessage.getSentState() == null ? newMessage.getSentState() != null
                        : !oldMessage.getSentState().equals(newMessage.getSentState())) {
                    return false;
                } else if (oldMessage.getSenderId() != newMessage.getSenderId()) {
                    return false;
                } else if (oldMessage.getMetadataType() != newMessage.getMetadataType()) {
                    return false;
                } else if (oldMessage.getMetadata() == null) {
                    if (newMessage.getMetadata() != null) {
                        return false;
                    }
                } else if (!oldMessage.getMetadata().equals(newMessage.getMetadata())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Used when the thread already exists at start; it appends newest messages onto what the model
     * holds, while loadExistingChatFirstTime reloads them.
     */
    private void loadExistingChat() {
        chatMessagesModel.addObserver(chatMessageSentObserverForExistingThread);
        // Marks this thread as the one the user is viewing in global state; the first-ask screen
        // resets it to 0.
        globalUserVisibleState.setUserVisibleChatDiscussionId(chatMessagesModel.getDiscussionId());

        chatMessagesDisplayer.hideAskSuggestedResponsesLayout();
        // Suggestions are shown in the thread only when the gate allows it and the item is not
        // eligible for a car buyer profile.
        chatMessagesDisplayer.setSuggestedResponsesLayoutVisibility(isSuggestedChatResponsesEnabled,
                !autosPresenter.isCarBuyerProfileEligibleItem());
        chatMessagesDisplayer.showChatMessagesLayout();
        LogHelper.e(getClass(), "Calling append chat messages on load existing chat call");
        chatMessagesModel.appendNewestMessages();
    }

    private void loadExistingChatFirstTime() {
        chatMessagesModel.addObserver(chatMessageSentObserverForExistingThread);
        globalUserVisibleState.setUserVisibleChatDiscussionId(chatMessagesModel.getDiscussionId());

        chatMessagesDisplayer.hideAskSuggestedResponsesLayout();
        chatMessagesDisplayer.setSuggestedResponsesLayoutVisibility(isSuggestedChatResponsesEnabled,
                !autosPresenter.isCarBuyerProfileEligibleItem());
        chatMessagesDisplayer.showChatMessagesLayout();
        LogHelper.e(getClass(), "Calling reload chat messages on load existing chat call for the first time");
        chatMessagesModel.reloadNewestMessages();
    }

    private void loadSendFirstMessageScreen() {
        // Registers the first-ask send observer so send failures on this screen get error dialogs.
        chatMessagesModel.addObserver(chatMessageSentObserverForFirstAsk);
        globalUserVisibleState.setUserVisibleChatDiscussionId(0);
        chatMessagesDisplayer.updateSuggestedMessages();
        chatMessagesDisplayer.setSuggestedResponsesLayoutVisibility(isSuggestedChatResponsesEnabled, false);
        chatMessagesDisplayer.showAskLayout();

        if (chatMessagesModel.getSuggestedMessagesCount() > 0 && !autosPresenter.isCarBuyerProfileEligibleItem()) {
            chatMessagesDisplayer.showSuggestedResponsesAndTitle();
        } else {
            chatMessagesDisplayer.hideSuggestedResponsesAndTitle();
        }
        setupUpsellPaymentOptions();
        chatMessagesDisplayer.hideAskSendButton();
        chatMessagesDisplayer.hideChatMessagesLayout();

        // Scrolls to the last message and sends any pending photo messages.
        onChatLoadCompleted();

        setupAutosQuickCallSection();
    }

    @Override
    public void setupUpsellPaymentOptions() {
        Item item = chatMessagesModel.getItem();
        boolean isShipToBuyerSupported = item != null && item.getShippingAttributes() != null
                && item.getShippingAttributes().canShipToBuyer();
        if (!gateHelper.isPaymentUpsellOnAskEnabled()) {
            chatMessagesDisplayer.hideUpsellSection();
            return;
        }
        chatMessagesDisplayer.setupUpsellConstraintLayout();
        if (!isShipToBuyerSupported) {
            chatMessagesDisplayer.hideUpsellSection();
            chatMessagesDisplayer.hideShipUpsellButton();
        }
    }

    private void setupAutosQuickCallSection() {
        if (isClickToCallEnabled()) {
            chatMessagesDisplayer.showAutosQuickCallButton();
        } else {
            chatMessagesDisplayer.hideAutosQuickCallButton();
        }
    }

    /**
     * Each link of the item, owner and feature-attributes chain is null-checked, so any missing
     * part yields false.
     */
    private boolean isClickToCallEnabled() {
        return (chatMessagesModel.getItem() != null && chatMessagesModel.getItem().getOwner() != null &&
                chatMessagesModel.getItem().getOwner().getFeatureAttributes() != null &&
                chatMessagesModel.getItem().getOwner().getFeatureAttributes().getCanClickToCall());

    }

    /**
     * Shipping info is fetched when either the seller-side or the buyer-side check passes for the
     * current user.
     */
    private void retrieveShippingInfoIfValid() {
        boolean shouldRetrieveShippingInfoForSeller = ShipmentTransactionUtil.fetchShipmentForSeller(isSellerSideShippingEnabled, chatMessagesModel, currentUserRepository.getUserId());
        boolean shouldRetrieveShippingInfoForBuyer = ShipmentTransactionUtil.fetchShipmentForBuyer(isBuyerSideShippingEnabled, chatMessagesModel,currentUserRepository.getUserId());
        if (shouldRetrieveShippingInfoForSeller || shouldRetrieveShippingInfoForBuyer) {
            chatMessagesModel.retrieveShippingInfo();
        }
    }

    /**
     * Callbacks from the buyer-discussions load, routed through the same handlers that start uses
     * to catch up.
     */
    private class BuyerDiscussionsObserverImpl implements BuyerDiscussionsObserver {
        @Override
        public void onLoadingBuyerDiscussionsForItem() {
            chatMessagesDisplayer.showProgressView();
        }

        @Override
        public void onLoadBuyerDiscussionsForItemFailure() {
            handleBuyerDiscussionsFailed();
        }

        @Override
        public void onLoadBuyerDiscussionsForItemResponseReceived() {
            processBuyerDiscussionsResponse();
        }
    }

    private class CenterMessagesModelObserver implements ChatMessagesObserver {
        @Override
        public void gettingLatestMessages() {
            chatMessagesDisplayer.showProgressView();
        }

        @Override
        public void gettingOlderMessages() {
            chatMessagesDisplayer.startRefreshing();
        }

        @Override
        public void onGetMessagesError(final ErrorState errorState, final String message) {
            // Refresh and progress end first; suggestions are then hidden whatever the error.
            stopRefreshingChatMessages();
            chatMessagesDisplayer.setSuggestedResponsesLayoutVisibility(isSuggestedChatResponsesEnabled, false);
            if (errorState == ErrorState.NETWORK_UNAVAILABLE) {
                genericDialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message);
            } else {
                // An empty server message falls back to the generic text; only this non-network
                // branch is logged.
                String shownMessage = StringUtils.isEmpty(message) ? resourceProvider.getString(R.string.generic_error_sorry_something_went_wrong) : message;
                genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, shownMessage);
                ChatLoggingHelper.logOnGettingMessageError(getClass(), message);
            }
        }

        @Override
        public void onMessageUpdates(final List<String> oldMessageUuids, final List<String> newMessageUuids, boolean updateSuggestions) {
            // The diff compares the model's uuid lists. Items match by uuid, and contents match
            // through isMessageContentsTheSame on messages looked up by uuid at diff time. The
            // true flag asks DiffUtil to detect moves.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return oldMessageUuids.size();
                }

                @Override
                public int getNewListSize() {
                    return newMessageUuids.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return StringUtils.equals(oldMessageUuids.get(oldItemPosition), newMessageUuids.get(newItemPosition));
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    String oldMessageUuid = oldMessageUuids.get(oldItemPosition);
                    String newMessageUuid = newMessageUuids.get(newItemPosition);

                    ChatServiceMessage oldMessage = chatMessagesModel.getMessage(oldMessageUuid);
                    ChatServiceMessage newMessage = chatMessagesModel.getMessage(newMessageUuid);

                    return isMessageContentsTheSame(oldMessage, newMessage);
                }
            }, true);

            chatMessagesDisplayer.updateMessages(diffResult);
            // Notifications grouped under this discussion id are removed once the messages are on
            // screen.
            pushNotificationPresenter.removeNotificationsByGroupId(String.valueOf(chatMessagesModel.getDiscussionId()));

            // Suggestions are refreshed only when the model marks the update as affecting them.
            if (updateSuggestions) {
                chatMessagesDisplayer.updateSuggestedMessages();
                chatMessagesDisplayer.setSuggestedResponsesLayoutVisibility(isSuggestedChatResponsesEnabled,
                        !autosPresenter.isCarBuyerProfileEligibleItem());
            }
            stopRefreshingChatMessages();
        }

        @Override
        public void onMessageUpdate(int index) {
            chatMessagesDisplayer.updateMessage(index);
            stopRefreshingChatMessages();
        }

        @Override
        public void onNewMessagesRetrieved() {
            LogHelper.e(getClass(), "Calling smooth scroll to last message after appending new messages");
            Item item = chatMessagesModel.getItem();
            if (!validateBuyerAndSeller(chatMessagesModel.getBuyer(), chatMessagesModel.getSeller(), item)) {
                return;
            }
            chatMessagesDisplayer.smoothScrollLayoutToLastMessage();
            meetupStatusPresenter.init(chatMessagesModel.getBuyer(), chatMessagesModel.getSeller(),
                    item, currentUserRepository.getUserId());
            initiateSendPhotoMessage();

        }

        @Override
        public void onSuggestedMessagesCleared() {
            chatMessagesDisplayer.setSuggestedResponsesLayoutVisibility(isSuggestedChatResponsesEnabled, false);
        }

        @Override
        public void onAskSuggestedResponseMessageSent() {
            chatMessagesDisplayer.hideProgressView();
            reportAllAskEvents();
            autosPresenter.onFirstChatMessageSent();
            if (!autosPresenter.willNavigateAwayFromChat()) {
                chatMessagesDisplayer.goBackToChatAndShowMessageSentToast();
            }
        }

        @Override
        public void onAskSuggestedResponseMessageFailedToSend() {
            chatMessagesDisplayer.hideProgressView();
        }

        @Override
        public void onPhotoUrisReceived() {
            chatMessagesDisplayer.smoothScrollLayoutToLastMessage();
        }
    }

    /**
     * Forwards click-to-call states to a progress dialog shown while a number is fetched and
     * dismissed on success or error, both under the same key.
     */
    private class SuggestedAskClickToCallModelObserver implements ClickToCallModel.ClickToCallModelObserver {
        @Override
        public void onFetchingNumber() {
            c2cObserverOnFetchingNumber();
        }

        @Override
        public void onNumberAvailable() {
            c2cObserverOnNumberAvailable();
        }

        @Override
        public void onFetchNumberError(ErrorState errorType) {
            c2cObserverOnFetchNumberError(errorType);
        }
    }

    private void c2cObserverOnFetchNumberError(ErrorState errorType) {
        genericDialogDisplayer.dismissProgressDialog(CHAT_MESSAGES_PRESENTER);
    }

    private void c2cObserverOnNumberAvailable() {
        genericDialogDisplayer.dismissProgressDialog(CHAT_MESSAGES_PRESENTER);
    }

    private void c2cObserverOnFetchingNumber() {
        genericDialogDisplayer.showProgressDialog(CHAT_MESSAGES_PRESENTER, R.string.please_wait);
    }

    /**
     * Yes logs the choice and opens the URL outside the app; No only logs it.
     */
    private void showOpeningExternalLinkConfirmDialog(final String url) {
        genericDialogDisplayer.showPositiveNegativeChoiceDialog(
                R.string.external_link_dialog_title,
                R.string.external_link_app_dialog_text,
                R.string.dialog_yes,
                dialog -> {
                    dialog.dismiss();
                    logExternalLinkConfirmationEvent("ExternalLinkConfirmationYes");
                    launchExternalWebsite(Uri.parse(url));
                }, R.string.dialog_no, dialog -> {
                    dialog.dismiss();
                    logExternalLinkConfirmationEvent("ExternalLinkConfirmationNo");
                });
    }

    private void logExternalLinkConfirmationEvent(String elementName) {
        eventFactory.onUIEvent("Chat_UI_Event", navigator.getAnalyticsIdentifier(), elementName, ElementType.Button, ActionType.Click);
    }

    /**
     * Returns false and logs when either person is null, reporting INVALID_ID for a null item. The
     * item itself is not required to be non-null.
     */
    private boolean validateBuyerAndSeller(final Person buyer, final Person seller, final Item item) {
        if (buyer == null || seller == null) {
            long itemId = item == null ? INVALID_ID : item.getId();
            ChatLoggingHelper.logBuyerOrSellerNull(getClass(), buyer, seller, itemId);
            return false;
        }

        return true;
    }
}
