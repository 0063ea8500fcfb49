/*
 * Response that exposes the items list from its nested data object, returning null when data is
 * absent.
 */
package com.tormero.android.dto.response;

import com.tormero.android.dto.Item;

import java.util.List;

public class UserWatchlistResponse extends BaseResponse {
    Data data;

    public List<Item> getItems() {
        return data == null ? null : data.getItems();
    }

    public static class Data {
        List<Item> items;

        public List<Item> getItems() {
            return items;
        }
    }
}
