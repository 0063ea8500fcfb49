package com.tormero.android.searchcategories

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.tormero.abi.ui.ActionType
import com.tormero.abi.ui.ElementType
import com.tormero.android.adapters.bindabledata.BindableData
import com.tormero.android.adapters.bindabledata.EmptyBindableData
import com.tormero.android.adapters.bindabledata.ItemListBindableData
import com.tormero.android.binding.boundobjects.BasicError
import com.tormero.android.binding.boundobjects.DataState
import com.tormero.android.binding.boundobjects.DataStatusSnapshot
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.binding.boundobjects.ErrorResponseWrapper
import com.tormero.android.database.currentuser.CurrentUserRepository
import com.tormero.android.database.itempostproperties.searchcategories.SearchCategoriesRepository
import com.tormero.android.dto.ItemList
import com.tormero.android.eventsV2.EventRouter
import com.tormero.android.eventsV2.data.event.ui.CategoriesUIEventData
import com.tormero.android.gating.GateHelper
import com.tormero.android.utils.GridBackgroundHelper
import com.tormero.android.utils.livedata.LiveMessageEvent
import javax.inject.Inject

/**
 * Turns repo.repoItemLists into UI state: itemListsState carries the status snapshot, itemLists
 * carries the rows to bind.
 */
class SearchCategoriesViewModel : ViewModel() {
    @Inject
    internal lateinit var repo: SearchCategoriesRepository

    @Inject
    internal lateinit var eventRouter: EventRouter

    @Inject
    internal lateinit var currentUserRepository: CurrentUserRepository

    @Inject
    internal lateinit var gateHelper: GateHelper

    val uiActionListener = LiveMessageEvent<UIActionListener>()

    /**
     * item Lists part of the category data
     */
    val itemLists = MutableLiveData<List<BindableData>>()

    /**
     * item Lists state part of the category data
     */
    val itemListsState = MediatorLiveData<DataStatusSnapshot>()

    /**
     * Must run before any other member is used, because the injected fields are lateinit and would
     * throw if read first.
     */
    fun initializeComponent(
        component: SearchCategoriesComponent,
        lifecycleOwner: LifecycleOwner
    ) {
        // Injection has to come before repo.init(), which reads the injected repo.
        component.inject(this)

        // initialize repo 
        repo.init()

        // listen to changes to the state of the itemListsData part of the categories data
        itemListsState.addSource(
            repo.repoItemLists,
            itemListsStateObserver
        )

        // now observe the itemListsData part of the categories data
        repo.repoItemLists.observe(lifecycleOwner, itemListsObserver)
    }

    fun onListSelected(itemList: ItemList) {
        val eventData =
            CategoriesUIEventData.Builder()
                .setCategoryId(itemList.id)
                .setCategoryName(itemList.name)
                .setScreenName("Categories")
                .setElementName("CategoryTile")
                .setElementType(ElementType.ListItem)
                .setActionType(ActionType.Click)
                .build()

        // The analytics event is routed before navigation is requested.
        eventRouter.onEvent(eventData)
        // This screen's uri is passed as the backstack for the search that gets launched.
        uiActionListener.sendEvent { launchSearch(itemList.name, itemList.id, uri) }
    }

    /**
     * handles new data available in the success state
     * posts the relevant subsets of the new data to the livedata member variables
     */
    fun onItemListsUpdated(lists: DataStatusWrapper<List<ItemList>>) {
        // update snapshot state
        itemListsState.value = lists.statusSnapshot

        // Emptiness is checked before filtering, so lists that are all filtered out give an empty
        // list, not the EmptyBindableData row.
        itemLists.value =
            if (lists.data != null && !lists.data.isEmpty()) {
                var listsData = lists.data
                // if not logged in, filter out the lists that require a user
                if (!currentUserRepository.isLoggedIn()) {
                    // Login state is read on every update, so a login change takes effect at the
                    // next update.
                    listsData = listsData.filter { list -> list.userRequired != 1 }
                }
                // hide category shortcuts on search page
                if (gateHelper.isCategoryShortcutOnSearchEnabled) {
                    // While the gate is on, lists with id 37 or 1 are dropped.
                    listsData = listsData.filter {
                        list -> list.id != 37 && list.id != 1
                    }
                }
                // Sorting follows filtering, so the mapIndexed index, and with it the grid
                // background, follows the sorted order.
                listsData = listsData.sorted()
                listsData
                    .mapIndexed { index, list ->
                        createItemListsBindableData(list, index)
                    }
            } else {
                // no data - empty view state
                listOf(EmptyBindableData())
            }
    }

    /**
     * creates [ItemListBindableData] for item lists, which will in turn constitute
     * a piece of the main recyclerview
     */
    private fun createItemListsBindableData(
        list: ItemList,
        position: Int
    ): ItemListBindableData =
        ItemListBindableData(
            list.id,
            list.name,
            list.imageMediumUrl.toString(),
            list.imageMediumHeight.toDouble() / list.imageMediumWidth,
            GridBackgroundHelper.getBackgroundDrawable(position),
            { onListSelected(list) })

    /**
     * [Observer] object to listen for changes to the itemListsData state;
     * attaches a retry action to error states and publishes the state snapshot
     */
    private val itemListsStateObserver =
        Observer<DataStatusWrapper<List<ItemList>>> { dataStatusWrapper ->

            val stateInfo = dataStatusWrapper.statusSnapshot.stateInfo
            // Both error types get the same retry, which reloads the search categories data.
            if (stateInfo is BasicError) {
                stateInfo.retryAction = {
                    repo.loadSearchCategoriesData()
                }
            } else if (stateInfo is ErrorResponseWrapper) {
                stateInfo.retryAction = {
                    repo.loadSearchCategoriesData()
                }
            }

            // Published after the retry is attached, so observers see an error that already has
            // its retry.
            itemListsState.value = dataStatusWrapper.statusSnapshot
        }

    /**
     * [Observer] object for the itemListsData part of the overall categoriesData object
     */
    private val itemListsObserver = Observer<DataStatusWrapper<List<ItemList>>> { itemListsData ->
        when (itemListsData.statusSnapshot.dataState) {
            // start loading the data
            DataState.NONE -> repo.loadSearchCategoriesData()

            // publish the updated lists; other states are ignored
            DataState.READY -> onItemListsUpdated(itemListsData)
        }
    }

    /**
     * Built fresh on each read; it holds only the path segment, with no scheme or authority.
     */
    val uri: Uri
        get() = Uri.Builder().appendPath(SEARCH_CATEGORIES_URI_PATH).build()

    companion object {
        const val SEARCH_CATEGORIES_URI_PATH = "searchcategories"
    }
}
