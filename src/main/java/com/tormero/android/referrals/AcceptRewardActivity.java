/*
 * Hosts the reward redemption screen. After injection supplies the IncentiveService, onCreate
 * wires the model, presenter and displayer together, and the first onStart fires one redemption
 * request.
 */
package com.tormero.android.referrals;

import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.referrals.dagger.DaggerIncentiveComponent;
import com.tormero.android.referrals.service.IncentiveService;
import com.tormero.android.search.SearchActivity;

import javax.inject.Inject;

public class AcceptRewardActivity extends BaseTormeRoActivity {

    @Inject
    protected IncentiveService incentiveService;

    private AcceptRewardContract.Model model;
    private AcceptRewardContract.Presenter presenter;
    private AcceptRewardContract.Displayer displayer;
    private boolean hasRedeemed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator.setAnalyticsIdentifier("RedemptionScreen");
        // Falls back to the search screen as the up destination when none was set for this launch.
        if (navigator.getUpUri() == null) {
            navigator.setUpUri(SearchActivity.createUri());
        }
        // incentiveService must already be injected here, or the model holds null.
        model = new AcceptRewardModel(incentiveService);
        presenter = new AcceptRewardPresenter(model);
        displayer = new AcceptRewardDisplayer(this, presenter, activityController, genericDialogDisplayer);
        // The displayer is built with the presenter and then handed back to it, so the two
        // reference each other before subscribe runs.
        presenter.setDisplayer(displayer);
        presenter.subscribe();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag lives only in this instance, so coming back to the screen does not redeem
        // again.
        if (!hasRedeemed) {
            presenter.redeemReward();
            hasRedeemed = true;
        }
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        // Builds the incentive component from the base activity module and the application
        // component, then fills this activity's @Inject fields.
        DaggerIncentiveComponent.builder()
                .baseTormeRoActivityModule(getBaseModule())
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_accept_reward;
    }
}
