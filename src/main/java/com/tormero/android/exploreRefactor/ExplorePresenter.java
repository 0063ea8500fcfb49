/*
 * Sits between the explore model and the displayer. As a model observer, it shows and dismisses a
 * tagged progress dialog, shows error dialogs, and on loaded data filters and sorts the lists
 * before handing them to the displayer. As the displayer's presenter, it logs a click event for a
 * chosen list and opens the search list for it. Its injected fields are set in the constructor.
 * setDisplayer must be called before any data arrives, since updateLists uses the displayer
 * without a null check.
 */
package com.tormero.android.exploreRefactor;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.ItemList;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.CategoriesUIEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.search.SearchConstants;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.UserUtil;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ExplorePresenter implements ExploreContract.ExploreModelObserver, ExploreContract.Presenter {
    @Inject EventRouter eventRouter;
    @Inject GenericDialogDisplayer genericDialogDisplayer;
    @Inject GateHelper gateHelper;
    @Inject ActivityController activityController;
    private ExploreDisplayer displayer;

    /**
     * One tag is used for both showing and dismissing the progress dialog, so every dismiss
     * matches the dialog that onBeginLoad opened.
     */
    private final String EXPLORER_PRESENTER = "ExplorerPresenter";

    public ExplorePresenter (ExploreComponent component) {
        component.inject(this);
    }

    @Override
    public void onListSelected (final ItemList list) {
        CategoriesUIEventData.Builder builder = new CategoriesUIEventData.Builder();
        builder.setCategoryId(list.getId())
               .setCategoryName(list.getName())
               .setScreenName("Categories")
               .setElementName("CategoryTile").setElementType(ElementType.ListItem)
               .setActionType(ActionType.Click);
        eventRouter.onEvent(builder.build());
        launchSearchList(list.getName(), list.getId());
    }

    @Override
    public void updateLists(List<ItemList> lists) {
        // The list passed in is changed in place. If it cannot be changed or any step throws, the
        // method asserts and returns without updating the UI.
        try {

            boolean isLoggedIn = UserUtil.isLoggedIn();
            boolean categoryShortcutOnSearchEnabled = gateHelper.isCategoryShortcutOnSearchEnabled();

            // drop lists that need a logged-in user, and lists 37 and 1 when the search shortcut is on
            if (!isLoggedIn || categoryShortcutOnSearchEnabled) {
                // Walks backward so removing an element does not shift the indices still to be
                // visited. With three lists where indices 2 and 0 match, index 2 goes first and
                // index 0 is still the original first list.
                for (int i = lists.size() - 1; i >= 0; i--) {
                    ItemList list = lists.get(i);
                    // && binds tighter than ||, so this reads as (logged out and user required) or
                    // (shortcut on and id is one of the two search ids).
                    if (!isLoggedIn && list.getUserRequired() == 1 || categoryShortcutOnSearchEnabled && (
                        (list.getId() == SearchConstants.SearchListIdTypes.EVERYTHING) || (list.getId() == SearchConstants.SearchListIdTypes.POPULAR_NEAR_ME))) {
                        lists.remove(i);
                    }
                }
            }

            // sort the list
            Collections.sort(lists, ItemList::compareTo);
        } catch (Exception e) {
            DeveloperUtil.Assert(false, "Failed to sort category list");
            return;
        }
        displayer.updateListsUI(lists);
    }

    private void launchSearchList(String listName, int listId) {
        // The URI is set before opening the search list.
        activityController.setUpUri(ExploreModel.getUri());
        activityController.openSearchList(listName, listId);
    }

    @Override
    public void setDisplayer(ExploreDisplayer displayer) {
        this.displayer = displayer;
    }

    @Override
    public void onExploreDataLoaded(List<ItemList> lists) {
        // Data is shown before the dialog is dismissed, and the dismiss runs even when updateLists
        // returns early.
        updateLists(lists);
        genericDialogDisplayer.dismissProgressDialog(EXPLORER_PRESENTER);
    }

    @Override
    public void onCategoriesNetworkError() {
        genericDialogDisplayer.dismissProgressDialog(EXPLORER_PRESENTER);
        genericDialogDisplayer.showAppStyleError(R.string.network_error_title,
                R.string.network_error_message);

    }

    @Override
    public void onCategoriesError() {
        genericDialogDisplayer.dismissProgressDialog(EXPLORER_PRESENTER);
        genericDialogDisplayer.showAppStyleError(R.string.generic_error_title,
                R.string.generic_error_sorry_something_went_wrong);
    }

    @Override
    public void onBeginLoad() {
        genericDialogDisplayer.showProgressDialog(EXPLORER_PRESENTER, R.string.please_wait);
    }
}
