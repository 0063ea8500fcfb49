/*
 * Holds a search-grid row that overrides no binding and is made full width once, when the holder
 * is built.
 */
package com.tormero.android.search.adapter.viewholders;

import android.view.View;

import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.adapters.viewholders.BaseViewHolder;
import com.tormero.android.search.results.SearchResult;

public class FooterViewHolder
    extends BaseViewHolder<BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult>> {

  public FooterViewHolder(View itemView) {
    super(itemView);
    setFullWidth(itemView);
  }
}
