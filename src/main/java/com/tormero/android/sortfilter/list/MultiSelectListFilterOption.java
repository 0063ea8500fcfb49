/*
 * Wraps one filter value as a row for the multi-select adapter, with the option item layout id as
 * its row type. The adapter reads the wrapped value for the label, the checked state and the
 * priority ranking.
 */
package com.tormero.android.sortfilter.list;

import com.tormero.R;
import com.tormero.android.search.service.dto.filter.FeedOptionValue;
import com.tormero.android.viewholders.Result;

public class MultiSelectListFilterOption extends Result {
    private final FeedOptionValue feedOptionValue;

    MultiSelectListFilterOption(FeedOptionValue feedOptionValue) {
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
