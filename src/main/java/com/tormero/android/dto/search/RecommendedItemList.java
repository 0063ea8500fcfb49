/*
 * Read-only list summary: an int id, a name and an image Uri.
 */
package com.tormero.android.dto.search;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

public class RecommendedItemList {
    private int lid;
    private String name;

    /**
     * Gson binds the imageUrl JSON key to this field, which getImageUri exposes.
     */
    @SerializedName("imageUrl")
    private Uri imageUrl;

    public int getLid() {
        return lid;
    }

    public String getName() {
        return name;
    }

    public Uri getImageUri() {
        return imageUrl;
    }
}
