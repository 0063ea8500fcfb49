package com.tormero.android.viewholders;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Row shown in place of a list's results when they fail to load. Its layout carries the message,
 * so there is nothing to bind; in a staggered grid it spans every column.
 */
public class ErrorStateViewHolder extends BaseViewHolder
{
    public ErrorStateViewHolder(View v)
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
