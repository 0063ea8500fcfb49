package com.tormero.android.adapters.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one element of type T. The base shows nothing of the element, so a holder whose
 * views are fixed (a footer, an empty state) need not bind at all.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(T element) {
    }
}
