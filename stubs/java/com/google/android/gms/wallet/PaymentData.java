// Stand-in for Google Pay / Instant Buy (com.google.android.gms.wallet, play-services-wallet <=15), not served by any registry:
// the payment method token of a completed payment, carried in an Intent extra.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    static final String EXTRA_TOKEN = "com.google.android.gms.wallet.PaymentData.token";

    private final PaymentMethodToken paymentMethodToken;

    PaymentData(String token) {
        this.paymentMethodToken = new PaymentMethodToken(token);
    }

    public static PaymentData getFromIntent(Intent intent) {
        String token = intent == null ? null : intent.getStringExtra(EXTRA_TOKEN);
        return token == null ? null : new PaymentData(token);
    }

    public PaymentMethodToken getPaymentMethodToken() {
        return paymentMethodToken;
    }

    void putIntoIntent(Intent intent) {
        intent.putExtra(EXTRA_TOKEN, paymentMethodToken.getToken());
    }
}
