package com.tormero.android.iab.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The store's details of one SKU, parsed from its JSON.
 */
public class SkuDetails {
    final String mItemType;
    final String mSku;
    final String mPrice;
    final String mJson;

    public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
        mItemType = itemType;
        mJson = jsonSkuDetails;
        JSONObject o = new JSONObject(mJson);
        mSku = o.optString("productId");
        mPrice = o.optString("price");
    }

    public String getSku() { return mSku; }
    public String getPrice() { return mPrice; }
}
