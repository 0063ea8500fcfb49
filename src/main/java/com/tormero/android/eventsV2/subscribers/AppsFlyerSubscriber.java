/*
 * Sends selected app events to AppsFlyer through AppsFlyerHelper, using the application object as
 * context. onEvent splits events by type and then by name. UI events log an event name, mostly one
 * supplied by the event data itself. Business events log with a map of values. Other types and
 * names are ignored.
 */
package com.tormero.android.eventsV2.subscribers;

import com.tormero.abi.ui.ActionType;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.eventsV2.data.EventData;
import com.tormero.android.eventsV2.data.event.ui.AdUIEventData;
import com.tormero.android.eventsV2.data.event.ui.ItemDetailUIEventData;
import com.tormero.android.eventsV2.data.event.ui.ItemPromoEventData;
import com.tormero.android.eventsV2.data.event.ui.MyOffersUIEventData;
import com.tormero.android.eventsV2.subscribers.interfaces.EventSubscriber;
import com.tormero.android.utils.AppsFlyerHelper;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerSubscriber implements EventSubscriber {

    /**
     * Passed as the first argument to every AppsFlyerHelper call.
     */
    private final TormeRoApplication tormeRoApplication;

    public AppsFlyerSubscriber(TormeRoApplication tormeRoApplication) {
        this.tormeRoApplication = tormeRoApplication;
    }

    @Override
    public void onEvent(EventData eventData) {
        switch (eventData.getType()) {
            case EventData.EventType.UI_EVENT:
                handleUIEventData(eventData);
                break;
            case EventData.EventType.BUSINESS_EVENT:
                handleBusinessEventData(eventData);
                break;
        }
    }

    private void handleUIEventData(EventData uiEventData) {
        switch (uiEventData.getEventName()) {
            case "InAppAds_UI_Event":
                handleAdUIEventData((AdUIEventData) uiEventData);
                break;
            case "ItemDetail_UI_Event":
                handleItemDetailUIEventData((ItemDetailUIEventData) uiEventData);
                break;
            case "MyOffersBuying_UI_Event":
            case "MyOffersSelling_UI_Event":
                // The instanceof check skips events that carry these names but belong to another
                // class.
                if (uiEventData instanceof MyOffersUIEventData) {
                    handleMyOffersUIEvent((MyOffersUIEventData) uiEventData);
                }
                break;
        }
    }

    private void handleItemPromoPurchasedEventData(ItemPromoEventData eventData) {
        String eventName;
        // The map is an anonymous HashMap subclass filled in its instance initializer, and only
        // price and promo type are sent.
        final Map<String, Object> eventValue = new HashMap<String, Object>() {
            {
                put("price", eventData.getPrice());
                put("promoType", eventData.getPromoType());
            }
        };
        // The subscription flag picks between two names. For example, true logs
        // "ItemPromoSubscriptionEvent" and false logs "ItemPromotedIAPEvent".
        if (eventData.getIsSubscription()) {
            eventName = "ItemPromoSubscriptionEvent";
        } else {
            eventName = "ItemPromotedIAPEvent";
        }
        LogHelper.v(getClass(), "AppsFlyer event logged " + eventName +
                " values " + eventValue.toString());
        AppsFlyerHelper.logEventWithValue(tormeRoApplication, eventName, eventValue);
    }

    private void handleBusinessEventData(EventData businessEventData) {
        switch (businessEventData.getEventName()) {
            case "accepted_shipping_offer_as_seller":
            case "completed_buyer_shipping_flow":
                // The event name is sent unchanged, together with the whole map that the event
                // returns from getHashMap().
                AppsFlyerHelper.logEventWithValue(tormeRoApplication, businessEventData.getEventName(),
                        businessEventData.getHashMap());
                break;
            case "itempromo_purchased":
                handleItemPromoPurchasedEventData((ItemPromoEventData) businessEventData);
                break;
        }
    }

    private void handleAdUIEventData(AdUIEventData adUiEventData) {
        // Only clicks count. Comparing from the constant side means a null action type is simply
        // skipped.
        if (ActionType.Click.equals(adUiEventData.getActionType())) {
            AppsFlyerHelper.logEvent(tormeRoApplication, "InAppAds_Click");
        }
    }

    private void handleItemDetailUIEventData(ItemDetailUIEventData itemDetailUieventData) {
        // The event data decides the AppsFlyer event name, and it is logged only when StringUtils
        // reports it as not empty.
        if (StringUtils.isNotEmpty(itemDetailUieventData.getAppsFlyerEventName())) {
            AppsFlyerHelper.logEvent(tormeRoApplication, itemDetailUieventData.getAppsFlyerEventName());
        }
    }

    private void handleMyOffersUIEvent(final MyOffersUIEventData eventData) {
        if (StringUtils.isNotEmpty(eventData.getAppsFlyerEventName())) {
            // "ou_item_sold" also carries the price under "af_price", formatted without a currency
            // symbol. Every other name is logged with no values.
            if (eventData.getAppsFlyerEventName().equals("ou_item_sold")) {
                final Map<String, Object> eventValue = new HashMap<String, Object>() {
                    {
                        put("af_price",
                                PriceFormatterUtil.priceForDisplayWithoutCurrencySymbol(
                                        eventData.getPrice()));
                    }
                };
                AppsFlyerHelper.logEventWithValue(tormeRoApplication, "ou_item_sold",
                        eventValue);
            } else {
                AppsFlyerHelper.logEvent(tormeRoApplication, eventData.getAppsFlyerEventName());
            }
        }
    }
}
