/*
 * Gson model for a single-select list: a list of items, each with a key and a display name.
 */
package com.tormero.android.postflow.utils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SingleSelectListData {


    public List<SingleSelectListItem> items;

    public List<SingleSelectListItem> getItems() {
        return items;
    }

    public static class SingleSelectListItem {
        /**
         * The JSON field display_name maps to displayName, while key is matched by its field name.
         */
        @SerializedName(value = "display_name")
        String displayName;
        String key;

        public String getDisplayName() {
            return displayName;
        }

        public String getKey() {
            return key;
        }
    }
}
