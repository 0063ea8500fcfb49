/*
 * Feed result for a search suggestion; its tile type is always suggestion, and its data stays null
 * until setData is called.
 */
package com.tormero.android.search.results;

import com.tormero.android.dto.SearchSuggestionData;

public class SuggestionResult extends SearchResult {
    private SearchSuggestionData data;

    public SuggestionResult() {
        super("suggestion");
    }

    public SearchSuggestionData getData() {
        return data;
    }

    public void setData(SearchSuggestionData data) {
        this.data = data;
    }
}
