/*
 * Shared RecyclerView setup for staggered-grid feed screens. It wires the adapter and layout
 * manager, and it swaps in a padding decorator sized for the tile display type.
 */
package com.tormero.android.itemfeed;

import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tormero.R;
import com.tormero.android.search.SearchConstants;
import com.tormero.android.search.adapter.SearchAdapter;
import com.tormero.android.views.StaggeredGridItemPaddingDecorator;

public class ItemFeedUtils {

    public static void initializeCommonFeedRecyclerViewElements(
            RecyclerView recyclerView, StaggeredGridLayoutManager mStaggeredGridLayoutManager, SearchAdapter resultsAdapter) {
        recyclerView.setAdapter(resultsAdapter);
        recyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        // Change animations are turned off only when the current animator is a
        // DefaultItemAnimator; other animators are left untouched.
        recyclerView.setHasFixedSize(true);
        if (recyclerView.getItemAnimator() instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    public static StaggeredGridItemPaddingDecorator setupItemDecoration(
            Context context,
            RecyclerView recyclerView,
            RecyclerView.LayoutManager layoutManager,
            SearchConstants.SearchTileDisplayType tileDatumType,
            StaggeredGridItemPaddingDecorator mItemDecoration) {

        // The old decorator is removed first so padding does not stack on repeat calls; callers
        // keep the returned decorator and pass it back next time.
        if (mItemDecoration != null) {
            recyclerView.removeItemDecoration(mItemDecoration);
        }
        mItemDecoration = new StaggeredGridItemPaddingDecorator(
                getItemPadding(context, tileDatumType), layoutManager);
        recyclerView.addItemDecoration(mItemDecoration);
        return mItemDecoration;
    }

    private static int getItemPadding(Context context, SearchConstants.SearchTileDisplayType tileDatumType) {
        int padding = context.getResources().getDimensionPixelSize(R.dimen.list_element_half_padding);

        // Data-beside and data-below tiles both get double the half padding, so 8 px becomes 16
        // px; every other type uses the half padding as is.
        switch (tileDatumType) {
            case DATA_BESIDE_IMAGE:
            case DATA_BELOW_IMAGE:
                return padding * 2;
            default:
                return padding;
        }
    }

}
