/*
 * Turns app events into calls on the Appboy event tracker. onEvent splits events by type into a UI
 * handler and a business handler. Each one switches on the event name string, casts the event to
 * the matching data class, and calls a small handler that checks the action type, the API result
 * or required fields before calling the tracker. Events of other types or unlisted names are
 * ignored. Only the Boards path checks the class before casting, so on the other paths an event
 * whose name does not match its class throws ClassCastException.
 */
package com.tormero.android.eventsV2.subscribers;

import android.text.TextUtils;

import com.tormero.abi.ui.ActionType;
import com.tormero.android.events.AppboyEventTracker;
import com.tormero.android.eventsV2.data.EventData;
import com.tormero.android.eventsV2.data.event.business.SaveToBoardAPIRequestEventData;
import com.tormero.android.eventsV2.data.event.business.ShippingBuyerEventData;
import com.tormero.android.eventsV2.data.event.business.api.ItemAndCategoryAPIEventData;
import com.tormero.android.eventsV2.data.event.business.api.RateUserAPIRequestEventData;
import com.tormero.android.eventsV2.data.event.business.api.UserCompletedRegistrationEvent;
import com.tormero.android.eventsV2.data.event.ui.BoardsUIEventData;
import com.tormero.android.eventsV2.data.event.ui.CategoriesUIEventData;
import com.tormero.android.eventsV2.data.event.ui.ItemDetailUIEventData;
import com.tormero.android.eventsV2.data.event.ui.ItemPromoEventData;
import com.tormero.android.eventsV2.data.event.ui.ShareSheetUIEventData;
import com.tormero.android.eventsV2.subscribers.interfaces.EventSubscriber;

public class AppboySubscriberV2 implements EventSubscriber {

    /**
     * Receives every tracking call; it is set once in the constructor.
     */
    private AppboyEventTracker appboyEventTracker;

    public AppboySubscriberV2(AppboyEventTracker appboyEventTracker) {
        this.appboyEventTracker = appboyEventTracker;
    }

    @Override
    public void onEvent(EventData eventData) {
        // Event types other than UI and business match no case and are ignored.
        switch (eventData.getType()) {
            case EventData.EventType.UI_EVENT:
                handleUIEvent(eventData);
                break;
            case EventData.EventType.BUSINESS_EVENT:
                handleBusinessEvent(eventData);
                break;
        }
    }

    private void handleUIEvent(EventData eventData) {
        // Names must match exactly, including case. A null event name makes the String switch
        // throw NullPointerException.
        switch (eventData.getEventName()) {
            case "Categories_UI_Event":
                onCategorySelectedEvent((CategoriesUIEventData) eventData);
                break;
            case "Boards_UI_Event":
                if (eventData instanceof BoardsUIEventData) {
                    onBoardsUIEvent((BoardsUIEventData) eventData);
                }
                break;
            case "ShareSheet_UI_Event":
                onShareSheetUIEvent((ShareSheetUIEventData) eventData);
                break;
            case "ItemDetail_UI_Event":
                // Only an element named "Bid", compared without regard to case, counts as an
                // offer. The action type is not checked on this path.
                ItemDetailUIEventData itemDetailUIEventData = (ItemDetailUIEventData) eventData;
                if ("Bid".equalsIgnoreCase(itemDetailUIEventData.getElementName())) {
                    appboyEventTracker.madeOffer(itemDetailUIEventData.getItemId(), itemDetailUIEventData.getCategoryId());
                }
                break;
            // The UI path shares the API handler, which still drops failed results. With no break
            // here, control falls into the empty default.
            case "Api_Ask_Event":
                onItemAndCategoryAPIEvent((ItemAndCategoryAPIEventData) eventData);
            default:
        }
    }

    private void handleBusinessEvent(EventData eventData) {
        switch (eventData.getEventName()) {
            // These three names share one cast, and onItemAndCategoryAPIEvent switches on the name
            // again to choose the tracker method.
            case "Api_Ask_Event":
            case "Api_Mark_Sold_Event":
            case "Api_Post_Event":
                onItemAndCategoryAPIEvent((ItemAndCategoryAPIEventData) eventData);
                break;
            case "Api_Save_Event":
                SaveToBoardAPIRequestEventData saveToBoardAPIRequestEventData = (SaveToBoardAPIRequestEventData) eventData;
                // Only the exact string "failure" suppresses the call. A null or any other result
                // is treated as success, because equals is called on the literal.
                if (!"failure".equals(saveToBoardAPIRequestEventData.getAPIResult())) {
                    appboyEventTracker.saved(saveToBoardAPIRequestEventData.getItemId(), saveToBoardAPIRequestEventData.getBoardId());
                }
                break;
            case "Api_Rate_User":
                onRateUserApiEvent(eventData);
                break;
            case "completed_buyer_shipping_flow":
                onCompletedBuyerShippingFlow((ShippingBuyerEventData) eventData);
                break;
            case "accepted_shipping_offer_as_seller":
                // The seller event's data is not read; only the name triggers the call.
                onCompletedSellerShippingFlow();
                break;
            case "itempromo_purchased":
                onItemPromoPurchased((ItemPromoEventData)eventData);
                break;
            case "Completed_Registration":
                onUserRegisteredEventSelected((UserCompletedRegistrationEvent) eventData);
                break;
        }
    }

    private void onRateUserApiEvent(EventData eventData) {
        RateUserAPIRequestEventData rateUserAPIRequestEventData = (RateUserAPIRequestEventData) eventData;
        if (!"failure".equals(rateUserAPIRequestEventData.getAPIResult())) {
            appboyEventTracker.rated(rateUserAPIRequestEventData.getItemId(), rateUserAPIRequestEventData.getRecipientId());
        }
    }

    private void onCategorySelectedEvent(CategoriesUIEventData eventData) {
        // equals is called on the event's action type here, so a null action type throws. The
        // share sheet handler compares from the constant side instead.
        if (eventData.getActionType().equals(ActionType.Click) && eventData.hasCategoryId()) {
            appboyEventTracker.categorySelected(eventData.getCategoryName(), eventData.getCategoryId());
        }
    }

    private void onBoardsUIEvent(BoardsUIEventData eventData) {
        // A click is sent only when both the board id and the share channel are non-null.
        if (eventData.getActionType().equals(ActionType.Click)
                && eventData.getBoardId() != null
                && eventData.getShareChannel() != null) {
            appboyEventTracker.sharedBoard(eventData.getBoardId(), eventData.getShareChannel());
        }
    }

    private void onShareSheetUIEvent(ShareSheetUIEventData eventData) {
        // TextUtils.isEmpty treats null and "" alike, so the channel and the type both need text.
        // The share id is passed on unchecked.
        if (ActionType.Click.equals(eventData.getActionType())
                && !TextUtils.isEmpty(eventData.getShareChannel())
                && !TextUtils.isEmpty(eventData.getShareType())) {
            appboyEventTracker.shared(eventData.getShareType(), eventData.getShareChannel(), eventData.getShareId());
        }
    }

    private void onUserRegisteredEventSelected(UserCompletedRegistrationEvent eventData) {
        // Registration methods are tried in a fixed order: email, Facebook, Google, then Apple.
        // The first true one wins, and if none is true nothing is sent.
        if (!"failure".equals(eventData.getAPIResult())) {
            if (eventData.wasEmailRegistration()) {
                appboyEventTracker.registeredByEmail();
            } else if(eventData.wasFacebookRegistration()) {
                appboyEventTracker.registeredByFacebook();
            } else if(eventData.wasGoogleRegistration()) {
                appboyEventTracker.registeredByGoogle();
            } else if(eventData.wasAppleRegistration()) {
                appboyEventTracker.registeredByApple();
            }
        }
    }

    private void onCompletedBuyerShippingFlow(ShippingBuyerEventData eventData) {
        // Both the item and its category must be present, since the category's id is passed on.
        if ((eventData.getItem() != null) && (eventData.getItem().getCategory() != null)) {
            appboyEventTracker.madeShippingOffer(eventData.getItem().getId(),
                                                 eventData.getItem().getCategory().getId());
        }
    }

    private void onCompletedSellerShippingFlow() {
        appboyEventTracker.markedShippingSold();
    }

    private void onItemPromoPurchased(ItemPromoEventData eventData) {
        // Forwarded on every call, with no result or action check.
        appboyEventTracker.promote(eventData.getItemId(),eventData.getOwnerId(), eventData.getPrice(), eventData.getPromoType(), eventData.getSku(), eventData.getSource());
    }

    private void onItemAndCategoryAPIEvent(ItemAndCategoryAPIEventData eventData) {
        // After the failure check, names other than these three cases send nothing.
        if (!"failure".equals(eventData.getAPIResult())) {
            switch (eventData.getEventName()) {
                case "Api_Ask_Event":
                    appboyEventTracker.asked(eventData.getItemId(), eventData.getCategoryId());
                    break;
                case "Api_Post_Event":
                    appboyEventTracker.posted(eventData.getItemId(), eventData.getCategoryId(),
                            eventData.isShippable(), eventData.isEdit(),
                            eventData.isBuyItNowEnabled());
                    break;
                case "Api_Mark_Sold_Event":
                    appboyEventTracker.markedSold(eventData.getItemId(), eventData.getCategoryId());
                    break;
            }
        }
    }
}
