package com.tormero.android.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Gives each item side padding so that the gap between two columns matches the gap at the outer
 * edges. Inner sides get one padding and outer edges get double. Example with padding 8 and 3
 * spans: the left column gets 16/8, the middle 8/8 and the right 8/16. Two neighbouring columns
 * then sit 8+8=16 apart, the same as each edge.
 */
public class StaggeredGridItemPaddingDecorator extends RecyclerView.ItemDecoration {
    private final int horizontalItemPadding;
    private final int verticalItemPadding;
    private final int spanCount;

    private boolean isStaggeredGridLayout;

    public StaggeredGridItemPaddingDecorator(final int itemPadding,
                                             final RecyclerView.LayoutManager lm) {
        this(itemPadding, itemPadding, lm);
    }

    public StaggeredGridItemPaddingDecorator(final int horizontalItemPadding,
                                             final int verticalItemPadding,
                                             final RecyclerView.LayoutManager lm) {
        this.horizontalItemPadding = horizontalItemPadding;
        this.verticalItemPadding = verticalItemPadding;

        // The span count is read once, here, so a later change to the manager's span count is not
        // picked up. Any other layout manager is treated as linear, with spanCount left at 0.
        if (lm instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) lm).getSpanCount();
            isStaggeredGridLayout = true;
        }
        else {
            spanCount = 0;
        }
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent,
                               final RecyclerView.State state) {
        if (!isStaggeredGridLayout) {
            // Assume linear layout
            outRect.left = horizontalItemPadding * 2;
            outRect.right = horizontalItemPadding * 2;
        }
        else {
            // This cast relies on every child carrying staggered-grid layout params, as children
            // of a StaggeredGridLayoutManager do.
            StaggeredGridLayoutManager.LayoutParams lpLayout =
                    (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

            // Items using TormeRoStaggeredGridLayoutParams may ask for no padding at all.
            // Otherwise we move on
            if (lpLayout instanceof TormeRoStaggeredGridLayoutParams &&
                    ((TormeRoStaggeredGridLayoutParams) lpLayout).removePadding()) {
                outRect.left = outRect.top = outRect.right = outRect.bottom = 0;
                return;
            }

            // Not quite like a linear layout because we wouldn't set double horizontal padding
            // for full span items. The analogous LinearLayout spans the entire RV.
            if (lpLayout.isFullSpan()) {
                outRect.left = 0;
                outRect.right = 0;
            }
            // If the RV has a single span, it matches the RV's size
            else if (spanCount == 1) {
                outRect.left = horizontalItemPadding * 2;
                outRect.right = horizontalItemPadding * 2;
            }
            // Double side padding when this view is on an edge. If spanIndex = 0,
            // it is on the left edge. If spanIndex = (spanCount - 1), it is on the right edge.
            else {
                int spanIndex = lpLayout.getSpanIndex();
                if (spanIndex == 0) {
                    outRect.left = horizontalItemPadding * 2;
                    outRect.right = horizontalItemPadding;
                }
                else if (spanIndex == spanCount - 1) {
                    outRect.left = horizontalItemPadding;
                    outRect.right = horizontalItemPadding * 2;
                }
                // Not on far left or right of RV
                else {
                    outRect.left = horizontalItemPadding;
                    outRect.right = horizontalItemPadding;
                }
            }
        }
        // Vertical padding applies in every branch except removePadding, which has already
        // returned with all four sides at 0.
        outRect.top = verticalItemPadding;
        outRect.bottom = verticalItemPadding;
    }
}
