// Stand-in for Google Pay / Instant Buy (com.google.android.gms.wallet, play-services-wallet <=15), not served by any registry:
// the constants the app passes; values as in the library.
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;
    public static final int THEME_DARK = 0;
    public static final int THEME_LIGHT = 1;
    public static final int PAYMENT_METHOD_CARD = 1;
    public static final int PAYMENT_METHOD_TOKENIZED_CARD = 2;
    public static final int PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY = 1;
    public static final int TOTAL_PRICE_STATUS_FINAL = 3;
    public static final int CARD_NETWORK_AMEX = 1;
    public static final int CARD_NETWORK_DISCOVER = 2;
    public static final int CARD_NETWORK_JCB = 3;
    public static final int CARD_NETWORK_MASTERCARD = 4;
    public static final int CARD_NETWORK_VISA = 5;
    public static final int CARD_NETWORK_OTHER = 1000;
    public static final int BILLING_ADDRESS_FORMAT_FULL = 1;

    private WalletConstants() {
    }
}
