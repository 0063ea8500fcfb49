/*
 * Keeps in-app billing records in a HashMap keyed by IABData.constructKey, filled from Room when
 * the repository is created, and serves every read from that map. Writes and removals change the
 * map at once and then run the matching IABDataDao call on the io scheduler, so the map can be
 * ahead of the database for a moment. Nothing here reloads the map from Room after construction.
 */
package com.tormero.android.database.iab

import com.tormero.android.annotations.Mockable
import com.tormero.android.billing.BillingConstants
import com.tormero.android.billing.IABPrefs
import com.tormero.android.billing.datatype.IABData
import com.tormero.android.utils.StringUtils
import com.dalrevo.android.utils.LogHelper
import java.util.LinkedList
import rx.Completable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Mockable
open class IABRepository(
    open val dao: IABDataDao,
    open val iabPrefs: IABPrefs
) {
    /**
     * Holds one entry per key; a later putEntry with the same sku and itemId replaces the earlier
     * one.
     */
    private val iabPrefsCache: HashMap<String, IABData> = HashMap()

    init {
        // Migrates older preference data into Room first, so those records are present when the
        // map is loaded next.
        IABPrefs.migrateToRoom(iabPrefs, dao)
        dao.getIABDataList().associateByTo(iabPrefsCache,
                { IABData.constructKey(it.sku, it.itemId) })
    }

    open fun persistData(item: IABData) {
        Completable.fromAction {
            dao.writeIABDataItem(item)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
    }

    open fun removePersistedData(key: String) {
        Completable.fromAction {
            dao.deleteByKey(key)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
    }

    open fun getAllEntriesForPurchaseState(@BillingConstants.IABPurchaseState state: String):
            List<IABData> {
        val allEntries = LinkedList<IABData>()

        // Result order follows HashMap iteration, not insertion order.
        for (iabData in iabPrefsCache.values) {
            if (iabData.purchaseState == state) {
                allEntries.add(iabData)
            }
        }

        return allEntries
    }

    open fun getEntryForSkuAndPurchaseState(
        sku: String,
        @BillingConstants.IABPurchaseState state: String
    ):
            IABData? {
        // If several entries share the sku and state, whichever the map yields first is returned.
        for (iabData in iabPrefsCache.values) {
            if (iabData.purchaseState == state && sku == iabData.sku) {
                return iabData
            }
        }

        return null
    }

    open fun getEntry(sku: String, itemId: Long?): IABData? {
        val key = IABData.constructKey(sku, itemId)
        return iabPrefsCache[key]
    }

    /**
     * Looks up the key built with a null itemId, the same as getEntry(sku, null).
     */
    open fun getEntry(sku: String): IABData? = iabPrefsCache[IABData.constructKey(sku, null)]

    open fun putEntry(iabData: IABData) {
        if (StringUtils.isBlank(iabData.sku)) {
            LogHelper.eReportNonFatal(javaClass,
                    Exception("Ignoring request to store empty sku in IABPrefs!"))
            return
        }

        val key = IABData.constructKey(iabData)

        iabPrefsCache[key] = iabData
        persistData(iabData)
    }

    open fun removeEntry(iabData: IABData) {
        val key = IABData.constructKey(iabData)

        // A missing key is only reported; the removal below still runs.
        if (!iabPrefsCache.containsKey(key)) {
            LogHelper.eReportNonFatal(
                    javaClass,
                    Exception("Attempt to remove IABData in IABPrefs when NO entry for it " +
                            "exists!")
            )
        }

        iabPrefsCache.remove(key)
        removePersistedData(key)
    }
}
