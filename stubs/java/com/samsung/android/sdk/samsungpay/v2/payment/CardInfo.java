// Stand-in for the Samsung Pay SDK v2 (com.samsung.android.sdk.samsungpay.v2), not served by any registry:
// the card chosen on the payment sheet.
package com.samsung.android.sdk.samsungpay.v2.payment;

public class CardInfo {
}
