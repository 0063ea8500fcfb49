/*
 * Shows a list of recommended categories followed by one trailing "more" entry. setData replaces
 * the list and refreshes every row. The item count is one more than the list size. The last
 * position binds the "more" entry, and every other position binds its category with a one-based
 * position. Each holder shares the click listener, resource provider and Picasso instance.
 */
package com.tormero.android.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.search.RecommendedItemList;
import com.tormero.android.search.adapter.viewholders.RecommendedItemListViewHolder;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecommendedItemListAdapter extends RecyclerView.Adapter<RecommendedItemListViewHolder>
{

    /**
     * Stays null until setData is called; getItemCount then reports 0, so nothing is bound or
     * typed while it is null.
     */
    private List<RecommendedItemList> categoryList;
    private final RecommendedItemListener clickListener;
    private ResourceProvider resourceProvider;
    private Picasso picassoInstance;

    public RecommendedItemListAdapter(RecommendedItemListener clickListener,
                                      ResourceProvider resourceProvider,
                                      Picasso picassoInstance)
    {
        this.clickListener = clickListener;
        this.resourceProvider = resourceProvider;
        this.picassoInstance = picassoInstance;
    }

    @Override
    public RecommendedItemListViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
    {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        final View recommendedItemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.search_category_item, parent, false
        );
        return new RecommendedItemListViewHolder(
                recommendedItemView, clickListener, resourceProvider, picassoInstance
        );
    }

    @Override
    public void onBindViewHolder(final RecommendedItemListViewHolder itemListViewHolder, final int position)
    {
        if (getItemViewType(position) == 1)
        {
            // The category is reported one-based: position 0 binds the first category as 1.
            itemListViewHolder.onBindCategoryItem(categoryList.get(position), position + 1);
        }
        else
        {
            itemListViewHolder.onBindMoreItem();
        }
    }

    // 1 = category item, 2 = trailing "more" entry after the last category
    @Override
    public int getItemViewType(final int position)
    {
        // With 3 categories the count is 4 and position 3 equals the size, so only that last row
        // is the "more" entry.
        if (position == categoryList.size())
        {
            return 2;
        }
        else
        {
            return 1;
        }

    }

    @Override
    public int getItemCount()
    {
        if( categoryList == null ) return 0;
        else return categoryList.size() + 1;
    }

    public void setData(List<RecommendedItemList> data) {
        // Stored by reference, so later changes to the caller's list show up only after another
        // notify.
        categoryList = data;
        notifyDataSetChanged();
    }
}
