/*
 * Screen that builds a Dagger component for itself, injects its own fields, and then hands that
 * component to a presenter it creates by hand, together with a displayer. inject seeds the
 * component's module with the saved state when there is one and with the launch extras otherwise.
 * onCreate depends on the component already being set by that step. The presenter follows the
 * activity's start and stop, and the injected model is written into the saved state so a recreated
 * activity can read it back.
 */
package com.tormero.android.shipping.activities;

import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.shipping.dagger.DaggerEnableShippingItemComponent;
import com.tormero.android.shipping.dagger.EnableShippingItemComponent;
import com.tormero.android.shipping.dagger.EnableShippingItemModule;
import com.tormero.android.shipping.displayers.EnableShippingItemDisplayer;
import com.tormero.android.shipping.models.EnableShippingItemModel;
import com.tormero.android.shipping.presenters.EnableShippingItemPresenter;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.ItemPostPropertiesPrefs;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class EnableShippingItemActivity extends BaseTormeRoActivity {
    /**
     * Not injected but created in onCreate, so it is null before that point, and onStart and
     * onStop assume onCreate has already run.
     */
    EnableShippingItemPresenter presenter;

    @Inject
    ItemService itemService;
    @Inject
    EnableShippingItemModel model;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    ImageUtil imageUtil;
    @Inject
    Picasso picassoInstance;

    /**
     * Kept after injection because onCreate passes it to the presenter's constructor.
     */
    private EnableShippingItemComponent enableShippingItemComponent;

    @Override
    protected void inject(Bundle savedInstanceState) {
        // Saved state wins over the intent extras, so after recreation the module receives the
        // bundle written by onSaveInstanceState, which carries the model.
        Bundle bundle = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;

        enableShippingItemComponent = DaggerEnableShippingItemComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .enableShippingItemModule(new EnableShippingItemModule(bundle))
                .baseTormeRoActivityModule(getBaseModule())
                .build();

        enableShippingItemComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setup nav
        navigator.setTitle(R.string.enable_shipping_title)
                .setAnalyticsIdentifier("ShippingShortEdit");

        // setup presenter
        presenter = new EnableShippingItemPresenter(enableShippingItemComponent,
                ItemPostPropertiesPrefs.init(getApplicationContext()));

        // set displayer
        EnableShippingItemDisplayer displayer =
                new EnableShippingItemDisplayer(this, presenter, picassoInstance);
        presenter.setDisplayer(displayer);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_enable_shipping;
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // The model must be Parcelable for this call, and it is stored under this fixed key in the
        // same Bundle that inject later reads on recreation.
        savedInstanceState.putParcelable("EnableShippingItemModel::Model", model);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter starts after the framework's onStart and, in onStop, stops before
        // super.onStop, so it is active only while the activity is started.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }
}
