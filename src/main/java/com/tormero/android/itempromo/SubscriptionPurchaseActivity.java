/*
 * Runs the subscription purchase screen by passing one model, presenter and displayer through the
 * activity lifecycle. onCreate either restores the model from the saved bundle or builds it from
 * the intent extras and the injected helpers. It then hands the model to the presenter, and the
 * presenter to the displayer. onStart and onStop bracket the presenter's use of the displayer, and
 * onSaveInstanceState parcels the model under the key that onCreate looks for.
 */
package com.tormero.android.itempromo;

import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.billing.IABHelper;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.itempromo.contract.SubscriptionPurchaseContract;
import com.tormero.android.itempromo.dagger.DaggerItemPromoComponent;
import com.tormero.android.itempromo.dagger.ItemPromoModule;
import com.tormero.android.itempromo.displayer.SubscriptionPurchaseDisplayImpl;
import com.tormero.android.itempromo.helper.ItemPromoDTOExtractor;
import com.tormero.android.itempromo.model.SubscriptionPurchaseModel;
import com.tormero.android.itempromo.presenter.SubscriptionPurchasePresenter;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;

import javax.inject.Inject;

/**
 * Activity in charge of handling users who would like to purchase the subscription.
 * The model is restored from the saved state when present, otherwise built from the intent extras.
 */

public class SubscriptionPurchaseActivity extends BaseTormeRoActivity {

    /**
     * Built once in onCreate and kept for the activity's life; it is the only state this class
     * writes to the saved bundle.
     */
    private SubscriptionPurchaseContract.Model model;
    private SubscriptionPurchaseContract.Presenter presenter;
    private SubscriptionPurchaseContract.Displayer displayer;

    @Inject
    GlobalSubscriptionHelper globalSubscriptionHelper;

    @Inject
    ItemPromoDTOExtractor itemPromoDTOExtractor;

    @Inject
    IABHelper iabHelper;

    @Inject
    GenericDialogDisplayer genericDialogDisplayer;

    @Inject
    EventRouter eventRouter;

    @Inject
    GateHelper gateHelper;

    @Inject
    ImageUtil imageUtil;

    @Inject
    ItemCache itemCache;

    @Inject
    ResourceProvider resourceProvider;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checking for the key as well as for null means a saved bundle that holds no model still
        // falls through to building one from the intent.
        if (savedInstanceState != null && savedInstanceState.containsKey("subscription_purchase_model")) {
            model = savedInstanceState.getParcelable("subscription_purchase_model");
            // Of the helpers the constructor takes, only the item cache is handed back to a
            // restored model. The injected fields are read from here on, so injection must already
            // have run during super.onCreate.
            model.reloadDependancies(itemCache);
        } else {
            Bundle intentExtras = getIntent().getExtras();
            model =  new SubscriptionPurchaseModel(
                    new BundleWrapper(intentExtras), globalSubscriptionHelper, imageUtil,
                    itemPromoDTOExtractor, itemCache);
        }

        // activityController and navigator are not declared here; they are inherited fields that
        // the base activity's injector fills.
        presenter = new SubscriptionPurchasePresenter(
                model, globalSubscriptionHelper, iabHelper, this, activityController,
                genericDialogDisplayer, eventRouter, navigator, gateHelper, itemPromoDTOExtractor);

        displayer = new SubscriptionPurchaseDisplayImpl(this, presenter, picassoInstance,
                resourceProvider);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The displayer is handed over on each start, and the matching stop comes in onStop before
        // super.onStop.
        presenter.start(displayer);
    }

    @Override
    public void onStop() {
        presenter.stop();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Uses the same key that onCreate checks, so renaming one without the other loses the
        // model when the activity is recreated.
        outState.putParcelable("subscription_purchase_model", model);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_subscription_purchase;
    }

    @Override
    protected void inject(Bundle bundle) {
        super.inject(bundle);
        // Builds the item-promo component on top of the application component and the base
        // activity module, with a module made from the same bundle, then fills this activity's
        // @Inject fields.
        DaggerItemPromoComponent.builder()
                .itemPromoModule(new ItemPromoModule(bundle))
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .baseTormeRoActivityModule(getBaseModule())
                .build().inject(this);
    }


}
