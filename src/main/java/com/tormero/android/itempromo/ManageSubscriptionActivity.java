/*
 * Hosts the subscription management screen. After the base class sets up the activity, it wraps
 * the root content view in a displayer and hands that displayer, with the inherited controller,
 * navigator and event router, to a new presenter.
 */
package com.tormero.android.itempromo;

import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.itempromo.displayer.ManageSubscriptionDisplayer;
import com.tormero.android.itempromo.presenter.ManageSubscriptionPresenter;

public class ManageSubscriptionActivity extends BaseTormeRoActivity
{
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        ManageSubscriptionDisplayer displayer = new ManageSubscriptionDisplayer
                (findViewById(android.R.id.content));

        // The activity keeps no reference to the presenter.
        new ManageSubscriptionPresenter(displayer, activityController, navigator, eventRouter);
    }

    @Override public int getContentViewLayoutId()
    {
        return R.layout.activity_manage_subscription;
    }
}
