/*
 * Reports a discussion through UserRelationService and fans out the progress and outcome to a list
 * of observers. reportUser tells observers the report is in progress, then stops early if there is
 * no network. Otherwise it replaces the current subscriber and subscribes to the request. Results
 * come back on the main thread through ReportDiscussionSubscriber, whose onNext and onError turn
 * them into success or failure callbacks.
 */
package com.tormero.android.chat.header;

import com.tormero.android.dto.ReportResponse;
import com.tormero.android.network.UserRelationService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatHeaderModel implements ChatHeaderContract.Model{

    private ReportDiscussionSubscriber subscriber;
    private NetworkUtils networkUtilsProvider;
    private UserRelationService service;
    /**
     * An observer must not add or remove observers from inside a callback: the for-each loops over
     * this ArrayList would then throw ConcurrentModificationException.
     */
    private List<ChatHeaderContract.Model.Observer> observers;


    ChatHeaderModel(NetworkUtils utils, UserRelationService service){
        this.networkUtilsProvider = utils;
        this.service = service;
        observers = new ArrayList<>();
    }


    /**
     * The id is passed unchanged to reportDiscussion.
     */
    @Override
    public void reportUser(long discussionId) {
        // In-progress is sent before the network check, so without a network observers get
        // onReportUserInProgress followed at once by onNetworkUnavailable.
        for (ChatHeaderContract.Model.Observer observer : observers) {
            observer.onReportUserInProgress();
        }

        if (!networkUtilsProvider.isNetworkAvailable()) {
            for (ChatHeaderContract.Model.Observer observer : observers) {
                observer.onNetworkUnavailable();
            }
            return;
        }

        // The previous subscriber is handed to RxUtil.unsubscribeSubscription before it is
        // replaced; on the first call it is null.
        RxUtil.unsubscribeSubscription(subscriber);
        subscriber = new ReportDiscussionSubscriber();
        // The request runs on the io scheduler and its results are delivered on the Android main
        // thread, so observers may update views.
        service.reportDiscussion(discussionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    @Override
    public void addObserver(ChatHeaderContract.Model.Observer observer) {
        // Duplicates, judged by equals, are ignored, so an observer added twice still gets one
        // callback per event.
        if (!observers.contains(observer)) {
            observers.add(observer);

        }
    }

    @Override
    public void removeObserver(ChatHeaderContract.Model.Observer observer) {
        observers.remove(observer);
    }

    private class ReportDiscussionSubscriber extends Subscriber<ReportResponse> {

        /**
         * Left empty because the outcome is already reported from onNext or onError.
         */
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Only a RetrofitException yields a message from ErrorHelper. Any other error reaches
            // observers as an empty string.
            String errorMessage = "";
            if (e instanceof RetrofitException) {
                errorMessage = ErrorHelper.getErrorMessage((RetrofitException)e);
            }
            for (ChatHeaderContract.Model.Observer observer : observers) {
                observer.onReportUserFailed(errorMessage);
            }

            // Logged after observers are told, wrapped in a new Exception.
            LogHelper.eReportNonFatal(getClass(), new Exception(e));
        }

        @Override
        public void onNext(ReportResponse response) {
            onCreateReportSuccess(response);
        }
    }

    private void onCreateReportSuccess(ReportResponse response) {
        // A null response or an empty token counts as a failure with an empty message. Success
        // passes the token on to every observer.
        if (response != null && StringUtils.isNotEmpty(response.getToken())) {
            for (ChatHeaderContract.Model.Observer observer : observers) {
                observer.onReportUserSuccess(response.getToken());
            }
        } else {
            for (ChatHeaderContract.Model.Observer observer : observers) {
                observer.onReportUserFailed("");
            }
        }
    }
}
