/*
 * Receives clicks from the recommended category list: a category with its position, or the "more"
 * entry.
 */
package com.tormero.android.search.adapter;

import com.tormero.android.dto.search.RecommendedItemList;

public interface RecommendedItemListener
{
    void onCategoryItemClicked(RecommendedItemList category, int position);
    void onMoreClicked();
}
