/*
 * Runs the subscription swap screen by building a displayer and a presenter in onCreate and
 * driving the presenter through start, stop and save. The presenter reads its data through a
 * BundleWrapper. On recreation that wrapper covers the saved state, and on first launch it covers
 * the intent extras. The presenter writes its state back through saveModel.
 */
package com.tormero.android.itempromo;

import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.billing.IABHelper;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.itempromo.contract.SubscriptionSwapContract;
import com.tormero.android.itempromo.dagger.DaggerItemPromoComponent;
import com.tormero.android.itempromo.dagger.ItemPromoModule;
import com.tormero.android.itempromo.displayer.SubscriptionSwapDisplayer;
import com.tormero.android.itempromo.presenter.SubscriptionSwapPresenter;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class SubscriptionSwapActivity extends BaseTormeRoActivity {

    private SubscriptionSwapContract.Presenter presenter;

    @Inject
    GenericDialogDisplayer genericDialogDisplayer;

    /**
     * Declares its own navigator field, which hides the one inherited from the base activity. The
     * presenter receives this one.
     */
    @Inject
    Navigator navigator;

    @Inject
    ResourceProvider resourceProvider;

    @Inject
    IABHelper iabHelper;

    @Inject
    EventRouter eventRouter;

    @Inject
    Picasso picasso;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The displayer goes to the presenter's constructor, so start takes no argument here,
        // unlike in the purchase activity.
        SubscriptionSwapDisplayer displayer = new SubscriptionSwapDisplayer(this,
                resourceProvider, picasso);

        BundleWrapper bundleWrapper;
        // Any non-null saved bundle is used, with no key check, so saveModel must write everything
        // the presenter reads back on recreation.
        if (savedInstanceState != null) {
            bundleWrapper = new BundleWrapper(savedInstanceState);
        } else {
            bundleWrapper = new BundleWrapper(getIntent().getExtras());
        }

        presenter = new SubscriptionSwapPresenter(
                displayer, navigator, resourceProvider, genericDialogDisplayer,
                iabHelper, eventRouter, bundleWrapper);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_swap_promo_plus;
    }

    @Override
    protected void inject(Bundle bundle) {
        super.inject(bundle);
        DaggerItemPromoComponent.builder()
                .itemPromoModule(new ItemPromoModule(bundle))
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .baseTormeRoActivityModule(getBaseModule())
                .build().inject(this);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into outState before super saves the view state. onCreate
        // then wraps that same bundle on recreation.
        presenter.saveModel(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    public void onStop() {
        // The presenter stops before super.onStop, mirroring start running after super.onStart.
        presenter.stop();
        super.onStop();
    }
}
