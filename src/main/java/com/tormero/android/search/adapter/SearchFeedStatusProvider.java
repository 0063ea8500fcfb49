/*
 * Gives search feed views read access to the current alert, error and loading status, and to the
 * callback used for alert actions.
 */
package com.tormero.android.search.adapter;

import com.tormero.android.search.service.dto.AlertStatus;
import com.tormero.android.search.service.dto.SearchFeedErrorStatus;
import com.tormero.android.search.service.dto.SearchFeedLoadingStatus;

public interface SearchFeedStatusProvider {

    AlertStatus getAlertStatus();

    SearchFeedErrorStatus getSearchFeedErrorStatus();

    SearchFeedLoadingStatus getSearchFeedLoadingStatus();

    SearchAlertsCallback getSearchAlertsCallback();

    boolean isSearchAlertAvailable();
}
