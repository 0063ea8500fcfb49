/*
 * Keeps categories in step between the server, the local Room table and an in-memory list.
 * refreshCategories fetches from CategoryService on an IO thread and builds entities from the
 * response. It passes them to updateCategories, which sets the in-memory list and writes the rows
 * to Room on an IO thread. queryCategories exposes the stored rows as LiveData and refreshes the
 * in-memory list on each emission.
 */
package com.tormero.android.database.itempostproperties.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.tormero.android.annotations.Mockable
import com.tormero.android.dto.Category
import com.tormero.android.dto.response.CategoryResponse
import com.tormero.android.network.CategoryService
import com.tormero.android.network.handler.INetworkErrorPolicy
import com.tormero.android.network.observables.TormeRoNetworkSubscriber
import com.dalrevo.android.utils.LogHelper

import rx.Completable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Mockable
open class CategoryRepository(private val categoryDao: CategoryDao, private val categoryService: CategoryService) {

    var categories: List<Category>? = null

    fun queryCategories(): LiveData<List<CategoryEntity>> {
        val mediator = MediatorLiveData<List<CategoryEntity>>()
        // Each emission is stored in categories before it is forwarded, so the field holds what
        // observers last received. The DAO source only emits while the mediator has an active
        // observer.
        mediator.addSource(categoryDao.getCategories()) { liveData ->
            categories = liveData
            mediator.value = liveData
        }
        return mediator
    }

    fun updateCategories(list: List<CategoryEntity>) {
        this.categories = list
        // The in-memory list is already replaced before this write runs, so it changes even if the
        // write fails. Errors are only logged.
        Completable.fromAction { categoryDao.setCategories(list) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError { err -> LogHelper.e(javaClass, err) }
                .subscribe()
    }

    fun refreshCategories(iNetworkErrorPolicy: INetworkErrorPolicy) {
        categoryService.get().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object  : TormeRoNetworkSubscriber<CategoryResponse>(iNetworkErrorPolicy) {
            override fun onSuccess(response: CategoryResponse?) {
                response?.categories?.run {
                    // A null or empty response leaves the stored rows and the in-memory list
                    // unchanged.
                    if (isNotEmpty()) {
                        val categories = mutableListOf<CategoryEntity>().apply {
                            // Each category's position in the response is passed as its dbId. For
                            // [A, B, C] the entities get the indexes 0, 1 and 2.
                            this@run.forEachIndexed { index, category ->
                                add(CategoryEntity(index, category))
                            }
                        }
                        updateCategories(categories)
                    }
                }
            }
        })
    }
}
