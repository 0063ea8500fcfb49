/*
 * Forwards messaging requests to a Retrofit messaging service built for each call on one shared
 * cached thread pool. Buying discussions are fetched as a blocking call, with a Retrofit error
 * logged and turned into a null result; item discussions come back by callback or Observable, and
 * messages by callback.
 */
package com.tormero.android.network;

import com.tormero.android.dto.response.DiscussionsResponse;
import com.tormero.android.dto.response.MessagesResponse;
import com.dalrevo.android.utils.LogHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit.Callback;
import retrofit.RetrofitError;

import rx.Observable;

public class MessagingServiceWrapper$MessagingServiceWrapperImpl implements MessagingServiceWrapper {

    /**
     * One static cached pool is shared by every instance and every call, so idle threads are
     * reused across requests.
     */
    private static final ExecutorService CACHED_EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Synchronized on the instance, so the three synchronized methods run one at a time per
     * wrapper; getMessages is not synchronized.
     */
    @Override
    public synchronized DiscussionsResponse getBuyingDiscussions() {
        DiscussionsResponse discussionsResponse = null;
        MessagingService messagingService = RetrofitFactory.getMessagingService(RetrofitFactory.getDefaultClientAdapter(
                CACHED_EXECUTOR));
        try {
            discussionsResponse = messagingService.getBuyingDiscussions();
        } catch (RetrofitError retrofitError) {
            LogHelper.e(MessagingServiceWrapper.class, retrofitError);
        }
        return discussionsResponse;
    }

    @Override
    public synchronized void getItemDiscussions(long itemId, Callback<DiscussionsResponse> callback) {
        RetrofitFactory.getMessagingService(RetrofitFactory.getDefaultClientAdapter(CACHED_EXECUTOR))
                .getItemDiscussions(itemId, callback);
    }

    @Override
    public synchronized Observable<DiscussionsResponse> getItemDiscussions(long itemId) {
        return RetrofitFactory.getMessagingService(RetrofitFactory.getDefaultClientAdapter(CACHED_EXECUTOR))
                .getItemDiscussions(itemId);
    }

    @Override
    public void getMessages(long conversationId, Callback<MessagesResponse> callback) {
        RetrofitFactory.getMessagingService(RetrofitFactory.getDefaultClientAdapter(CACHED_EXECUTOR))
                .getMessages(conversationId, callback);
    }

}
