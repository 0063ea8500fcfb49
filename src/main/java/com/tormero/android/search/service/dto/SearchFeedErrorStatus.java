/*
 * Lists why a search feed failed to show, with NONE for no error.
 */
package com.tormero.android.search.service.dto;

public enum SearchFeedErrorStatus {
    NONE,
    SERVER_ERROR,
    NETWORK_ERROR,
    EMPTY_FEED
}
