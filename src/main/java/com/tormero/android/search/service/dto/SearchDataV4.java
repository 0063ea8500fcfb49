/*
 * Extends the base search data with the feed layout settings and the list of feed options.
 */
package com.tormero.android.search.service.dto;

import com.tormero.android.dto.BaseSearchData;
import com.tormero.android.search.service.dto.filter.FeedOption;

import java.util.ArrayList;
import java.util.Collections;

public class SearchDataV4 extends BaseSearchData {
    private FeedPresentation feedPresentation;
    private ArrayList<FeedOption> feedOptions;

    public ArrayList<FeedOption> getFeedOptions() {
        return feedOptions;
    }

    public FeedPresentation getFeedPresentation() {
        return feedPresentation;
    }

    /**
     * removeAll with a singleton null removes every null entry, so [a, null, b, null] becomes [a,
     * b]; a missing list is left null.
     */
    public void removeNullsFromFeedOptions() {
        if (feedOptions != null) {
            feedOptions.removeAll(Collections.singleton(null));
        }
    }

    /**
     * Prints only feedOptions before the base class text; feedPresentation is not included.
     */
    @Override
    public String toString() {
        return "SearchDataV4 [" +
                "feedOptions = " + feedOptions +
                "] " + super.toString();
    }
}
