package com.tormero.android.viewholders;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Row shown while a list loads. It has nothing to bind; in a staggered grid it spans every column.
 */
public class LoadingStateViewHolder extends BaseViewHolder
{
    public LoadingStateViewHolder(View v)
    {
        super(v);
    }

    @Override
    public void bind(BaseViewHolder holder, Result element)
    {
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)
        {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
    }
}
