/*
 * Source-only StringDef that limits annotated Strings to the two special labels below; lint
 * enforces it at compile time only.
 */
package com.tormero.android.itempromo.datatype;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({
    SpecialType.MOST_POPULAR,
    SpecialType.BEST_VALUE
})
@Retention(RetentionPolicy.SOURCE)
public @interface SpecialType {
  String MOST_POPULAR = "most_popular";
  String BEST_VALUE = "best_value";
}
