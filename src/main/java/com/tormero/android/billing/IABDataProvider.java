package com.tormero.android.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormero.android.billing.datatype.IABDataPreRoom;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * In-memory map of IAB records keyed by constructKey. It is written back in full to IABPrefs on
 * every put or remove.
 */
public class IABDataProvider {
    private static final String KEY_SEPARATOR = "_";

    @NonNull
    private IABPrefs iabPrefs;

    // Cache IAB data in HashMap
    @NonNull
    private HashMap<String, IABDataPreRoom> iabPrefsCache;

    public IABDataProvider(@NonNull IABPrefs prefs) {
        iabPrefs = prefs;

        final List<IABDataPreRoom> iabDataList = iabPrefs.getIABDataList();
        // A missing stored list starts an empty cache. If the list has duplicate keys, the later
        // entry wins.
        if (iabDataList == null) {
            iabPrefsCache = new HashMap<>(0);
            return;
        }

        iabPrefsCache = new HashMap<>(iabDataList.size());
        for (IABDataPreRoom data : iabDataList) {
            iabPrefsCache.put(constructKey(data.getSku(), data.getItemId()), data);
        }
    }

    public List<IABDataPreRoom> getAllEntriesForPurchaseState(@NonNull @BillingConstants.IABPurchaseState String purchaseState) {
        List<IABDataPreRoom> results = new LinkedList<>();

        final Collection<IABDataPreRoom> allData = iabPrefsCache.values();
        for (IABDataPreRoom data : allData) {
            if (data.getPurchaseState().equals(purchaseState)) {
                results.add(data);
            }
        }

        return results;
    }

    /**
     * Returns the first match in HashMap order, which is unspecified when several item ids share
     * the sku and state.
     */
    public IABDataPreRoom getEntryForSkuAndPurchaseState(@NonNull String sku,
                                               @NonNull @BillingConstants.IABPurchaseState String purchaseState) {

        final Collection<IABDataPreRoom> allData = iabPrefsCache.values();
        for (IABDataPreRoom data : allData) {
            if (data.getPurchaseState().equals(purchaseState)) {
                if (sku.equals(data.getSku())) {
                    return data;
                }
            }
        }
        return null;
    }

    @Nullable
    public IABDataPreRoom getEntry(@NonNull String sku, @Nullable Long itemId) {
        String key = constructKey(sku, itemId);
        return getEntryWithKey(key);
    }


    //
    // A few specialization methods
    //

    /**
     * Grab an entry from the iabPrefs cache
     *
     * @param sku
     *            string of the sku, example: android.test.purchased
     */
    @Nullable
    public IABDataPreRoom getEntry(@NonNull String sku) {
        // Only finds entries stored with a null item id.
        String key = constructKey(sku, null);
        return getEntryWithKey(key);
    }

    /**
     * Puts an entry into the iabPrefs cache
     *
     * @param iabData
     *            data to put into the cache as an entry
     */
    public void putEntry(@NonNull IABDataPreRoom iabData) {
        String sku = iabData.getSku();
        // Blank skus are reported as non-fatal and are neither stored nor persisted.
        if (StringUtils.isBlank(sku)) {
            LogHelper.eReportNonFatal(IABDataProvider.class, new Exception("Ignoring request to store empty sku in IABPrefs!"));
            return;
        } else {
            String key = constructKey(iabData);
            putEntryWithKey(key, iabData);
        }
    }

    /**
     * Removes an entry from the iabPrefs cache
     *
     * @param iabData
     *            data to remove from the cache as an entry
     */
    public void removeEntry(@NonNull IABDataPreRoom iabData) {
        String key = constructKey(iabData);
        removeEntryWithKey(key);
    }

    /**
     * Combination of the iabData.getSku() and the iabData.getItemId() used as a key for retrieving stored data from the IABPrefs object
     *
     * @param iabData
     *            data to construct the key for
     * @return key, to be used to store and query the IAB prefs stored data
     */
    private String constructKey(@NonNull IABDataPreRoom iabData) {
        String key = constructKey(iabData.getSku(), iabData.getItemId());
        return key;
    }

    /**
     * Combination of the sku and the itemId used as a key for retrieving stored data from the IABPrefs object
     *
     * @param sku
     *            string of the sku, this value is required
     * @param itemId
     *            long of the item id, this value can be null
     * @return key, to be used to store and query the IAB prefs stored data
     */
    @NonNull
    private String constructKey(@NonNull String sku, @Nullable Long itemId) {
        // Example: sku "android.test.purchased" with item id 42 gives "android.test.purchased_42".
        // Without an item id the key is the sku alone.
        if (itemId == null) {
            return sku;
        } else {
            return sku + KEY_SEPARATOR + itemId;
        }
    }

    /**
     * Grab an entry from the iabPrefs cache
     *
     * @param key
     *            string to the key (IABData.getSku() + "_" + IABData.getItemId())
     * @return an IABData object stored under this key
     */
    @Nullable
    private IABDataPreRoom getEntryWithKey(@NonNull String key) {
        return iabPrefsCache.get(key);
    }

    /**
     * Puts an entry into the iabPrefs cache
     *
     * @param key
     *            string of the key (IABData.getSku() + "_" + IABData.getItemId())
     * @param iabData
     *            data to put into the cache as an entry
     */
    private void putEntryWithKey(@NonNull String key, @NonNull IABDataPreRoom iabData) {
        // The whole map, not just this entry, is rewritten to IABPrefs, in HashMap iteration
        // order.
        iabPrefsCache.put(key, iabData);
        // Persist cache contents to IABPrefs
        iabPrefs.writeIABDataList(new LinkedList<>(iabPrefsCache.values()));
    }

    /**
     * Removes an entry from the iabPrefs cache
     *
     * @param key
     *            key is constructed with a combination of the sku and the itemId, controlled by constructKey()
     */
    private void removeEntryWithKey(@NonNull String key) {
        // Removing an absent key is reported as non-fatal and writes nothing.
        if (!iabPrefsCache.containsKey(key)) {
            LogHelper.eReportNonFatal(IABDataProvider.class, new Exception("Attempt to remove IABData in IABPrefs when NO entry for it exists!"));
        } else {
            iabPrefsCache.remove(key);
            // Persist cache contents to IABPrefs
            iabPrefs.writeIABDataList(new LinkedList<>(iabPrefsCache.values()));
        }
    }
}
