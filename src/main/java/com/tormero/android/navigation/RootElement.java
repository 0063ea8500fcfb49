/*
 * Integer constants naming the top-level sections a screen can belong to. @IntDef lets lint flag
 * other ints passed where RootElement is expected, and RUNTIME retention keeps the annotation
 * readable by reflection.
 */
package com.tormero.android.navigation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@IntDef({
        RootElement.UNKNOWN,
        RootElement.MY_ACCOUNT,
        RootElement.HOME,
        RootElement.ALERTS,
        RootElement.PAYMENTS,
        RootElement.HELP,
        RootElement.CATEGORIES,
        RootElement.MY_OFFERS,
        RootElement.CATEGORIES_SEARCH
})
public @interface RootElement {
    int UNKNOWN = 0;
    int MY_ACCOUNT = 1;
    int HOME = 2;
    int ALERTS = 3;
    int PAYMENTS = 5;
    int HELP = 6;
    int CATEGORIES = 7;
    int MY_OFFERS = 8;
    int CATEGORIES_SEARCH = 9;
}
