/*
 * Response of the v2 paged items endpoint. The item list sits under data, and getItemList returns
 * null when data is missing.
 */
package com.tormero.android.boards.service.newboardresponse;

import com.tormero.android.dto.boards.ItemList;

public class BoardItemResponse {

    private LocalData data;

    public ItemList getItemList() {
        return data != null ? data.getItems() : null;
    }

    static class LocalData {

        private ItemList items;

        private ItemList getItems() {
            return items;
        }
    }
}
