/*
 * Watching tab of the my-offers screen: lists watched items in the shared grid, and both tap and
 * long press open the watching dialog for that position through MyOffersActivity. A non-empty list
 * also turns off the watchlist balloon in the shared user prefs.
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
import com.dalrevo.android.utils.SharedUserPrefs;

import java.util.List;

public class WatchingFragment extends BaseMyOffersFragment implements ItemGridListener {
    public static WatchingFragment newInstance(ActivityController activityController) {
        WatchingFragment watchingFragment = new WatchingFragment();
        watchingFragment.setActivityController(activityController);
        return watchingFragment;
    }

    protected int getLayoutRes(){
        return R.layout.fragment_watching;
    }

    protected void initializeEmptyStateButton() {
        View emptyButton = emptyContainer.findViewById(R.id.watching_empty_button);
        // Works like the buying tab's empty button: it launches search on top and finishes the
        // hosting activity.
        emptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.trackEvent("MyOffers:Watching_EmptyState-Button_click");
                activityController.launchSearchToTopOfActivityStack();
                getActivity().finish();
            }
        });
    }

    public void onItemPressed(int position, Item item) {
        ((MyOffersActivity) getActivity()).showWatchingDialog(position);
    }

    public void onItemLongPressed(int position, Item item) {
        ((MyOffersActivity) getActivity()).showWatchingDialog(position);
    }

    @Override
    public void updateUI(List<Item> myOffers) {
        // If myOffers is null, the adapter is cleared and the NullPointerException from size() is
        // logged, which leaves the grid empty and the empty state not shown.
        try {
            data = myOffers;
            if(adapter != null) {
                adapter.clear();
                if (data.size() > 0) {
                    hideNoDataDisplay();
                    // The balloon flag is set only when at least one item is shown, and it stays
                    // set for later loads, since nothing here turns it back on.
                    SharedUserPrefs.getInstance().setWatchlistBalloonDisabled(true);
                    adapter.addItems(myOffers);
                    adapter.notifyDataSetChanged();
                } else {
                    showNoDataDisplay();
                }
            }
        } catch(Exception e) {
            LogHelper.e(getClass(), e);
        }

        // Hands the grid to the activity even when updateUI runs before the view exists, in which
        // case the grid is null.
        if (getActivity() != null) {
            ((MyOffersActivity) getActivity()).setGridViewWatching(staggeredGridView);
        }
    }
}
