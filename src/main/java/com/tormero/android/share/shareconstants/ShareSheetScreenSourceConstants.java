/*
 * Lists the string tags for the screens a share sheet can be opened from, grouped by what is
 * shared: a board, an item, a completed transaction, a profile, or the vanity URL settings.
 */
package com.tormero.android.share.shareconstants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("WeakerAccess")
@Retention(RetentionPolicy.SOURCE)
public @interface ShareSheetScreenSourceConstants
{
    String SHARE_SHEET_BOARD_SHARE_BOARD_DETAIL = "BoardDetail";

    /**
     * The item share screens mix camel case names with underscore-joined ones, such as
     * PostItem_DoneScreen, so each value must be matched exactly.
     */
    String SHARE_SHEET_ITEM_SHARE_ITEM_DETAIL_SOURCE = "ItemDetail";
    String SHARE_SHEET_ITEM_SHARE_PHOTO_GALLERY = "ItemDetailPhotoGallery";
    String SHARE_SHEET_ITEM_SHARE_MY_OFFERS_BUYING_SOURCE = "MyOffersBuying";
    String SHARE_SHEET_ITEM_SHARE_SEARCH_SOURCE = "Search";
    String SHARE_SHEET_ITEM_SHARE_POST_ITEM_DONE_SCREEN = "PostItem_DoneScreen";
    String SHARE_SHEET_ITEM_SHARE_EDIT_ITEM_DONE_SCREEN = "EditItem_DoneScreen";
    String SHARE_SHEET_ITEM_SHARE_ITEM_DASHBOARD_SOURCE = "ItemDashboard";

    String SHARE_SHEET_SHARE_COMPLETED_TRANSACTION = "ShareCompletedTransactions";

    String SHARE_SHEET_MY_PROFILE_SOURCE = "MyAccount";
    String SHARE_SHEET_USER_PROFILE_SOURCE = "UserProfile";

    String SHARE_SHEET_VANITY_URL_PREFERENCES = "VanityUrlPreferences";
}
