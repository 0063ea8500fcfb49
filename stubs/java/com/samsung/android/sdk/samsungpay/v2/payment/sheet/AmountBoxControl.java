// Stand-in for the Samsung Pay SDK v2 (com.samsung.android.sdk.samsungpay.v2), not served by any registry:
// the amount box: its items and total.
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

public class AmountBoxControl extends SheetControl {
    public AmountBoxControl(String controlId, String currencyCode) {
        super(controlId);
    }

    public void addItem(String id, String title, double price, String extraPrice) {
    }

    public void setAmountTotal(double price, String format) {
    }
}
