/*
 * Process-wide singleton that decides whether payment info, the item payment section, the
 * in-person payments terms and the seller promo should be shown. It reads server flags from
 * ServerDataPrefs, per-user flags from PaymentSharedUserPrefs and login state from
 * UserUtilProvider. It also maps a card brand string to a small icon. init must run before any
 * check, since the instance and the provider are only set there.
 */
package com.tormero.android.payments.utils;

import android.content.Context;

import com.tormero.R;
import com.tormero.android.dto.Item;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;
import com.dalrevo.android.utils.ServerDataPrefs;

public class PaymentHelper {
    private static PaymentHelper paymentHelper;
    private static UserUtilProvider userUtilProvider;
    private ServerDataPrefs serverDataPrefs;
    private PaymentSharedUserPrefs paymentSharedUserPrefs;

    private PaymentHelper(Context c) {
        serverDataPrefs = ServerDataPrefs.init(c);
        paymentSharedUserPrefs = PaymentSharedUserPrefs.init(c);
    }

    /**
     * The Context is used only on the first call; later calls return the existing instance. The
     * static provider is replaced on every call, so the latest one serves all callers.
     * Synchronization keeps two threads from both building an instance.
     */
    public static synchronized PaymentHelper init(Context c, UserUtilProvider userUtilProvider){
        PaymentHelper.userUtilProvider = userUtilProvider;
        if(paymentHelper == null) {
            paymentHelper = new PaymentHelper(c);
        }
        return paymentHelper;
    }

    /**
     * Requires purchasing to be enabled on the server and also either payments acknowledged or a
     * card added.
     */
    public boolean shouldShowPaymentsInfo(){
        return (serverDataPrefs.isPaymentsPurchasingEnabled() && (paymentSharedUserPrefs.hasAcknowledgedPayments()
                || paymentSharedUserPrefs.hasAddedCard()));
    }

    public boolean showItemDetailPaymentSection(Item item){
        return (item != null && item.isPayable() && serverDataPrefs.isPaymentsPurchasingEnabled());
    }

    /** The in-person payments terms are shown to a signed-in seller until accepted. */
    public boolean showSellerIPPAcknowledgementScreen() {
        return userUtilProvider.isLoggedIn() && !paymentSharedUserPrefs.hasAcknowledgedIPP();
    }

    public boolean showSellerPromoScreen() {
        // All four conditions must hold: signed in, seller payments enabled for the user, payments
        // not yet acknowledged, and purchasing enabled on the server.
        return (userUtilProvider.isLoggedIn() && paymentSharedUserPrefs.isSellerPaymentEnabled() && !paymentSharedUserPrefs.hasAcknowledgedPayments()) && serverDataPrefs.isPaymentsPurchasingEnabled();
    }

    /**
     * Lowercases the input and tests substrings in order, so the first match wins. Example:
     * "MasterCard" becomes "mastercard", which contains neither "visa" nor "ame" but does contain
     * "mast", so it gets ic_master_card. Empty, null or unmatched input returns 0.
     */
    public int getCreditCardSmallImageResource(String creditCardType) {
        int drawableResourceId = 0;
        if (StringUtils.isNotEmpty(creditCardType)) {
            creditCardType = creditCardType.toLowerCase();
            if (creditCardType.contains("visa")) {
                drawableResourceId = R.drawable.ic_visa_cc;
            } else if (creditCardType.contains("ame")) {
                drawableResourceId = R.drawable.ic_amex;
            } else if (creditCardType.contains("mast")) {
                drawableResourceId = R.drawable.ic_master_card;
            } else if (creditCardType.contains("disc")) {
                drawableResourceId = R.drawable.ic_discover;
            } else if (creditCardType.contains("jcb")) {
                drawableResourceId = R.drawable.ic_jcb;
            } else if (creditCardType.contains("diner")) {
                drawableResourceId = R.drawable.ic_diners_club;
            }
        }
        return drawableResourceId;
    }
}
