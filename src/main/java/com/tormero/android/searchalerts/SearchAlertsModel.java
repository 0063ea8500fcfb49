/*
 * Holds the search-alert state for the current search and saves or disables that alert through the
 * alert service, reporting each outcome to subscribed observers. createSearchAlert builds request
 * parameters from the injected query model and gate helper. removeSearchAlert uses the id stored
 * by setSearchAlertData. Each request runs on the io scheduler and delivers its result on the
 * Android main thread to an inner subscriber, which updates the alert status and id before
 * notifying observers, while failures arrive through this model's error callbacks. It also decides
 * when to show the push-notification primer, using the count and time stored on the current user.
 */
package com.tormero.android.searchalerts;

import com.tormero.android.dagger.SearchComponent;
import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.SearchServiceHelper;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.network.helpers.QueryMapHelper;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.search.query.QueryContract;
import com.tormero.android.search.service.dto.AlertStatus;
import com.tormero.android.searchalerts.service.SearchAlertService;
import com.tormero.android.searchalerts.service.dto.SaveSearchAlertResponse;
import com.tormero.android.utils.DateUtils;

import hirondelle.date4j.DateTime;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchAlertsModel implements SearchAlertsContract.Model {
    /**
     * Changed only by setSearchAlertData and passed to every observer callback, so on success
     * observers get the new status and on failure the unchanged one.
     */
    private AlertStatus alertStatus;
    /**
     * Needed by removeSearchAlert; set from the save response and cleared to null after a removal,
     * after which removal reports an unexpected error until a new id is set.
     */
    private String alertId;
    /**
     * Cached by shouldShowEnablePushNotificationsPrimer and read by
     * setEnablePushNotificationsPrimerAsSeen, so those two must be called in that order.
     */
    private int pushNotificationPrimerSeenCount;
    private int alertFilterCount;

    /**
     * The primer is offered only while the stored count is below this, so at most four times
     * (counts 0 through 3).
     */
    private static final int PUSH_NOTIFICATIONS_PRIMER_MAX_TIMES_SHOWN = 4;
    private static final int PUSH_NOTIFICATIONS_PRIMER_TIME_BETWEEN_PROMPTS_MS = 864000430; // about 10 days

    @Inject
    GateHelper gateHelper;

    @Inject
    QueryContract.Model queryModel;

    @Inject
    CurrentUserRepository currentUserRepository;

    @Inject
    SearchAlertService searchAlertService;

    /**
     * Notified in subscription order; subscribe skips duplicates, so each observer gets one
     * callback per event.
     */
    private List<SearchAlertsContract.Model.ModelObserver> observers = new ArrayList<>();

    @Override
    public void init(SearchComponent searchComponent) {
        // Fills the @Inject fields that the primer, create and remove methods dereference, so this
        // must run before them.
        searchComponent.inject(this);
    }

    @Override
    public void subscribe(ModelObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public void unsubscribe(ModelObserver observer) {
        observers.remove(observer);
    }

    @Override
    public boolean shouldShowEnablePushNotificationsPrimer() {
        CurrentUser currentUser = currentUserRepository.getCurrentUserData();
        pushNotificationPrimerSeenCount = currentUser.getPushNotificationsSearchAlertsPrimerSeenCount();

        long lastTimePrimerShown = currentUser.getPushNotificationsSearchAlertsPrimerTime();
        // The stored time is written with the same UTC call below, so the difference does not
        // depend on the device time zone.
        long currentTime = DateTime.now(DateUtils.TIME_ZONE_UTC).getMilliseconds(DateUtils.TIME_ZONE_UTC);
        long timeSinceLastShownMs = currentTime - lastTimePrimerShown;

        // Both checks must hold: a count of 3 with enough elapsed time gives true, while a count
        // of 4 gives false whatever the time. If the stored time is 0, the elapsed time is the
        // whole current epoch value and the time check passes.
        return (pushNotificationPrimerSeenCount < PUSH_NOTIFICATIONS_PRIMER_MAX_TIMES_SHOWN
                && timeSinceLastShownMs >= PUSH_NOTIFICATIONS_PRIMER_TIME_BETWEEN_PROMPTS_MS);
    }

    @Override
    public void setEnablePushNotificationsPrimerAsSeen() {
        CurrentUser currentUser = currentUserRepository.getCurrentUserData();
        // Builds on the cached field rather than rereading currentUser; if the check above has not
        // run, the field is 0 and 1 is written.
        int updatedPushNotificationsPrimerSeenCount = pushNotificationPrimerSeenCount + 1;
        long currentTime = DateTime.now(DateUtils.TIME_ZONE_UTC).getMilliseconds(DateUtils.TIME_ZONE_UTC);

        currentUser.setPushNotificationsSearchAlertsPrimerSeenCount(updatedPushNotificationsPrimerSeenCount);
        currentUser.setPushNotificationsSearchAlertsPrimerTime(currentTime);
        // Persists the count and the current time together, which restarts the waiting interval
        // checked above.
        currentUserRepository.updateCurrentUserData(currentUser);
    }

    @Override
    public void setSearchAlertFilterCount(int alertFilterCount) {
        this.alertFilterCount = alertFilterCount;
    }

    @Override
    public int getSearchAlertActiveFilterCount() {
        return alertFilterCount;
    }

    @Override
    public void setSearchAlertData(AlertStatus alertStatus, String alertId) {
        this.alertStatus = alertStatus;
        this.alertId = alertId;
    }

    @Override
    public void createSearchAlert(String analyticsData) {
        // Parameters come from the query model's current state plus gate-helper experiment values.
        Map<String, String> searchParams = SearchServiceHelper.getSearchParams(queryModel.getTormeRoLocation(),
                queryModel.getQueryText(),
                queryModel.getItemListId(),
                queryModel.getCategoryId(),
                queryModel.getFeedOptionParamMap(),
                gateHelper.getAdMediationExperimentId(),
                queryModel.getNextPageCursor(),
                analyticsData,
                gateHelper.getShippingExperimentId(),
                null,
                gateHelper.getAutosNationwideSearchRadius(),
                gateHelper.isAutosOwnerDealerFilterEnabled());

        // Retrofit refuses null values, e.g. an experiment id no experiment has set.
        QueryMapHelper.sanitizeQueryMap(searchParams);
        // Work runs on io and results are observed on the main thread, so observer callbacks run
        // there; this model is passed as the error policy that receives failures.
        searchAlertService.saveSearch(searchParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SetSearchAlertSubscriber(this));
    }

    @Override
    public void removeSearchAlert() {
        String searchAlertId = alertId;

        // With no alert saved yet, or one already removed, no request is sent; the
        // unexpected-error path logs the problem and notifies observers instead.
        if (searchAlertId == null) {
            onUnexpectedError(new Throwable("Search alert id was null."));
            return;
        }

        searchAlertService.disableSearchAlert(searchAlertId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemoveSearchAlertSubscriber(this));
    }

    /**
     * The flag is true after a save and false after a removal; callers update alertStatus first,
     * so observers see the new status.
     */
    private void emitSearchAlertSuccessEvent(boolean saveSearchAlertSuccess) {
        for (ModelObserver observer : observers) {
            observer.onSearchAlertUpdateSuccess(alertStatus, saveSearchAlertSuccess);
        }
    }

    @Override
    public void onAuthenticationError(ErrorResponse response) {
        for (ModelObserver observer : observers) {
            observer.onSearchAlertUpdateAuthError(alertStatus);
        }
    }

    @Override
    public void onClientError(ErrorResponse response) {
        // Client and server errors reach the same observer callback, with the error response.
        for (ModelObserver observer : observers) {
            observer.onSearchAlertUpdateError(response, alertStatus);
        }
    }

    @Override
    public void onServerError(ErrorResponse response) {
        for (ModelObserver observer : observers) {
            observer.onSearchAlertUpdateError(response, alertStatus);
        }
    }

    @Override
    public void onNetworkError(IOException exception) {
        for (ModelObserver observer : observers) {
            observer.onSearchAlertUpdateNetworkError(alertStatus);
        }
    }

    @Override
    public void onUnexpectedError(Throwable throwable) {
        // This is the only failure path that logs; the other error callbacks just notify
        // observers.
        SearchAlertsLoggingHelper.logUnexpectedSearchAlertsUpdateError(this.getClass(), throwable);

        for (ModelObserver observer : observers) {
            observer.onSearchAlertUpdateUnexpectedError(alertStatus);
        }
    }

    /**
     * A successful save marks the alert ACTIVE and stores the id from the response data, which a
     * later removal needs.
     */
    private class SetSearchAlertSubscriber extends TormeRoNetworkSubscriber<SaveSearchAlertResponse> {
        SetSearchAlertSubscriber(INetworkErrorPolicy errorPolicy) {
            super(errorPolicy);
        }

        @Override
        public void onSuccess(SaveSearchAlertResponse saveSearchAlertResponse) {
            setSearchAlertData(AlertStatus.ACTIVE, saveSearchAlertResponse.getData().getId());
            emitSearchAlertSuccessEvent(true);
        }
    }

    /**
     * A successful disable marks the alert DISABLED and clears the id, so a second removal without
     * a new save fails locally.
     */
    private class RemoveSearchAlertSubscriber extends TormeRoNetworkSubscriber<BaseResponse> {
        RemoveSearchAlertSubscriber(INetworkErrorPolicy errorPolicy) {
            super(errorPolicy);
        }

        @Override
        public void onSuccess(BaseResponse searchAlertResponse) {
            setSearchAlertData(AlertStatus.DISABLED, null);
            emitSearchAlertSuccessEvent(false);
        }
    }
}
