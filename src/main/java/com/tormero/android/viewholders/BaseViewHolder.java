/*
 * Base RecyclerView view holder; each subclass fills its item view from one Result element in
 * bind.
 */
package com.tormero.android.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T extends Result> extends RecyclerView.ViewHolder
{
    public BaseViewHolder(View v)
    {
        super(v);
    }

    public abstract void bind(BaseViewHolder holder, T element);
}
