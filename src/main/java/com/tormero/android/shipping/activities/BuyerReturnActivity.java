/*
 * Shows the buyer return screen. inject builds a SelfResolutionComponent from either the intent
 * extras or the saved bundle, and onCreate hands that component to a BuyerReturnPresenter together
 * with a displayer. The injected SelfResolutionModel is written into the saved bundle, so a
 * recreated activity builds its component from that bundle instead of the intent.
 */
package com.tormero.android.shipping.activities;

import android.os.Bundle;
import android.view.MenuItem;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.shipping.dagger.DaggerSelfResolutionComponent;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.dagger.SelfResolutionModule;
import com.tormero.android.shipping.displayers.BuyerReturnDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.presenters.BuyerReturnPresenter;

import javax.inject.Inject;

public class BuyerReturnActivity extends BaseTormeRoActivity {

    /**
     * Supplied by the component, not built here; onSaveInstanceState stores it under
     * "SelfResolutionModel::Model".
     */
    @Inject SelfResolutionModel model;
    private SelfResolutionComponent component;
    private BuyerReturnPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.navigator.setTitle(R.string.inspect);
        // component must already exist here, so inject has to have run before onCreate reaches
        // this line.
        this.presenter = new BuyerReturnPresenter(component);
        BuyerReturnDisplayer displayer = new BuyerReturnDisplayer(this);
        this.presenter.setDisplayer(displayer);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_shipping_return;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("SelfResolutionModel::Model", model);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        Bundle bundleToPass;
        // A first launch passes the intent extras to SelfResolutionModule, while a recreated
        // activity passes the saved bundle that holds the model.
        if (savedInstanceState == null) {
            bundleToPass = getIntent().getExtras();
        } else {
            bundleToPass = savedInstanceState;
        }

        component = DaggerSelfResolutionComponent
                .builder()
                .applicationComponent(((TormeRoApplication) getApplication())
                        .getAppComponent())
                .selfResolutionModule(new SelfResolutionModule(bundleToPass))
                .baseTormeRoActivityModule(getBaseModule())
                .build();

        component.inject(this);
    }

    public void setScreenNameAndTitle(final String screenName, final String actionBarTitle,
            final boolean couldGoUp) {
        // couldGoUp chooses between a title with the up affordance and one without. The analytics
        // identifier is then set before initAfterContentViewSet and trackScreenView run.
        if (couldGoUp) {
            navigator.setTitle(actionBarTitle);
        } else {
            navigator.setTitleWithoutUp(actionBarTitle);
        }
        navigator.setAnalyticsIdentifier(screenName);

        navigator.initAfterContentViewSet();
        trackScreenView();
    }
}
