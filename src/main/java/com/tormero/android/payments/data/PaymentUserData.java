/*
 * Holds three payment flags for a user behind read-only getters; nothing here assigns them, so a
 * plain new instance reports false for all.
 */
package com.tormero.android.payments.data;

public class PaymentUserData {
    private boolean optInToInstantPayouts;
    private boolean paymentEnabled;
    private boolean acknowledgedPayments;

    public boolean isAcknowledgedPayments() {
        return acknowledgedPayments;
    }

    public boolean isOptInToInstantPayouts() {
        return optInToInstantPayouts;
    }

    public boolean isPaymentEnabled() {
        return paymentEnabled;
    }
}
