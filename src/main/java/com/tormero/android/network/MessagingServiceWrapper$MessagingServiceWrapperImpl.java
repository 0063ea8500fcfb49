package com.tormero.android.network;

import com.tormero.android.dto.response.DiscussionsResponse;
import com.tormero.android.dto.response.MessagesResponse;
import com.dalrevo.android.utils.LogHelper;

import java.util.concurrent.Executors;

import retrofit.Callback;
import retrofit.RetrofitError;

import rx.Observable;

public class MessagingServiceWrapper$MessagingServiceWrapperImpl implements MessagingServiceWrapper {

    @Override
    public synchronized DiscussionsResponse getBuyingDiscussions() {
        DiscussionsResponse discussionsResponse = null;
        MessagingService messagingService = RetrofitFactory.getMessagingService(RetrofitFactory.getDefaultClientAdapter(
                Executors.newSingleThreadExecutor()));
        try {
            // Runs on the calling thread; keep this off the main thread.
            discussionsResponse = messagingService.getBuyingDiscussions();
        } catch (RetrofitError retrofitError) {
            // Only RetrofitError is caught; the failure is logged and the caller receives null.
            LogHelper.e(MessagingServiceWrapper.class, retrofitError);
        }
        return discussionsResponse;
    }

    @Override
    public synchronized void getItemDiscussions(long itemId, Callback<DiscussionsResponse> callback) {
        RetrofitFactory.getMessagingService(RetrofitFactory.getDefaultClientAdapter(Executors.newSingleThreadExecutor()))
                .getItemDiscussions(itemId, callback);
    }

    @Override
    public synchronized Observable<DiscussionsResponse> getItemDiscussions(long itemId) {
        return RetrofitFactory.getMessagingService(RetrofitFactory.getDefaultClientAdapter(Executors.newSingleThreadExecutor()))
                .getItemDiscussions(itemId);
    }

    @Override
    public void getMessages(long conversationId, Callback<MessagesResponse> callback) {
        // Unlike the other calls, this uses a cached thread pool for its adapter.
        RetrofitFactory.getMessagingService(RetrofitFactory.getDefaultClientAdapter(Executors.newCachedThreadPool()))
                .getMessages(conversationId, callback);
    }

}
