package com.tormero.android.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds even spacing between the items of a grid.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int spanCount;
    private boolean includeEdge;

    public ItemOffsetDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
        state) {
        int position = parent.getChildAdapterPosition(view); // item position
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Column comes from the adapter position, so every item is assumed to fill one span.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: left/right are 30/10, 20/20, 10/30. Every
            // item loses 40, so columns stay equal width, and each inner gap is 10+20=30.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column *
            // ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * (
            // (1f / spanCount) * spacing)

            if (position < spanCount) { // top edge
                // Only the first row gets top spacing. Every item gets bottom spacing, so rows are
                // separated once.
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Same example without edges: left/right are 0/20, 10/10, 20/0. Every item loses 20,
            // inner gaps stay 30 and the outer edges get none.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount)
            // * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing -
            // (column + 1) * ((1f /    spanCount) * spacing)
            if (position >= spanCount) {
                // The first row gets no top offset, so space appears only between rows.
                outRect.top = spacing; // item top
            }
        }
    }
}
