/*
 * Lists a search feed's loading states: loading, loaded or none.
 */
package com.tormero.android.search.service.dto;

public enum SearchFeedLoadingStatus {
    LOADING,
    LOADED,
    NONE
}
