package com.tormero.android.activities;

public class ReceiptCashlessActivity extends BaseTormeRoActivity {

    @Override
    public String getAnalyticsScreenName() {
        // This screen reports an empty analytics screen name.
        return "";
    }

}
