package com.tormero.android.searchalerts;

import com.tormero.android.eventsV2.constants.ScreenName;
import com.tormero.android.itemfeed.ItemFeedActivity;

/**
 * The items a saved search (search alert) finds. The feed model reads the alert's id from the
 * launching intent.
 */
public class SearchAlertResultsActivity extends ItemFeedActivity {

    @Override
    protected String getAnalyticsIdentifier() {
        return ScreenName.SEARCH_ALERT_RESULTS;
    }
}
