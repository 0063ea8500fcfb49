/*
 * Shows a full-width section header in the search grid and sets its label from a
 * HeaderSearchResult on each bind.
 */
package com.tormero.android.search.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.adapters.viewholders.BaseViewHolder;
import com.tormero.android.search.results.HeaderSearchResult;
import com.tormero.android.search.results.SearchResult;

public class SearchResultHeaderViewHolder extends BaseViewHolder<BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult>> {

    private TextView label;

    public SearchResultHeaderViewHolder(View itemView) {
        super(itemView);

        // binding header to span multiple columns
        setFullWidth(itemView);

        label = (TextView) itemView.findViewById(R.id.search_header_label);
    }


    @Override
    public void bind(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> wrapper) {
        super.bind(wrapper);
        // The adapter must send only HeaderSearchResult values to this holder, since any other
        // value type makes this cast throw ClassCastException.
        HeaderSearchResult headerResult = (HeaderSearchResult) wrapper.getValue();
        label.setText(headerResult.getLabel());
    }
}
