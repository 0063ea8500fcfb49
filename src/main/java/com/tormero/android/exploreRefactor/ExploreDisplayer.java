/*
 * Binds the explore list grid to the activity's RecyclerView and forwards tile taps to the
 * presenter. The constructor builds the grid at once, so the activity's layout must already
 * contain the view before the displayer is created. updateListsUI then just replaces the adapter's
 * items.
 */
package com.tormero.android.exploreRefactor;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.ItemList;
import com.tormero.android.explore.ExplorerGridAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ExploreDisplayer implements ExploreContract.Displayer {
    private ExploreContract.Presenter presenter;
    private Picasso picassoInstance;
    private BaseTormeRoActivity activity;
    private ExplorerGridAdapter listAdapter;

    ExploreDisplayer(ExploreActivity activity, ExplorePresenter presenter, Picasso picassoInstance) {
        this.activity = activity;
        this.presenter = presenter;
        this.picassoInstance = picassoInstance;
        initializeUIComponents();
    }

    private void initializeUIComponents () {
        // findViewById returns null if the current layout lacks this id, and the next line would
        // then throw.
        RecyclerView recyclerView = activity.findViewById(R.id.listsStaggeredGridView);
        recyclerView.setHasFixedSize(true);
        // The column count comes from an integer resource, so it can differ per device
        // configuration.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(
                activity.getResources().getInteger(R.integer.explore_activity_col),
                StaggeredGridLayoutManager.VERTICAL));
        listAdapter = new ExplorerGridAdapter(itemList -> {
            presenter.onListSelected(itemList);
        }, picassoInstance);
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    public void updateListsUI (List<ItemList> lists){
        listAdapter.setItems(lists);
    }
}
