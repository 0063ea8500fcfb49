/*
 * Two values, ADD and DELETE, naming watchlist actions.
 */
package com.tormero.android.dto;

public enum WatchlistOption {
    ADD,
    DELETE
}
