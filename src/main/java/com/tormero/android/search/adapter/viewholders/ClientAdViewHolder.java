/*
 * Hands a client-side loading ad to AdHelper. bind pulls the client tile data out of the feed ad
 * through FeedAdWrapper, then registers the parent view with the ad config, request id, grid
 * background, error image URL and action path, and ad id. cleanUp unregisters it. Both calls are
 * keyed by getAdLocation(), so a holder's cleanUp removes what its own bind added.
 */
package com.tormero.android.search.adapter.viewholders;

import android.view.View;
import android.view.ViewGroup;

import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.FeedAdWrapper;
import com.tormero.android.ads.data.LoadingAdData;
import com.tormero.android.ads.service.dto.FeedAd;
import com.tormero.android.ads.service.dto.LoadingAd;
import com.tormero.android.search.results.AdResult;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.utils.GridBackgroundHelper;

public class ClientAdViewHolder extends BaseAdViewHolder {

  public ClientAdViewHolder(View view, AdHelper adHelper) {
    super(view, adHelper);
  }

  @Override
  public void bind(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> elementWrapper) {
    super.bind(elementWrapper);
    FeedAd ad = ((AdResult) elementWrapper.getValue()).getAd();
    FeedAdWrapper wrapper = new FeedAdWrapper(ad);
    LoadingAdData data = wrapper.getClientTileAdData();
    // When there is no client tile data, or parent is not a ViewGroup, nothing is registered, yet
    // cleanUp still calls unRegisterLoadingAd for the location.
    if (data != null && parent instanceof ViewGroup) {
      LoadingAd loadingAd = data.getLoadingAd();

      adHelper.registerLoadingAd(
          (ViewGroup) parent,
          getAdLocation(),
          data.getAdConfig(),
          loadingAd.getAdRequestId(),
          GridBackgroundHelper.getBackgroundDrawable(elementWrapper.getResultSetPosition()),
          loadingAd.getErrorDrawable().getListImage().getUrl(),
          loadingAd.getErrorDrawable().getActionPath(),
          loadingAd.getOuAdId(),
          false);
    }
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    // client tile ads get no click listener
  }

  @Override
  public void cleanUp() {
    adHelper.unRegisterLoadingAd(getAdLocation());
    super.cleanUp();
  }
}
