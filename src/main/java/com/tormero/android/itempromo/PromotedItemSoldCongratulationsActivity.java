/*
 * Reads the sold item and the unsold items from the launch intent, builds or restores a
 * CongratulationsModel, and connects it to a CongratulationsPresenter and a
 * CongratulationsDisplayImpl. inject builds an ItemPromoComponent from the application component
 * and the base module, then uses it to set the @Inject fields that the model and presenter
 * receive. The model is stored under the congratulations_model key when state is saved and reused
 * on recreation, with its services handed back to it. The presenter is started with the displayer
 * in onStart and stopped in onStop.
 */
package com.tormero.android.itempromo;

import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.billing.IABHelper;
import com.tormero.android.dto.Item;
import com.tormero.android.itempromo.contract.CongratulationsContract;
import com.tormero.android.itempromo.dagger.DaggerItemPromoComponent;
import com.tormero.android.itempromo.dagger.ItemPromoComponent;
import com.tormero.android.itempromo.dagger.ItemPromoModule;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.itempromo.model.CongratulationsModel;
import com.tormero.android.itempromo.presenter.CongratulationsPresenter;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.utils.DeveloperUtilWrapper;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Shows to seller when a promoted Item is sold.
 */

public class PromotedItemSoldCongratulationsActivity extends BaseTormeRoActivity {

    /**
     * presenter, model and displayer are assigned in onCreate and stay null if onCreate returns
     * early because soldItem is missing.
     */
    private CongratulationsContract.Presenter presenter;
    private CongratulationsContract.Model model;
    private CongratulationsContract.Displayer displayer;
    /**
     * Set in inject and handed to the displayer in onCreate, so inject must have run before
     * onCreate reaches that point.
     */
    private ItemPromoComponent itemPromoComponent;

    public static final int ELEMENTS_PER_PAGE = 30;

    @Inject
    ItemViewMyOffersService itemViewService;

    @Inject
    ResourceProvider resourceProvider;

    @Inject
    DeveloperUtilWrapper developerUtilWrapper;

    @Inject
    IABHelper iabHelper;

    @Inject
    Picasso picassoInstance;

    @Inject
    ItemPromoGlobalHelper itemPromoGlobalHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Item soldItem = null;
        ArrayList unsoldItems = null;
        // Either extra may be absent. A missing unsoldItems stays null and is passed as-is to a
        // new model, while a missing soldItem ends the activity below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if(bundle.containsKey("soldItem")){
                 soldItem = bundle.getParcelable("soldItem");
            }
            if(bundle.containsKey("unsoldItems")){
                unsoldItems = bundle.getParcelableArrayList("unsoldItems");
            }
        }
        // Calling finish() from onCreate makes Android go straight to onDestroy without onStart or
        // onStop, so the null presenter is never used by them.
        if(soldItem == null) {
            LogHelper.eReportNonFatal(getClass(), new Exception("soldItem should not be null. Terminating activity."));
            PromotedItemSoldCongratulationsActivity.this.finish();
            return;
        }
        // A restored model carries its own state from the parcel, so the intent's soldItem and
        // unsoldItems are not applied to it. Only the injected services are supplied again through
        // reloadDependency.
        if (savedInstanceState != null && savedInstanceState.containsKey("congratulations_model")) {
            model = savedInstanceState.getParcelable("congratulations_model");
            model.reloadDependency(
                    itemViewService,
                    resourceProvider,
                    developerUtilWrapper,
                    itemPromoGlobalHelper);
        }
        // Reached on a first launch, or when saved state exists but lacks the model key.
        if(model == null){
            model = new CongratulationsModel(
                    unsoldItems,
                    soldItem,
                    itemViewService,
                    resourceProvider,
                    developerUtilWrapper,
                    itemPromoGlobalHelper);
        }
        // Built after the model, which it takes, and before the displayer, which takes the
        // presenter; reordering these lines would pass null.
        presenter = new CongratulationsPresenter(
                model,
                this,
                activityController,
                genericDialogDisplayer,
                navigator,
                resourceProvider,
                iabHelper);
        displayer = new CongratulationsDisplayImpl(
                this,
                presenter,
                itemPromoComponent,
                picassoInstance);
        // navigator is a base-class field filled by injection; this call labels the screen for
        // analytics.
        navigator.setAnalyticsIdentifier("Congrats_Sold_SubscriptionItem");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter gets the displayer again each time the activity starts, and presenter.stop
        // in onStop pairs with it.
        presenter.start(displayer);
    }

    @Override
    public void onStop(){
        // The presenter is stopped before super.onStop, the reverse of onStart, where super runs
        // first.
        presenter.stop();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState){
        // The key must match the one onCreate checks, or a recreated activity builds a fresh model
        // from the intent instead.
        outState.putParcelable("congratulations_model", model);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void inject(Bundle bundle) {
        // When no bundle is passed, the launch intent's extras are used so that ItemPromoModule
        // still sees the item data.
        if(bundle == null){
            bundle = getIntent().getExtras();
        }
        // The cast requires the Application object to be a TormeRoApplication; any other class
        // fails here with a ClassCastException.
        itemPromoComponent = DaggerItemPromoComponent.builder()
                .itemPromoModule(new ItemPromoModule(bundle))
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .baseTormeRoActivityModule(getBaseModule())
                .build();
        // Fills this activity's @Inject fields. onCreate then passes them to the model and the
        // presenter.
        itemPromoComponent.inject(PromotedItemSoldCongratulationsActivity.this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_congratulations;
    }
}
