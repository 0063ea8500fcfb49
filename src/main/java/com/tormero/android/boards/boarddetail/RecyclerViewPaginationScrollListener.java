package com.tormero.android.boards.boarddetail;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tormero.android.utils.DeveloperUtil;

/**
 * Asks for the next page when the last visible item comes within threshold positions of the end of
 * the list.
 */
public class RecyclerViewPaginationScrollListener extends RecyclerView.OnScrollListener {
    private static final int FIRST_PAGE = 1;

    private static final int DEFAULT_THRESHOLD = 25;
    private int threshold = DEFAULT_THRESHOLD;

    private int currentPage = FIRST_PAGE;
    private int lastTotalItemCount = 0;
    /**
     * Starts as loading, so no page is requested until the first batch raises the item count above
     * zero.
     */
    private boolean loading = true;

    private RecyclerView.LayoutManager layoutManager;
    private PaginationScrollListener listener;

    public RecyclerViewPaginationScrollListener(
        StaggeredGridLayoutManager staggeredGridLayoutManager,
        PaginationScrollListener listener
    ) {
        this.layoutManager = staggeredGridLayoutManager;
        this.listener = listener;
    }

    /**
     * @param threshold set how close the last visible element must be to the end of the list before
     *     a new page is requested: the listener fires once last visible position + threshold exceeds
     *     the total item count. By default, the threshold is set to 25.
     */
    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItem = 0;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            lastVisibleItem =
                getLastVisibleItem(((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null));
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else {
            // For any other layout manager, lastVisibleItem stays 0.
            DeveloperUtil.Assert(false, "RecyclerViewPaginationScrollListener called on an unusable layout manager.");
        }

        // The total item count will be less if the RecyclerView has been reset, so we need to reset
        // the current page, last total item count, and the loading boolean
        if (totalItemCount < lastTotalItemCount) {
            this.currentPage = FIRST_PAGE;
            this.lastTotalItemCount = totalItemCount;
            // After shrinking to a non-zero count, loading keeps its current value.
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }

        // If it's still loading, check if we should stop loading
        if (loading && (totalItemCount > lastTotalItemCount)) {
            loading = false;
            lastTotalItemCount = totalItemCount;
        }

        // If not already loading, we should start loading if we've reached the threshold
        if (!loading && (lastVisibleItem + threshold > totalItemCount)) {
            currentPage++;
            listener.onLoadMoreRequested(currentPage);

            // Set it to loading so it won't re-fire immediately with this OnScrollListener
            loading = true;
        }
    }

    /**
     * Returns the largest position across all spans, or 0 for an empty array.
     */
    private int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    /**
     * Restores the initial state, so the next non-empty batch is treated as the first page.
     */
    public void resetScroller() {
        currentPage = FIRST_PAGE;
        lastTotalItemCount = 0;
        loading = true;
    }

    public interface PaginationScrollListener {
        void onLoadMoreRequested(int pageNumber);
    }
}
