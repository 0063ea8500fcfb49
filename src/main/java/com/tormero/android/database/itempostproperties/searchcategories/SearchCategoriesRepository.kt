/*
 * Fetches search-category item lists from the server, publishes them through repoItemLists
 * together with a load state, and caches them in Room. A load subscribes to SearchItemListsService
 * on an IO thread and handles the result on the main thread. A successful response is turned into
 * entities, saved in the background and posted in a DataStatusWrapper. Failures go to
 * dataErrorPolicy, which is built on repoItemLists with a callback that logs them as non-fatal.
 */
package com.tormero.android.database.itempostproperties.searchcategories

import androidx.lifecycle.MutableLiveData

import com.tormero.android.annotations.Mockable
import com.tormero.android.binding.boundobjects.DataState
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.binding.boundobjects.createLiveDataErrorPolicy
import com.tormero.android.dto.ItemList
import com.tormero.android.dto.ItemListsResponse
import com.tormero.android.network.SearchItemListsService
import com.tormero.android.network.handler.INetworkErrorPolicy
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy
import com.tormero.android.network.observables.TormeRoNetworkSubscriber
import com.dalrevo.android.utils.LogHelper

import java.util.ArrayList

import rx.Completable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Mockable
open class SearchCategoriesRepository(private val searchCategoriesDao: SearchCategoriesDao,
                                      private val itemListsService: SearchItemListsService) {

    /**
     * Each state change passes the previous value as oldStatus, so observers receive the new state
     * together with the one before it.
     */
    val repoItemLists: MutableLiveData<DataStatusWrapper<List<ItemList>>> = MutableLiveData()

    val dataErrorPolicy: TormeRoNetworkErrorPolicy = repoItemLists.createLiveDataErrorPolicy {
        LogHelper.eReportNonFatal(SearchCategoriesRepository::class.java, it)
    }

    fun init() {
        repoItemLists.value = DataStatusWrapper(DataState.NONE, oldStatus = repoItemLists.value)
    }

    fun setSearchCategoriesList(list: List<SearchCategoriesEntity>) {
        // The write runs on an IO thread, and callers are not told when it finishes.
        Completable.fromAction { searchCategoriesDao.setSearchCategoriesList(list) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

    /**
     * Starts a fetch without first posting LOADING, so repoItemLists changes only when the fetch
     * completes.
     */
    fun loadSearchCategoriesDataInBackground() {
        loadSearchCategoriesData(dataErrorPolicy)
    }

    /**
     * call to get the items from the server, this does not give any errors, watch the repoItems
     * for errors.
     */
    fun loadSearchCategoriesData() {
        // LOADING is posted before the request starts, so observers can show progress right away.
        repoItemLists.value = DataStatusWrapper(DataState.LOADING, oldStatus = repoItemLists.value)
        loadSearchCategoriesData(dataErrorPolicy)
    }

    private fun loadSearchCategoriesData(iNetworkErrorPolicy: INetworkErrorPolicy) {
        itemListsService.getItemLists().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : TormeRoNetworkSubscriber<ItemListsResponse>(iNetworkErrorPolicy) {
                    override fun onSuccess(itemListsResponse: ItemListsResponse?) {
                        // A null body goes to the error policy's onUnexpectedError instead of
                        // being published as an empty list.
                        if (null != itemListsResponse) {
                            repoItemLists.value = DataStatusWrapper<List<ItemList>>(2, processResponse(itemListsResponse))
                        } else {
                            iNetworkErrorPolicy.onUnexpectedError(Exception("Search Categories Item List Response is null"))
                        }
                    }
                })
    }

    /**
     * Every item in the response becomes an entity, and a null itemLists gives an empty result.
     * Only a non-empty result is saved, and the save gets a copy, so the write and the returned
     * list do not share one list.
     */
    fun processResponse(itemListsResponse: ItemListsResponse): List<SearchCategoriesEntity> {
        val searchCategoriesEntities = ArrayList<SearchCategoriesEntity>()
        itemListsResponse.itemLists?.forEach { itemList ->
                searchCategoriesEntities.add(SearchCategoriesEntity(itemList))
        }
        if(searchCategoriesEntities.isNotEmpty()) {
            setSearchCategoriesList(ArrayList<SearchCategoriesEntity>(searchCategoriesEntities))
        }
        return searchCategoriesEntities
    }
}
