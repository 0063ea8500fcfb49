/*
 * Source-retained marker annotation for int parameters that hold an item state code.
 */
package com.tormero.android.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ItemServiceWrapper$ItemState {}
