package com.tormero.android.postflownew.utils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *  This file contains structures to parse server response
 *  to return single select list items.
 */
public class SingleSelectListData {

    public List<SingleSelectListItem> items;

    public List<SingleSelectListItem> getItems() {
        return items;
    }

    @SuppressWarnings("unused")
    public static class SingleSelectListItem {
        String key;

        /**
         * Gson fills this from the JSON field display_name; key is matched by its own field name.
         */
        @SerializedName("display_name")
        String displayName;

        public String getDisplayName() {
            return displayName;
        }

        public String getKey() {
            return key;
        }
    }
}
