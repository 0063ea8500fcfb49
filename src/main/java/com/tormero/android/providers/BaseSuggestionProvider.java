package com.tormero.android.providers;

import android.content.SearchRecentSuggestionsProvider;

/**
 * Recent search suggestions provider set up with the {@link SearchSuggestionProvider} authority
 * and query mode.
 */
public abstract class BaseSuggestionProvider extends SearchRecentSuggestionsProvider {

    public static final int MODE =
            SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES;

    public BaseSuggestionProvider() {
        // This authority must equal the manifest provider authority and the one used when saving
        // queries.
        setupSuggestions("com.tormero.android.providers.SearchSuggestionProvider", MODE);
    }
}
