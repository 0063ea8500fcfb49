/*
 * Callbacks that QueryAdapter rows raise for picking a query, deleting recents and toggling
 * history edit mode. QueryDisplayer forwards these callbacks to the presenter.
 */
package com.tormero.android.search.query;

import com.tormero.android.search.query.adapter.QueryCompletionResult;

public interface QueryListener {

    void onQuerySelected(QueryCompletionResult query);

    void onDeleteQueryClick(QueryCompletionResult query);

    void onDeleteAllRecentQueriesClick();

    void onEditHistoryClick();

    void onCancelEditHistoryClick();
}
