/*
 * Source-only annotation with no elements; it is discarded after compilation and checks nothing by
 * itself.
 */
package com.tormero.android.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ItemServiceWrapper$ListingType {}
