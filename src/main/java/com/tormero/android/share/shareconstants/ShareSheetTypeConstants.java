/*
 * Names the kind of content a share sheet shares and, in a nested annotation, the channel it was
 * sent through.
 */
package com.tormero.android.share.shareconstants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShareSheetTypeConstants
{
    String SHARE_SHEET_ITEM_SHARING_SOURCE = "ItemShare";
    String SHARE_SHEET_BOARD_SHARING_SOURCE = "BoardShare";
    String SHARE_SHEET_APP_SHARING_SOURCE = "AppShare";
    String SHARE_SHEET_PROFILE_SHARING_SOURCE = "ProfileShare";
    String SHARE_SHEET_VANITY_PROFILE_SHARING_SOURCE = "VanityProfileShare";
    String SHARE_SHEET_INCENTIVIZED_SHARING_SOURCE = "IncentivizedShare";

    /**
     * Some channel values differ from the share sheet option strings, such as copy_link here
     * against copylink there, so the two sets cannot be used in place of each other.
     */
    @interface ShareChannel {
        String FACEBOOK = "facebook";
        String MESSAGE = "message";
        String EMAIL = "email";
        String COPY_LINK = "copy_link";
        String WHATSAPP = "whatsapp";
        String MESSENGER = "messenger";
        String OTHER = "other";
    }
}
