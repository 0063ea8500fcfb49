/*
 * Immutable values for the dashboard header: the item's image, name, price as a string, and view
 * count, stored without any validation or derivation.
 */
package com.tormero.android.dashboard;

import android.net.Uri;

public class ItemDashboardHeaderViewModel {

    private final Uri imageUri;
    private final String itemName;
    private final String price;
    /**
     * Kept exactly as passed in; zero or negative counts are not adjusted.
     */
    private final int viewCount;

    public ItemDashboardHeaderViewModel(Uri imageUri, String itemName, String price, int viewCount) {
        this.imageUri = imageUri;
        this.itemName = itemName;
        this.price = price;
        this.viewCount = viewCount;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPrice() {
        return price;
    }

    public int getViewCount() {
        return viewCount;
    }
}
