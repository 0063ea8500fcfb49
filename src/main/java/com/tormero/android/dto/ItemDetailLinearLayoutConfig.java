/*
 * Holds a list of section names mapped by Gson from the item_detail_sections key; it stays null if
 * that key is absent.
 */
package com.tormero.android.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemDetailLinearLayoutConfig {
    @SerializedName("item_detail_sections")
    private List<String> sections;

    public List<String> getSections() {
        return sections;
    }

}
