package com.tormero.android.search.navigation;

/**
 * This is to provide some type-checking and intent when using a transformer.
 * CATEGORY: Essentially starting over with a new feed, takes either a category id or a list id (to bring you into the right category)
 * <p>
 * SEARCH: Transformer requires a query term and defaults to location if there is no location
 * <p>
 * FILTER: Transformer requires a non-null filter map
 * <p>
 * FORCE_ORIGINAL: Essentially clearing all the filters, guaranteed to get to the root offer feed nearby
 */
public enum SearchTransformType {
	/**
	 * Constants are parceled by ordinal in SearchTransformer, so reordering or inserting one
	 * changes what a parceled transformer reads back.
	 */
	DEFAULT,
	FORCE_ORIGINAL,
	FILTER,
	CATEGORY,
	SEARCH
}
