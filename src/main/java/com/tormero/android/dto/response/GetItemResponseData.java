/*
 * Wraps a single item behind a read-only accessor.
 */
package com.tormero.android.dto.response;

import com.tormero.android.dto.Item;

public class GetItemResponseData {
    Item item;

    public Item getItem() {
        return item;
    }
}
