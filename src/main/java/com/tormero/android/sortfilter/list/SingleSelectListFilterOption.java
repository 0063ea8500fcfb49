/*
 * Wraps one filter value as a row for the single-select adapter, reporting the option item layout
 * id as its type. The adapter keeps one of these rows as the current selection, and the fragment
 * reads its value when applying the filter.
 */
package com.tormero.android.sortfilter.list;

import com.tormero.R;
import com.tormero.android.search.service.dto.filter.FeedOptionValue;
import com.tormero.android.viewholders.Result;

public class SingleSelectListFilterOption extends Result {
    private final FeedOptionValue feedOptionValue;

    SingleSelectListFilterOption(FeedOptionValue feedOptionValue) {
        this.feedOptionValue = feedOptionValue;
    }

    public FeedOptionValue getFeedOptionValue() {
        return feedOptionValue;
    }

    @Override
    public int getType() {
        return R.layout.search_filter_option_list_item;
    }
}
