package com.tormero.android.iab.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases owned and the SKU details known, as returned by an inventory query.
 */
public class Inventory {
    final Map<String, SkuDetails> mSkuMap = new HashMap<>();
    final Map<String, Purchase> mPurchaseMap = new HashMap<>();

    public SkuDetails getSkuDetails(String sku) { return mSkuMap.get(sku); }
    public Purchase getPurchase(String sku) { return mPurchaseMap.get(sku); }

    void addSkuDetails(SkuDetails d) { mSkuMap.put(d.getSku(), d); }
    void addPurchase(Purchase p) { mPurchaseMap.put(p.getSku(), p); }
}
