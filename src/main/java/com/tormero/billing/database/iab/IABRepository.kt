/*
 * Answers every IABData lookup from an in-memory map that is loaded from the DAO once, at
 * construction. Entries are keyed by IABData.constructKey. putEntry and removeEntry change the map
 * at once, then hand the database write to the io scheduler. This means the map shows a change
 * before the database does. After construction, reads never go back to the DAO.
 */
package com.tormero.billing.database.iab

import android.util.Log
import com.tormero.billing.BillingConstants
import com.tormero.billing.datatype.IABData
import com.tormero.billing.utils.StringUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.LinkedList

class IABRepository(val dao: IABDataDao) {

    /**
     * A cached copy of the persisted IAB entries, so reads don't have to
     * go to disk each time.
     */
    private val iabPrefsCache: MutableMap<String, IABData> = HashMap()

    /**
     * Reads the whole table synchronously on the constructing thread. If two rows produce the same
     * key, the later row in the list replaces the earlier one.
     */
    init {
        val dataList = dao.iabDataList
        dataList.forEach { data ->
            val key = IABData.constructKey(data.sku, data.itemId, data.listingId)
            iabPrefsCache[key] = data
        }
    }

    /**
     * A linear scan of every cached entry. If several entries share the sku and state, which one
     * is returned depends on HashMap iteration order.
     */
    fun getEntryForSkuAndPurchaseState(
        sku: String,
        @BillingConstants.IABPurchaseState state: String,
    ): IABData? {
        for (data in iabPrefsCache.values) {
            if (data.purchaseState == state && sku == data.sku) {
                return data
            }
        }

        return null
    }

    /**
     * Builds the key from the sku, a null itemId and the given listingId, and does one map lookup
     * with no scan. It matches only an entry stored under exactly that key.
     */
    fun getEntry(sku: String, listingId: String?): IABData? {
        val key = IABData.constructKey(sku, null, listingId)
        return iabPrefsCache[key]
    }

    fun getEntry(sku: String): IABData? {
        val key = IABData.constructKey(sku, null, null)
        return iabPrefsCache[key]
    }

    /**
     * A blank sku is logged and dropped, so neither the cache nor the database is touched.
     */
    fun putEntry(iabData: IABData) {
        if (StringUtils.isBlank(iabData.sku)) {
            Log.i(this.javaClass.simpleName, "Ignoring request to store empty sku in IABPrefs!")
            return
        }
        val iabDataKey = IABData.constructKey(iabData)
        iabPrefsCache[iabDataKey] = iabData
        persistData(iabData)
    }

    /**
     * The removal still goes ahead when no entry exists, so the delete by key is always sent to
     * the DAO.
     */
    fun removeEntry(iabData: IABData) {
        val iabDataKey = IABData.constructKey(iabData)
        if (!iabPrefsCache.containsKey(iabDataKey)) {
            Log.i(
                this.javaClass.simpleName,
                "Attempt to remove IABData in IABPrefs when NO entry for it exists!"
            )
        }
        iabPrefsCache.remove(iabDataKey)
        removePersistedData(iabDataKey)
    }

    /**
     * The caller does not wait for the write to finish.
     */
    fun persistData(item: IABData) {
        Completable.fromAction { dao.writeIABDataItem(item) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    fun removePersistedData(key: String) {
        Completable.fromAction { dao.deleteByKey(key) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * Returns a new list that the caller owns. It is empty when no entry matches.
     */
    fun getAllEntriesForPurchaseState(@BillingConstants.IABPurchaseState state: String): List<IABData> {
        val entries = LinkedList<IABData>()
        for (data in iabPrefsCache.values) {
            if (data.purchaseState == state) {
                entries.add(data)
            }
        }
        return entries
    }
}
