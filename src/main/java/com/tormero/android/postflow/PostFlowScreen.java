/*
 * Defines the eight string constants that name post-flow screens, plus a StringDef annotation that
 * lets lint limit annotated String values to these names.
 */
package com.tormero.android.postflow;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({PostFlowScreen.SHARE, PostFlowScreen.CATEGORY, PostFlowScreen.PRICE, PostFlowScreen.PHOTO_TITLE, PostFlowScreen.DELIVERY, PostFlowScreen.CONFIRMATION, PostFlowScreen.PREVIEW_SHARE, PostFlowScreen.NOT_IMPLEMENTED})
@Retention(RetentionPolicy.SOURCE)
public @interface PostFlowScreen {
    String SHARE = "SHARE";
    String CATEGORY = "CATEGORY";
    String PRICE = "PRICE";
    String PHOTO_TITLE = "PHOTO_TITLE";
    String DELIVERY = "DELIVERY";
    String CONFIRMATION = "CONFIRMATION";
    String PREVIEW_SHARE = "PREVIEW_SHARE";
    String NOT_IMPLEMENTED = "NOT_IMPLEMENTED";
}
