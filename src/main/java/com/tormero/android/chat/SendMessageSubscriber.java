/*
 * Rx subscriber for a send-message request. It passes each response to onSendMessageSuccess and
 * the raw Throwable to onSendMessageFailed, which does its own check for status 418.
 */
package com.tormero.android.chat;

import com.tormero.android.dto.MessagingResponse;

import rx.Subscriber;

class SendMessageSubscriber extends Subscriber<MessagingResponse> {
    final ChatController chatController;

    SendMessageSubscriber(ChatController chatController){
        this.chatController = chatController;
    }

    @Override
    public void onCompleted() {
        // noop
    }

    @Override
    public void onError(Throwable t) {
        chatController.onSendMessageFailed(t);
    }

    @Override
    public void onNext(MessagingResponse messagingResponse) {
        chatController.onSendMessageSuccess(messagingResponse);
    }


}
