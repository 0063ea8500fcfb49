/*
 * Holds branch.io string constants: keys for link and session data, plus labels for features,
 * share channels, custom event names, share prefixes and campaigns. Each group of labels is nested
 * in its own annotation type, whose fields are implicitly public static final compile-time
 * constants.
 */
package com.tormero.android.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constants related to branch.io
 */
public class BranchConstants {
    /**
     * The '$' prefix follows Branch's naming for reserved link parameters. The text must match
     * exactly, prefix included, for Branch to treat these keys as the deep-link path, the desktop
     * URL and the fallback URL.
     */
    public static final String BRANCH_DEEPLINK_KEY = "$deeplink_path";
    public static final String BRANCH_DESKTOP_URL_KEY = "$desktop_url";
    public static final String BRANCH_FALLBACK_URL_KEY = "$fallback_url";

    /**
     * The '+' prefix marks values that Branch adds to session data itself.
     */
    public static final String BRANCH_IS_FIRST_SESSION_KEY = "+is_first_session";

    public static final String CLICKED_BRANCH_LINK_KEY = "+clicked_branch_link";

    public @interface Feature {
        public static final String FEATURE_SHARE = "Share";
    }

    public @interface ShareChannel {
        String SHARE_CHANNEL_COPY_LINK = "Copy";
        String SHARE_CHANNEL_EMAIL = "Email";
        String SHARE_CHANNEL_FACEBOOK = "Facebook";
        String SHARE_CHANNEL_MESSAGE = "Message";
        String SHARE_CHANNEL_MESSENGER = "Messenger";
        String SHARE_CHANNEL_OTHER = "Other";
        String SHARE_CHANNEL_WHATSAPP = "Whatsapp";
    }

    /**
     * SOURCE retention means the compiler discards this annotation, but its String constants stay
     * usable and are inlined wherever they are referenced.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BranchCustomEvent {
        String BRANCH_CUSTOM_EVENT_NAME_MAKE_SHIPPING_OFFER = "completed_buyer_shipping_flow";
        String BRANCH_CUSTOM_EVENT_EXTERNAL_AD_CLICK = "Click External Ad";
        String BRANCH_CUSTOM_EVENT_INTERNAL_AD_CLICK = "Click Internal Ad";
        String BRANCH_CUSTOM_EVENT_ASK = "Ask";
        String BRANCH_CUSTOM_EVENT_MAKE_OFFER = "Make Offer";
        String BRANCH_CUSTOM_EVENT_POST = "Post";
        String BRANCH_CUSTOM_EVENT_PROMOTE = "Promote";
        String BRANCH_CUSTOM_EVENT_REGISTER = "Register";
        String BRANCH_CUSTOM_EVENT_SAVE = "Save";
    }

    public @interface BranchPrefix {
        String SHARE_SOURCE = "Share Source";
        String SHARE_TYPE = "Share Type";
    }

    public @interface Campaign {
        String SHARE_COMPLETED_TRANSACTION_APP_VARIANT = "Share Completed Transaction (App Variant)";
        String SHARE_COMPLETED_TRANSACTION_ITEM_VARIANT = "Share Completed Transaction (Item Variant)";
    }
}
