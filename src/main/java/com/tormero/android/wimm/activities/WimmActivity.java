/*
 * Shows the Wimm details screen. It builds its own Dagger component from the application component
 * and a module fed with a bundle, then injects itself. Next it creates a presenter over that
 * component and gives the presenter a displayer. Lifecycle calls are passed on to the presenter:
 * start and stop pair with the activity's own, and every resume refreshes the Wimm info. The
 * injected model is written into saved state so a recreated activity can rebuild its module from
 * the same bundle.
 */
package com.tormero.android.wimm.activities;

import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.wimm.dagger.DaggerWimmComponent;
import com.tormero.android.wimm.dagger.WimmComponent;
import com.tormero.android.wimm.dagger.WimmModule;
import com.tormero.android.wimm.displayers.WimmDisplayer;
import com.tormero.android.wimm.models.WimmModel;
import com.tormero.android.wimm.presenters.WimmPresenter;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class WimmActivity extends BaseTormeRoActivity {

    @Inject
    Picasso                picasso;
    @Inject
    WimmModel              model;
    private WimmPresenter  presenter;
    private WimmComponent  wimmComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator.setTitle(R.string.wimm_title);
        navigator.setAnalyticsIdentifier("WimmPaymentDetails");
        // wimmComponent is set only in inject, so that method must have run before this line or
        // the presenter receives null.
        presenter = new WimmPresenter(wimmComponent);
        WimmDisplayer displayer = new WimmDisplayer(this, presenter, picasso);
        presenter.setDisplayer(displayer);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The model goes in before super, under the key the recreated activity's bundle will carry
        // into WimmModule.
        outState.putParcelable("WimmModel::Model", model);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        // On first launch the intent extras feed the module. After recreation the saved-state
        // bundle is used instead, which holds the model written in onSaveInstanceState.
        Bundle args = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        wimmComponent = DaggerWimmComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .wimmModule(new WimmModule(args))
                .baseTormeRoActivityModule(getBaseModule())
                .build();
        wimmComponent.inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter starts after the activity has fully started and, below, stops before the
        // activity stops, so it never runs outside the started window.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including a return from another screen, so the Wimm info is
        // fetched again each time the screen comes back to the front.
        presenter.refreshWimmInfo();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_shipping_wimm;
    }
}
