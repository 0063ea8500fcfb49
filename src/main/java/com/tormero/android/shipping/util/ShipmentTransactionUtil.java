/*
 * Maps a shipping transaction's state, and for chat the participants and item, to yes/no decisions
 * about which buyer and seller actions and views to offer. Each method is a stateless check,
 * mostly whether the state is in a fixed set compared with equals on the constant, so a null state
 * yields false rather than throwing. The fetch checks also walk the chat model, testing each link
 * for null before reading it.
 */
package com.tormero.android.shipping.util;

import static com.tormero.android.dto.ShippingTransactionState.TransactionState.CREATED;
import static com.tormero.android.dto.ShippingTransactionState.TransactionState.SELLER_ACCEPTED;

import com.tormero.android.chat.messages.ChatMessagesContract;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.dto.ShippingTransactionState;
import com.tormero.android.dto.ShippingTransactionState.TransactionState;

public class ShipmentTransactionUtil {

    /**
     * Returns whether the buyer may start checkout in the given transaction state.
     */
    public static boolean allowBuyerCheckout(ShippingTransactionState.TransactionState state) {
        return CREATED.equals(state)
                || TransactionState.BUYER_CANCELED.equals(state)
                || TransactionState.SELLER_REJECTED.equals(state)
                || TransactionState.SELLER_CANCELED.equals(state);
    }

    public static boolean allowEditingOfferPrice(
            ShippingTransactionState.TransactionState state, Item item) {
        // The item is read first, so a null item throws even when the state would deny checkout; a
        // firm price blocks editing in every state.
        return !item.isPriceFirm() && allowBuyerCheckout(state);
    }

    public static boolean allowBuyerCancellation(ShippingTransactionState.TransactionState state) {
        return TransactionState.BUYER_REQUESTED.equals(state);
    }

    public static boolean allowSellerAcceptOrDecline(
            ShippingTransactionState.TransactionState state) {
        // Uses the same single state as allowBuyerCancellation, so at BUYER_REQUESTED both a buyer
        // and a seller action are offered.
        return TransactionState.BUYER_REQUESTED.equals(state);
    }

    public static boolean allowViewReceipt(ShippingTransactionState.TransactionState state) {
        // ITEM_DELIVERY_FAILED is not in this set, so a failed delivery returns false here.
        return TransactionState.SELLER_ACCEPTED.equals(state)
                || TransactionState.SELLER_ACCEPTED_OFFER_REVIEW.equals(state)
                || TransactionState.ITEM_SHIPPED.equals(state)
                || TransactionState.ITEM_DELIVERED.equals(state);
    }

    /**
     * Returns whether the buyer shipment header is shown in chat for the given transaction state:
     * CREATED, BUYER_CANCELED, SELLER_REJECTED or SELLER_CANCELED.
     */
    public static boolean allowBuyerShipmentHeaderInChat(
            ShippingTransactionState.TransactionState state) {
        return CREATED.equals(state)
                || TransactionState.BUYER_CANCELED.equals(state)
                || TransactionState.SELLER_REJECTED.equals(state)
                || TransactionState.SELLER_CANCELED.equals(state);
    }

    public static boolean showSellerTimeToShip(ShippingTransactionInfo shipmentInfo) {
        // True only while accepted and no mark-shipped timestamp has been recorded; shipmentInfo
        // itself must be non-null.
        return SELLER_ACCEPTED.equals(shipmentInfo.getTransactionState())
                && shipmentInfo.getSellerMarkShippedTimestampUTC() == null;
    }

    public static boolean fetchShipmentForSeller(
            boolean isOtb, ChatMessagesContract.Model model, long listingBuyerId) {
        // isOtb is tested first, so when it is false the model is never touched. The passed id is
        // compared with the seller's id. A missing seller, item or shipping attributes gives false
        // instead of throwing, and shipping must be enabled.
        return isOtb
                && model.getSeller() != null
                && listingBuyerId == model.getSeller().getId()
                && model.getItem() != null
                && model.getItem().getShippingAttributes() != null
                && model.getItem().getShippingAttributes().isShippingEnabled();
    }

    public static boolean fetchShipmentForBuyer(
            boolean isOtb, ChatMessagesContract.Model model, long listingBuyerId) {
        // Same chain as fetchShipmentForSeller, but the passed id is matched against the buyer's
        // id.
        return isOtb
                && model.getBuyer() != null
                && listingBuyerId == model.getBuyer().getId()
                && model.getItem() != null
                && model.getItem().getShippingAttributes() != null
                && model.getItem().getShippingAttributes().isShippingEnabled();
    }

    public static boolean isItemDeliveryFailed(ShippingTransactionState.TransactionState state) {
        return TransactionState.ITEM_DELIVERY_FAILED.equals(state);
    }
}
