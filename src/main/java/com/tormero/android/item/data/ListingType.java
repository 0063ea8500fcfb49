/*
 * Two integer listing type constants held in a source-retained annotation.
 */
package com.tormero.android.item.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ListingType {

    int FIRM = 1;
    int FLEX = 2;
}
