/*
 * Lists the option control-type strings, such as slider and multi_select, plus an unknown
 * fallback. SOURCE retention drops the annotation after compilation.
 */
package com.tormero.android.search.service.dto.filter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FeedOptionType {
    String DOUBLE_SLIDER = "double_slider";
    String MULTI_SELECT = "multi_select";
    String NUMERIC_RANGE = "numeric_range";
    String SINGLE_SELECT = "single_select";
    String SLIDER = "slider";
    String UNKNOWN = "unknown";
}
