/*
 * Decides whether a buyer may hold an item, removes one payment method type when direct payment is
 * not allowed, and picks the hold statuses that show a buyer hold-offer header in chat. The three
 * checks share no state.
 */
package com.tormero.android.payments.utils;

import com.tormero.android.dto.Item;
import com.tormero.android.dto.payments.PaymentMethod;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;

import java.util.Iterator;
import java.util.List;

public class HoldOfferTransactionUtil {

    public boolean isItemAvailableForHoldByBuyer(Item item, PaymentSharedUserPrefs paymentSharedUserPrefs, boolean isItemEligibleForDirectPayment) {
        // A null item or null attributes short-circuits to false; the prefs must be non-null once
        // the earlier checks pass.
        return item != null && item.getP2pAttributes() != null && item.getP2pAttributes().isP2pItemPayable()
                && (item.canBuyerMeetLocal() || isItemEligibleForDirectPayment) && paymentSharedUserPrefs.hasAcknowledgedIPP();
    }

    public void filterUnsupportedPaymentMethods(List<PaymentMethod> paymentMethodsList, boolean isItemEligibleForDirectPayment, String paymentMethodType) {

        if(paymentMethodsList == null || paymentMethodsList.isEmpty()) {
            return;
        }

        for(Iterator<PaymentMethod> paymentMethodIterator = paymentMethodsList.iterator(); paymentMethodIterator.hasNext();) {

            PaymentMethod paymentMethod = paymentMethodIterator.next();

            // Removing through the iterator avoids ConcurrentModificationException; each method's
            // type must be non-null.
            if(paymentMethod.getType().equals(paymentMethodType) && !isItemEligibleForDirectPayment) {
                paymentMethodIterator.remove();
            }

        }
    }

    public static boolean allowBuyerHoldOfferHeaderInChat(String holdStatus) {
        // Constant-first equals makes a null status return false.
        return "CREATED".equals(holdStatus)
                || "BUYER_CANCELED_OFFER".equals(holdStatus)
                || "SELLER_REJECTED_OFFER".equals(holdStatus)
                || "SELLER_CANCELED_OFFER".equals(holdStatus);
    }
}
