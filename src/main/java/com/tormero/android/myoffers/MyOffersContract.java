/*
 * Defines how the My Offers screens and their presenters talk. A presenter takes lifecycle calls,
 * adapter item events and paginated-model updates through one object. A displayer exposes the list
 * view, the progress views and the empty-state info that the presenter drives.
 */
package com.tormero.android.myoffers;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tormero.android.dto.Item;
import com.tormero.android.myoffers.adapter.EmptyStateInformationWrapper;
import com.tormero.android.myoffers.adapter.ItemListAdapter;
import com.tormero.android.myoffers.models.PaginatedListModel;

public class MyOffersContract {

    /**
     * Extending both the adapter listener and the model observer lets one presenter object be
     * registered with both the adapter and the model.
     */
    public interface Presenter extends ItemListAdapter.ItemsListListener, PaginatedListModel.PaginatedListModelObserver<Item> {
        void onVisibleToUser();

        void onHiddenFromUser();

        void refreshData();

        void onResume();

        void onPause();

        void onUserIsScrolledToTheTop();

        void setPromoTooltipSeen();

        void setPerfDashTooltipSeen();
    }

    /**
     * Adds a tooltip setup call to the shared displayer methods.
     */
    public interface SellingDisplayer extends Displayer {
        void setupPromoTooltipDetect(boolean showPromoTooltip, boolean showPerfDashTooltip);
    }

    /**
     * Extending the swipe-refresh listener means every displayer also takes pull-to-refresh
     * callbacks.
     */
    public interface Displayer extends SwipeRefreshLayout.OnRefreshListener {
        void initialize(Presenter presenter);

        RecyclerView getRecyclerGridView();

        void showProgressView();

        void hideProgressView();

        void showBottomProgressView();

        void hideBottomProgressView();

        EmptyStateInformationWrapper getEmptyStateInfo();
    }

    /**
     * Callbacks into the hosting screen.
     */
    public interface MyOffersPresenterListener {
        void tryShowArchiveTooltip();

        void finishActivity();
    }
}
