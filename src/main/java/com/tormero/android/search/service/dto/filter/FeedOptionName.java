/*
 * Groups the fixed option-name strings, including an unknown fallback, under one annotation type.
 * SOURCE retention keeps the annotation out of compiled classes.
 */
package com.tormero.android.search.service.dto.filter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FeedOptionName {
    String PRICE = "price";
    String RADIUS = "radius";
    String SORT = "sort";

    String VEHICLE_MAKE = "vehicle_make";
    String VEHICLE_MILES = "vehicle_miles";
    String VEHICLE_YEAR = "vehicle_year";

    String UNKNOWN = "unknown";
}
