/*
 * Holds only an item id as a long, set once in the constructor.
 */
package com.tormero.android.dto;

public class ShareProfileRequest {
    private long itemId;

    public ShareProfileRequest(long itemId) {
        this.itemId = itemId;
    }
}
