// Stand-in for the Samsung Pay SDK v2 (com.samsung.android.sdk.samsungpay.v2), not served by any registry:
// the amount box: its items and total.
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

import java.util.ArrayList;
import java.util.List;

public class AmountBoxControl extends SheetControl {
    private final String currencyCode;
    private final List<Object[]> items = new ArrayList<>();
    private double amountTotal;
    private String amountTotalFormat;

    public AmountBoxControl(String controlId, String currencyCode) {
        super(controlId);
        this.currencyCode = currencyCode;
    }

    public void addItem(String id, String title, double price, String extraPrice) {
        items.add(new Object[]{id, title, price, extraPrice});
    }

    public void setAmountTotal(double price, String format) {
        amountTotal = price;
        amountTotalFormat = format;
    }
}
