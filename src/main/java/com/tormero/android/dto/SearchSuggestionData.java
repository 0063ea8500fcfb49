/*
 * Holds the original and suggested queries plus an item source string that is compared against the
 * ItemSource constants.
 */
package com.tormero.android.dto;

public class SearchSuggestionData {

    /**
     * An annotation type used here only as a holder for the string constants that itemSource may
     * take.
     */
    public @interface ItemSource {
        public static final String ORIGINAL_QUERY = "original_query";
        public static final String SUGGESTED_QUERY = "suggested_query";
        public static final String MIXED = "mixed";
    }

    String originalQuery;
    String suggestedQuery;
    String itemSource;

    public String getOriginalQuery() {
        return originalQuery;
    }

    public String getSuggestedQuery() {
        return suggestedQuery;
    }

    public String getItemSource() {
        return itemSource;
    }

    /**
     * True for "suggested_query" or "mixed"; false for "original_query", any other string, or
     * null, because equals is called on the constant rather than on the field.
     */
    public boolean originNotOriginal() {
        return ItemSource.SUGGESTED_QUERY.equals(itemSource) || ItemSource.MIXED.equals(itemSource);
    }

    public boolean isItemSourceSuggestedQuery() {
        return ItemSource.SUGGESTED_QUERY.equals(itemSource);
    }
}
