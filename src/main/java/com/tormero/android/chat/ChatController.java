/*
 * Runs one chat discussion screen: it loads and sends messages, starts reports, routes payments
 * and keeps the header and banner current. Every UI effect goes through the ChatCallback supplied
 * by the view, and navigation goes through ActivityController. Each network call runs on the Rx io
 * scheduler and returns on the main thread to one of three Subscriber classes, which call back
 * into the package-private success and failure methods here. Each successful message load replaces
 * the shared block state and may replace itemId. sendMessage, report, gotoItemDetail and
 * checkForReceipt later read those values. An Otto ChatEvent for the same discussion triggers a
 * reload.
 */
package com.tormero.android.chat;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.bus.ChatEvent;
import com.tormero.android.chat.dagger.ChatComponent;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.dto.BuyRequest;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Message;
import com.tormero.android.dto.MessageThread;
import com.tormero.android.dto.MessagingResponse;
import com.tormero.android.dto.ReportResponse;
import com.tormero.android.dto.response.MessagesResponse;
import com.tormero.android.network.MessagingService;
import com.tormero.android.network.UserRelationService;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.tracker.EventTrackerWrapper;
import com.tormero.android.utils.NetworkUtilsProvider;
import com.tormero.android.utils.UserUtil;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import retrofit.RetrofitError;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatController {
	/**
	 * Set only by a successful message load. A non-empty token makes sendMessage show the blocked
	 * dialog and makes report open the webview directly. Before any load the token is null and the
	 * id is 0.
	 */
	private long blockedUserId;
	private String blockedUserToken;
	@Inject MessagingService messagingService;
	@Inject UserRelationService userRelationService;
	@Inject EventTrackerWrapper eventTrackerWrapper;

	/**
	 * Fixed for the controller's life and used to filter ChatEvents. itemId, by contrast, starts
	 * from the constructor argument and is replaced by the loaded thread's item id when there is
	 * one.
	 */
	private long discussionId;
	private long itemId;
	/**
	 * When true, the first successful load opens the payment receipt, and checkForReceipt then
	 * clears it.
	 */
	private boolean showReceipt;

	private ChatCallback chatCallback;
	private ActivityController activityController;
	private NetworkUtilsProvider networkUtilsProvider;
	private PaymentHelper paymentHelper;
	PaymentSharedUserPrefs paymentSharedUserPrefs;

	public ChatController(ChatCallback chatCallback,
	                      ActivityController activityController,
	                      ChatComponent component,
	                      NetworkUtilsProvider networkUtilsProvider,
	                      PaymentHelper paymentHelper,
	                      PaymentSharedUserPrefs paymentSharedUserPrefs,
	                      long discussionId,
	                      long itemId,
	                      boolean showReceipt)
	{
		this.chatCallback = chatCallback;
		this.activityController = activityController;
		this.networkUtilsProvider = networkUtilsProvider;
		this.paymentHelper = paymentHelper;
		this.paymentSharedUserPrefs = paymentSharedUserPrefs;

		// Fills messagingService, userRelationService and eventTrackerWrapper. They are
		// package-private so the injector in this package can assign them, and none of them can be
		// used before this line.
		component.inject(this);

		this.discussionId = discussionId;
		this.itemId = itemId;
		this.showReceipt = showReceipt;
	}

	@Subscribe
	public void chatEventAvailable(ChatEvent event) {
		//Only react to events for this discussion
		if (event.getThreadId() == discussionId) {
			//Reload the chat view
			getMessages();
		}
	}

	/**
	 * Each attempt records the report analytics again before checking the network, including each
	 * retry from the no-network dialog. A successful response carries a token that leads to the
	 * report webview.
	 */
	final void reportUser() {
		chatCallback.reportUserAnalytics(discussionId);

		if (!networkUtilsProvider.isNetworkAvailable()) {
			chatCallback.showNoNetworkConnectionsErrorDialog(new ChatCallback.ChatActionListener() {
				@Override
				public void onNoNetworkConnectionsRetryClicked() {
					reportUser();
				}
			});
		} else {
			chatCallback.showProgressDialog(R.string.please_wait);
			userRelationService.reportDiscussion(discussionId)
					           .subscribeOn(Schedulers.io())
					           .observeOn(AndroidSchedulers.mainThread())
					           .subscribe(new ReportDiscussionSubscriber(this));
		}
	}

	/**
	 * The progress dialog is shown before the network check, so the offline branch has to dismiss
	 * it before showing its own dialog.
	 */
	public void getMessages() {
		chatCallback.showProgressDialog(R.string.loading_messages);
		chatCallback.setRefreshing(false);

		if (networkUtilsProvider.isNetworkAvailable()) {
			messagingService.getMessages(discussionId)
					            .subscribeOn(Schedulers.io())
					            .observeOn(AndroidSchedulers.mainThread())
					            .subscribe(new MessagesResponseSubscriber(this));

		} else {
			chatCallback.dismissProgressDialog();
			chatCallback.showNoNetworkConnectionsErrorDialog(new ChatCallback.ChatActionListener() {
				@Override
				public void onNoNetworkConnectionsRetryClicked() {
					getMessages();
				}
			});
		}
	}

	public void sendMessage(String text) {

		// The block check runs first, so a blocked conversation shows the blocked dialog even when
		// the text is empty. When offline, this method shows a send-retry dialog instead of the
		// shared no-network dialog with a listener.
		if (StringUtils.isNotEmpty(blockedUserToken)) {
			chatCallback.showBlockedUserDialog(blockedUserId);
		} else {
			if (StringUtils.isEmpty(text)) {
				chatCallback.displayEmptyMessageErrorDialog();
			} else {
				if (!networkUtilsProvider.isNetworkAvailable()) {
					chatCallback.showRetrySendMessageDialog();
				} else {
					chatCallback.showProgressDialog(R.string.sending_message);

					messagingService.sendMessage(itemId, discussionId, text)
							            .subscribeOn(Schedulers.io())
							            .observeOn(AndroidSchedulers.mainThread())
							            .subscribe(new SendMessageSubscriber(this));
				}

			}
		}

	}

	public void submitPayment(Item item, BuyRequest buyRequest) {
		// With the pay-in-person flag on, showCashCardDialog is used; otherwise the controller
		// goes straight to the pay screen.
		if (paymentSharedUserPrefs.getShowPayInPersonDialog()) {
			chatCallback.showCashCardDialog(item, buyRequest);
		} else {
			activityController.goToPayForItem(item, buyRequest);
		}

	}

	final void onGetMessagesSuccess(MessagesResponse response) {

		chatCallback.dismissProgressDialog();

		// A null response, an unsuccessful one, and a missing or empty list all count as failures.
		// Only an authentication error among them sends the user to login; the rest get the retry
		// dialog. A non-empty list guarantees that get(0) below has an element.
		if (response == null || !response.isSuccess() || response.getMessages() == null || response.getMessages().size() <= 0) {
			if (response != null && response.isAuthenticationError()) {
				activityController.login();
			} else {
				chatCallback.showGetMessagesErrorDialogAndRetry();
			}
		} else {
			ViewModel chatViewModel = new ViewModel(response);
			// The block state is overwritten on every successful load, so a lifted block resets
			// the fields to -1 and the empty string.
			blockedUserId = chatViewModel.getBlockUser();
			blockedUserToken = chatViewModel.getBlockToken();
			// itemId keeps its previous value when the first thread has no item.
			Item item = getItem(chatViewModel);
			if(item != null){
				itemId = item.getId();
			}

			MessageThread messageThread = chatViewModel.getMessageList().get(0).getThread();
			String recipientUserName = StringUtils.EMPTY;
			// If the item is the user's own and has a buyer, the header names the buyer; otherwise
			// it names the seller, or nobody when there is no seller. For example, an own item
			// with no buyer yet falls through to the seller check.
			if (UserUtil.isMyItem(item) && messageThread.getBuyer() != null) {
				recipientUserName = messageThread.getBuyer().getFirstName();
			} else if (messageThread.getSeller() != null) {
				recipientUserName = messageThread.getSeller().getFirstName();
			}
			chatCallback.updateHeader(item, recipientUserName);

			// Banner state as reported by PaymentHelper
			int showBanner = paymentHelper.getChatBannerState(messageThread);
			// Only states 0 to 4 change the banner, and each non-zero state tracks a view event
			// first. Any other value leaves the current banner as it is.
			switch (showBanner) {
				case 0:
					chatCallback.updateChatBannerNone();
					break;
				case 1:
					eventTrackerWrapper.trackEvent("Chat_PaymentsEnabled-Button_view");
					chatCallback.updateBannerPaymentsEnabled();
					break;
				case 2:
					eventTrackerWrapper.trackEvent("Chat_ViewReceiptSeller-Button_view");
					chatCallback.updateBannerViewSellerReceipt(item);
					break;
				case 3:
					eventTrackerWrapper.trackEvent("Chat_PaySeller-Button_view");
					chatCallback.updateBannerPaySeller(messageThread, item);
					break;
				case 4:
					eventTrackerWrapper.trackEvent("Chat_ViewReceiptBuyer-Button_view");
					chatCallback.updateBannerViewBuyerReceipt(item);
					break;
			}

			// The blocked-user view needs both a token and an id other than -1. A token paired
			// with id -1 falls back to a normal refresh.
			if (StringUtils.isNotEmpty(blockedUserToken) && blockedUserId != ViewModel.INVALID_BLOCKED_USER_ID) {
				chatCallback.refreshMessagesForBlockedUser(blockedUserToken);
			} else {
				chatCallback.refreshMessages(chatViewModel);
			}

			chatCallback.setRefreshing(false);

			checkForReceipt();

			if (LeanplumConstants.allowMeetup) {
				chatCallback.initMeetup(messageThread);
			}
		}

	}

	/**
	 * Runs after every successful load but acts at most once, because the flag is cleared before
	 * navigating. It uses itemId as the load may just have updated it.
	 */
	private void checkForReceipt() {
		if (showReceipt) {
			showReceipt = false;
			activityController.goToPaymentReceipt(itemId);
		}
	}

	@Nullable
	private Item getItem(ViewModel chatViewModel) {
		if (chatViewModel.getMessageList() != null
				&& chatViewModel.getMessageList().size() > 0) {
			Message message = chatViewModel.getMessageList().get(0);
			if (message != null) {
				MessageThread commonThread = message.getThread();
				if (commonThread != null) {
					return commonThread.getItem();
				}
			}
		}
		return null;
	}

	final void onGetMessagesFailed() {
		chatCallback.dismissProgressDialog();
		chatCallback.setRefreshing(false);
		chatCallback.showGetMessagesErrorDialogAndRetry();
	}

	final void onCreateReportSuccess(ReportResponse response) {
		chatCallback.dismissProgressDialog();

		// A missing or empty token is treated like a failed request and shows the same neutral
		// error.
		if (response != null && StringUtils.isNotEmpty(response.getToken())) {
			reportDiscussion(response.getToken());
		} else {
			chatCallback.showNeutralError();
		}
	}

	final void onCreateReportFailed() {
		chatCallback.dismissProgressDialog();
		chatCallback.showNeutralError();
	}

	final void onSendMessageSuccess(MessagingResponse response) {
		chatCallback.dismissProgressDialog();

		// clearMessage and the list append run only on success; the progress dialog is dismissed
		// in both cases.
		if (response != null && response.isSuccess()) {
			chatCallback.clearMessage();
			chatCallback.updateMessageList(response.getMessage());
		} else {
			chatCallback.showErrorToast();
		}
	}

	final void onSendMessageFailed(Throwable t) {
		chatCallback.dismissProgressDialog();

		// For a RetrofitError, only HTTP 418 shows a dialog and returns. Any other failure is
		// logged and the user is prompted to retry.
		if (t instanceof RetrofitError) {
			RetrofitError retrofitError = (RetrofitError) t;
			// 418 signals that the other user has blocked this conversation
			if (retrofitError != null &&
					retrofitError.getResponse() != null &&
					retrofitError.getResponse().getStatus() == 418) {
				// The blocked dialog needs the id from the last load. With -1 a neutral error is
				// shown instead.
				if (blockedUserId != ViewModel.INVALID_BLOCKED_USER_ID) {
					chatCallback.showBlockedUserDialog(blockedUserId);
				} else {
					chatCallback.showNeutralError();
				}
				return;
			}
		}
		// Reached for non-Retrofit errors, and for Retrofit errors that have no response or a
		// status other than 418.
		LogHelper.eReportNonFatal(getClass(), t);
		chatCallback.unableToSendMessageAndPromptRetry();
	}


	private void reportDiscussion(String token) {
		activityController.openReportDiscussionWebview(token, discussionId);
	}


	/**
	 * Without a stored block token, a fresh report token is requested over the network. With one,
	 * the webview opens at once using it.
	 */
	public void report() {
		if(StringUtils.isEmpty(blockedUserToken)){
			reportUser();
		} else {
			reportDiscussion(blockedUserToken);
		}
	}

	/**
	 * Uses the current itemId, which a message load may have changed from the constructor value.
	 */
	public void gotoItemDetail(String referrer, long ratingRank) {
		activityController.gotoItemDetail(itemId, referrer, ratingRank);
	}

	/**
	 * Implemented by the chat view, and the controller's only route to the UI. Calls that stem
	 * from network results arrive on the main thread.
	 */
	public interface ChatCallback {

		void reportUserAnalytics(long discussionId);

		void showNoNetworkConnectionsErrorDialog(ChatActionListener listener);

		void showProgressDialog(@StringRes int messageResourceId);

		void dismissProgressDialog();

		void setRefreshing(boolean b);

		void showGetMessagesErrorDialogAndRetry();

		void updateHeader(Item item, String recipientUserName);

		void updateChatBannerNone();

		void updateBannerPaymentsEnabled();

		void updateBannerViewSellerReceipt(Item item);

		void updateBannerPaySeller(MessageThread messageThread, Item item);

		void updateBannerViewBuyerReceipt(Item item);

		void refreshMessagesForBlockedUser(String blockedUserToken);

		void refreshMessages(ViewModel chatViewModel);

		void showNeutralError();

		void showErrorToast();

		void clearMessage();

		void updateMessageList(Message message);

		void unableToSendMessageAndPromptRetry();

		void initMeetup(MessageThread messageThread);

		void displayEmptyMessageErrorDialog();

		void showRetrySendMessageDialog();

		void showBlockedUserDialog(long blockedUserId);

		void showCashCardDialog(Item item, BuyRequest buyRequest);

		/**
		 * Passed to the no-network dialog. The controller's implementations re-run the action that
		 * failed the offline check.
		 */
		interface ChatActionListener {
			void onNoNetworkConnectionsRetryClicked();
		}
	}

	/**
	 * Snapshot of one messages response with its block info flattened into fields. As an inner
	 * class, it needs an enclosing ChatController instance. Without block info the id is -1 and
	 * the token is empty, which are the values the controller treats as not blocked.
	 */
	public class ViewModel {

		public static final long INVALID_BLOCKED_USER_ID = -1;

		private final List<Message> messageList;
		private final long blockUser;
		private final String blockToken;

		public ViewModel(MessagesResponse response){
			messageList = response.getMessages();
			if(response.getBlocked() != null) {
				blockUser = response.getBlocked().getBlockedUser();
				blockToken = response.getBlocked().getReportToken();

			} else {
				blockUser = INVALID_BLOCKED_USER_ID;
				blockToken = StringUtils.EMPTY;
			}
		}

		public String getBlockToken() {
			return blockToken;
		}

		public long getBlockUser() {
			return blockUser;
		}

		public List<Message> getMessageList() {
			return messageList;
		}
	}
}
