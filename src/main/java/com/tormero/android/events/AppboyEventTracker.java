/*
 * Turns app actions such as registering, posting, offering, rating and sharing into Appboy custom
 * events. Each public method builds an AppboyProperties bag from AppboyConstants keys, or passes
 * none, and hands it with an event name to one private logger. That logger sends the event to
 * Appboy and then mirrors the name and the properties' JSON into DebugMetricManager, tagged
 * "APPBOY". The Appboy instance is fetched once in the constructor and shared by every call. An
 * exception while fetching the instance or logging an event is reported as non-fatal rather than
 * thrown.
 */
package com.tormero.android.events;

import com.appboy.Appboy;
import com.appboy.models.outgoing.AppboyProperties;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.overlay.DebugMetricManager;
import com.dalrevo.android.utils.LogHelper;

public class AppboyEventTracker {

    /**
     * Stays null if Appboy.getInstance threw; each later log call then fails inside
     * logAppBoyCustomEvent's try and is reported, so the event is dropped instead of crashing the
     * caller.
     */
    private Appboy appboy;


    public AppboyEventTracker(TormeRoApplication tormeRoApplication) {
        try {
            appboy = Appboy.getInstance(tormeRoApplication);
        } catch (Exception e) {
            LogHelper.eReportNonFatal(getClass(), e);
        }
    }

    public void registeredByEmail() {
        registered(AppboyConstants.RegistrationType.EMAIL);
    }

    public void registeredByFacebook() {
        registered(AppboyConstants.RegistrationType.FACEBOOK);
    }

    public void registeredByGoogle() {
        registered(AppboyConstants.RegistrationType.GOOGLE);
    }

    public void registeredByApple() {
        registered(AppboyConstants.RegistrationType.APPLE);
    }

    /**
     * Shared by the four registeredBy methods; e.g. registeredByGoogle sends "Register" with type
     * set to "Google".
     */
    private void registered(AppboyConstants.RegistrationType registrationType) {
        AppboyProperties properties = new AppboyProperties();
        properties.addProperty(AppboyConstants.ATTRIBUTE_NAME_TYPE, registrationType.value);
        logAppBoyCustomEvent(AppboyConstants.EVENT_NAME_REGISTER, properties);
    }

    public void categorySelected(String categoryName, int categoryId) {
        AppboyProperties properties = new AppboyProperties();
        properties.addProperty(AppboyConstants.ATTRIBUTE_NAME_CATEGORY_NAME, categoryName);
        properties.addProperty(AppboyConstants.ATTRIBUTE_NAME_CATEGORY_ID, categoryId);
        logAppBoyCustomEvent(AppboyConstants.EVENT_NAME_CATEGORY, properties);
    }

    public void saved(long itemId, String boardId) {
        AppboyProperties properties = new AppboyProperties();
        properties.addProperty(AppboyConstants.ATTRIBUTE_NAME_ITEM_ID, itemId);
        properties.addProperty(AppboyConstants.ATTRIBUTE_NAME_BOARD_ID, boardId);
        logAppBoyCustomEvent(AppboyConstants.EVENT_NAME_SAVE, properties);
    }

    public void asked(long itemId, int categoryId) {
        logAppBoyCustomEvent(AppboyConstants.EVENT_NAME_ASK, getPropertiesWithItemAndCategoryIds(itemId, categoryId));
    }

    public void madeOffer(long itemId, int categoryId) {
        logAppBoyCustomEvent(AppboyConstants.EVENT_NAME_MAKE_OFFER, getPropertiesWithItemAndCategoryIds(itemId, categoryId));
    }

    public void madeShippingOffer(long itemId, int categoryId) {
        logAppBoyCustomEvent(AppboyConstants.EVENT_NAME_MAKE_SHIPPING_OFFER, getPropertiesWithItemAndCategoryIds(itemId, categoryId));
    }

    /**
     * One method covers new and edited listings: isEdit true sends "Edit" and false sends "Post",
     * each with the same item, category, shipping and buy-it-now properties.
     */
    public void posted(long itemId, int categoryId, boolean shippingEnabled, boolean isEdit, boolean isBuyItNowEnabled) {
        AppboyProperties properties = getPropertiesWithItemAndCategoryIds(itemId, categoryId);
        properties.addProperty(AppboyConstants.ATTRIBUTE_NAME_SHIPPING_ENABLED, shippingEnabled);
        properties.addProperty(AppboyConstants.ATTRIBUTE_NAME_BUY_IT_NOW_ENABLED, isBuyItNowEnabled);
        String eventName = isEdit ? AppboyConstants.EVENT_NAME_EDIT : AppboyConstants.EVENT_NAME_POST;
        logAppBoyCustomEvent(eventName, properties);
    }

    public void markedSold(long itemId, int categoryId) {
        logAppBoyCustomEvent(AppboyConstants.EVENT_NAME_MARK_SOLD, getPropertiesWithItemAndCategoryIds(itemId, categoryId));
    }

    /**
     * Sends no properties; the null is passed through to Appboy, and the debug mirror records null
     * metadata.
     */
    public void markedShippingSold() {
        logAppBoyCustomEvent(AppboyConstants.EVENT_NAME_MARK_SHIPPING_SOLD, null);
    }

    public void rated(long itemId, long recipientId) {
        AppboyProperties properties = new AppboyProperties();
        properties.addProperty(AppboyConstants.ATTRIBUTE_NAME_ITEM_ID, itemId);
        properties.addProperty(AppboyConstants.ATTRIBUTE_NAME_RECIPIENT_ID, recipientId);
        logAppBoyCustomEvent(AppboyConstants.EVENT_NAME_RATE, properties);
    }

    /**
     * Unlike shared, the share id here is the board's string id, and the share type is always
     * "Board".
     */
    public void sharedBoard(String boardId, String channel) {
        AppboyProperties properties = new AppboyProperties();
        properties.addProperty(AppboyConstants.ATTRIBUTE_NAME_SHARE_TYPE, AppboyConstants.ShareType.BOARD.value);
        properties.addProperty(AppboyConstants.ATTRIBUTE_NAME_SHARE_ID, boardId);
        properties.addProperty(AppboyConstants.ATTRIBUTE_NAME_SHARE_CHANNEL, getAppboyShareChannelString(channel));
        logAppBoyCustomEvent(AppboyConstants.EVENT_NAME_SHARE, properties);
    }

    public void holdOfferMade(boolean qrEnabled) {
        AppboyProperties properties = new AppboyProperties();
        properties.addProperty(AppboyConstants.ATTRIBUTE_NAME_QR_ENABLED, qrEnabled);
        logAppBoyCustomEvent(AppboyConstants.EVENT_NAME_HOLD_OFFER_MADE, properties);
    }

    public void holdOfferAccepted(boolean qrEnabled) {
        AppboyProperties properties = new AppboyProperties();
        properties.addProperty(AppboyConstants.ATTRIBUTE_NAME_QR_ENABLED, qrEnabled);
        logAppBoyCustomEvent(AppboyConstants.EVENT_NAME_HOLD_OFFER_ACCEPTED, properties);
    }

    /**
     * These keys are literals rather than AppboyConstants entries; price is sent as the caller's
     * string, not as a number.
     */
    public void promote(long itemId, long ownerId, String price, String promoType, String sku, String source) {
        AppboyProperties properties = new AppboyProperties();

        properties.addProperty("source", source);
        properties.addProperty("price", price);
        properties.addProperty("owner_id", ownerId);
        properties.addProperty("item_id", itemId);
        properties.addProperty("promo_type", promoType);
        properties.addProperty("sku", sku);

        logAppBoyCustomEvent(AppboyConstants.EVENT_NAME_PROMOTE, properties);
    }

    /**
     * moduleName and channel are translated to display text; names the helpers don't recognise
     * become empty strings, so the event is still sent with share_type or share_channel set to "".
     */
    public void shared(String moduleName, String channel, long id) {
        AppboyProperties properties = new AppboyProperties();
        properties.addProperty(AppboyConstants.ATTRIBUTE_NAME_SHARE_TYPE, getAppboyShareTypeString(moduleName));
        properties.addProperty(AppboyConstants.ATTRIBUTE_NAME_SHARE_ID, id);
        properties.addProperty(AppboyConstants.ATTRIBUTE_NAME_SHARE_CHANNEL, getAppboyShareChannelString(channel));
        logAppBoyCustomEvent(AppboyConstants.EVENT_NAME_SHARE, properties);
    }

    private void logAppBoyCustomEvent(String eventName, AppboyProperties appboyProperties) {
        try {
            // Appboy is called first; if it throws, the debug mirror below is skipped because
            // control jumps straight to the catch.
            appboy.logCustomEvent(eventName, appboyProperties);
            // The debug entry stores the properties as the JSON text from forJsonPut, or null when
            // the event has no properties.
            DebugMetricManager.putEventValueWithMetadata(
                eventName,
                appboyProperties != null ? appboyProperties.forJsonPut().toString() : null,
                "APPBOY"
            );
        } catch (Exception e) {
            LogHelper.eReportNonFatal(getClass(), e);
        }
    }

    /**
     * Base bag for the ask, offer, sold and post events; posted adds more keys to the returned
     * object before logging it.
     */
    private AppboyProperties getPropertiesWithItemAndCategoryIds(long itemId, int categoryId) {
        AppboyProperties properties = new AppboyProperties();
        properties.addProperty(AppboyConstants.ATTRIBUTE_NAME_ITEM_ID, itemId);
        properties.addProperty(AppboyConstants.ATTRIBUTE_NAME_CATEGORY_ID, categoryId);
        return properties;
    }

    /**
     * Maps share module names to ShareType text: "ItemShare" gives "Item", "AppShare" gives "App",
     * and both profile variants give "Profile"; any other name returns "".
     */
    private String getAppboyShareTypeString(String moduleName) {
        String result = "";
        switch (moduleName) {
            case "ItemShare":
                result = AppboyConstants.ShareType.ITEM.value;
                break;
            case "AppShare":
                result = AppboyConstants.ShareType.APP.value;
                break;
            case "ProfileShare":
            case "VanityProfileShare":
                result = AppboyConstants.ShareType.PROFILE.value;
                break;
        }
        return result;
    }

    /**
     * Maps lowercase channel ids to SharePlatform text, e.g. "whatsapp" gives "Whatsapp"; an
     * unknown id returns "" rather than UNKNOWN's "Unknown".
     */
    private String getAppboyShareChannelString(String channel) {
        String result = "";
        switch (channel) {
            case "facebook":
                result = AppboyConstants.SharePlatform.FACEBOOK.value;
                break;
            case "messenger":
                result = AppboyConstants.SharePlatform.MESSENGER.value;
                break;
            case "whatsapp":
                result = AppboyConstants.SharePlatform.WHATSAPP.value;
                break;
            case "message":
                result = AppboyConstants.SharePlatform.MESSAGE.value;
                break;
            case "email":
                result = AppboyConstants.SharePlatform.EMAIL.value;
                break;
            case "copy_link":
                result = AppboyConstants.SharePlatform.COPY_LINK.value;
                break;
            case "other":
                result = AppboyConstants.SharePlatform.OTHER.value;
                break;
        }
        return result;
    }
}
