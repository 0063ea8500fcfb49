/*
 * Retrofit API for discussion messages: reading a thread's messages, replying, sending text
 * messages tied to an item, and posting a photo message, all returned as Rx Observables. A Dagger
 * module builds it from the Retrofit named chat_legacy, once per application scope.
 */
package com.tormero.android.network;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.MessagingResponse;
import com.tormero.android.dto.PhotoMessageRequest;
import com.tormero.android.dto.response.MessagesResponse;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface MessagingService {

    /**
     * Message type in the API used for a safety tip message.
     */
    int MESSAGE_TYPE_SAFETY_TIP = 1;

    /**
     * Form-encoded calls send the text in a field named message, and the id fills the path
     * segment.
     */
    @FormUrlEncoded
    @POST("item/discussions/{threadId}/messages/")
    Observable<MessagingResponse> reply(@Path("threadId") long threadId,
        @Field("message") String message);

    @GET("item/discussions/{discussionId}/messages/?display_system_messages=true")
    Observable<MessagesResponse> getMessages(@Path("discussionId") long discussionId);

    @FormUrlEncoded
    @POST("item/{itemId}/messages/{discussionId}/")
    Observable<MessagingResponse> sendMessage(
        @Path("itemId") long offerId,
        @Path("discussionId") long discussionId,
        @Field("message") String message);

    /**
     * This overload takes no discussion id and posts to the item's message collection rather than
     * to a specific discussion.
     */
    @FormUrlEncoded
    @POST("item/{itemId}/messages/")
    Observable<MessagingResponse> sendMessage(
        @Path("itemId") long offerId,
        @Field("message") String message);

    /**
     * Sends the request as a body serialized by the Retrofit converter, not as form fields.
     */
    @POST("thread/{messageThreadId}/messages/photo_message/")
    Observable<MessagesResponse> sendMessage(@Path("messageThreadId") long discussionId,
        @Body PhotoMessageRequest request);

    @dagger.Module
    class Module {

        @ApplicationScope
        @Provides
        public MessagingService messagingService(@Named("chat_legacy") Retrofit restAdapter) {
            return restAdapter.create(MessagingService.class);
        }
    }
}
