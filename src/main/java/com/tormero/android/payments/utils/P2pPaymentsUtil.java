/*
 * Stateless helpers for a buyer's payment methods. They remove entries of a given type from a list
 * in place, add a wallet method only when no entry of its type exists, turn price labels into
 * Samsung Pay sheet adjustments, and decide whether no payment service is left. The list helpers
 * change the caller's list through its iterator, so that list must support removal or adding. Hold
 * eligibility is passed on to a new HoldOfferTransactionUtil.
 */
package com.tormero.android.payments.utils;

import com.tormero.android.dto.Item;
import com.tormero.android.dto.payments.PaymentMethod;
import com.tormero.android.dto.payments.PriceLabel;
import com.tormero.android.dto.payments.SamsungPaySheetAdjustments;
import com.tormero.android.utils.DeveloperUtil;

import com.dalrevo.android.utils.PaymentSharedUserPrefs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class P2pPaymentsUtil {
    /**
     * Removes nothing when isSupported is true. Otherwise it removes every entry whose type equals
     * type. Each entry must return a non-null type, because equals is called on it.
     */
    public void filterUnsupportedPaymentMethods(List<PaymentMethod> pmList, boolean isSupported, String type) {
        if (pmList == null || pmList.isEmpty())
            return;

        for (Iterator<PaymentMethod> iterator = pmList.iterator(); iterator.hasNext(); ) {
            PaymentMethod pm = iterator.next();
            if (pm.getType().equals(type) && !isSupported) {
                iterator.remove();
            }
        }
    }

    /**
     * Applies the same rule as filterUnsupportedPaymentMethods to a single method, which must not
     * be null.
     */
    public boolean shouldSetDefaultPaymentMethodInTransactionToNull(PaymentMethod paymentMethod, String type, boolean isSupported) {
        return paymentMethod.getType().equals(type) && !isSupported;
    }

    public void filterCreditCardsFromList(List<PaymentMethod> pmList) {
        if (pmList == null || pmList.isEmpty())
            return;

        for (Iterator<PaymentMethod> iterator = pmList.iterator(); iterator.hasNext(); ) {
            PaymentMethod pm = iterator.next();
            // Every entry typed "card" is removed, not just the first one.
            if (pm.getType().equals("card")) {
                iterator.remove();
            }
        }
    }

    public void addEWalletPaymentMethodToListIfItDoesNotExist(List<PaymentMethod> pmList, PaymentMethod paymentMethod) {
        // The assertion runs before the null-list check, so paymentMethod must not be null even
        // when pmList is null.
        DeveloperUtil.Assert(!paymentMethod.getType().equals("card"), "Do not create and add a payment method " +
                "of type card to the list unless the payment method has been returned from the bnd");

        // A null list returns without adding anything.
        if (pmList == null)
            return;
        boolean isAddPaymentMethod = true;
        for (ListIterator<PaymentMethod> listIterator = pmList.listIterator(); listIterator.hasNext();) {
            PaymentMethod pm = listIterator.next();
            // Entries match on type alone. Example: adding a "samsungpaycard" to [card,
            // googlepaycard] appends it, but adding a second "googlepaycard" leaves the list
            // unchanged.
            if (pm.getType().equals(paymentMethod.getType())) {
                isAddPaymentMethod = false;
                break;
            }
        }
        if (isAddPaymentMethod) {
            pmList.add(paymentMethod);
        }
    }

    /**
     * Always returns a new list, empty for null or empty input. Otherwise it holds one adjustment
     * per label, copying its name and value, in the labels' order.
     */
    public ArrayList<SamsungPaySheetAdjustments> getPaymentsAdjustmentListForSpay(ArrayList<PriceLabel> priceLabels) {
        ArrayList<SamsungPaySheetAdjustments> samsungPaySheetAdjustmentsArrayList = new ArrayList<>();
        if(priceLabels == null || priceLabels.isEmpty())
            return samsungPaySheetAdjustmentsArrayList;
        for(PriceLabel pl: priceLabels) {
            samsungPaySheetAdjustmentsArrayList.add(new SamsungPaySheetAdjustments(pl.getName(), pl.getValue()));
        }
        return samsungPaySheetAdjustmentsArrayList;
    }

    public boolean isItemAvailableForHoldByBuyer(Item item, PaymentSharedUserPrefs paymentSharedUserPrefs, boolean isItemEligibleForDirectPayment) {
        return new HoldOfferTransactionUtil().isItemAvailableForHoldByBuyer(item, paymentSharedUserPrefs, isItemEligibleForDirectPayment);
    }

    /**
     * True when the buyer has no way to pay: cards are off and neither wallet works here. Once the
     * seller has accepted, the hold was already made with a card, so the card stays usable.
     */
    public boolean shouldShowUpdateUIWithNoPaymentServicesAvailable(boolean isCreditAndDebitCardsDisabled,
                                                                   boolean isGooglePaySupported,
                                                                   boolean isSamsungPaySupported,
                                                                   String transactionState) {
        // Calling equals on the literal lets a null transactionState count as not accepted.
        // Example: cards disabled, both wallets unsupported and a null state returns true; the
        // same flags with "SELLER_ACCEPTED_OFFER" return false.
        return isCreditAndDebitCardsDisabled && !isGooglePaySupported && !isSamsungPaySupported
                && !"SELLER_ACCEPTED_OFFER".equals(transactionState);
    }
}
