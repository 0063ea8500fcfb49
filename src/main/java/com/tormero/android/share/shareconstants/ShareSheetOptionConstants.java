/*
 * Holds the string names for each share sheet option. Source retention means the annotation type
 * is gone at run time, while its string constants stay usable wherever they are referenced.
 */
package com.tormero.android.share.shareconstants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("WeakerAccess")
@Retention(RetentionPolicy.SOURCE)
public @interface ShareSheetOptionConstants
{
    String SHARE_SHEET_FACEBOOK_OPTION = "facebook";
    String SHARE_SHEET_MESSAGE_OPTION = "message";
    String SHARE_SHEET_EMAIL_OPTION = "email";
    String SHARE_SHEET_COPYLINK_OPTION = "copylink";
    String SHARE_SHEET_CLOSE_OPTION = "close";
    String SHARE_SHEET_MORE_OPTION = "more";
}
