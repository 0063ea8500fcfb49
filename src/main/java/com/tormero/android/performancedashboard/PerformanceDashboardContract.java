/*
 * Declares the interfaces that a results screen is split into. A Presenter is started with a
 * Displayer, and a Model refreshes or loads more data and reports to registered Observers. A
 * ResultsWrapper gives indexed access to results, and Model state is an int drawn from
 * PerformanceDashboardModelState.
 */
package com.tormero.android.performancedashboard;

import com.tormero.android.viewholders.Result;

public class PerformanceDashboardContract {

    // holds list of results and related meta-data
    public interface ResultsWrapper {

        int resultsSize();

        Result getResult(int position);

        int previousResultsSize();

    }

    public interface Displayer {

        void showLoading();

        void onItemsAppended(final int position, final int itemCount);

        //Refresh
        void onRefresh();

    }

    public interface Presenter {

        void start(Displayer displayer);

        /**
         * Receives the last visible position, which the presenter can compare against the result
         * count when deciding whether to call next on the model.
         */
        void onResultsScrolled(int lastVisibleItemPosition);

        void refresh();

        void stop();
    }

    public interface Model {

        @PerformanceDashboardModelState
        int getState();

        void refresh();

        void next();

        void addObserver(Observer observer);

        void removeObserver(Observer observer);
    }

    public interface Observer {
        void onDataRefreshed();

        void onDataAdded(int startPosition, int listSize);
    }

    /**
     * An annotation that holds int constants instead of an enum. Because getState is marked with
     * it, its result should be one of these eight values, from UNKNOWN at 0 to
     * PAGINATION_DATA_READY at 7.
     */
    public @interface PerformanceDashboardModelState {
        int UNKNOWN = 0;
        int IN_PROGRESS = 1;
        int INITIAL_DATA_SUCCESS = 2;
        int ERROR = 3;
        int NETWORK_ERROR = 4;
        int EMPTY = 5;
        int PAGINATION_IN_PROGRESS = 6;
        int PAGINATION_DATA_READY = 7;
    }
}
