/*
 * Binds a Google tile ad row whose loading is handed to AdHelper. bind wraps the feed ad, asks for
 * loading-ad data using this holder's GoogleAdListener and, when data exists and the root view is
 * a ViewGroup, registers the loading ad under this holder's ad location. cleanUp unregisters by
 * that same location before the base cleanup, so each registration is released when the row is
 * recycled. This variant passes its listener and a final flag of true.
 */
package com.tormero.android.search.adapter.viewholders;

import android.view.View;
import android.view.ViewGroup;

import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.FeedAdWrapper;
import com.tormero.android.ads.config.AdConfig;
import com.tormero.android.ads.data.LoadingAdData;
import com.tormero.android.ads.service.dto.FeedAd;
import com.tormero.android.ads.service.dto.LoadingAd;
import com.tormero.android.search.results.AdResult;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.utils.GridBackgroundHelper;

public class GoogleAdHideableViewHolder extends BaseAdViewHolder
{
    /**
     * Passed into getGoogleTileAdData on every bind.
     */
    private AdConfig.GoogleAdListener googleAdListener;

    public GoogleAdHideableViewHolder(AdConfig.GoogleAdListener googleAdListener, View adView,
                                      AdHelper adhelper)
    {
        super(adView, adhelper);
        this.googleAdListener = googleAdListener;
    }

    @Override
    public void bind(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> elementWrapper)
    {
        super.bind(elementWrapper);

        // Unchecked cast: a value that is not an AdResult throws here.
        FeedAd ad = ((AdResult) elementWrapper.getValue()).getAd();
        FeedAdWrapper wrapper = new FeedAdWrapper(ad);
        LoadingAdData loadingAdData = wrapper.getGoogleTileAdData(googleAdListener);
        // If there is no loading data or the root is not a ViewGroup, nothing is registered for
        // this row.
        if (loadingAdData != null && parent instanceof ViewGroup)
        {
            LoadingAd loadingAd = loadingAdData.getLoadingAd();
            // The arguments are: the container, the location key, the config and request id, a
            // background chosen by result position, the fallback image URL and action path from
            // the error drawable, and the ad id. The final flag is true here.
            adHelper.registerLoadingAd(
                    (ViewGroup) parent,
                    getAdLocation(),
                    loadingAdData.getAdConfig(),
                    loadingAd.getAdRequestId(),
                    GridBackgroundHelper.getBackgroundDrawable(elementWrapper.getResultSetPosition()),
                    loadingAd.getErrorDrawable().getListImage().getUrl(),
                    loadingAd.getErrorDrawable().getActionPath(),
                    loadingAd.getOuAdId(),
                    true
            );
        }
    }

    /**
     * The row sets no click listener of its own.
     */
    @Override
    public void setClickListener(View.OnClickListener onClickListener)
    {
        //no-op
    }

    @Override
    public void cleanUp()
    {
        // Uses the same location key that bind registered under.
        adHelper.unRegisterLoadingAd(getAdLocation());
        super.cleanUp();
    }
}
