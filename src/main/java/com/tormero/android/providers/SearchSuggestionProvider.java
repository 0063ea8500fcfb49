/*
 * Concrete subclass of BaseSuggestionProvider that adds no behavior of its own.
 */
package com.tormero.android.providers;

public class SearchSuggestionProvider extends BaseSuggestionProvider {}
