/*
 * Reports non-fatal search errors. The two subscription helpers turn the cause's stack trace into
 * text inside the message of a new Throwable tagged with QueryPresenter, so the original trace
 * survives only as a string. The third helper records a skipped null suggestion under whatever
 * class the caller passes.
 */
package com.tormero.android.search.query;

import android.util.Log;

import com.dalrevo.android.utils.LogHelper;

public class QueryLogWrapper {
    public static void suggestionSubscriptionError(Throwable error) {
        String throwableString = Log.getStackTraceString(error);
        LogHelper.eReportNonFatal(QueryPresenter.class, new Throwable(
                "Exception in suggestionsSubscription: " + throwableString));
    }

    public static void recentsSubscriptionError(Throwable error) {
        String throwableString = Log.getStackTraceString(error);
        LogHelper.eReportNonFatal(QueryPresenter.class, new Throwable(
                "Exception in recentsSubscription: " + throwableString));
    }

    public static void logQuerySuggestionNullError(
            Class querySuggestionsDataSource) {
        LogHelper.eReportNonFatal(querySuggestionsDataSource,
                new Exception("Was trying to add null value in query Suggestions list. Ignored"));
    }
}
