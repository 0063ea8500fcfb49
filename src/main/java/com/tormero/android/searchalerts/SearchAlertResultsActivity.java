package com.tormero.android.searchalerts;

import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.eventsV2.constants.ScreenName;
import com.tormero.android.itemfeed.ItemFeedActivity;

/**
 * The items a saved search (search alert) finds. The feed model reads the alert's id from the
 * launching intent.
 */
public class SearchAlertResultsActivity extends ItemFeedActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A search that finds nothing (a removed one finds nothing) shows this title, no body and no picture.
        displayer.configureEmptyState(R.string.no_results_title, -1, 0);
        // The saved search's last page ends with "Back to search" (the end-of-feed row; its tap is a search alert event).
        presenter.setShouldShowEndOfFeedButton(true);
    }

    @Override
    protected String getAnalyticsIdentifier() {
        return ScreenName.SEARCH_ALERT_RESULTS;
    }
}
