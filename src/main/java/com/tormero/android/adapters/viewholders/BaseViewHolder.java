package com.tormero.android.adapters.viewholders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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

    /**
     * Makes the view cover every column of the staggered grid, as wide as the list.
     */
    protected void setFullWidth(View view) {
        setLayoutParams(view, true, true);
    }

    /**
     * Gives the view grid layout params of its content's height: across all columns when fullSpan,
     * as wide as the list (or its column) when matchParentWidth, else as wide as its content.
     */
    protected void setLayoutParams(View view, boolean fullSpan, boolean matchParentWidth) {
        StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                matchParentWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setFullSpan(fullSpan);
        view.setLayoutParams(params);
    }
}
