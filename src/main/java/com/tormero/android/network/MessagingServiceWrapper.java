/*
 * Declares the messaging contract: message type codes, a blocking fetch of buying discussions, and
 * item discussions and messages by callback or Observable.
 */
package com.tormero.android.network;

import com.tormero.android.dto.response.DiscussionsResponse;
import com.tormero.android.dto.response.MessagesResponse;

import retrofit.Callback;

import rx.Observable;

public interface MessagingServiceWrapper {

    /**
     * Message type codes: 0 marks a standard chat message and 1 a safety tip.
     */
    int STANDARD_CHAT_MESSAGE_TYPE = 0;
    int SAFETY_TIP_MESSAGE_TYPE = 1;

    void getMessages(long conversationId, Callback<MessagesResponse> callback);

    DiscussionsResponse getBuyingDiscussions();

    void getItemDiscussions(long itemId, Callback<DiscussionsResponse> cb);

    Observable<DiscussionsResponse> getItemDiscussions(long itemId);
}
