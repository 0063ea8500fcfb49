/*
 * Connects the dashboard view to a paged results model. start attaches the view, subscribes to the
 * model and triggers the first load. The model's callbacks then reach the view as refresh or
 * append events. Result lookups go to the injected results wrapper, and scrolling near the end
 * asks the model for the next page.
 */
package com.tormero.android.performancedashboard.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.android.performancedashboard.PerformanceDashboardContract;
import com.tormero.android.viewholders.Result;

public class PerformanceDashboardPresenter extends RecyclerView.AdapterDataObserver
        implements PerformanceDashboardContract.Presenter, PerformanceDashboardContract.ResultsWrapper, PerformanceDashboardContract.Observer {
    private static final int PAGINATION_THRESHOLD = 5;

    PerformanceDashboardContract.Displayer displayer;
    PerformanceDashboardContract.Model model;
    PerformanceDashboardContract.ResultsWrapper resultsWrapper;

    public PerformanceDashboardPresenter(PerformanceDashboardContract.Model model, PerformanceDashboardContract.ResultsWrapper resultsWrapper) {
        this.model = model;
        this.resultsWrapper = resultsWrapper;
    }

    @Override
    public void start(PerformanceDashboardContract.Displayer displayer) {
        // The displayer must be set first because refresh calls showLoading on it. The observer is
        // added before refreshing, so callbacks from that load reach this presenter.
        this.displayer = displayer;
        model.addObserver(this);
        refresh();
    }

    @Override
    public void refresh() {
        displayer.showLoading();
        model.refresh();
    }

    @Override
    public void stop() {
        // Only unsubscribes from the model; the displayer reference is kept.
        model.removeObserver(this);
    }

    @Override
    public void onResultsScrolled(int pos) {
        // Asks for a page once pos is within the last four results. With 20 results, pos 15 gives
        // 20, which is not above 20, while pos 16 gives 21 and calls next. Nothing here stops
        // repeat calls while scrolling inside that range.
        if (pos + PAGINATION_THRESHOLD > resultsSize()) {
            model.next();
        }
    }

    @Override
    public Result getResult(int position) {
        return resultsWrapper.getResult(position);
    }

    @Override
    public int resultsSize() {
        return resultsWrapper.resultsSize();
    }

    @Override
    public int previousResultsSize() {
        return resultsWrapper.previousResultsSize();
    }

    @Override
    public void onDataRefreshed() {
        displayer.onRefresh();
    }

    @Override
    public void onDataAdded(int startPos, int itemCount) {
        displayer.onItemsAppended(startPos, itemCount);
    }

    @Override
    public void onChanged() {
        super.onChanged();
    }

    public void setDisplayer(PerformanceDashboardContract.Displayer displayer) {
        this.displayer = displayer;
    }
}
