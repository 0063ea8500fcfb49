package com.tormero.android.providers;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.SearchRecentSuggestions;

/**
 * Recent search suggestions, with the stored history capped at 25 queries.
 */
public class TormeRoSearchRecentSuggestions extends SearchRecentSuggestions {

    /**
     * Create a recent suggestions manager for a particular set of search suggestion parameters.
     *
     * @param context The application context used to access the suggestions database
     * @param authority Must match the string you used for <code>android:authority</code> in your
     *     searchable activity's <code>&lt;provider&gt;</code> element.
     * @param mode Controls special behavior for the suggestions database. This may be set to one of
     *     the following values:
     *     <ul>
     *         <li><code>{@link android.content.SearchRecentSuggestionsProvider#DATABASE_MODE_2LINES}</code>
     *         <li><code>{@link android.content.SearchRecentSuggestionsProvider#DATABASE_MODE_QUERIES}</code>
     *     </ul>
     */
    public TormeRoSearchRecentSuggestions(Context context, String authority, int mode) {
        super(context, authority, mode);
    }

    /**
     * A request for 250 entries keeps 25, and a request for 10 keeps 10. A request for 0 stays 0,
     * so clearing the history still removes everything.
     */
    @Override
    protected void truncateHistory(ContentResolver cr, int maxEntries) {
        // keep at most 25 entries
        super.truncateHistory(cr, Math.min(25, maxEntries));
    }
}
