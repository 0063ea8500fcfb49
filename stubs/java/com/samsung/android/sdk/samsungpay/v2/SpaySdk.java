// Stand-in for the Samsung Pay SDK v2 (com.samsung.android.sdk.samsungpay.v2), not served by any registry:
// the status and error codes, card brands and service types the app names.
package com.samsung.android.sdk.samsungpay.v2;

public class SpaySdk {
    public static final int SPAY_NOT_SUPPORTED = 0;
    public static final int ERROR_NOT_SUPPORTED = -104;

    public enum Brand { AMERICANEXPRESS, MASTERCARD, VISA, DISCOVER, CHINAUNIONPAY, UNKNOWN_CARD }

    public enum ServiceType { INAPP_PAYMENT, APP2APP, W3C, MOBILEWEB_PAYMENT }
}
