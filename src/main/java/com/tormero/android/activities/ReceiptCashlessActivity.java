/*
 * Screen that shows activity_receipt_cashless and reports an empty analytics screen name.
 */
package com.tormero.android.activities;

import com.tormero.R;

public class ReceiptCashlessActivity extends BaseTormeRoActivity {

    public String getAnalyticsScreenName() {
        return "";
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_receipt_cashless;
    }

}
