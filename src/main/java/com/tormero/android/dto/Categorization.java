/*
 * Pairs a Category with the item data from an ItemCategorizationResponse. Both are set once in the
 * constructor and only read afterward.
 */
package com.tormero.android.dto;

import com.tormero.android.dto.response.ItemCategorizationResponse;

public class Categorization
{
    private Category category;
    private ItemCategorizationResponse.ItemData itemData;

    public Categorization(Category category, ItemCategorizationResponse.ItemData itemData)
    {
        this.category = category;
        this.itemData = itemData;
    }

    public ItemCategorizationResponse.ItemData getItemData()
    {
        return itemData;
    }

    public Category getCategory()
    {
        return category;
    }
}
