/*
 * Alert hooks that SearchAdapter stores and returns from getSearchAlertsCallback: whether to show
 * the alerts header or inline UI, the active filter count, and save, remove and reset clicks.
 */
package com.tormero.android.search.adapter;

import com.tormero.android.search.service.dto.SearchFeedLoadingStatus;

public interface SearchAlertsCallback {
    boolean shouldShowSearchAlertsHeader(boolean gridHasRegularItemResultsOnScreen, SearchFeedLoadingStatus latestLoadingStatus);

    boolean shouldHideSearchAlertsInlineUI();

    void onSaveCurrentSearchAlertClicked(String baseUrl);

    void onRemoveSavedSearchAlertClicked(String id);

    int getActiveSearchAlertFilterCount();

    void onResetClicked();
}
