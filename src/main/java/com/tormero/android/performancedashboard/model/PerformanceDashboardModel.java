/*
 * Keeps the paginated list of performance result rows shown on the dashboard and tells registered
 * observers when it changes. refresh() requests the first page with cursor "0" and replaces the
 * list, while next() requests the page at the stored cursor and appends to it. Both run the
 * request on an I/O thread and handle the results on the Android main thread through the inner
 * subscribers, and failures reach this model's INetworkErrorPolicy methods, which replace the list
 * with a single error row. An integer state drives both the guards in next() and the observer
 * callback that notifyObservers() picks. Only the cursor is kept across parceling.
 */
package com.tormero.android.performancedashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.R;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.performancedashboard.PerformanceDashboardContract;
import com.tormero.android.performancedashboard.dto.Chart;
import com.tormero.android.performancedashboard.dto.MOSPerformanceResultsResponse;
import com.tormero.android.performancedashboard.pojo.EmptyOrErrorResult;
import com.tormero.android.performancedashboard.pojo.PerformanceResult;
import com.tormero.android.performancedashboard.service.ItemPerformanceService;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.viewholders.Result;

import dagger.Provides;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PerformanceDashboardModel implements PerformanceDashboardContract.Model,
                                                  PerformanceDashboardContract.ResultsWrapper,
                                                  INetworkErrorPolicy,
                                                  Parcelable {
    ItemPerformanceService itemPerformanceService;
    /**
     * A HashSet, so adding the same observer twice registers it once, and the notification order
     * is unspecified.
     */
    private Set<PerformanceDashboardContract.Observer> observers;

    /**
     * Cursor that refresh() uses for the first page; next() treats it, like an empty cursor, as
     * having no further page to load.
     */
    private static final String DEFAULT_CURSOR = "0";
    private String cursor;
    /**
     * List size before the latest page was appended; together with the current size it gives the
     * range reported to onDataAdded.
     */
    private int previousSize;
    private int state;

    /**
     * Rows handed out by getResult(). After an error or an empty refresh it holds a single
     * EmptyOrErrorResult row.
     */
    private ArrayList<Result> resultList;

    @dagger.Module
    public static class Module {
        /**
         * Scoped to the activity, so one model instance is shared within that scope.
         */
        @ActivityScope
        @Provides
        public PerformanceDashboardModel providePerformanceDashboardModel(
                ItemPerformanceService itemPerformanceService) {
            return new PerformanceDashboardModel(itemPerformanceService);
        }
    }

    public PerformanceDashboardModel(ItemPerformanceService itemPerformanceService) {
        observers = new HashSet<>();
        cursor = null;
        previousSize = 0;
        state = PerformanceDashboardContract.PerformanceDashboardModelState.EMPTY;
        resultList = new ArrayList<>();

        this.itemPerformanceService = itemPerformanceService;
    }

    /**
     * Restores only the cursor, read in the same order that writeToParcel writes it. The rows are
     * not parceled, so the model starts in EMPTY with no rows, and previousSize keeps its default
     * of 0.
     */
    public PerformanceDashboardModel(Parcel in) {
        observers = new HashSet<>();
        state = PerformanceDashboardContract.PerformanceDashboardModelState.EMPTY;
        resultList = new ArrayList<>();

        cursor = in.readString();
    }

    @Override
    public void next() {
        // Skip while a page is loading or has just been loaded
        if (state == PerformanceDashboardContract.PerformanceDashboardModelState.IN_PROGRESS || state == PerformanceDashboardContract.PerformanceDashboardModelState.PAGINATION_IN_PROGRESS) {
            return;
        }
        // A cursor of "0", or one set to null by an empty page, stops pagination, so only a real
        // next-page cursor from the last response starts a request.
        if (StringUtils.isNotEmpty(cursor) && !DEFAULT_CURSOR.equals(cursor)) {
            // Set before the request so that further next() calls return early until the
            // subscriber changes the state.
            state = PerformanceDashboardContract.PerformanceDashboardModelState.IN_PROGRESS;
            notifyObservers();

            // The request runs on an I/O thread but the subscriber runs on the main thread, so
            // resultList, state and the observer callbacks are only touched there.
            itemPerformanceService.getPerformanceResults(cursor)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NextSubscriber(this));
        }
    }

    @Override
    public void refresh() {
        // Always restarts from the first page and does not check the current state, so it can be
        // called while a page load is running.
        cursor = DEFAULT_CURSOR;
        itemPerformanceService.getPerformanceResults(cursor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshSubscriber(this));
    }

    @Override
    public void addObserver(PerformanceDashboardContract.Observer observer) {
        this.observers.add(observer);
    }

    @Override
    public void removeObserver(PerformanceDashboardContract.Observer observer) {
        this.observers.remove(observer);
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public int resultsSize() {
        return resultList.size();
    }

    @Override
    public int previousResultsSize() {
        return previousSize;
    }

    @Override
    public Result getResult(int position) {
        return resultList.get(position);
    }

    @Override
    public void onAuthenticationError(ErrorResponse errorResponse) {

        // Each error handler discards the rows and leaves one error row. ERROR and NETWORK_ERROR
        // make notifyObservers() call onDataRefreshed, so the whole list is redrawn.
        resultList.clear();
        resultList.add(new EmptyOrErrorResult(R.string.generic_error_title,
                                              R.string.generic_error_message));
        state = PerformanceDashboardContract.PerformanceDashboardModelState.ERROR;
        notifyObservers();
    }

    @Override
    public void onClientError(ErrorResponse errorResponse) {
        resultList.clear();
        resultList.add(new EmptyOrErrorResult(R.string.generic_error_title,
                                              R.string.generic_error_message));
        state = PerformanceDashboardContract.PerformanceDashboardModelState.ERROR;
        notifyObservers();
    }

    @Override
    public void onServerError(ErrorResponse errorResponse) {
        resultList.clear();
        resultList.add(new EmptyOrErrorResult(R.string.generic_error_title,
                                              R.string.generic_error_message));
        state = PerformanceDashboardContract.PerformanceDashboardModelState.ERROR;
        notifyObservers();
    }

    @Override
    public void onNetworkError(IOException e) {
        resultList.clear();
        resultList.add(new EmptyOrErrorResult(R.string.network_error_title,
                                              R.string.network_error_message));
        state = PerformanceDashboardContract.PerformanceDashboardModelState.NETWORK_ERROR;
        notifyObservers();
    }

    @Override
    public void onUnexpectedError(Throwable throwable) {
        resultList.clear();
        resultList.add(new EmptyOrErrorResult(R.string.generic_error_title,
                                              R.string.generic_error_message));
        state = PerformanceDashboardContract.PerformanceDashboardModelState.ERROR;
        notifyObservers();
    }

    /**
     * Neither setter notifies observers, so no redraw follows from them.
     */
    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public void setResultList(ArrayList<Result> resultList) {
        this.resultList = resultList;
    }

    private void notifyObservers() {
        for (PerformanceDashboardContract.Observer observer : observers) {
            // Each observer gets one callback chosen by the current state; a state without a case
            // produces none.
            switch (state) {
                // Refreshed, error, network error and initial states redraw the whole list
                case PerformanceDashboardContract.PerformanceDashboardModelState.INITIAL_DATA_SUCCESS:
                case PerformanceDashboardContract.PerformanceDashboardModelState.ERROR:
                case PerformanceDashboardContract.PerformanceDashboardModelState.NETWORK_ERROR:
                case PerformanceDashboardContract.PerformanceDashboardModelState.EMPTY:
                    observer.onDataRefreshed();
                    break;
                // A new page was appended
                case PerformanceDashboardContract.PerformanceDashboardModelState.PAGINATION_DATA_READY:
                    // E.g. 10 rows before and 15 after the append give onDataAdded(10, 5).
                    int insertPosition = previousSize;
                    int newContentCount = resultsSize() - previousResultsSize();
                    observer.onDataAdded(insertPosition, newContentCount);
                    break;
            }
        }
    }

    /**
     * Reuses NextSubscriber only for its constructor and error policy. Both success and completion
     * are overridden so that the list is replaced instead of appended to.
     */
    class RefreshSubscriber extends NextSubscriber {
        public RefreshSubscriber(INetworkErrorPolicy networkErrorPolicy) {
            super(networkErrorPolicy);
        }

        @Override
        public void onSuccess(MOSPerformanceResultsResponse response) {
            state = PerformanceDashboardContract.PerformanceDashboardModelState.IN_PROGRESS;
            notifyObservers();

            // A fresh list and a zero previousSize make the refresh start the rows over rather
            // than add to them.
            previousSize = 0;
            resultList = new ArrayList<>();
            // Saved for next(); a null or "0" cursor here leaves next() with nothing to load.
            cursor = response.getNextPageCursor();
            if (response.getCharts() != null) {
                for (Chart chart : response.getCharts()) {
                    resultList.add(new PerformanceResult(chart));
                }
            }
        }

        @Override
        public void onCompleted() {
            // An empty first page becomes a single placeholder row telling the user there is no
            // data yet, in the EMPTY state.
            if (resultList.isEmpty()) {
                state = PerformanceDashboardContract.PerformanceDashboardModelState.EMPTY;
                resultList.add(new EmptyOrErrorResult(R.string.perf_dash_no_data,
                                                      R.string.perf_dash_come_back));
            }
            else {
                state = PerformanceDashboardContract.PerformanceDashboardModelState.INITIAL_DATA_SUCCESS;
            }
            notifyObservers();
        }
    }

    /**
     * Receives the model as its error policy, so request failures end in the model's error
     * handlers.
     */
    class NextSubscriber extends TormeRoNetworkSubscriber<MOSPerformanceResultsResponse> {
        public NextSubscriber(INetworkErrorPolicy networkErrorPolicy) {
            super(networkErrorPolicy);
        }

        @Override
        public void onSuccess(MOSPerformanceResultsResponse response) {
            // PAGINATION_IN_PROGRESS keeps next() from starting another request until onCompleted
            // moves the state on.
            state = PerformanceDashboardContract.PerformanceDashboardModelState.PAGINATION_IN_PROGRESS;
            previousSize = resultList.size();
            cursor = response.getNextPageCursor();
            // In this case the rows stay unchanged, so the later onCompleted reports
            // onDataAdded(previousSize, 0), for example onDataAdded(10, 0) for a 10-row list.
            if (response.getCharts() == null || response.getCharts().isEmpty()) {
                // An empty page ends pagination
                cursor = null;
                return;
            }
            
            for (Chart chart : response.getCharts()) {
                resultList.add(new PerformanceResult(chart));
            }
        }

        @Override
        public void onCompleted() {
            // PAGINATION_DATA_READY is the only state for which notifyObservers() calls
            // onDataAdded.
            state = PerformanceDashboardContract.PerformanceDashboardModelState.PAGINATION_DATA_READY;
            notifyObservers();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the cursor is written, and the Parcel constructor must read the same fields in the
        // same order.
        dest.writeString(cursor);
    }

    /**
     * Required by Parcelable; rebuilds the model through the Parcel constructor.
     */
    public static final Parcelable.Creator<PerformanceDashboardModel> CREATOR =
            new Parcelable.Creator<PerformanceDashboardModel>() {
        @Override
        public PerformanceDashboardModel createFromParcel(Parcel source) {
            return new PerformanceDashboardModel(source);
        }

        @Override
        public PerformanceDashboardModel[] newArray(int size) {
            return new PerformanceDashboardModel[size];
        }
    };
}
