/*
 * Carries the item id, image, owner and price of a bump purchase. The bump services rebuild it
 * from a purchase's developer payload with Gson, which fills these package-private fields
 * directly.
 */
package com.tormero.android.bump.data;

import android.net.Uri;

import org.apache.commons.lang3.StringUtils;

public class BumpPurchasePayload {
    long itemId;
    Uri itemImageUri;
    long ownerId;
    String price;

    public BumpPurchasePayload(long itemId, Uri itemImageUri, long ownerId, String price) {
        this.itemId = itemId;
        this.itemImageUri = itemImageUri;
        this.ownerId = ownerId;
        this.price = price;
    }

    public long getItemId() {
        return itemId;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public String getPrice() {
        // Never returns null: a null or empty price yields "", so the value can go straight to
        // bumpItem, whose price parameter is @NonNull.
        return StringUtils.isNotEmpty(price) ? price : "";
    }

    public Uri getItemImageUri() {
        return itemImageUri;
    }
}
