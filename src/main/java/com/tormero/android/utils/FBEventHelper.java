/*
 * Reports item view, add-to-cart and purchase events to Facebook App Events, but only for item ids
 * previously registered with trackItemId in this instance's in-memory set. Each event carries the
 * id as a one-element JSON array string with the content type product, and the same values are
 * copied to DebugMetricManager. A purchase removes the id from the set, so later events for that
 * item are dropped until it is tracked again. The nested Dagger module supplies the instance in
 * application scope.
 */
package com.tormero.android.utils;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.overlay.DebugMetricManager;

import dagger.Provides;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class FBEventHelper
{

    public static final String FB_UTM_SOURCE_VALUE = "facebook";
    private static final String FB_CONTENT_TYPE_PRODUCT = "product";

    private static final String DEBUG_METRIC_PRICE_KEY = "price";
    private static final String DEBUG_METRIC_CURRENCY_KEY = "currency";

    private final HashSet<Long> trackedItemIds = new HashSet<>();
    private final AppEventsLogger logger;
    private final Gson gson;

    public FBEventHelper(Context context)
    {
        logger = AppEventsLogger.newLogger(context.getApplicationContext());
        GsonBuilder builder = new GsonBuilder();
        // The naming policy only affects object fields; here the ids are serialized as a plain
        // list of strings.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        gson = builder.create();
    }

    /**
     * Marks an item so that later events for it are reported to Facebook.
     */
    public void trackItemId(long itemId)
    {
        trackedItemIds.add(itemId);
    }

    /**
     * Logs a content view event if the item is tracked.
     */
    public void logItemViewedEvent(long itemId)
    {
        if (trackedItemIds.contains(itemId))
        {
            Bundle params = getFBEventParamenters(getJsonArray(itemId));
            logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params);
            logDebugMetrics(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params, null, null);
        }
    }

    /**
     * Logs an add-to-cart event if the item is tracked.
     */
    public void logReviewOfferEvent(long itemId)
    {
        if (trackedItemIds.contains(itemId))
        {
            Bundle params = getFBEventParamenters(getJsonArray(itemId));
            logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, params);
            logDebugMetrics(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, params, null, null);
        }
    }

    /**
     * Logs a purchase if the item is tracked, then stops tracking it.
     */
    public void logCompletedBuyerShippingFlowEvent(long itemId, double price)
    {
        if (trackedItemIds.contains(itemId))
        {
            Bundle params = getFBEventParamenters(getJsonArray(itemId));
            // Prices are always reported in US dollars, whatever the device locale.
            Currency currency = Currency.getInstance(Locale.US);
            logger.logPurchase(new BigDecimal(price), currency, params);
            logDebugMetrics(AppEventsConstants.EVENT_NAME_PURCHASED, params, price, currency);
            // After removal, later view, cart or purchase calls for this item are not reported
            // unless trackItemId is called again.
            trackedItemIds.remove(itemId);
        }
    }

    /**
     * Copies the content id and type from params, adds price and currency only when they are
     * non-null (the purchase case), and files the map under the event name with the tag FACEBOOK.
     */
    private void logDebugMetrics(String type, Bundle params, Double price, Currency currency) {
        Map<String, Object> values = new HashMap<>();

        String contentId = params.getString(AppEventsConstants.EVENT_PARAM_CONTENT_ID);
        String contentType = params.getString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE);

        values.put(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        values.put(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
        if (currency != null) values.put(DEBUG_METRIC_CURRENCY_KEY, currency);
        if (price != null) values.put(DEBUG_METRIC_PRICE_KEY, price);

        DebugMetricManager.putEventValue(type,
                values,
                "FACEBOOK");
    }

    private Bundle getFBEventParamenters(String itemId)
    {
        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, itemId);
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, FB_CONTENT_TYPE_PRODUCT);
        return parameters;
    }

    /**
     * For id 42 the result is the string ["42"], which becomes the content id value.
     */
    private String getJsonArray(long id)
    {
        List<String> ids = new ArrayList<>();
        ids.add(String.valueOf(id));

        Type idType = new TypeToken<ArrayList<String>>(){}.getType();
        return gson.toJson(ids, idType);
    }

    @dagger.Module
    public static class FBEventHelperModule {

        @Provides
        @ApplicationScope
        public FBEventHelper fBEventHelper(TormeRoApplication application) {
            return new FBEventHelper(application);
        }
    }
}
