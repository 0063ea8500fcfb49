/*
 * Shows the seller promo learn-more screen, which has no controls of its own. The layout is set in
 * onCreate and is also returned from getContentViewLayoutId, and the screen reports no analytics
 * screen name.
 */
package com.tormero.android.payments.activities;

import android.os.Bundle;

import com.tormero.android.R;
import com.tormero.android.activities.BaseTormeRoActivity;

public class PaymentSellerPromoActivity extends BaseTormeRoActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_promo_learn_more_activity);
    }

    public String getAnalyticsScreenName()
    {
        return null;
    }

    @Override
    public int getContentViewLayoutId()
    {
        return R.layout.seller_promo_learn_more_activity;
    }
}
