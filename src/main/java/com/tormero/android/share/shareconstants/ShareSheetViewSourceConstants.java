/*
 * Holds the event names logged when a share sheet option is clicked, split into general, item and
 * invite sheets, plus the action bar as an invite source.
 */
package com.tormero.android.share.shareconstants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("WeakerAccess")
@Retention(RetentionPolicy.SOURCE)
public @interface ShareSheetViewSourceConstants
{
    String SHARE_SHEET_CLICK_EVENT = "ShareSheet_Option_click";
    String SHARE_SHEET_ITEM_SHARE_CLICK_EVENT = "ItemShareSheet_Option_click";
    String SHARE_SHEET_APP_INVITE_CLICK_EVENT = "InviteSheet_Option_click";
    String SHARE_SHEET_ACTIONBAR_APPINVITE_SOURCE = "ActionBar";
}
