/*
 * Decides which payment menu buttons to show for an item. It turns the shipping transaction and
 * the local or hold transaction into one bit flag each, then matches their OR against a fixed
 * table of allowed combinations. The constructor fills conditionToMenuButtonActionMap once.
 * getPayButtonOptions reads it through getPossibleActionsForPayMenu, so the order of the puts sets
 * the order of the returned buttons. Shipping flags use bits 0x01 to 0x10 and local flags use 0x20
 * to 0x800, so a combined value carries one of each without overlap. The seller's get-paid
 * decision is separate: it uses the same two condition methods with fixed masks instead of the
 * table.
 */
package com.tormero.android.payments.utils;

import com.tormero.android.dto.Item;
import com.tormero.android.dto.Person;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.dto.payments.P2PPaymentTransactionData;
import com.tormero.android.dto.payments.Payment;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;
import com.dalrevo.android.utils.SharedUserPrefs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PayMenuButtonHelper {

    private SharedUserPrefs sharedUserPrefs;
    private PaymentSharedUserPrefs paymentSharedUserPrefs;
    private GateHelper gateHelper;

    /**
     * Maps a mask of every condition under which a group of buttons is allowed to those buttons.
     * Keys must stay distinct, because a second put with an equal mask would replace the earlier
     * entry. LinkedHashMap keeps the insertion order used for output.
     */
    private LinkedHashMap<Integer, List<String>> conditionToMenuButtonActionMap;

    /**
     * SOURCE retention means these annotations only mark int flags for readers and tools and are
     * not kept in class files. Each value is a single distinct bit, so conditions can be OR-ed
     * together and tested with masks.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShippingConditions {
        int UNKNOWN = 0x00000001;
        int SHIPPING_NOT_AVAILABLE = 0x00000002;
        int BUYER_CAN_MAKE_SHIPPING_OFFER = 0x00000004;
        int BUYER_HAS_MADE_SHIPPING_OFFER = 0x00000008;
        int SELLER_ACCEPTED_SHIPPING_SALE_COMPLETE = 0x00000010;
    }

    /**
     * Local flags start at 0x20, just above the highest shipping bit, so they never collide with
     * ShippingConditions when OR-ed. UNKNOWN is listed out of numeric order but still has its own
     * bit.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LocalConditions {
        int LOCAL_AND_HOLD_NOT_AVAILABLE = 0x00000040;
        int LOCAL_BUT_NO_HOLD_AVAILABLE = 0x00000080;
        int UNKNOWN = 0x00000020;
        int BUYER_CAN_MAKE_HOLD_OFFER = 0x00000100;
        int BUYER_HAS_MADE_HOLD_OFFER = 0x00000200;
        int SELLER_ACCEPTED_HOLD_OFFER = 0x00000400;
        int HOLD_SALE_COMPLETED = 0x00000800;
    }

    /**
     * Button identifiers returned by getPayButtonOptions. GET_PAID is not in the table;
     * shouldShowGetPaidButton decides it separately.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PayMenuButtons {
        String GET_PAID = "get_paid";
        String PAY_NOW = "pay_now";
        String HOLD_FOR_PICKUP = "hold_for_pickup";
        String SHIP_TO_ME = "ship_to_me";
        String VIEW_SHIPPING_OFFER = "view_shipping_offer";
        String RELEASE_PAYMENT = "release_payment";
        String VIEW_HOLD_OFFER = "view_hold_offer";
        String VIEW_RECEIPT = "view_receipt";
        String SKIP_TO_INSPECT_FLOW = "skip_to_inspect_flow";
    }

    public PayMenuButtonHelper(SharedUserPrefs sharedUserPrefs, PaymentSharedUserPrefs paymentSharedUserPrefs, GateHelper gateHelper) {
        this.sharedUserPrefs = sharedUserPrefs;
        this.paymentSharedUserPrefs = paymentSharedUserPrefs;
        this.gateHelper = gateHelper;
        // The map must be filled here, before any lookup, since an empty map would make
        // getPossibleActionsForPayMenu return no buttons.
        conditionToMenuButtonActionMap = new LinkedHashMap<>();
        loadConditionToPayMenuButtonActionMap();
    }

    /**
     * A null item gives UNKNOWN before shipping is looked at, and a missing shipping record means
     * shipping is not offered. For example, an item with no shipping record yields
     * SHIPPING_NOT_AVAILABLE (0x02).
     */
    @ShippingConditions
    private int getShippingConditionFromShippingState(ShippingTransactionInfo shippingTransactionInfo, Item item, Payment p,
            Person user, boolean isBuyer) {
        if (item == null) {
            return ShippingConditions.UNKNOWN;
        }

        if (shippingTransactionInfo == null) {
            return ShippingConditions.SHIPPING_NOT_AVAILABLE;
        }

        return getShippingConditionForBuyer(shippingTransactionInfo, p, user, isBuyer);
    }

    /**
     * Maps the shipping state enum to one flag. Created, canceled or rejected offers let the buyer
     * offer again. Accepted-or-later states count as complete only for a buyer holding a valid
     * receipt, so a seller or an unpaid buyer gets UNKNOWN. A null state is treated as no
     * shipping.
     */
    @ShippingConditions
    private int getShippingConditionForBuyer(ShippingTransactionInfo shippingTransactionInfo, Payment p, Person user, boolean isBuyer) {
        if (shippingTransactionInfo.getTransactionState() == null) {
            return ShippingConditions.SHIPPING_NOT_AVAILABLE;
        }

        switch (shippingTransactionInfo.getTransactionState()) {
            case CREATED:
            case BUYER_CANCELED:
            case SELLER_REJECTED:
            case SELLER_CANCELED:
                return ShippingConditions.BUYER_CAN_MAKE_SHIPPING_OFFER;
            case BUYER_REQUESTED:
                return ShippingConditions.BUYER_HAS_MADE_SHIPPING_OFFER;
            case SELLER_ACCEPTED:
            case SELLER_ACCEPTED_OFFER_REVIEW:
            case ITEM_SHIPPED:
            case ITEM_DELIVERED:
                return (isBuyer && paymentHasValidReceipt(p, user)) ? ShippingConditions.SELLER_ACCEPTED_SHIPPING_SALE_COMPLETE :
                        ShippingConditions.UNKNOWN;
            default:
                return ShippingConditions.UNKNOWN;
        }
    }

    /**
     * A receipt counts as valid when the payment exists, its status is above zero and the given
     * user is the recorded payer. A null payment or user gives false rather than throwing.
     */
    private boolean paymentHasValidReceipt(Payment p, Person user) {
        return p != null && p.getPaymentStatus() > 0 && user != null && user.getId() == p.getPayer();
    }

    /**
     * Returns at the first match, in this order: in-person payments gated off or no transaction
     * data; a missing item; a non-local item still in CREATED (unless the testing gate treats all
     * items as local); holds gated off. Only after these checks does the state string pick a hold
     * flag. The state string must be non-null wherever it is read, because equals and the string
     * switch both dereference it.
     */
    @LocalConditions
    public int getLocalOrHoldCondition(P2PPaymentTransactionData transactionData, Item item, Payment p, Person user, boolean isBuyer) {
        if (!gateHelper.isPaymentsInPersonEnabled() || transactionData == null) {
            return LocalConditions.LOCAL_AND_HOLD_NOT_AVAILABLE;
        } else if (item == null) {
            return LocalConditions.UNKNOWN;
        } else if (!item.canBuyerMeetLocal() && !gateHelper.shouldTreatAllItemsAsLocalForTestingP2p() && transactionData
                .getTransactionState().equals("CREATED")) {
            return LocalConditions.LOCAL_AND_HOLD_NOT_AVAILABLE;
        } else if (gateHelper.isPaymentsInPersonEnabled() && !gateHelper.isPaymentsInPersonHoldEnabled()) {
            return LocalConditions.LOCAL_BUT_NO_HOLD_AVAILABLE;
        } else {
            switch (transactionData.getTransactionState()) {
                case "CREATED":
                case "BUYER_CANCELED_OFFER":
                case "SELLER_REJECTED_OFFER":
                case "SELLER_CANCELED_OFFER":
                    return LocalConditions.BUYER_CAN_MAKE_HOLD_OFFER;
                case "BUYER_MADE_OFFER":
                    return LocalConditions.BUYER_HAS_MADE_HOLD_OFFER;
                case "SELLER_ACCEPTED_OFFER":
                    return LocalConditions.SELLER_ACCEPTED_HOLD_OFFER;
                // A completed sale yields HOLD_SALE_COMPLETED only with a valid receipt for this
                // user. Otherwise it yields UNKNOWN, which only the shipping-receipt mask (0xFF0)
                // accepts.
                case "BUYER_COMPLETED_SALE":
                    return (paymentHasValidReceipt(p, user)) ? LocalConditions.HOLD_SALE_COMPLETED : LocalConditions.UNKNOWN;
                default:
                    return LocalConditions.UNKNOWN;
            }
        }
    }

    /**
     * Buyer-side variant that takes local and shipping availability as arguments instead of
     * reading the gates. With local unavailable it returns at once. With shipping available, it
     * needs transaction data with a non-blank state and a local item (or the testing gate) before
     * the same state mapping applies. Without shipping, it decides from the item's P2P attributes.
     * item must be non-null whenever it is reached, since it is dereferenced without a check.
     */
    @LocalConditions
    public int getLocalOrHoldConditionForBuyer(P2PPaymentTransactionData transactionData, Item item, boolean isShippingAvailable,
            boolean isLocalAvailable, Payment p, Person user, boolean shouldCheckHoldReceipt) {
        if (!isLocalAvailable) {
            return LocalConditions.LOCAL_AND_HOLD_NOT_AVAILABLE;
        } else if (isShippingAvailable) {
            if (transactionData == null) {
                return LocalConditions.LOCAL_AND_HOLD_NOT_AVAILABLE;
            } else if (!StringUtils.isBlank(transactionData.getTransactionState())) {
                if (!item.canBuyerMeetLocal() && !gateHelper.shouldTreatAllItemsAsLocalForTestingP2p()) {
                    return LocalConditions.LOCAL_AND_HOLD_NOT_AVAILABLE;
                } else {
                    switch (transactionData.getTransactionState()) {
                        case "CREATED":
                        case "BUYER_CANCELED_OFFER":
                        case "SELLER_REJECTED_OFFER":
                        case "SELLER_CANCELED_OFFER":
                            return LocalConditions.BUYER_CAN_MAKE_HOLD_OFFER;
                        case "BUYER_MADE_OFFER":
                            return LocalConditions.BUYER_HAS_MADE_HOLD_OFFER;
                        case "SELLER_ACCEPTED_OFFER":
                            return LocalConditions.SELLER_ACCEPTED_HOLD_OFFER;
                        case "BUYER_COMPLETED_SALE":
                            return (paymentHasValidReceipt(p, user)) ? LocalConditions.HOLD_SALE_COMPLETED : LocalConditions.UNKNOWN;
                        default:
                            return LocalConditions.UNKNOWN;
                    }
                }
            } else {
                return LocalConditions.LOCAL_AND_HOLD_NOT_AVAILABLE;
            }
        } else if (item.getP2pAttributes() == null) {
            return LocalConditions.LOCAL_AND_HOLD_NOT_AVAILABLE;
        } else if (item.getP2pAttributes().isP2pItemPayable() && (item.canBuyerMeetLocal() || gateHelper
                .shouldTreatAllItemsAsLocalForTestingP2p())) {
            return LocalConditions.LOCAL_BUT_NO_HOLD_AVAILABLE;
        } else if (shouldCheckHoldReceipt) {
            return paymentHasValidReceipt(p, user) ? LocalConditions.HOLD_SALE_COMPLETED : LocalConditions.LOCAL_AND_HOLD_NOT_AVAILABLE;
        } else {
            return LocalConditions.LOCAL_AND_HOLD_NOT_AVAILABLE;
        }
    }

    /**
     * Combines one shipping flag and one local flag, then returns the buttons whose table masks
     * contain both, in table order with duplicates removed. For example, with both gates on and a
     * local item, shipping CREATED (0x04) and hold CREATED (0x100) give 0x104. That fits the
     * pre-pay mask 0x106 and the ship mask 0x1C4, so the result is pay_now, hold_for_pickup,
     * ship_to_me.
     */
    public Set<String> getPayButtonOptions(ShippingTransactionInfo shippingTransactionInfo, P2PPaymentTransactionData transactionData,
            Item item, Payment p, Person user, boolean isBuyer) {
        int conditions;
        // The shortcut value 0x810 fits both receipt masks (0xFF0 and 0x81F) and no other, so the
        // result is a single view_receipt after deduplication.
        if (isBuyer && shippingTransactionInfo == null && transactionData == null && paymentHasValidReceipt(p, user)) {
            // Buyer already holds a valid receipt: mark both the shipping and the hold sale as completed
            conditions = ShippingConditions.SELLER_ACCEPTED_SHIPPING_SALE_COMPLETE | LocalConditions.HOLD_SALE_COMPLETED;
        } else {
            int shippingCondition = getShippingConditionFromShippingState(shippingTransactionInfo, item, p, user, isBuyer);
            int localCondition = getLocalOrHoldCondition(transactionData, item, p, user, isBuyer);
            conditions = shippingCondition | localCondition;
        }

        //Use AND bitwise operator to determine what options should be provided
        return getPossibleActionsForPayMenu(conditions);
    }

    /**
     * The list order is the output order: pay_now comes before hold_for_pickup.
     */
    private List<String> getHoldForPickupAndPayNowOptionList() {
        List<String> possibleActions = new ArrayList<>();
        possibleActions.add(PayMenuButtons.PAY_NOW);
        possibleActions.add(PayMenuButtons.HOLD_FOR_PICKUP);

        return possibleActions;
    }

    /**
     * Used for a pending hold offer; release_payment comes before view_hold_offer in the result.
     */
    private List<String> getViewHoldOfferAndReleasePaymentOptionList() {
        List<String> possibleActions = new ArrayList<>();
        possibleActions.add(PayMenuButtons.RELEASE_PAYMENT);
        possibleActions.add(PayMenuButtons.VIEW_HOLD_OFFER);
        return possibleActions;
    }

    /**
     * VIEW_RECEIPT is mapped under two masks, one for a completed shipping sale and one for a
     * completed hold sale, and the result set merges them. Insertion order here is the order of
     * the returned buttons.
     */
    private void loadConditionToPayMenuButtonActionMap() {
        conditionToMenuButtonActionMap.put(getSetOfPayNowConditions(),
                Collections.singletonList(PayMenuButtons.PAY_NOW));
        conditionToMenuButtonActionMap.put(getSetOfPrePayToHoldAndPayNowConditions(), getHoldForPickupAndPayNowOptionList());
        conditionToMenuButtonActionMap.put(getSetOfPayToShipConditions(), Collections.singletonList(PayMenuButtons.SHIP_TO_ME));
        conditionToMenuButtonActionMap.put(getSetOfViewHoldOfferAndReleasePaymentConditions(),
                getViewHoldOfferAndReleasePaymentOptionList());
        conditionToMenuButtonActionMap.put(getSetOfViewShippingOfferConditions(),
                Collections.singletonList(PayMenuButtons.VIEW_SHIPPING_OFFER));
        conditionToMenuButtonActionMap.put(getSetOfViewShippingReceiptConditions(),
                Collections.singletonList(PayMenuButtons.VIEW_RECEIPT));
        conditionToMenuButtonActionMap.put(getSetOfViewLocalOrHoldReceiptConditions(),
                Collections.singletonList(PayMenuButtons.VIEW_RECEIPT));
        conditionToMenuButtonActionMap.put(getSetOfSkipToInspectFlowCondition(),
                Collections.singletonList(PayMenuButtons.SKIP_TO_INSPECT_FLOW));
    }

    /**
     * A mask matches when every bit of combinedConditions is also set in it. For 0x82 (shipping
     * not available, local without hold), only the pay-now mask 0x86 fits, giving just pay_now. A
     * value of zero would match every entry, but the only caller always passes at least one bit.
     */
    private Set<String> getPossibleActionsForPayMenu(int combinedConditions) {
        Set<String> possibleActions = new LinkedHashSet<>();
        for (Integer setOfConditions : conditionToMenuButtonActionMap.keySet()) {
            if ((setOfConditions & combinedConditions) == combinedConditions) {
                possibleActions.addAll(conditionToMenuButtonActionMap.get(setOfConditions));
            }
        }

        return possibleActions;
    }

    /**
     * Ship-to-me while the buyer can still make a shipping offer and no hold offer is pending; the
     * mask is 0x1C4.
     */
    @ShippingConditions
    private int getSetOfPayToShipConditions() {
        return ShippingConditions.BUYER_CAN_MAKE_SHIPPING_OFFER | LocalConditions.LOCAL_AND_HOLD_NOT_AVAILABLE
                | LocalConditions.LOCAL_BUT_NO_HOLD_AVAILABLE | LocalConditions.BUYER_CAN_MAKE_HOLD_OFFER;
    }

    /**
     * A pending shipping offer with any local state short of an accepted hold; the mask is 0x3C8.
     */
    @ShippingConditions
    private int getSetOfViewShippingOfferConditions() {
        return ShippingConditions.BUYER_HAS_MADE_SHIPPING_OFFER | LocalConditions.LOCAL_AND_HOLD_NOT_AVAILABLE
                | LocalConditions.LOCAL_BUT_NO_HOLD_AVAILABLE | LocalConditions.BUYER_CAN_MAKE_HOLD_OFFER
                | LocalConditions.BUYER_HAS_MADE_HOLD_OFFER;
    }

    /**
     * A completed shipping sale combined with any local flag; the mask is 0xFF0.
     */
    @ShippingConditions
    private int getSetOfViewShippingReceiptConditions() {
        return ShippingConditions.SELLER_ACCEPTED_SHIPPING_SALE_COMPLETE | LocalConditions.UNKNOWN
                | LocalConditions.LOCAL_AND_HOLD_NOT_AVAILABLE | LocalConditions.LOCAL_BUT_NO_HOLD_AVAILABLE
                | LocalConditions.BUYER_CAN_MAKE_HOLD_OFFER | LocalConditions.BUYER_HAS_MADE_HOLD_OFFER
                | LocalConditions.SELLER_ACCEPTED_HOLD_OFFER | LocalConditions.HOLD_SALE_COMPLETED;
    }

    /**
     * No pending shipping offer and a hold can be offered; the mask is 0x106.
     */
    @ShippingConditions
    private int getSetOfPrePayToHoldAndPayNowConditions() {
        return ShippingConditions.SHIPPING_NOT_AVAILABLE | ShippingConditions.BUYER_CAN_MAKE_SHIPPING_OFFER
                | LocalConditions.BUYER_CAN_MAKE_HOLD_OFFER;
    }

    /**
     * A pending hold offer while shipping is absent, open or pending; the mask is 0x20E.
     */
    @ShippingConditions
    private int getSetOfViewHoldOfferAndReleasePaymentConditions() {
        return ShippingConditions.SHIPPING_NOT_AVAILABLE | ShippingConditions.BUYER_CAN_MAKE_SHIPPING_OFFER
                | ShippingConditions.BUYER_HAS_MADE_SHIPPING_OFFER | LocalConditions.BUYER_HAS_MADE_HOLD_OFFER;

    }

    /**
     * Local payment without hold while shipping is absent or open; the mask is 0x86.
     */
    @ShippingConditions
    private int getSetOfPayNowConditions() {
        return ShippingConditions.SHIPPING_NOT_AVAILABLE | ShippingConditions.BUYER_CAN_MAKE_SHIPPING_OFFER
                | LocalConditions.LOCAL_BUT_NO_HOLD_AVAILABLE;
    }

    /**
     * A completed hold sale with any shipping flag; the mask is 0x81F.
     */
    @ShippingConditions
    private int getSetOfViewLocalOrHoldReceiptConditions() {
        return ShippingConditions.UNKNOWN | ShippingConditions.SHIPPING_NOT_AVAILABLE
                | ShippingConditions.BUYER_CAN_MAKE_SHIPPING_OFFER | ShippingConditions.BUYER_HAS_MADE_SHIPPING_OFFER
                | ShippingConditions.SELLER_ACCEPTED_SHIPPING_SALE_COMPLETE | LocalConditions.HOLD_SALE_COMPLETED;
    }

    /**
     * An accepted hold offer while shipping is absent, open or pending; the mask is 0x40E.
     */
    @ShippingConditions
    private int getSetOfSkipToInspectFlowCondition() {
        return ShippingConditions.SHIPPING_NOT_AVAILABLE | ShippingConditions.BUYER_CAN_MAKE_SHIPPING_OFFER
                | ShippingConditions.BUYER_HAS_MADE_SHIPPING_OFFER | LocalConditions.SELLER_ACCEPTED_HOLD_OFFER;
    }

    /**
     * Only the item's seller, matched by the stored user id, sees this button, and only while the
     * QR-code gate is on. itemSeller is read only in that case because && short-circuits. Each
     * condition method returns a single bit, so the two != 0 tests check membership. For example,
     * shipping 0x02 with local 0x100 returns true, while any completed or UNKNOWN flag returns
     * false.
     */
    public boolean shouldShowGetPaidButton(ShippingTransactionInfo shippingTransactionInfo, P2PPaymentTransactionData transactionData,
            Item item, Payment p, Person user, Person itemSeller, boolean isBuyer) {
        int shippingCondition;
        int localCondition;

        if (gateHelper.isPaymentsQRCodeEnabled() && sharedUserPrefs.getUserId() == itemSeller.getId()) {
            shippingCondition = getShippingConditionFromShippingState(shippingTransactionInfo, item, p, user, isBuyer);
            localCondition = getLocalOrHoldCondition(transactionData, item, p, user, isBuyer);
            return (shippingCondition & (ShippingConditions.SHIPPING_NOT_AVAILABLE
                    | ShippingConditions.BUYER_CAN_MAKE_SHIPPING_OFFER)) != 0 && (localCondition
                    & (LocalConditions.LOCAL_BUT_NO_HOLD_AVAILABLE | LocalConditions.BUYER_CAN_MAKE_HOLD_OFFER
                    | LocalConditions.BUYER_HAS_MADE_HOLD_OFFER | LocalConditions.SELLER_ACCEPTED_HOLD_OFFER)) != 0;
        }

        return false;
    }
}
