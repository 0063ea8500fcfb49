/*
 * Holds the property keys and event names that the event tracker sends to Appboy, plus three enums
 * that pair each constant with the exact text sent as a property value. Nothing here computes
 * anything. The tracker reads an enum constant's `value` field wherever a property needs display
 * text, so changing a string here changes what is sent with every matching event.
 */
package com.tormero.android.events;

class AppboyConstants {

    /**
     * Property keys attached to events; the tracker passes them unchanged as AppboyProperties
     * keys, so a renamed key is sent under the new name.
     */
    static final String ATTRIBUTE_NAME_TYPE = "type";
    static final String ATTRIBUTE_NAME_CATEGORY_NAME = "category_name";
    static final String ATTRIBUTE_NAME_CATEGORY_ID = "category_id";
    static final String ATTRIBUTE_NAME_ITEM_ID = "item_id";
    static final String ATTRIBUTE_NAME_BOARD_ID = "board_id";
    static final String ATTRIBUTE_NAME_SHIPPING_ENABLED = "shipping_enabled";
    static final String ATTRIBUTE_NAME_BUY_IT_NOW_ENABLED = "buy_it_now_enabled";
    static final String ATTRIBUTE_NAME_RECIPIENT_ID = "recipient_id";
    static final String ATTRIBUTE_NAME_SHARE_TYPE = "share_type";
    static final String ATTRIBUTE_NAME_SHARE_CHANNEL = "share_channel";
    static final String ATTRIBUTE_NAME_SHARE_ID = "share_id";
    static final String ATTRIBUTE_NAME_QR_ENABLED = "qr_enabled";
    static final String ATTRIBUTE_NAME_PRICE = "price";

    /**
     * Custom event names passed to logCustomEvent; POST and EDIT share one tracker method, which
     * picks between them with its isEdit flag.
     */
    static final String EVENT_NAME_REGISTER = "Register";
    static final String EVENT_NAME_CATEGORY = "Category Filter";
    static final String EVENT_NAME_SAVE = "Save";
    static final String EVENT_NAME_ASK = "Ask";
    static final String EVENT_NAME_MAKE_OFFER = "Make Offer";
    static final String EVENT_NAME_MAKE_SHIPPING_OFFER = "Shipping Offer Made";
    static final String EVENT_NAME_POST = "Post";
    static final String EVENT_NAME_EDIT = "Edit";
    static final String EVENT_NAME_MARK_SOLD = "Mark Sold";
    static final String EVENT_NAME_MARK_SHIPPING_SOLD = "Shipping Offer Accepted";
    static final String EVENT_NAME_RATE = "Rate User";
    static final String EVENT_NAME_SHARE = "Share";
    static final String EVENT_NAME_HOLD_OFFER_MADE = "Hold Offer Made";
    static final String EVENT_NAME_HOLD_OFFER_ACCEPTED = "Hold Offer Accepted";
    static final String EVENT_NAME_PROMOTE = "Promote";

    /**
     * Sent as the type property of the Register event; the tracker has one public method for each
     * constant except UNKNOWN.
     */
    enum RegistrationType {
        UNKNOWN("Unknown"),
        FACEBOOK("Facebook"),
        GOOGLE("Google"),
        EMAIL("Email"),
        APPLE("Apple");

        public final String value;

        RegistrationType(String value) {
            this.value = value;
        }
    }

    /**
     * Target of the lowercase channel ids that the tracker maps, e.g. "copy_link" becomes
     * COPY_LINK and is sent as "Copy".
     */
    enum SharePlatform {
        UNKNOWN("Unknown"),
        FACEBOOK("Facebook"),
        MESSENGER("Messenger"),
        MESSAGE("Message"),
        EMAIL("Email"),
        WHATSAPP("Whatsapp"),
        COPY_LINK("Copy"),
        OTHER("Other");

        public final String value;

        SharePlatform(String value) {
            this.value = value;
        }
    }

    /**
     * BOARD is set directly by the board share call; ITEM, PROFILE and APP come from module names
     * that the tracker maps.
     */
    enum ShareType {
        UNKNOWN("Unknown"),
        ITEM("Item"),
        PROFILE("Profile"),
        BOARD("Board"),
        APP("App");

        public final String value;

        ShareType(String value) {
            this.value = value;
        }
    }
}
