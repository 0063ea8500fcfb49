/*
 * Curated variant of the item feed: after the base setup it reads the "curatedType" extra, sets
 * the empty-state title and icon, and reports "CuratedFeedResults" for analytics.
 */
package com.tormero.android.itemfeed;

import android.os.Bundle;

import com.tormero.R;

public class CuratedItemFeedActivity extends ItemFeedActivity {

    private static final String CURATED_TYPE = "curated_type";
    private String curatedType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        curatedType = getIntent().getStringExtra("curatedType");
        displayer.configureEmptyState(R.string.recommended_items_empty_results_title, -1, R.drawable.thumbs_up_circle);
    }

    @Override
    protected String getAnalyticsIdentifier() {
        return "CuratedFeedResults";
    }
}
