/*
 * Buying tab of the my-offers screen: shows the user's buying items in the shared grid and passes
 * taps to MyOffersActivity. That activity must host this fragment, because every callback casts
 * getActivity() to it. Both a tap and a long press open the buying dialog for the item's position.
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

import java.util.List;

public class BuyingFragment extends BaseMyOffersFragment implements ItemGridListener {
    /**
     * Sets the ActivityController that the empty-state button uses to launch search.
     */
    public static BuyingFragment newInstance(ActivityController activityController) {
        BuyingFragment buyingFragment = new BuyingFragment();
        buyingFragment.setActivityController(activityController);
        return buyingFragment;
    }

    protected int getLayoutRes(){
        return R.layout.fragment_buying;
    }

    protected void initializeEmptyStateButton() {
        View emptyButton = emptyContainer.findViewById(R.id.buying_empty_button);
        emptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.trackEvent("MyOffers:Buying_EmptyState-Button_click");
                // Search is brought to the top and the hosting activity is finished, so the user
                // leaves the my-offers screen.
                activityController.launchSearchToTopOfActivityStack();
                getActivity().finish();
            }
        });
    }

    public void onItemPressed(int position, Item item) {
        ((MyOffersActivity) getActivity()).showBuyingDialog(position);
    }

    public void onItemLongPressed(int position, Item item) {
        ((MyOffersActivity) getActivity()).showBuyingDialog(position);
    }

    @Override
    public void updateUI(List<Item> myOffers) {
        // data is stored before the adapter check, so a list that arrives before the view exists
        // is shown later by onCreateView. A null list makes size() throw inside the try; the
        // exception is logged and the grid is left cleared, without the empty state.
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
        // Hands the grid to the activity on every update, even before the view exists, in which
        // case the grid reference is null.
        if (getActivity() != null) {
            ((MyOffersActivity) getActivity()).setGridViewBuying(staggeredGridView);
        }
    }
}
