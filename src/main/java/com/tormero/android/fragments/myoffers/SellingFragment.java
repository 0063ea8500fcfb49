/*
 * Selling tab of the my-offers screen, with the same grid and data replay as the other tabs. A tap
 * opens the item's dashboard with the server time set through setServerTime, and a long press
 * opens the selling dialog. MyOffersActivity must host it, since every callback casts to it.
 */
package com.tormero.android.fragments.myoffers;

import android.view.View;

import com.tormero.android.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.MyOffersActivity;
import com.tormero.android.dto.Item;
import com.tormero.android.listeners.ItemGridListener;
import com.tormero.android.tracker.EventTracker;
import com.dalrevo.android.utils.LogHelper;

import hirondelle.date4j.DateTime;

import java.util.List;

public class SellingFragment extends BaseMyOffersFragment implements ItemGridListener {
    /**
     * Null until setServerTime is called, and passed to gotoItemDashboard as it is.
     */
    private DateTime serverTime;

    public static SellingFragment newInstance(ActivityController activityController) {
        SellingFragment sellingFragment = new SellingFragment();
        sellingFragment.setActivityController(activityController);
        return sellingFragment;
    }

    public void setServerTime(DateTime serverTime) {
        this.serverTime = serverTime;
    }

    protected int getLayoutRes(){
        return R.layout.fragment_selling;
    }

    protected void initializeEmptyStateButton() {
        View emptyButton = emptyContainer.findViewById(R.id.selling_empty_button);
        emptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.trackEvent("MyOffers:Selling_EmptyState-Button_click");
                // Unlike the buying and watching tabs, the hosting activity is not finished here
                // and stays running.
                activityController.postItem();
            }
        });
    }

    public void onItemPressed(int position, Item item) {
        ((MyOffersActivity) getActivity()).gotoItemDashboard(item, serverTime);
    }

    public void onItemLongPressed(int position, Item item) {
        ((MyOffersActivity) getActivity()).showSellingDialog(position);
    }

    @Override
    public void updateUI(List<Item> myOffers) {
        // An empty list swaps the grid for the empty-state view. The list is kept in data even
        // when no view exists yet, so that onCreateView can replay it.
        try {
            data = myOffers;
            if(adapter != null){
                adapter.clear();
                if (data.size() > 0) {
                    hideNoDataDisplay();
                    adapter.addItems(myOffers);
                    adapter.notifyDataSetChanged();
                } else {
                    showNoDataDisplay();
                }
            }

        } catch(Exception e) {
            LogHelper.e(getClass(), e);
        }
        // Hands the grid to the activity on every update; it is null if the view was never
        // created.
        if (getActivity() != null) {
            ((MyOffersActivity) getActivity()).setGridViewSelling(staggeredGridView);
        }
    }
}
