/*
 * Keeps the payment state and rates of the signed-in user in one private preferences file, shared
 * through one instance per process that init creates and returns. Each getter falls back to a
 * fixed default when its key is absent. Setters write one key each, applyUserData overwrites the
 * server-backed keys in one batch, and reset drops every key.
 */
package com.dalrevo.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tormero.android.dto.User;

public class PaymentSharedUserPrefs {

    public static final String SHARED_PREFS_NAME = "PAYMENTS_PREFS";
    /**
     * Keys without a modifier are visible to the rest of the package; the private ones are only
     * used in this class.
     */
    static final String ADDED_CARD = "addedCard";
    static final String CARD_ON_FILE = "cardOnFile";
    static final String ACKNOWLEDGED_PAYMENTS = "acknowledgedPayments";
    static final String ACKNOWLEDGED_IPP = "acknowledgedIPP";
    static final String PAYMENT_COMMISSION_RATE = "paymentCommissionRate";
    static final String SELLER_PAYMENT_ENABLED = "sellerPaymentEnabled";
    static final String P2P_PAYMENT_SELLER_FEE_RATE = "p2pPaymentSellerFeeRate";
    private static final String SHOW_PAY_IN_PERSON_DIALOG = "showPayInPersonDialog";
    private static final String HAS_CHECKED_SEEN_CASH_OR_CARD_POP_UP = "hasCheckedSeenCashOrCardPopUp";
    private static final String TIMES_HAS_CHECKED_SEEN_CASH_OR_CARD_POP_UP = "timesHasCheckedSeenCashOrCardPopUp";
    /**
     * Built lazily by init; it holds the application context's preferences, so no Activity is kept
     * alive by the singleton.
     */
    private static PaymentSharedUserPrefs paymentPrefs;
    private SharedPreferences sharedUserPrefsInstance;

    private PaymentSharedUserPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        sharedUserPrefsInstance = context.getSharedPreferences(SHARED_PREFS_NAME, 0);
    }

    /**
     * Synchronized so two threads calling first at once still create a single instance; once
     * created, the context passed to later calls is ignored.
     */
    public static synchronized PaymentSharedUserPrefs init(Context context) {
        if (paymentPrefs == null) {
            paymentPrefs = new PaymentSharedUserPrefs(context.getApplicationContext());
        }
        return paymentPrefs;
    }

    public boolean hasAddedCard() {
        return sharedUserPrefsInstance.getBoolean(ADDED_CARD, false);
    }

    public void setAddedCard(boolean hasAddedCard) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after already sees the new value.
        sharedUserPrefsInstance.edit().putBoolean(ADDED_CARD, hasAddedCard).apply();
    }

    public boolean isCardOnFile() {
        return sharedUserPrefsInstance.getBoolean(CARD_ON_FILE, false);
    }

    public void setCardOnFile(boolean isCardOnFile) {
        sharedUserPrefsInstance.edit().putBoolean(CARD_ON_FILE, isCardOnFile).apply();
    }

    public boolean hasAcknowledgedPayments() {
        return sharedUserPrefsInstance.getBoolean(ACKNOWLEDGED_PAYMENTS, false);
    }

    public void setAcknowledgedPayments(boolean hasAcknowledgedPayments) {
        sharedUserPrefsInstance.edit()
                .putBoolean(ACKNOWLEDGED_PAYMENTS, hasAcknowledgedPayments).apply();
    }

    /** Whether the user has accepted the in-person payments terms. */
    public boolean hasAcknowledgedIPP() {
        return sharedUserPrefsInstance.getBoolean(ACKNOWLEDGED_IPP, false);
    }

    public void setAcknowledgedIPP(boolean hasAcknowledgedIPP) {
        sharedUserPrefsInstance.edit().putBoolean(ACKNOWLEDGED_IPP, hasAcknowledgedIPP).apply();
    }

    public void setP2pPaymentSellerFeeRate(String p2pPaymentSellerFeeRate) {
        sharedUserPrefsInstance.edit()
                .putString(P2P_PAYMENT_SELLER_FEE_RATE, p2pPaymentSellerFeeRate)
                .apply();
    }

    public String getP2pPaymentSellerFeeRate() {
        // Returns "4.9" when nothing is stored. Because SharedPreferences treats putString with
        // null as a remove, a null rate from applyUserData also brings this default back.
        return sharedUserPrefsInstance.getString(P2P_PAYMENT_SELLER_FEE_RATE, "4.9");
    }

    String getPaymentCommissionRate() {
        // Unlike the fee rate, an unset commission rate comes back as an empty string, so callers
        // must handle "" rather than a number.
        return sharedUserPrefsInstance.getString(PAYMENT_COMMISSION_RATE, "");
    }

    public void setPaymentCommissionRate(String paymentCommissionRate) {
        sharedUserPrefsInstance.edit()
                .putString(PAYMENT_COMMISSION_RATE, paymentCommissionRate).apply();
    }

    public boolean isSellerPaymentEnabled() {
        return sharedUserPrefsInstance.getBoolean(SELLER_PAYMENT_ENABLED, false);
    }

    public void setSellerPaymentEnabled(boolean sellerPaymentEnabled) {
        sharedUserPrefsInstance.edit()
                .putBoolean(SELLER_PAYMENT_ENABLED, sellerPaymentEnabled).apply();
    }

    public boolean getShowPayInPersonDialog() {
        // Defaults to true, so the dialog counts as enabled until something stores false.
        return sharedUserPrefsInstance.getBoolean(SHOW_PAY_IN_PERSON_DIALOG, true);
    }

    public void setShowPayInPersonDialog(boolean showPayInPersonDialog) {
        sharedUserPrefsInstance.edit()
                .putBoolean(SHOW_PAY_IN_PERSON_DIALOG, showPayInPersonDialog).apply();
    }

    public void setHasCheckedSeenCashOrCardPopUp(boolean hasCheckedSeenCashOrCardPopUp) {
        sharedUserPrefsInstance.edit()
                .putBoolean(HAS_CHECKED_SEEN_CASH_OR_CARD_POP_UP, hasCheckedSeenCashOrCardPopUp).apply();
    }

    public void resetTimesHasCheckedSeenCashOrCardPopUp() {
        sharedUserPrefsInstance.edit().putInt(TIMES_HAS_CHECKED_SEEN_CASH_OR_CARD_POP_UP, 0).apply();
    }

    /**
     * Clears all keys, including the dialog and cash-or-card ones, so afterwards every getter
     * returns its default, for example getShowPayInPersonDialog gives true again.
     */
    protected void reset() {
        SharedPreferences.Editor editor = sharedUserPrefsInstance.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * The user must be non-null. The six values go through one editor and one apply, so they land
     * together; keys not written here, such as the IPP acknowledgement and the dialog flags, keep
     * their current values.
     */
    public void applyUserData(User user) {

        SharedPreferences.Editor editor = sharedUserPrefsInstance.edit();
        editor.putBoolean(ACKNOWLEDGED_PAYMENTS, user.hasAcknowledgedPayments());
        editor.putString(PAYMENT_COMMISSION_RATE, user.getPaymentCommissionRate());
        editor.putBoolean(SELLER_PAYMENT_ENABLED, user.isSellerPaymentEnabled());
        editor.putBoolean(ADDED_CARD, user.hasAddedCard());
        editor.putBoolean(CARD_ON_FILE, user.isCardOnFile());
        editor.putString(P2P_PAYMENT_SELLER_FEE_RATE, user.getP2pPaymentSellerFeeRate());

        editor.apply();
    }
}
