/*
 * Sends tracking feedback as fire-and-forget HTTP GET requests, running each request on an IO
 * thread and delivering its result on the Android main thread. Impression tracker lists go out one
 * at a time: a Callback shared across the chain starts the next request only after the previous
 * one succeeds or fails. Click URLs are sent singly. A click return URL is saved to
 * SharedPreferences, sent by a later call and then cleared. Headers depend on whether UriUtil
 * treats the URL as internal.
 */
package com.tormero.android.ads.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.network.HeaderHelper;
import com.tormero.android.uri.UriUtil;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import dagger.Provides;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Named;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackHelper {

    private OkHttpClient client;
    private CurrentUserRepository currentUserRepository;
    private FeedbackHelperPrefs feedbackHelperPrefs;

    private final HeaderHelper headerHelper;
    private UriUtil uriUtil;

    public FeedbackHelper(OkHttpClient client, CurrentUserRepository currentUserRepository,
                          HeaderHelper headerHelper, Context context) {
        this(client, currentUserRepository, headerHelper, new FeedbackHelperPrefs(context),
                new UriUtil());
    }

    public FeedbackHelper(OkHttpClient client, CurrentUserRepository currentUserRepository, HeaderHelper headerHelper,
                          FeedbackHelperPrefs prefs, UriUtil uriUtil) {
        this.client = client;
        this.currentUserRepository = currentUserRepository;
        this.headerHelper = headerHelper;
        this.uriUtil = uriUtil;
        this.feedbackHelperPrefs = prefs;
    }

    /**
     * An empty list sends nothing. Only the first tracker is sent here and the Callback sends the
     * rest, so for [a, b, c], b starts after a finishes and c starts after b.
     */
    public void sendFeedbackImpressions(List<String> impressionTrackers) {

        LogHelper.d(getClass(), impressionTrackers.toString());

        if (impressionTrackers.size() > 0) {
            Callback callback = new Callback(impressionTrackers);
            sendFeedback(impressionTrackers.get(0), callback);
        }
    }

    /**
     * The click URL is logged and sent once; a null or empty URL sends nothing.
     */
    public void sendClickFeedback(String clickUrl) {
        LogHelper.d(getClass(), clickUrl);


        sendFeedback(clickUrl, null);
    }

    /**
     * A null URL is ignored. Any other value overwrites the one saved before, since only one key
     * is used.
     */
    public void saveClickReturnUrl(String clickReturnUrl) {

        if (clickReturnUrl == null) {
            return;
        }

        feedbackHelperPrefs.writeFeedbackHelperUrlData(clickReturnUrl);

    }

    /**
     * The saved value is cleared right after the request is scheduled, without waiting for its
     * result, so a failed request is not sent again. When nothing is saved, sendFeedback skips the
     * null URL and the clear still runs.
     */
    public void sendClickReturnUrl() {

        sendFeedback(feedbackHelperPrefs.getFeedbackHelperData(), null);

        feedbackHelperPrefs.clearFeedbackHelperUrlData();

    }


    /**
     * Null or empty URLs are skipped without touching the callback, so such an entry ends an
     * impression chain: for [a, "", c], c is never sent.
     */
    private void sendFeedback(String url, Callback callback) {
        if (StringUtils.isNotEmpty(url)) {
            makeFeedbackGETRequest(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FeedbackSubscriber(callback));
        }
    }


    /**
     * index starts at 0, meaning the first tracker has already been sent by
     * sendFeedbackImpressions.
     */
    class Callback {

        private List<String> impressionTrackers;
        private int index;

        public Callback(List<String> impressionTrackers) {
            this.impressionTrackers = impressionTrackers;
        }

        /**
         * Advances after success and failure alike, and stops once index reaches the list size.
         */
        private void onFeedbackCallExecuted() {
            index++;
            if (index < impressionTrackers.size())
                sendFeedback(impressionTrackers.get(index), this);
        }
    }

    /**
     * With a null callback, both onNext and onError do nothing, so single requests are neither
     * chained nor logged.
     */
    private class FeedbackSubscriber extends Subscriber<Response> {

        Callback callback;

        public FeedbackSubscriber(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onCompleted() {
            // Nothing to do
        }

        @Override
        public void onError(Throwable e) {
            if(callback != null) {
                callback.onFeedbackCallExecuted();
                LogHelper.i(getClass(), "Feedback impression GET request failed due to: " + e.getMessage());
                LogHelper.eReportNonFatal(getClass(), e);
            }
        }

        @Override
        public void onNext(Response response) {
            if (callback != null) {
                callback.onFeedbackCallExecuted();
                LogHelper.i(getClass(), "Feedback impression GET request succeeded " + response.request().url());
            }
        }
    }

    /**
     * fromCallable defers the request until subscription, so it runs on the IO scheduler chosen in
     * sendFeedback. An exception from execute reaches the subscriber's onError.
     */
    private Observable<Response> makeFeedbackGETRequest(final String url) {
        return Observable.fromCallable(new Callable<Response>() {
            @Override
            public Response call() throws Exception {
                Headers.Builder headerBuilder = new Headers.Builder();
                boolean isInternalUrl = isInternalUrl(url);

                if (isInternalUrl) {
                    for (Map.Entry<String, String> entry : headerHelper.getApiHeaderWithAuth().entrySet()) {
                        headerBuilder.add(entry.getKey(), entry.getValue());
                    }

                    // Add the internal user agent to header
                    for (Map.Entry<String, String> entry : headerHelper.getInternalUrlHttpUserAgentHeader().entrySet()) {
                        headerBuilder.add(entry.getKey(), entry.getValue());
                    }

                    // The advertising id header is added only when ad tracking is not limited and
                    // the id is not empty.
                    if (!currentUserRepository.getCurrentUserData().getGoogleAdLimitTrackingEnabled()) {
                        String adId = currentUserRepository.getCurrentUserData().getGoogleAdId();
                        if (StringUtils.isNotEmpty(adId)) {
                            headerBuilder.add("OU-Device-Advertising-Id", adId);
                        }
                    }
                } else {
                    // Add the external user agent to header
                    for (Map.Entry<String, String> entry : headerHelper.getExternalUrlHttpUserAgentHeader().entrySet()) {
                        headerBuilder.add(entry.getKey(), entry.getValue());
                    }
                }

                Request request = new Request.Builder()
                        .method("GET", null)
                        .url(url)
                        .headers(headerBuilder.build())
                        .build();

                LogHelper.i(getClass(), "Making Feedback impression request " + url);
                Response response = client.newCall(request).execute();
                // The body is closed at once to release the connection; subscribers of this
                // Observable use only response metadata, such as the request URL.
                response.body().close();
                return response;
            }
        });
    }

    private boolean isInternalUrl(final String url) {
        return uriUtil.isInternalUri(url);
    }

    /**
     * Stores at most one click return URL, under a single key in a private preferences file.
     */
    public static class FeedbackHelperPrefs {
        private static final String FEEDBACK_DATA_KEY = "feedback_data_key";
        private static final String FEEDBACK_HELPER_PREFS_NAME = "feedback_helper_data_preferences";
        private SharedPreferences feedbackHelperSharedPrefs;

        FeedbackHelperPrefs(Context context) {
            feedbackHelperSharedPrefs = context.getSharedPreferences(FEEDBACK_HELPER_PREFS_NAME, Context.MODE_PRIVATE);
        }
        public void writeFeedbackHelperUrlData(String feedbackHelperData) {
            feedbackHelperSharedPrefs.edit().putString(FEEDBACK_DATA_KEY, feedbackHelperData).apply();
        }

        public String getFeedbackHelperData() {
            return feedbackHelperSharedPrefs.getString(FEEDBACK_DATA_KEY, null);
        }

        /**
         * clear() removes every key in this file, which here means removing the one stored URL.
         */
        public void clearFeedbackHelperUrlData() {
            feedbackHelperSharedPrefs.edit().clear().apply();
        }
    }

    /**
     * Provides the helper in application scope, built with the OkHttpClient bound under the name
     * "standard" and with the application as the Context.
     */
    @dagger.Module
    public static class Module {
        @Provides
        @ApplicationScope
        public FeedbackHelper feedbackHelper(@Named("standard") OkHttpClient restClient,
                                             CurrentUserRepository currentUserRepository,
                                             HeaderHelper headerHelper,
                                             TormeRoApplication context) {
            return new FeedbackHelper(restClient, currentUserRepository, headerHelper, context);
        }
    }
}
