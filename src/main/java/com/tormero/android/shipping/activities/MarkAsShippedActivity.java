/*
 * Activity for marking an item as shipped. inject builds a Dagger component from the application's
 * monolith network component, a module over the saved state or the launch extras, and the base
 * activity module, then fills the model. onCreate creates a presenter from that component and
 * binds a displayer over this activity, and the presenter is started and stopped along with the
 * activity.
 */
package com.tormero.android.shipping.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.shipping.dagger.DaggerMarkAsShippedComponent;
import com.tormero.android.shipping.dagger.MarkAsShippedComponent;
import com.tormero.android.shipping.dagger.MarkAsShippedModule;
import com.tormero.android.shipping.displayers.MarkAsShippedDisplayer;
import com.tormero.android.shipping.models.MarkAsShippedModel;
import com.tormero.android.shipping.presenters.MarkAsShippedPresenter;

import javax.inject.Inject;

public class MarkAsShippedActivity extends BaseTormeRoActivity {

    @Inject
    MarkAsShippedModel model;
    private MarkAsShippedComponent component;
    private MarkAsShippedPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator.setTitle(R.string.shipping_mark_as_shipped);
        navigator.setAnalyticsIdentifier("MarkAsShipped");
        // Reads component, so inject must have run before this line or the presenter receives
        // null.
        presenter = new MarkAsShippedPresenter(component);
        MarkAsShippedDisplayer displayer = new MarkAsShippedDisplayer(this);
        presenter.setDisplayer(displayer);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
        // Runs on every start, so the prompt dialog is shown again each time the activity comes
        // back to the foreground.
        presenter.showMarkAsShippedPromptDialog();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The model is stored under this key in the bundle that inject prefers over the intent
        // extras, so on re-creation that bundle is the one handed to MarkAsShippedModule.
        outState.putParcelable("MarkAsShippedModel::Model", model);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void inject(@Nullable Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = getIntent().getExtras();
        }

        component = DaggerMarkAsShippedComponent.builder().monolithNetworkComponent(((TormeRoApplication) getApplication())
                .getMonolithNetworkComponent()).markAsShippedModule(new MarkAsShippedModule(bundle))
                .baseTormeRoActivityModule(getBaseModule()).build();
        component.inject(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_mark_as_shipped;
    }
}
