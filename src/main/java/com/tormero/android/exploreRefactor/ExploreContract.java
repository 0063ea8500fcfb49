/*
 * Groups the three interfaces that tie the explore screen together. The model reports load start,
 * results and two kinds of failure to observers, the presenter filters lists and handles
 * selection, and the displayer renders them.
 */
package com.tormero.android.exploreRefactor;

import com.tormero.android.dto.ItemList;

import java.util.List;

public interface ExploreContract {

    interface ExploreModelObserver {
        void onCategoriesNetworkError();
        void onExploreDataLoaded(List<ItemList> lists);
        void onCategoriesError();
        void onBeginLoad();
    }

    interface Displayer {
        //Modal/UI action methods
        void updateListsUI(List<ItemList> itemLists);
    }


    interface Presenter {
        void updateLists(List<ItemList> list);
        void onListSelected(final ItemList list);
        void setDisplayer(ExploreDisplayer displayer);
    }
}
