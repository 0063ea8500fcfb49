/*
 * Holds a result list with its total count, available filters and sort options, plus a raw JSON
 * search object, as filled in by Gson.
 */
package com.tormero.android.dto;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data {
    private List<Item> items;
    private int total;
    private List<Filter> filters;
    /**
     * The JSON key is sort, while the field is named sorts.
     */
    @SerializedName("sort")
    private List<Sort> sorts;

    JsonObject searchData;

    public ArrayList<Item> getItems() {
        // Each list getter returns a new ArrayList copy, so callers can change it without
        // affecting this object, or null when the field was absent.
        return items == null ? null : new ArrayList<>(items);
    }

    public int getTotal() {
        return total;
    }

    public ArrayList<Filter> getFilters() {
        return filters == null ? null : new ArrayList<>(filters);
    }

    public ArrayList<Sort> getSorts() {
        return sorts == null ? null : new ArrayList<>(sorts);
    }

    public JsonObject getSearchData() {
        return searchData;
    }
}
