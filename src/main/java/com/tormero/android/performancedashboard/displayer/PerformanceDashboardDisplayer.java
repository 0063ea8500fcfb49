/*
 * Connects the dashboard's list and pull-to-refresh views to the presenter. The constructor builds
 * the adapter over the shared results wrapper. The presenter changes the wrapper's data, then
 * calls onRefresh or onItemsAppended to tell the list what changed. Input flows the other way: a
 * pull gesture calls presenter.refresh, and every scroll reports the last visible row to
 * presenter.onResultsScrolled. showLoading opens a progress dialog, and both update callbacks
 * dismiss it.
 */
package com.tormero.android.performancedashboard.displayer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.performancedashboard.PerformanceDashboardContract;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

public class PerformanceDashboardDisplayer implements PerformanceDashboardContract.Displayer {

    ActivityController activityController;
    GenericDialogDisplayer dialogDisplayer;

    PerformanceDashboardContract.Presenter presenter;
    PerformanceDashboardContract.ResultsWrapper resultsWrapper;
    ItemPromoLogicDisplayHelper itemPromoLogicDisplayHelper;
    RecyclerView recyclerView;
    PerformanceResultAdapter adapter;
    SwipeRefreshLayout swipeRefreshLayout;
    View emptyView;
    TextView emptyTitle;
    TextView emptyDesc;

    public PerformanceDashboardDisplayer(ActivityController activityController,
                                         GenericDialogDisplayer dialogDisplayer,
                                         ItemPromoLogicDisplayHelper itemPromoLogicDisplayHelper,
                                         SwipeRefreshLayout swipeRefreshLayout,
                                         PerformanceDashboardContract.Presenter presenter,
                                         PerformanceDashboardContract.ResultsWrapper resultsWrapper,
                                         RecyclerView.AdapterDataObserver observer,
                                         Picasso picasso) {

        this.activityController = activityController;
        this.dialogDisplayer = dialogDisplayer;
        this.itemPromoLogicDisplayHelper = itemPromoLogicDisplayHelper;
        this.presenter = presenter;
        this.resultsWrapper = resultsWrapper;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.swipeRefreshLayout.setOnRefreshListener(() -> {
            presenter.refresh();
        });

        // The RecyclerView is looked up inside the swipe layout, so that layout must contain
        // rv_perf_dash; otherwise the next line fails with a NullPointerException.
        recyclerView = swipeRefreshLayout.findViewById(R.id.rv_perf_dash);
        adapter = new PerformanceResultAdapter(recyclerView.getContext(), resultsWrapper, picasso, itemPromoLogicDisplayHelper);
        // The caller's observer receives every change notification sent by onRefresh and
        // onItemsAppended.
        adapter.registerAdapterDataObserver(observer);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        RecyclerView.OnScrollListener recyclerListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because the constructor installs a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Returns RecyclerView.NO_POSITION (-1) when no row is visible, and the presenter
                // receives that value unchanged.
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                presenter.onResultsScrolled(lastVisibleItemPosition); //let the presenter handle it
            }
        };

        recyclerView.addOnScrollListener(recyclerListener);
    }

    @Override
    public void showLoading() {
        dialogDisplayer.showProgressDialog(getClass().getName(), R.string.loading);
    }

    @Override
    public void onRefresh() {

        dialogDisplayer.dismissProgressDialog();

        // Stops the pull-to-refresh spinner only when a pull gesture started it; a load begun
        // through showLoading is closed by the dismiss above.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        //rebind the whole list
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemsAppended(int currentSize, int newItemCount) {
        // currentSize must be the list size before the append, which is the index of the first new
        // row. With 20 rows and 10 appended, rows 20 to 29 are announced as inserted. The wrapper
        // must already hold the new items.
        dialogDisplayer.dismissProgressDialog();
        // notify the adapter that the new items have been inserted
        adapter.notifyItemRangeInserted(currentSize, newItemCount);
    }
}
