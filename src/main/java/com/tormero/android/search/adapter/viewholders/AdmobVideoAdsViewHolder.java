/*
 * Holder for video ad tiles. It spans every column of the staggered grid and stays hidden on each
 * bind until the ad loads.
 */
package com.tormero.android.search.adapter.viewholders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tormero.R;
import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.search.results.SearchResult;

public class AdmobVideoAdsViewHolder extends ClientAdViewHolder {

    public AdmobVideoAdsViewHolder(View view, AdHelper adHelper) {
        super(view, adHelper);
        // Applied once at construction, since the layout params do not change between binds.
        setFullWidth(view);
    }

    @Override
    public void bind(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> element) {
        // We always hide the parent view at first when we use admob video ads
        // until it is loaded - take care of that here.
        parent.setVisibility(View.GONE);
        super.bind(element);
    }

    @Override
    protected void setFullWidth(View view) {
        StaggeredGridLayoutManager.LayoutParams params =
                        new StaggeredGridLayoutManager.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // Full span stretches the tile across all grid columns. Margins are applied only on the
        // left and right, each side using the video_ad_margin dimension.
        params.setFullSpan(true);
        // adding margins for proper view rendering
        int margin =
                        (int)
                                        view.getContext()
                                                        .getResources()
                                                        .getDimension(R.dimen.video_ad_margin);
        params.setMargins(margin, 0, margin, 0);
        view.setLayoutParams(params);
    }
}
