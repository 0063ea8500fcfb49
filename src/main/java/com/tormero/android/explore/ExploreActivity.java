/*
 * Shows a staggered grid of item lists and opens a search list for the one the user taps. On each
 * resume it first tries the list cached as JSON in item post preferences. Only when that cache is
 * empty or fails to parse does it fetch from the item lists service, running the request on an IO
 * thread and observing it on the main thread. A successful response is written back to the cache,
 * then filtered, sorted and handed to the grid adapter through updateUI. At most one response
 * subscriber is kept in searchServiceSubscriber: each place that creates a new one unsubscribes
 * the old one first, and onDestroy unsubscribes the last.
 */
package com.tormero.android.explore;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.ItemList;
import com.tormero.android.dto.ItemListsResponse;
import com.tormero.android.eventsV2.data.event.ui.CategoriesUIEventData;
import com.tormero.android.gson.GsonManager;
import com.tormero.android.network.SearchItemListsService;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.UserUtil;
import com.dalrevo.android.utils.ItemPostPropertiesPrefs;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Explore Screen Activity
 */
public class ExploreActivity extends BaseTormeRoActivity {
    /**
     * Single path segment of the URI built by createUri.
     */
    public static final String EXPLORE_URI_PATH= "explore";

    @Inject
    SearchItemListsService itemListsService;

    @Inject
    ItemPostPropertiesPrefs itemPostPropertiesPrefs;

    @Inject
    Gson gson;

    @Inject
    Picasso picassoInstance;

    /**
     * Created in onCreate; updateUI checks it for null before pushing items.
     */
    private ExplorerGridAdapter mListsAdapter;

    /**
     * The one live response handler. It is replaced, after the previous one is unsubscribed, on
     * each fetch or retry, so an older response stops reaching the screen.
     */
    private ItemListsResponseSubscriber searchServiceSubscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navigator.setTitle(getString(R.string.activity_title_categories))
                .setAnalyticsIdentifier("Categories").setRootElement(7);

        RecyclerView staggeredGridView = findViewById(R.id.listsStaggeredGridView);

        staggeredGridView.setHasFixedSize(true);
        // The column count comes from an integer resource, so it can differ per device
        // configuration; rows are laid out vertically.
        StaggeredGridLayoutManager staggerLayoutManger =
                new StaggeredGridLayoutManager(getResources().getInteger(R.integer.explore_activity_col),
                        StaggeredGridLayoutManager.VERTICAL);
        staggeredGridView.setLayoutManager(staggerLayoutManger);

        // Tile taps are forwarded to selectedList. The injected Picasso must already be set here,
        // because the adapter keeps the reference it receives at construction.
        mListsAdapter = new ExplorerGridAdapter(new ExplorerGridAdapter.ItemListSelectedListener() {
            @Override
            public void onItemListSelected(ItemList itemList) {
                ExploreActivity.this.selectedList(itemList);
            }
        }, picassoInstance);

        staggeredGridView.setAdapter(mListsAdapter);
    }

    @Override
    protected void inject(@Nullable Bundle savedInstanceState) {
        // Fills the @Inject fields by building the explore component from the application's
        // network component and the base activity module.
        DaggerExploreComponent.builder()
                .monolithNetworkComponent(((TormeRoApplication)getApplication()).getMonolithNetworkComponent())
                .baseTormeRoActivityModule(getBaseModule())
                .build().inject(this);
    }

    @Override
    public void onBackPressed() {
        // Back presses call the superclass up handler instead of super.onBackPressed().
        super.onUpPressed();
    }

    /**
     * Handles one item lists response. isNew marks a first attempt. On failure a first attempt
     * swaps in a non-new subscriber and offers a retry dialog, while a failing retry shows an
     * error dialog instead. Trace: the first fetch fails and the retry dialog opens with isNew
     * false; if that retry also fails, the network error dialog is shown.
     */
    private class ItemListsResponseSubscriber extends Subscriber<ItemListsResponse>{
        private boolean isNew;

        private ItemListsResponseSubscriber() {
            this(true);
        }

        private ItemListsResponseSubscriber(boolean isNewRequest) {
            isNew = isNewRequest;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Progress is dismissed on both success and failure, so neither path leaves it
            // showing.
            genericDialogDisplayer.dismissProgressDialog();
            if (isNew) {
                if (searchServiceSubscriber != null) {
                    // Drops the failed subscriber before the retry subscriber takes its place in
                    // the shared field.
                    searchServiceSubscriber.unsubscribe();
                }
                searchServiceSubscriber = new ItemListsResponseSubscriber(false);
                genericDialogDisplayer.showRetryNetworkCallDialog(itemListsService.getItemLists(), searchServiceSubscriber);
            } else {
                genericDialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message);
            }
            LogHelper.e(getClass(), e);
        }

        @Override
        public void onNext(ItemListsResponse itemListsResponse) {
            genericDialogDisplayer.dismissProgressDialog();
            List<ItemList> categoryList = itemListsResponse.getItemLists();

            /**
             * save it to shared prefs
             */
            String categoryGson = gson.toJson(itemListsResponse.getItemLists());
            // The unfiltered response is cached, so filtering by login state runs again on every
            // later resume that reads the cache.
            itemPostPropertiesPrefs.setExploreList(categoryGson);

            /**
             * update the UI
             */
            updateUI(categoryList);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        String jsonCategories = itemPostPropertiesPrefs.getExploreList();

        // A missing or empty cache skips straight to the network fetch.
        if(StringUtils.isNotEmpty(jsonCategories)){
            try {
                Type collectionType = new TypeToken<ArrayList<ItemList>>(){}.getType();
                List<ItemList> categories = GsonManager.getGson().fromJson(jsonCategories, collectionType);
                updateUI(categories);
                // A usable cache ends here, so no request is made while the cache holds parsable
                // content.
                return;
            } catch (Exception e) {
                // A parse failure is logged and falls through to a fresh fetch.
                LogHelper.e(getClass(), e);
            }
        }

        retrieveExploreData();
    }

    @Override
    protected void onDestroy() {
        // Stops any pending response from calling back into a destroyed activity.
        if (searchServiceSubscriber != null) {
            searchServiceSubscriber.unsubscribe();
        }
        super.onDestroy();
    }

    private void retrieveExploreData() {
        // When online, it shows progress and subscribes, with the request on an IO thread and
        // results on the main thread. When offline, no request starts; the retry dialog is given
        // the service call and a first-attempt subscriber instead.
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (searchServiceSubscriber != null) {
                searchServiceSubscriber.unsubscribe();
            }
            searchServiceSubscriber = new ItemListsResponseSubscriber();
            genericDialogDisplayer.showProgressDialog(R.string.loading);
            itemListsService.getItemLists().subscribeOn(
                    Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()).subscribe(searchServiceSubscriber);
        } else {
            if (searchServiceSubscriber != null) {
                searchServiceSubscriber.unsubscribe();
            }
            searchServiceSubscriber = new ItemListsResponseSubscriber();
            genericDialogDisplayer.showRetryNetworkCallDialog(
                    itemListsService.getItemLists(), searchServiceSubscriber);
        }
    }

    /**
     * Filters categoryList in place and sorts it with ItemList.compareTo before giving it to the
     * adapter. Any exception during filtering or sorting triggers a developer assertion and
     * returns without touching the adapter, so the grid keeps its earlier items.
     */
    private void updateUI(List<ItemList> categoryList) {
        try {
            //Filter and sort the explore list.
            boolean isLoggedIn = UserUtil.isLoggedIn();
            boolean isExploreLocationEnabled = gateHelper.isCategoryShortcutOnSearchEnabled();
            if (!isLoggedIn || isExploreLocationEnabled) {
                // Remove categories that need a logged-in user, and categories 37 and 1 when the search shortcut is enabled
                for (int i = categoryList.size() - 1; i >= 0; i--) {
                    ItemList category = categoryList.get(i);
                    if ((!isLoggedIn && category.getUser_required() == 1) || (isExploreLocationEnabled &&
                            (category.getId() == 37 || category.getId() == 1)))
                        categoryList.remove(i);
                }
            }
            Collections.sort(categoryList, new Comparator<ItemList>() {
                @Override
                public int compare(ItemList o1, ItemList o2) {
                    return o1.compareTo(o2);
                }
            });
        } catch (Exception e) {
            DeveloperUtil.Assert(false, "Failed to sort category list");
            return;
        }
        // Items reach the adapter only after filtering and sorting have both succeeded.
        if (mListsAdapter != null) {
            mListsAdapter.setItems(categoryList);
        }
    }

    private void selectedList(ItemList itemList) {
        // Reports the tile click as a list item click event before navigating.
        CategoriesUIEventData categoriesUIEventData = new CategoriesUIEventData.Builder()
                .setCategoryId(itemList.getId())
                .setCategoryName(itemList.getName())
                .setScreenName("Categories")
                .setElementName("CategoryTile")
                .setElementType(ElementType.ListItem)
                .setActionType(ActionType.Click)
                .build();
        eventRouter.onEvent(categoriesUIEventData);
        // The explore URI is handed to the controller before the search list for the tapped item's
        // name and id is opened.
        activityController.setUpUri(ExploreActivity.createUri());
        activityController.openSearchList(itemList.getName(), itemList.getId());
    }

    /**
     * Builds a relative URI whose only path segment is explore, with no scheme or authority.
     */
    public static Uri createUri(){
        Uri uri = new Uri.Builder().appendPath(EXPLORE_URI_PATH)
                .build();

        return uri;
    }

    @Override
    public int getContentViewLayoutId() {
        // Layout inflated for this screen; it must contain the listsStaggeredGridView RecyclerView
        // that onCreate looks up.
        return R.layout.activity_explorer_bottom_wrapper;
    }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.empty_menu;
    }

}
