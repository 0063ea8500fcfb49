/*
 * Shows an ad across the full width of a staggered search results grid, at most once for each ad
 * result. bind first lets the parent class bind, then checks the AdResult's shown flag. If the ad
 * was already shown, its slot is collapsed and reported as hidden. Otherwise the slot is stretched
 * across all columns and the result is marked as shown, so binding the same result again later
 * hides it.
 */
package com.tormero.android.search.adapter.viewholders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tormero.R;
import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.search.results.AdResult;
import com.tormero.android.search.results.SearchResult;

public class AerservAdViewHolder extends ClientAdViewHolder
{
  public AerservAdViewHolder(View view, AdHelper helper)
  {
    super(view, helper);
  }
  
  @Override
  public void bind(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> wrapper)
  {
    super.bind(wrapper);
    // The cast requires every wrapper bound here to hold an AdResult; any other SearchResult would
    // throw ClassCastException.
    if (((AdResult)wrapper.getValue()).isAdAlreadyShown())
    {
      hideParentContainer();
      return;
    }
    setFullWidth(parent);
    ((AdResult)wrapper.getValue()).setAdIsAlreadyShown(true);
  }
  
  @Override
  protected void setFullWidth(View view)
  {
    // Full span stretches the ad across every staggered column.
    StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.setFullSpan(true);
    // getDimension returns pixels as a float, and the cast truncates it; the same value is applied
    // as both the left and right margin, with no top or bottom margin.
    int i = (int)view.getContext().getResources().getDimension(R.dimen.video_ad_margin);
    params.setMargins(i, 0, i, 0);
    view.setLayoutParams(params);
  }
  
  /**
   * Zero size plus GONE removes the slot from the grid layout, and adHelper is told that this
   * location was hidden.
   */
  public void hideParentContainer()
  {
    ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
    layoutParams.width = 0;
    layoutParams.height = 0;
    parent.setLayoutParams(layoutParams);
    parent.setVisibility(View.GONE);
    adHelper.onAdHidden(adLocation);
  }
}
