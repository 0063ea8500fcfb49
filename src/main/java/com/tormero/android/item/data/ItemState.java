/*
 * Integer item state constants held in a source-retained annotation, so the annotation itself is
 * dropped at compile time.
 */
package com.tormero.android.item.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ItemState {

    int UNKNOWN = 0;
    int UNLISTED = 2;
    int LISTED = 3;
    int SOLD = 4;
    int DELETED = 8;
}
