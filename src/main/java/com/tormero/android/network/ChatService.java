/*
 * Declares the chat endpoints as Retrofit calls returning RxJava Observables: listing buyer and
 * seller discussions, reading a discussion's messages, marking it read, and sending messages.
 * Fixed embed lists sit in the paths, so each response carries the named related objects. The
 * paged variants add before, earliest and latest query values after that embed. The module builds
 * it from the "service" Retrofit adapter.
 */
package com.tormero.android.network;

import com.tormero.android.chat.data.ChatServiceSendMessageResponse;
import com.tormero.android.chat.data.SendMessagePayload;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.EmptyResponse;
import com.tormero.android.dto.response.ChatServiceMessagesResponse;
import com.tormero.android.myoffers.data.UserLastPostDate;
import com.tormero.android.myoffers.dto.DiscussionsResponse;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ChatService {
    @GET("chat/v1/buyer_discussions/?embed=user,item,buy_request")
    Observable<DiscussionsResponse> getDiscussions();

    /**
     * Retrofit appends these query values after the embed in the path and omits null ones. With
     * all three null, the request matches the no-argument version.
     */
    @GET("chat/v1/buyer_discussions/?embed=user,item,buy_request")
    Observable<DiscussionsResponse> getDiscussions(
            @Query("before") String earliest,
            @Query("earliest") String earliestTimestamp,
            @Query("latest") String latestTimestamp
    );



    @GET("chat/v1/buyer_discussions/{itemId}/?embed=user,item,buy_request,thread")
    Observable<ChatServiceMessagesResponse> getAllBuyerDiscussionsForAnItemId(
            @Path("itemId") long itemId);


    @GET("chat/v1/discussions/{discussionId}/?embed=user,item,buy_request,thread")
    Observable<ChatServiceMessagesResponse> getMessages(
            @Path("discussionId") long discussionId
    );

    /**
     * This paged variant embeds only buy_request, while the unpaged one also embeds user, item and
     * thread, so responses here carry fewer related objects.
     */
    @GET("chat/v1/discussions/{discussionId}/?embed=buy_request")
    Observable<ChatServiceMessagesResponse> getMessages(
            @Path("discussionId") long discussionId,
            @Query("before") String before
    );


    /**
     * PUT with the last-post date as the body; the response is read as EmptyResponse.
     */
    @PUT("chat/v1/discussions/{discussionId}/read_date")
    Observable<EmptyResponse> markAsRead(
            @Path("discussionId") long discussionId,
            @Body UserLastPostDate userLastPostDate
    );


    @POST("chat/v1/discussions/{discussionId}/")
    Observable<ChatServiceSendMessageResponse> sendMessage(
            @Path("discussionId") long discussionId,
            @Body SendMessagePayload sendMessagePayload
    );

    /**
     * The path has no discussion id, so anything identifying the target must travel in the
     * payload.
     */
    @POST("chat/v1/buyer_messages/")
    Observable<ChatServiceSendMessageResponse> sendFirstMessageForItem(
            @Body SendMessagePayload firstMessagePayload
    );

    @GET("chat/v1/seller_discussions/item/{itemId}/?embed=user,buy_request")
    Observable<DiscussionsResponse> getAllDiscussionsForAnItemWithEmbeddedData(
            @Path("itemId") long itemId
    );

    /**
     * Paged seller variant of the call above, with the same embed list and the same three optional
     * query values.
     */
    @GET("chat/v1/seller_discussions/item/{itemId}/?embed=user,buy_request")
    Observable<DiscussionsResponse> getAllDiscussionsForAnItemWithEmbeddedData(
            @Path("itemId") long itemId,
            @Query("before") String earliest,
            @Query("earliest") String earliestTimestamp,
            @Query("latest") String latestTimestamp
    );

    @dagger.Module
    public class Module {

        @Provides
        @ApplicationScope
        public ChatService chatService(@Named("service") Retrofit service) {
            return service.create(ChatService.class);
        }
    }
}
