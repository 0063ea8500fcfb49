/*
 * Declares four location-type string constants; SOURCE retention drops the annotation itself from
 * compiled class files.
 */
package com.tormero.android.location;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LocationType {
    String SEARCH = "search";
    String DEVICE = "device";
    String POST = "post";
    String UNKNOWN = "unknown";
}
