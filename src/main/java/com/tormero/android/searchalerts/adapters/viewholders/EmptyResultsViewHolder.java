/*
 * Builds the full-width empty-state cell for a staggered-grid search result list. The constructor
 * makes the cell span every column, then fills its title, optional body and image from resource
 * ids.
 */
package com.tormero.android.searchalerts.adapters.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tormero.R;
import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.adapters.viewholders.BaseViewHolder;
import com.tormero.android.search.results.SearchResult;

public class EmptyResultsViewHolder extends BaseViewHolder<BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult>> {

  /**
   * titleString, bodyString and imageResource are resource ids. Pass -1 as bodyString to hide the
   * body line.
   */
  public EmptyResultsViewHolder(View v, int titleString, int bodyString, int imageResource) {
    super(v);

    // The empty state spans the full width of the staggered grid
    StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
        StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT);
    params.setFullSpan(true);
    // This replaces any layout params the inflated view already carried, so the cell fills the
    // grid width with both dimensions at MATCH_PARENT.
    v.setLayoutParams(params);
    setupEmptyStateUI(v, titleString, bodyString, imageResource);
  }

  private void setupEmptyStateUI(View v, int titleString, int bodyString, int imageResource) {

    ((TextView) v.findViewById(R.id.title)).setText(titleString);

    TextView body = (TextView) v.findViewById(R.id.body);
    // -1 is the no-body marker. For example, bodyString -1 makes the body GONE so it takes no
    // space, while any other id makes it VISIBLE and sets its text.
    if(bodyString == -1){
      body.setVisibility(View.GONE);
    }else{
      body.setVisibility(View.VISIBLE);
      body.setText(bodyString);
    }

    ((ImageView) v.findViewById(R.id.image)).setImageResource(imageResource);

  }
}
