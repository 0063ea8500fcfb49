/*
 * Turns analytics calls from the app into typed event-data objects and hands each one to a single
 * EventRouter. Each public method fills one builder with caller values and fixed names, then
 * routes the result. Some methods do more: attestation and screen views also write Crashlytics
 * keys, ask and bid also send a Leanplum payload, an ask also routes a second API event, and a
 * timing call routes both a metric and an engineering event. The router is the only shared state,
 * so calls do not depend on each other's order. Several overloads fill null defaults and delegate
 * to a fuller variant.
 */
package com.tormero.android.eventsV2;

import android.os.Build;

import com.crashlytics.android.Crashlytics;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.attestation.DeviceState;
import com.tormero.android.dto.Item;
import com.tormero.android.eventsV2.data.event.business.PaymentsBusinessEventData;
import com.tormero.android.eventsV2.data.event.business.api.ItemAndCategoryAPIEventData;
import com.tormero.android.eventsV2.data.event.engineering.AttestationEventData;
import com.tormero.android.eventsV2.data.event.engineering.EngineeringEventData;
import com.tormero.android.eventsV2.data.event.ui.AutosUIEventData;
import com.tormero.android.eventsV2.data.event.ui.ChatUIEventData;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.eventsV2.data.event.ui.ItemDetailUIEventData;
import com.tormero.android.eventsV2.data.event.ui.MakeOfferUIEventData;
import com.tormero.android.eventsV2.data.event.ui.MeetupManagementUIEventData;
import com.tormero.android.eventsV2.data.event.ui.MeetupProposerUIEventData;
import com.tormero.android.eventsV2.data.event.ui.MeetupUIEventData;
import com.tormero.android.eventsV2.data.event.ui.MyAccountUIEventData;
import com.tormero.android.eventsV2.data.event.ui.MyOffersUIEventData;
import com.tormero.android.eventsV2.data.event.ui.PaymentsUIEventData;
import com.tormero.android.eventsV2.data.event.ui.PostFlowUIEventData;
import com.tormero.android.eventsV2.data.event.ui.ScreenViewEventData;
import com.tormero.android.eventsV2.data.event.ui.SearchUIEventData;
import com.tormero.android.eventsV2.data.metric.UiMetricData;
import com.tormero.android.item.data.PromotedTileData;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.LeanplumHelper;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.math.NumberUtils;
import com.dalrevo.android.utils.LogHelper;

/**
 * Keeps no state besides the router, so one instance can take any number of calls; no method
 * caches, batches or deduplicates events, and each call routes its events at once.
 */
public class EventFactory {

    /**
     * Destination for every event and metric built here. It is assigned only in the constructor,
     * and with a null router each routing call would throw.
     */
    private EventRouter eventRouter;

    /**
     * The router is stored as given, with no null check.
     */
    public EventFactory(EventRouter eventRouter) {
        this.eventRouter = eventRouter;
    }

    /**
     * Gathers the android.os.Build identifiers, the given user id and the device state into one
     * attestation event. It routes that event first and only then copies the device state into
     * Crashlytics keys.
     */
    public void onAttestationEvent(long userId, DeviceState deviceState) {
        AttestationEventData builder = new AttestationEventData.Builder().setUserId(userId)
                .setBuildId(Build.ID)
                .setBuildDisplay(Build.DISPLAY)
                .setModel(Build.MODEL)
                .setBrand(Build.BRAND)
                .setDevice(Build.DEVICE)
                .setBoard(Build.BOARD)
                .setManufacturer(Build.MANUFACTURER)
                .setSdk(Build.VERSION.SDK)
                .setRelease(Build.VERSION.RELEASE)
                .setType(Build.TYPE)
                .setTags(Build.TAGS)
                .setDeviceState(deviceState)
                .build();
        // Routing comes before the Crashlytics step, so an exception thrown there cannot stop this
        // event from reaching the router.
        eventRouter.onEvent(builder);

        updateCrashlyticsAttestationEvent(deviceState);
    }

    /**
     * Screen views without layout details: font scale, width and height are passed as null to the
     * full overload, so the builder gets null for all three.
     */
    public void onScreenViewEvent(String screenName) {
        onScreenViewEvent(screenName, null /*fontScaleSize*/, null /*screenWidthInDP*/, null /*screenHeightInDP*/);
    }

    /**
     * Boxed Integer parameters let callers leave any of font scale, width or height null; the
     * values reach the builder unchanged. After routing, the screen name is also stored as the
     * last screen in Crashlytics.
     */
    public void onScreenViewEvent(String screenName, Integer fontScaleSize, Integer screenWidthInDP, Integer screenHeightInDP) {
        ScreenViewEventData builder = new ScreenViewEventData.Builder()
                .setScreenName(screenName)
                .setFontScaleSize(fontScaleSize)
                .setScreenWidthInDP(screenWidthInDP)
                .setScreenHeightInDP(screenHeightInDP)
                .build();
        eventRouter.onEvent(builder);

        updateCrashlyticsLastScreen(screenName);
    }

    /**
     * Writes two Crashlytics custom keys, recording integrity as its toString text. Unlike
     * updateCrashlyticsLastScreen there is no try/catch, so a null deviceState or integrity throws
     * out of onAttestationEvent after its event was routed.
     */
    private static void updateCrashlyticsAttestationEvent(DeviceState deviceState) {
        Crashlytics.setString("device_integrity_state", deviceState.getIntegrity().toString());
        Crashlytics.setBool("device_signature_verification", deviceState.isSignatureVerified());
    }

    private static void updateCrashlyticsLastScreen(String screenName) {
        // Any exception from Crashlytics is logged through LogHelper and swallowed, so a
        // screen-view call does not fail after its event has been routed.
        try {
            Crashlytics.setString("last_screen_view", screenName);
        } catch (Exception e) {
            LogHelper.e(EventFactory.class, e);
        }
    }

    /**
     * Generic UI event with only the four common fields, built with the no-argument build().
     */
    public void onUIEvent(String screenName, String elementName, ElementType elementType, ActionType actionType) {
        ClientUIEventData clientUIEventData = new ClientUIEventData.Builder()
                .setScreenName(screenName)
                .setElementName(elementName)
                .setElementType(elementType)
                .setActionType(actionType)
                .build();
        eventRouter.onEvent(clientUIEventData);
    }

    /**
     * Same four fields as the overload above, but the caller's eventName goes to build(eventName)
     * instead of the no-argument build().
     */
    public void onUIEvent(String eventName, String screenName, String elementName, ElementType elementType, ActionType actionType) {
        ClientUIEventData.Builder builder = new ClientUIEventData.Builder();
        builder.setScreenName(screenName)
                .setElementName(elementName)
                .setElementType(elementType)
                .setActionType(actionType);
        eventRouter.onEvent(builder.build(eventName));
    }

    /**
     * Carousel tile click. It differs from onItemClickedSearchUIEvent only in the fixed screen
     * name, "SearchCarousel" instead of "Search", which lets the two click sources be told apart
     * in the data.
     */
    public void onCarouselItemClickedSearchUIEvent(String actionPath, long itemId, int position){
        SearchUIEventData.Builder builder = new SearchUIEventData.Builder();
        builder.setActionPath(actionPath)
                .setItemId(itemId)
                .setPosition(position)
                .setScreenName("SearchCarousel")
                .setElementName("Item")
                .setElementType(ElementType.Tile)
                .setActionType(ActionType.Click);

        SearchUIEventData data = builder.build();
        eventRouter.onEvent(data);
    }

    /**
     * Tile click in regular search results. The actionPath, item id and list position are passed
     * through as given, with no range check on position.
     */
    public void onItemClickedSearchUIEvent(String actionPath, long itemId, int position) {
        SearchUIEventData.Builder builder = new SearchUIEventData.Builder();
        builder.setActionPath(actionPath)
                .setItemId(itemId)
                .setPosition(position)
                .setScreenName("Search")
                .setElementName("Item")
                .setElementType(ElementType.Tile)
                .setActionType(ActionType.Click);

        SearchUIEventData data = builder.build();
        eventRouter.onEvent(data);
    }

    /**
     * My-account UI event carrying only the four common fields, on its own event-data type.
     */
    public void onMyAccountUIEvent(String screenName,
                                   String elementName,
                                   ElementType elementType,
                                   ActionType actionType) {
        MyAccountUIEventData.Builder builder = new MyAccountUIEventData.Builder();
        builder.setScreenName(screenName)
                .setElementName(elementName)
                .setElementType(elementType)
                .setActionType(actionType);

        MyAccountUIEventData data = builder.build();
        eventRouter.onEvent(data);
    }

    /**
     * Meetup UI event whose meetup id, spot id and search query are passed straight to the
     * builder; the int type is the one field that is filtered.
     */
    public void onMeetupUIEvent(String screenName,
                                String elementName,
                                ElementType elementType,
                                ActionType actionType,
                                String meetupId,
                                String spotId,
                                String searchQuery,
                                int type) {
        MeetupUIEventData.Builder builder = new MeetupUIEventData.Builder();
        builder.setMeetupId(meetupId)
                .setSearchQuery(searchQuery)
                .setSpotId(spotId)
                .setScreenName(screenName)
                .setElementName(elementName)
                .setElementType(elementType)
                .setActionType(actionType);
        // A negative type counts as absent: only values >= 0 reach the builder. For example, -1
        // leaves the type unset, while 0 is recorded.
        if (type >= 0) {
            builder.setType(type);
        }

        MeetupUIEventData data = builder.build();
        eventRouter.onEvent(data);
    }

    /**
     * Meetup management event with the meetup id, status and user type as free strings; none of
     * them is checked here.
     */
    public void onMeetupManagementUIEvent(String screenName,
                                          String elementName,
                                          ElementType elementType,
                                          ActionType actionType,
                                          String meetupId,
                                          String meetUpStatus,
                                          String userType) {
        MeetupManagementUIEventData.Builder builder = new MeetupManagementUIEventData.Builder();
        builder.setMeetupId(meetupId)
                .setMeetUpStatus(meetUpStatus)
                .setUserType(userType)
                .setScreenName(screenName)
                .setElementName(elementName)
                .setElementType(elementType)
                .setActionType(actionType)
                .build();
        eventRouter.onEvent(builder.build());
    }

    /**
     * Meetup proposer event: it adds only the button type to the four common fields.
     */
    public void onMeetupProposerUIEvent(String screenName,
                                        String elementName,
                                        ElementType elementType,
                                        ActionType actionType,
                                        String buttonType) {
        MeetupProposerUIEventData.Builder builder = new MeetupProposerUIEventData.Builder();
        builder.setButtonType(buttonType)
            .setScreenName(screenName)
            .setElementName(elementName)
            .setElementType(elementType)
            .setActionType(actionType)
            .build();
        eventRouter.onEvent(builder.build());
    }

    /**
     * Item-detail event on the fixed "ItemDetails" screen. A null item is allowed and simply
     * leaves the item id unset.
     */
    public void onItemDetailUIEventData(String elementName,
                                        ElementType elementType,
                                        ActionType actionType,
                                        Item item) {
        ItemDetailUIEventData.Builder builder = new ItemDetailUIEventData.Builder();
        builder.setScreenName("ItemDetails")
                .setElementName(elementName)
                .setElementType(elementType)
                .setActionType(actionType);
        if (item != null) {
            builder.setItemId(item.getId());
        }
        eventRouter.onEvent(builder.build());
    }

    /**
     * Variant for callers that hold only the listing id; being a primitive long, the id is always
     * set.
     */
    public void onItemDetailUIEventData(String elementName,
                                        ElementType elementType,
                                        ActionType actionType,
                                        long listingId) {
        ItemDetailUIEventData.Builder builder = new ItemDetailUIEventData.Builder();
        builder.setItemId(listingId)
                .setScreenName("ItemDetails")
                .setElementName(elementName)
                .setElementType(elementType)
                .setActionType(actionType);
        eventRouter.onEvent(builder.build());
    }

    /**
     * Records a press of the Ask button on a listing (element "Ask", a Button, clicked) with a
     * fixed AppsFlyer event name, the caller's source text and the listing id.
     */
    public void onAskClickedEvent(String screenName,
                                  String source,
                                  long listingId) {
        ItemDetailUIEventData.Builder builder = new ItemDetailUIEventData.Builder();
        builder.setSource(source)
                .setItemId(listingId)
                .setAppsFlyerEventName("ItemDetail_Ask-Button_click")
                .setScreenName(screenName)
                .setElementName("Ask")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click);
        eventRouter.onEvent(builder.build());
    }

    /**
     * Handles a sent ask. The item must be non-null because its price, id and firm flag are read
     * at once; adData may be null. It routes two events, the item-detail UI event and then an API
     * event named "Api_Ask_Event", and also sends a Leanplum payload.
     */
    public void onAskEvent(String screenName, Item item, PromotedTileData adData, String searchKey) {
        ItemDetailUIEventData.Builder builder = new ItemDetailUIEventData.Builder();

        // Currency is always "USD" whatever the item holds, and the price is set without the
        // NumberUtils check that the my-offers methods apply.
        builder.setItemPrice(item.getPrice())
            .setItemId(item.getId())
            .setFirmPrice(item.isPriceFirm())
            .setCurrency("USD");

        if (adData != null)
            builder.setAdId(adData.getAdId());

        //OU-item analytics
        trackOUItemAnalyticsEvent(builder, item, "ou_item_ask");

        builder.setAppsFlyerEventName("Ask_Send-Button_click")
            .setScreenName(screenName)
            .setElementName("Ask")
            .setElementType(ElementType.Button)
            .setActionType(ActionType.Click);

        // Replaces the category name the tracker set from getName() with the category's toString()
        // text, so the routed event and the Leanplum payload can carry different category strings.
        if (item.getCategory() != null)
            builder.setCategoryName(item.getCategory().toString());

        eventRouter.onEvent(builder.build());

        // Second, API-level event for the same ask; its result is always "success" in this method.
        ItemAndCategoryAPIEventData.Builder builder2 = new ItemAndCategoryAPIEventData.Builder();
        // Shippable is true only when shipping attributes exist and report shipping enabled; null
        // attributes give false instead of throwing.
        builder2.setShippable((item.getShippingAttributes() != null && item.getShippingAttributes().isShippingEnabled()))
                .setSearchKey(searchKey)
                .setItemId(item.getId())
                .setAPIResult("success");

        // Only the API event gets the category id; the UI event above carries just the category
        // name.
        if (item.getCategory() != null) {
            builder2.setCategoryId(item.getCategory().getId());
        }
        eventRouter.onEvent(builder2.build("Api_Ask_Event"));
    }

    /**
     * Buy action on item details: it records both the user id and the listing id along with the
     * caller's element, type and action.
     */
    public void onItemDetailBuyEvent(String elementName,
                                     ElementType elementType,
                                     ActionType actionType,
                                     long listingId,
                                     long userId) {
        ItemDetailUIEventData.Builder builder = new ItemDetailUIEventData.Builder();
        builder.setUserId(userId)
                .setItemId(listingId)
                .setScreenName("ItemDetails")
                .setElementName(elementName)
                .setElementType(elementType)
                .setActionType(actionType);
        eventRouter.onEvent(builder.build());
    }

    /**
     * Builds an interim copy of the event from the builder as it stands and sends its JSON map to
     * Leanplum under eventName. The builder stays open for the caller, and any field set on it
     * afterwards is missing from the Leanplum payload. The category name set here, from getName(),
     * may be overwritten later.
     */
    private void trackOUItemAnalyticsEvent(ItemDetailUIEventData.Builder eventDataBuilder, Item item, String eventName){
        if (item.getCategory() != null)
            eventDataBuilder.setCategoryName(item.getCategory().getName());

        // A failure in building or tracking is reported as a non-fatal error wrapped in a new
        // Exception and then swallowed, so the caller still goes on to route its event.
        try {
            LeanplumHelper.track(eventName, eventDataBuilder.build().getJSONMap());
        } catch (Exception e) {
            LogHelper.eReportNonFatal(getClass(), new Exception(e));
        }
    }

    /**
     * Handles a bid; the item must be non-null, and the double bid amount is passed through as
     * given. Unlike in onAskEvent, the ad id is set after the Leanplum call, so the Leanplum
     * payload never carries it.
     */
    public void onBidEvent(String screenName, Item item, double bidAmount, PromotedTileData adData) {
        ItemDetailUIEventData.Builder builder = new ItemDetailUIEventData.Builder();

        builder.setBidAmount(bidAmount)
            .setItemId(item.getId())
            .setFirmPrice(item.isPriceFirm())
            .setCurrency("USD")
            .setItemPrice(item.getPrice());

        //OU-item analytics
        trackOUItemAnalyticsEvent(builder, item, "ou_item_bid");

        builder.setAppsFlyerEventName("MakeOffer_Bid-Button_click")
            .setScreenName(screenName)
            .setElementName("Bid")
            .setElementType(ElementType.Button)
            .setActionType(ActionType.Click);

        // Here both the category name (toString text) and the category id go into the UI event
        // itself, replacing the getName() value the tracker set.
        if (item.getCategory() != null) {
            builder.setCategoryName(item.getCategory().toString());
            builder.setCategoryId(item.getCategory().getId());
        }

        if (adData != null)
            builder.setAdId(adData.getAdId());

        eventRouter.onEvent(builder.build());
    }

    /**
     * Share action from item detail. The item must be non-null; source is optional.
     */
    public void onItemDetailShareItemEvent(String screenName, String source, Item item){
        ItemDetailUIEventData.Builder builder = new ItemDetailUIEventData.Builder();
        builder.setItemPrice(item.getPrice())
                .setItemId(item.getId())
                .setFirmPrice(item.isPriceFirm())
                .setCurrency("USD")
                .setAppsFlyerEventName("ItemDetail_ShareItem-Button_click")
                .setScreenName(screenName)
                .setElementName("ShareItem")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click);

        // Source is set only when StringUtils.isNotEmpty accepts it; otherwise the field stays
        // unset.
        if (StringUtils.isNotEmpty(source))
            builder.setSource(source);

        if(item.getCategory() != null)
            builder.setCategoryName(item.getCategory().toString());

        eventRouter.onEvent(builder.build());
    }

    /**
     * Report action from the item-detail action list. It carries the same item fields as share but
     * has no source parameter.
     */
    public void onItemDetailReportItemEvent(String screenName, Item item){
        ItemDetailUIEventData.Builder builder = new ItemDetailUIEventData.Builder();
        builder.setItemPrice(item.getPrice())
                .setItemId(item.getId())
                .setFirmPrice(item.isPriceFirm())
                .setCurrency("USD")
                .setAppsFlyerEventName("ItemDetailActionList_ReportItem-Option_click")
                .setScreenName(screenName)
                .setElementName("ReportItem")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click);

        if(item.getCategory() != null)
            builder.setCategoryName(item.getCategory().toString());

        eventRouter.onEvent(builder.build());
    }

    /**
     * Autos event carrying buyer, seller and item ids, the price as a string, and the four common
     * fields. The experiment variant string becomes the financing-link experiment id only when
     * StringUtils.isNotEmpty accepts it.
     */
    public void emitAutosEvent(long buyerId,
                               long sellerId,
                               long itemId,
                               String price,
                               String element,
                               ElementType type,
                               ActionType actionType,
                               String screenName,
                               String autosFinancingLinkExperimentShowVariant) {
        AutosUIEventData.Builder eventBuilder = new AutosUIEventData.Builder();
        eventBuilder.setBuyerId(buyerId)
                    .setSellerId(sellerId)
                    .setItemId(itemId)
                    .setPrice(price)
                    .setElementName(element)
                    .setElementType(type)
                    .setActionType(actionType)
                    .setScreenName(screenName);

        if (StringUtils.isNotEmpty(autosFinancingLinkExperimentShowVariant)) {
            eventBuilder.setAutosFinancingLinkExperimentId(autosFinancingLinkExperimentShowVariant);
        }

        AutosUIEventData eventData = eventBuilder.build();
        eventRouter.onEvent(eventData);
    }

    /**
     * Autos UI event with only the four common fields: no ids, price or experiment.
     */
    public void emitAutosUiEvent(String screenName, String elementName, ElementType elementType, ActionType actionType) {
        AutosUIEventData.Builder eventBuilder = new AutosUIEventData.Builder();
        eventBuilder.setScreenName(screenName)
                    .setElementName(elementName)
                    .setElementType(elementType)
                    .setActionType(actionType);
        AutosUIEventData eventData = eventBuilder.build();
        eventRouter.onEvent(eventData);
    }

    /**
     * Autos post-flow selection. A null selection name is replaced with an empty string before it
     * reaches the builder, so the selection field is always set.
     */
    public void emitAutosPostflowSelectionEvent(String screenName,
                                                String elementName,
                                                ElementType elementType,
                                                ActionType actionType,
                                                String selectionName) {
        AutosUIEventData.Builder eventBuilder = new AutosUIEventData.Builder();
        eventBuilder.setSelectionName(selectionName == null ? "" : selectionName)
                    .setScreenName(screenName)
                    .setElementName(elementName)
                    .setElementType(elementType)
                    .setActionType(actionType);
        AutosUIEventData eventData = eventBuilder.build();
        eventRouter.onEvent(eventData);
    }

    /**
     * Car buyer profile event. The userId parameter is stored as the buyer id, and no screen,
     * element or action fields are set.
     */
    public void emitCarBuyerProfileEvent(long itemId, long userId, String type) {
        AutosUIEventData.Builder eventBuilder = new AutosUIEventData.Builder();
        eventBuilder.setBuyerId(userId)
                .setItemId(itemId)
                .setType(type);
        AutosUIEventData eventData = eventBuilder.build();
        eventRouter.onEvent(eventData);
    }

    /**
     * Share from My Offers; currentItem must be non-null. isBuying picks both the AppsFlyer name
     * and the event name given to build(). For example, true gives
     * "MyOffersBuying_ShareItem-Option_click" and "MyOffersBuying_UI_Event".
     */
    public void onMyOffersShareItemEvent(String screenName, Item currentItem, boolean isBuying) {
        MyOffersUIEventData.Builder builder = new MyOffersUIEventData.Builder();
        builder.setItemId(currentItem.getId())
                .setFirmPrice(currentItem.isPriceFirm())
                .setCurrency("USD")
                .setAppsFlyerEventName(isBuying ? "MyOffersBuying_ShareItem-Option_click" : "MyOffersSelling_ShareItem-Option_click")
                .setScreenName(screenName)
                .setElementName("Share")
                .setElementType(ElementType.Option)
                .setActionType(ActionType.Click);

        // The price is recorded only when NumberUtils.isNumber accepts the item's price string; a
        // price it rejects leaves the field unset instead of being sent.
        if(NumberUtils.isNumber(currentItem.getPrice())) {
            builder.setItemPrice(currentItem.getPrice());
        }

        if(currentItem.getCategory() != null) {
            builder.setCategoryName(currentItem.getCategory().toString());
        }

        eventRouter.onEvent(builder.build(isBuying ? "MyOffersBuying_UI_Event" : "MyOffersSelling_UI_Event"));
    }

    /**
     * Mark-sold has no buying variant, so the event name is always the selling one and the
     * AppsFlyer name is fixed.
     */
    public void onMarkItemSoldEvent(String screenName, Item currentItem) {
        MyOffersUIEventData.Builder builder = new MyOffersUIEventData.Builder();
        builder.setItemId(currentItem.getId())
                .setFirmPrice(currentItem.isPriceFirm())
                .setCurrency("USD")
                .setAppsFlyerEventName("ou_item_sold")
                .setScreenName(screenName)
                .setElementName("MarkSold")
                .setElementType(ElementType.Option)
                .setActionType(ActionType.Click);

        if(NumberUtils.isNumber(currentItem.getPrice())) {
            builder.setItemPrice(currentItem.getPrice());
        }

        if(currentItem.getCategory() != null) {
            builder.setCategoryName(currentItem.getCategory().toString());
        }

        eventRouter.onEvent(builder.build("MyOffersSelling_UI_Event"));
    }

    /**
     * Archive and unarchive share one method: isArchiveEvent picks the element name and isBuying
     * picks the event name. No AppsFlyer name is set for either.
     */
    public void onArchiveOrUnarchiveItemEvent(String screenName, Item currentItem, boolean isBuying, boolean isArchiveEvent) {
        MyOffersUIEventData.Builder builder = new MyOffersUIEventData.Builder();
        builder.setItemId(currentItem.getId())
                .setFirmPrice(currentItem.isPriceFirm())
                .setCurrency("USD")
                .setScreenName(screenName)
                .setElementName(isArchiveEvent ? "Archive" : "Unarchive")
                .setElementType(ElementType.Option)
                .setActionType(ActionType.Click);

        if(NumberUtils.isNumber(currentItem.getPrice())) {
            builder.setItemPrice(currentItem.getPrice());
        }

        if(currentItem.getCategory() != null) {
            builder.setCategoryName(currentItem.getCategory().toString());
        }

        eventRouter.onEvent(builder.build(isBuying ? "MyOffersBuying_UI_Event" : "MyOffersSelling_UI_Event"));
    }

    /**
     * Chat event that passes every argument straight to the builder; the ids and the shippable
     * flag are primitives and so are always set.
     */
    public void onChatUIEventData(String screenName,
                                  String elementName,
                                  ElementType elementType,
                                  ActionType actionType,
                                  long buyerId,
                                  long sellerId,
                                  long itemId,
                                  boolean isShippable,
                                  String source) {
        ChatUIEventData.Builder builder = new ChatUIEventData.Builder();
        builder.setBuyerId(buyerId)
                .setSellerId(sellerId)
                .setItemId(itemId)
                .setIsShippable(isShippable)
                .setSource(source)
                .setScreenName(screenName)
                .setElementName(elementName)
                .setElementType(elementType)
                .setActionType(actionType);
        eventRouter.onEvent(builder.build());
    }

    /**
     * Overload for callers without a low-offer flag; it delegates with lowOffer null.
     */
    public void onMakeOfferUIEventData(String screenName,
                                       String source,
                                       String elementName,
                                       ElementType elementType,
                                       ActionType actionType,
                                       long itemId,
                                       String offerPrice,
                                       String itemPrice,
                                       long buyerId) {
        onMakeOfferUIEventData(screenName,
                               source,
                               elementName,
                               elementType,
                               actionType,
                               itemId,
                               offerPrice,
                               itemPrice,
                               null,
                               buyerId);

    }

    /**
     * The boxed Boolean lets lowOffer be null as well as true or false, and it reaches the builder
     * as given. Offer and item prices are strings and are not parsed here.
     */
    public void onMakeOfferUIEventData(String screenName,
                                       String source,
                                       String elementName,
                                       ElementType elementType,
                                       ActionType actionType,
                                       long itemId,
                                       String offerPrice,
                                       String itemPrice,
                                       Boolean lowOffer,
                                       long buyerId) {
        MakeOfferUIEventData.Builder builder = new MakeOfferUIEventData.Builder();
        builder.setItemId(itemId)
                .setUserId(buyerId)
                .setOfferAmount(offerPrice)
                .setPrice(itemPrice)
                .setIsLowOffer(lowOffer)
                .setSource(source)
                .setScreenName(screenName)
                .setElementName(elementName)
                .setElementType(elementType)
                .setActionType(actionType);
        eventRouter.onEvent(builder.build());
    }

    /**
     * In-person buy-and-hold event with item and buyer ids, the source and the common fields.
     */
    public void onIPPBuyAndHoldEventData(String screenName,
                                         String source,
                                         String elementName,
                                         ElementType elementType,
                                         ActionType actionType,
                                         long itemId,
                                         long buyerId) {
        PaymentsUIEventData.Builder builder = new PaymentsUIEventData.Builder();
        builder.setItemId(itemId)
                .setBuyerId(buyerId)
                .setSource(source)
                .setActionType(actionType)
                .setScreenName(screenName)
                .setElementName(elementName)
                .setElementType(elementType);
        eventRouter.onEvent(builder.build());
    }
    /**
     * Convenience wrappers: post-flow and edit-flow button clicks fix the element type to Button
     * and the action to Click.
     */
    public void onButtonClickPostFlowUIEvent(Navigator navigator, String elementName) {
        onPostFlowUIEvent(navigator, elementName, ElementType.Button, ActionType.Click);
    }

    public void onButtonClickEditFlowUIEvent(Navigator navigator, long itemId, String elementName) {
        onEditFlowUIEvent(navigator, itemId, elementName, ElementType.Button, ActionType.Click);
    }

    /**
     * A switch toggle maps to Select when isSelected is true and to Deselect otherwise.
     */
    public void onSwitchSelectPostFlowUIEvent(Navigator navigator, String elementName, boolean isSelected) {
        ActionType actionType = isSelected? ActionType.Select : ActionType.Deselect;
        onPostFlowUIEvent(navigator, elementName, ElementType.Switch, actionType);
    }

    /**
     * The screen name comes from navigator.getAnalyticsIdentifier(), so navigator must be
     * non-null. The post-flow data is held and routed as a plain ClientUIEventData.
     */
    public void onPostFlowUIEvent(Navigator navigator, String elementName, ElementType elementType, ActionType actionType) {
        ClientUIEventData data = new PostFlowUIEventData.Builder()
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementName(elementName)
                .setElementType(elementType)
                .setActionType(actionType)
                .build();
        eventRouter.onEvent(data);
    }

    /**
     * Edit flow uses the same post-flow builder but adds the item id and names the event
     * "EditItem_UI_Event" through build(name).
     */
    public void onEditFlowUIEvent(Navigator navigator, long itemId, String elementName, ElementType elementType, ActionType actionType) {
        ClientUIEventData data = new PostFlowUIEventData.Builder()
                .setItemid(itemId)
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementName(elementName)
                .setElementType(elementType)
                .setActionType(actionType)
                .build("EditItem_UI_Event");
        eventRouter.onEvent(data);
    }

    /**
     * QR code payment event. It adds the reason the seller cannot scan and the payment id, both
     * strings passed through unchecked.
     */
    public void onIPPQrCodePayEventData(String screenName,
                                        String source,
                                        String elementName,
                                        ElementType elementType,
                                        ActionType actionType,
                                        long itemId,
                                        long buyerId,
                                        String sellerCannotScanReason,
                                        String paymentId) {
        PaymentsUIEventData.Builder builder = new PaymentsUIEventData.Builder();
        builder.setSellerCannotScanReason(sellerCannotScanReason)
                .setBuyerId(buyerId)
                .setItemId(itemId)
                .setPaymentId(paymentId)
                .setSource(source)
                .setActionType(actionType)
                .setScreenName(screenName)
                .setElementName(elementName)
                .setElementType(elementType);
        eventRouter.onEvent(builder.build());
    }

    /**
     * Inspect-and-pay event with buyer and item ids, the source and the common fields.
     */
    public void onIPPInspectItemAndPayEventData(String screenName,
                                                String source,
                                                String elementName,
                                                ElementType elementType,
                                                ActionType actionType,
                                                long itemId,
                                                long buyerId) {
        PaymentsUIEventData.Builder builder = new PaymentsUIEventData.Builder();
        builder.setBuyerId(buyerId)
                .setItemId(itemId)
                .setSource(source)
                .setActionType(actionType)
                .setScreenName(screenName)
                .setElementName(elementName)
                .setElementType(elementType);
        eventRouter.onEvent(builder.build());
    }

    /**
     * Acknowledge event: it records the user id and has no item or buyer id.
     */
    public void onIPPAcknowledgeEvent(String screenName,
                                      String source,
                                      String elementName,
                                      ElementType elementType,
                                      ActionType actionType,
                                      long userId) {
        PaymentsUIEventData.Builder builder = new PaymentsUIEventData.Builder();
        builder.setSource(source)
                .setUserId(userId)
                .setActionType(actionType)
                .setScreenName(screenName)
                .setElementName(elementName)
                .setElementType(elementType);
        eventRouter.onEvent(builder.build());
    }

    /**
     * Hold-offer event carrying whether the item can be held and whether it is held, plus a
     * context string.
     */
    public void onIPPHoldOfferEvent(String screenName,
                                    String source,
                                    String elementName,
                                    ElementType elementType,
                                    ActionType actionType,
                                    long itemId,
                                    long buyerId,
                                    boolean itemHoldable,
                                    boolean itemHeld,
                                    String context) {
        PaymentsUIEventData.Builder builder = new PaymentsUIEventData.Builder();
        builder.setBuyerId(buyerId)
                .setIsItemHeld(itemHeld)
                .setIsItemHoldable(itemHoldable)
                .setItemId(itemId)
                .setSource(source)
                .setActionType(actionType)
                .setScreenName(screenName)
                .setElementName(elementName)
                .setElementType(elementType)
                .setContext(context);
        eventRouter.onEvent(builder.build());
    }

    /**
     * Overload without context; it delegates with context null.
     */
    public void onIPPHoldOfferEvent(String screenName,
                                    String source,
                                    String elementName,
                                    ElementType elementType,
                                    ActionType actionType,
                                    long itemId,
                                    long buyerId,
                                    boolean itemHoldable,
                                    boolean itemHeld) {
        onIPPHoldOfferEvent(screenName,
                            source,
                            elementName,
                            elementType,
                            actionType,
                            itemId,
                            buyerId,
                            itemHoldable,
                            itemHeld,
                            null);
    }

    /**
     * Reports one timed UI step twice, as a UiMetricData through onMetric and as an engineering
     * event through onEvent. The timestamps are used as given and never compared, so an endTime
     * before startTime gives a negative duration.
     */
    public void onMetricsUiEvent(long startTime, long endTime, String eventName) {
        UiMetricData.Builder builder = new UiMetricData.Builder();
        builder.setStartTimestamp(startTime);
        builder.setEndTimestamp(endTime);
        builder.setLatencyMsUsingCurrentTimeMs(endTime);
        builder.setEventName(eventName);
        UiMetricData data = builder.build();
        eventRouter.onMetric(data);

        // Duration is the plain difference. For example, start 1000 and end 1350 give 350, in
        // whatever unit the caller's timestamps use. The type is fixed to "LoadingDuration", and
        // eventName goes into the action type field.
        EngineeringEventData engineeringEventData = new EngineeringEventData.Builder()
                .setEventDuration(endTime - startTime)
                .setType("LoadingDuration")
                .setActionType(eventName)
                .build();
        eventRouter.onEvent(engineeringEventData);
    }

    /**
     * Payments UI event with only the four common fields.
     */
    public void onPaymentsUiEvent(String screenName, String elementName, ElementType elementType, ActionType actionType) {
        PaymentsUIEventData.Builder builder = new PaymentsUIEventData.Builder();
        builder.setActionType(actionType)
                .setScreenName(screenName)
                .setElementName(elementName)
                .setElementType(elementType);
        eventRouter.onEvent(builder.build());
    }

    /**
     * An in-person hold offer step (made, accepted, ...), recorded with whether QR code pay is on.
     */
    public void onIPPHoldOfferBusinessEvent(boolean isQRCodeEnabled, String eventName) {
        // For example, isQRCodeEnabled true gives the result "qrCodeEnabled", with screen and
        // element null and eventName as the action type.
        onPaymentsBusinessEvent(null, null, eventName, isQRCodeEnabled ? "qrCodeEnabled" : "qrCodeDisabled");
    }

    /**
     * Overload without an element name; it delegates with elementName null.
     */
    public void onPaymentsBusinessEvent(String screenName, String eventName, String result) {
        onPaymentsBusinessEvent(screenName, null, eventName, result);
    }

    /**
     * Business event: eventName is stored in the action type field, and result is a free string
     * passed through as given.
     */
    public void onPaymentsBusinessEvent(String screenName, String elementName, String eventName, String result) {
        PaymentsBusinessEventData.Builder builder = new PaymentsBusinessEventData.Builder();
        builder.setScreenName(screenName)
                .setElementName(elementName)
                .setActionType(eventName)
                .setResult(result);
        eventRouter.onEvent(builder.build());
    }
}
