/*
 * Rx subscriber for a message-list load. Each emitted response goes to onGetMessagesSuccess, an
 * error is logged and then passed to onGetMessagesFailed, and completion does nothing.
 */
package com.tormero.android.chat;

import com.tormero.android.dto.response.MessagesResponse;
import com.dalrevo.android.utils.LogHelper;

import rx.Subscriber;

class MessagesResponseSubscriber extends Subscriber<MessagesResponse> {
	final ChatController chatController;

	MessagesResponseSubscriber(ChatController chatController) {
		this.chatController = chatController;
	}

	@Override
	public void onCompleted() {

	}

	@Override
	public void onError(Throwable t) {
		LogHelper.e(getClass(), t);

		chatController.onGetMessagesFailed();
	}

	@Override
	public void onNext(MessagesResponse messagesResponse) {
		chatController.onGetMessagesSuccess(messagesResponse);
	}
}
