/*
 * Holds the position strings context, global and location, plus an unknown fallback, as
 * source-only annotation constants.
 */
package com.tormero.android.search.service.dto.filter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FeedPositionType {
    String CONTEXT = "context";
    String GLOBAL = "global";
    String LOCATION = "location";
    String UNKNOWN = "unknown";

}
