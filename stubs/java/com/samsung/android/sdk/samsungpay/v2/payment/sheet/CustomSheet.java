// Stand-in for the Samsung Pay SDK v2 (com.samsung.android.sdk.samsungpay.v2), not served by any registry:
// the controls of a custom payment sheet.
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

public class CustomSheet {
    public void addControl(SheetControl control) {
    }
}
