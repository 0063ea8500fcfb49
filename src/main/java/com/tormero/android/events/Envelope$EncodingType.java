/*
 * String constants naming the encodings an Envelope may declare, checked only at source level.
 */
package com.tormero.android.events;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Envelope$EncodingType {
    String JSON = "json";
}
