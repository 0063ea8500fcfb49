/*
 * Defines the contract between the chat messages screen's view, presenter and model, nested under
 * BaseContract's Displayer/Presenter pairing. The presenter drives the Displayer through show/hide
 * and set commands, receives user actions through its own methods, and reads and changes chat
 * state through Model. Model reports changes to registered observers of six kinds, each with an
 * add/remove pair, and is Parcelable, so its state can be written into an Android Parcel.
 * AutosPresenter is a separate, narrower presenter that works against the same Displayer.
 */
package com.tormero.android.chat.messages;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.Menu;

import androidx.recyclerview.widget.DiffUtil;

import com.tormero.android.chat.data.ChatSuggestedMessage;
import com.tormero.android.chat.data.SendMessagePayload;
import com.tormero.android.core.BaseContract;
import com.tormero.android.dto.BuyRequest;
import com.tormero.android.dto.ChatServiceMessage;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.dto.Person;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.dto.VisualTag;
import com.tormero.android.item.data.PromotedTileData;
import com.tormero.android.meetup.data.MeetupSpot;
import com.tormero.android.network.ErrorState;
import com.tormero.android.network.NetworkState;
import com.tormero.android.utils.LinkClickHandler;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.List;

public interface ChatMessagesContract extends BaseContract<ChatMessagesContract.Displayer, ChatMessagesContract.Presenter>{

    /**
     * Commands only: every method returns void, so the view reports nothing back through this
     * interface, and most come in show/hide or set/setBlank pairs.
     */
    interface Displayer extends BaseContract.BaseDisplayer {
        void showProgressView();
        void hideProgressView();
        void showShipUpsellButton();
        void hideShipUpsellButton();
        void showAskLayout();
        void setAskInputLines(int lines);
        void clearAskEditText();
        void assignUpsellTextView(int buttonTextResId);
        void scrollLayoutToLastMessage();
        void smoothScrollLayoutToLastMessage();
        void startRefreshing();
        void stopRefreshing();
        void hideChatMessagesLayout();
        void showChatMessagesLayout();
        void hideIncludeCarBuyerProfileCheckbox();
        void showIncludeCarBuyerProfileCheckbox(boolean checked);
        void setAskInputBackgroundGray();
        void hideAskSuggestedResponsesLayout();
        void hideSuggestedResponsesAndTitle();
        void showSuggestedResponsesAndTitle();
        /**
         * Sets title and content visibility separately, unlike the combined show/hide calls above.
         */
        void setSuggestedResponsesLayoutVisibility(boolean shouldShowTitle, boolean shouldShowContent);
        void finishActivity();
        void goBackToChatAndShowMessageSentToast();
        void showMessageSentToast();
        void hideAskSendButton();
        void setCarBuyerProfileName(String name);
        void setCarBuyerProfileNameBlank();
        void setCarBuyerProfileEmail(String email);
        void setCarBuyerProfileEmailBlank();
        void setCarBuyerProfilePhoneNumber(String phoneNumber);
        void setCarBuyerProfilePhoneNumberBlank();
        void setSendButtonToFillCarBuyerProfile();
        void showAutosQuickCallButton();
        void hideAutosQuickCallButton();
        void showCarBuyerProfileViews();
        void hideCarBuyerProfileViews();
        void setupUpsellConstraintLayout();
        void showUpsellSection();
        void hideUpsellSection();
        /**
         * Takes a DiffUtil.DiffResult, which the view can dispatch to its adapter so only changed
         * rows are redrawn; updateMessage below refreshes a single index instead.
         */
        void updateMessages(DiffUtil.DiffResult diffResults);
        void updateMessage(int msgIndex);
        void updateSuggestedMessages();

    }

    /**
     * Also extends LinkClickHandler.URLClickListener, so links handled by LinkClickHandler can
     * report clicks to this presenter alongside the user-action callbacks below.
     */
    interface Presenter extends BaseContract.BasePresenter<Displayer>, LinkClickHandler.URLClickListener {
        void cleanup();
        void fetchMessagesFromServer(int direction);
        void onSendFirstAskMessage(String message);
        void onIncludeCarBuyerProfileToggled(boolean isIncluded);
        void onCarBuyerProfileEditClicked();
        void showEmptyMessageError();
        void launchExternalWebsite(final Uri uri);
        void onPhotoMessageClicked(Uri uri);
        void onAvatarClick(long personForAvatarId);
        void onSystemMessageClick(String systemMessagePath);
        void onMeetupSpotClick(MeetupSpot meetupSpot);
        void onSuggestNewSpotClick(MeetupSpot meetupSpot);
        void onSafetyTipClick(String safetyId);
        void onCallClick();
        void reloadMessages();
        void onSuggestedResponseClicked(String responseText, String actionPathForResponse);
        void onSuggestedAskKeyBoardHidden();
        void shipButtonUpsellClicked();
        void setupUpsellPaymentOptions();
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Parcelable, so an implementation can be written to a Parcel, for example inside a
     * saved-state Bundle.
     */
    interface Model extends Parcelable {
        /**
         * Overloaded by observer type, and each call resolves by the argument's static type. An
         * object implementing several observer interfaces must be cast to pick the registration,
         * and a bare null argument does not compile because it is ambiguous.
         */
        void addObserver(ChatMessagesObserver observer);
        void removeObserver(ChatMessagesObserver observer);
        void addObserver(ChatShippingObserver observer);
        void removeObserver(ChatShippingObserver observer);
        void addObserver(BuyerDiscussionsObserver observer);
        void removeObserver(BuyerDiscussionsObserver observer);
        void addObserver(ChatTextChangedObserver observer);
        void removeObserver(ChatTextChangedObserver observer);
        void addObserver(ChatFirstLoadObserver observer);
        void removeObserver(ChatFirstLoadObserver observer);
        void addObserver(ChatMessageSendObserver observer);
        void removeObserver(ChatMessageSendObserver observer);

        /**
         * Text can be sent in two ways: as a prepared SendMessagePayload, or as the raw message
         * with a path string. Photos go through sendPhotoMessages and are retried by URI, while
         * plain messages are retried by id.
         */
        void sendMessage(SendMessagePayload messagePayload);
        void sendPhotoMessages(ArrayList<ItemPostPhoto> photos);
        void retrySendingPhotoMessage(String photoUri);
        void sendMessage(String messageToSend, String missingInfoUrlPath);

        void retrievePreviousPageMessages();

        void setUserEnteringText(boolean userEnteringText);
        CharSequence getEnteredText();
        void setEnteredText(String enteredText);

        List<Uri> getSentPhotoMessageUris();
        Person getBuyer();
        Person getSeller();
        Item getItem();
        PromotedTileData getPromotedTileData();
        Menu getMenu();
        void setMenu(Menu menu);
        void loadBuyerDiscussions();

        /**
         * Indexed access paired with getSuggestedMessagesCount, in the shape a RecyclerView
         * adapter uses to read items by position.
         */
        ChatSuggestedMessage getSuggestedMessage(int adapterPosition);
        int getSuggestedMessagesCount();
        void clearSuggestedMessages();

        int getPositionOfLastBuyRequest();
        List<VisualTag> getVisualTags();
        void reloadNewestMessages();
        void appendNewestMessages();

        /**
         * Status getters the presenter can read after an observer callback; the callbacks in
         * BuyerDiscussionsObserver and ChatFirstLoadObserver take no arguments.
         */
        NetworkState getNetworkState();
        ErrorState getErrorState();
        boolean doesMessageThreadExist();
        int getMessageCount();
        boolean hasMoreMessages();
        ChatServiceMessage getMessage(int position);
        /**
         * Second lookup, keyed by the clientGeneratedId string rather than by list position.
         */
        ChatServiceMessage getMessage(String clientGeneratedId);
        boolean hasSellerReponded();
        boolean isBuyerDiscussionsLoaded();
        boolean isBuyerHasExistingChat();
        Person getPerson(String personKey);

        long getDiscussionId();
        BuyRequest getBuyRequest(String itemId);
        boolean allowInteraction();
        /**
         * Returned as a date4j DateTime, the library type imported above, not a java.util.Date.
         */
        DateTime getServerTime();

        ShippingTransactionInfo getShippingTransactionInfo();
        void retrieveShippingInfo();
        String getBlockedUserToken();
        boolean isChatItemShippable();
        /**
         * Each error flag has a boolean getter and a setter on the model, so whether to show the
         * error is kept in model state rather than in the presenter.
         */
        boolean isShowInvalidTransactionError();
        void setShouldShowInvalidTransactionError(boolean shouldShowInvalidTransactionError);
        boolean isShowHashStateError();
        void setShouldShowHashStateError(boolean shouldShowHashStateError);
        boolean shouldShowShippingPromptFromActionPath();
        void setShouldShowShippingPromptFromActionPath(boolean shouldShowShippingPromptFromActionPath);
        String getSearchKey();
        String getScreenSource();
        void retrySendingMessage(String messageId);
    }

    /**
     * Does not extend BasePresenter. It declares its own onStart, onStop and setDisplayer, taking
     * the same Displayer type, so its lifecycle is driven through these methods rather than
     * BasePresenter's.
     */
    interface AutosPresenter {
        void onStart();
        void onStop();
        void setDisplayer(Displayer displayer);
        void onIncludeCarBuyerProfileToggled(boolean isIncluded);
        void onCarBuyerProfileEditClicked();
        void onFirstChatMessageSent();
        void onMessageSent();
        boolean willNavigateAwayFromChat();
        boolean didShowErrorDialog();
        boolean isCarBuyerProfileEligibleItem();
        void onSendChatMessageFailed();
        void onActivityResult(int requestCode, int resultCode, Intent data);
        /**
         * isCarBuyerProfileURI tests a Uri and handleCarBuyerProfileURI acts on it, so a caller
         * can check before handling.
         */
        void handleCarBuyerProfileURI(Uri uri);
        boolean isCarBuyerProfileURI(Uri uri);
    }
}
