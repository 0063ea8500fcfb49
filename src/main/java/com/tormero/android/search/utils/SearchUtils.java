/*
 * Builds a short debug string for a search result row. It gives the item's id or, when the item is
 * null, the runtime class of the wrapped value.
 */
package com.tormero.android.search.utils;

import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.dto.Item;
import com.tormero.android.search.results.SearchResult;

public class SearchUtils {
    public static String getItemDebugInfo(Item item, BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> data) {
        StringBuilder itemDebugInfo = new StringBuilder();
        if (item == null) {
            itemDebugInfo.append("item is null");
            if (data.getValue() != null) {
                itemDebugInfo.append("Data.getValue() is of type: " + data.getValue().getClass());
            }
        } else {
            // For an item whose id is 42, the result is Item Id: 42.
            itemDebugInfo.append("Item Id: " + item.getId());
        }

        return itemDebugInfo.toString();

    }
}
