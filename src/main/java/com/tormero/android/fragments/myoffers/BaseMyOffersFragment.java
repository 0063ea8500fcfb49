/*
 * Base for the three my-offers tabs: it inflates a subclass layout that holds a RecyclerView grid
 * and an empty-state container, and wires a MyOffersItemAdapter that sends item presses back to
 * the subclass. The item list is kept in data, apart from the view, so a list delivered before
 * onCreateView, or kept across a rebuilt view, is replayed through the subclass's updateUI.
 * Subclasses decide how items are shown and what the empty-state button does.
 */
package com.tormero.android.fragments.myoffers;

import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormero.android.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.adapters.MyOffersItemAdapter;
import com.tormero.android.dto.Item;
import com.tormero.android.listeners.ItemGridListener;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMyOffersFragment extends Fragment implements ItemGridListener {
    protected ActivityController activityController;
    MyOffersItemAdapter adapter;
    View view;
    RecyclerView staggeredGridView;
    View emptyContainer;

    /**
     * Last list passed to updateUI; null before the first call and after clearData.
     */
    List<Item> data;
    StaggeredGridLayoutManager mLayoutManager;

    @LayoutRes
    protected abstract int getLayoutRes();
    protected abstract void initializeEmptyStateButton();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutRes(), container, false);
        staggeredGridView = (RecyclerView) view.findViewById(R.id.my_offers_dashboard);

        emptyContainer = view.findViewById(R.id.my_offers_dashboard_empty_container);

        adapter = new MyOffersItemAdapter(this, getActivity().getApplicationContext(), new ArrayList<Item>());

        // The column count comes from an integer resource, so it can differ by configuration.
        mLayoutManager = new StaggeredGridLayoutManager(getResources().getInteger(R.integer.list_columns), StaggeredGridLayoutManager.VERTICAL);
        staggeredGridView.setLayoutManager(mLayoutManager);
        staggeredGridView.setAdapter(adapter);

        // Replays the kept list into the new view, since the adapter was just created empty.
        if(data != null){
            updateUI(data);
        }

        return view;
    }

    protected void setActivityController(ActivityController activityController ) {
        this.activityController = activityController;
    }

    @Override
    public abstract void onItemPressed(int position,Item item);

    @Override
    public abstract void onItemLongPressed(int position,Item item);

    public abstract void updateUI(List<Item> items);

    /**
     * Setting data to null stops the next onCreateView from replaying old items; the adapter is
     * touched only once a view has been created.
     */
    public void clearData() {
        data = null;
        if(adapter != null) {
            try {
                adapter.clear();
                adapter.notifyDataSetChanged();
            } catch(Exception e) {
                LogHelper.e(getClass(), e);
            }
        }
    }

    protected void showNoDataDisplay() {
        staggeredGridView.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
        // The button listener is set again each time the empty state is shown.
        initializeEmptyStateButton();
    }

    protected void hideNoDataDisplay() {
        staggeredGridView.setVisibility(View.VISIBLE);
        emptyContainer.setVisibility(View.GONE);
    }
}
