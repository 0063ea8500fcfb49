/*
 * Shows a payment-received screen. inject builds the component from the saved state, or from the
 * launch extras on first start, and onCreate wires a displayer and a presenter around that
 * component and the item-post prefs. The presenter follows onStart and onStop and saves into the
 * outgoing bundle. The activity finishes when a result for request code 545 comes back.
 */
package com.tormero.android.payments.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.payments.dagger.DaggerYouGotPaidComponent;
import com.tormero.android.payments.dagger.YouGotPaidComponent;
import com.tormero.android.payments.dagger.YouGotPaidModule;
import com.tormero.android.payments.displayers.YouGotPaidDisplayer;
import com.tormero.android.payments.presenters.YouGotPaidPresenter;
import com.tormero.android.utils.BundleWrapper;
import com.dalrevo.android.utils.ItemPostPropertiesPrefs;

public class YouGotPaidActivity extends BaseTormeRoActivity {

    /**
     * Assigned only in inject; onCreate passes it to the presenter, so inject must have run by
     * then.
     */
    private YouGotPaidComponent component;
    private YouGotPaidPresenter presenter;
    private ItemPostPropertiesPrefs itemPostPropertiesPrefs;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_you_got_paid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator.setTitle(R.string.pay);
        navigator.setAnalyticsIdentifier("YouGotPaid");
        // Uses the application context, so the prefs object is not given a reference to this
        // activity.
        itemPostPropertiesPrefs = ItemPostPropertiesPrefs.init(getApplicationContext());

        // picassoInstance is a base field filled by the members injector. The displayer is not
        // kept in a field here; only the presenter and initialize receive it.
        YouGotPaidDisplayer displayer = new YouGotPaidDisplayer(this, picassoInstance);
        presenter = new YouGotPaidPresenter(displayer, component, itemPostPropertiesPrefs);

        displayer.initialize(presenter);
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
    public void inject(@Nullable Bundle savedInstanceState) {
        // This fallback can still leave null when the intent has no extras, and that null reaches
        // YouGotPaidModule.
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }

        component = DaggerYouGotPaidComponent.builder()
                .monolithNetworkComponent(((TormeRoApplication) getApplication()).getMonolithNetworkComponent())
                .youGotPaidModule(new YouGotPaidModule(savedInstanceState))
                .baseTormeRoActivityModule(getBaseModule())
                .build();
        component.inject(this);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        presenter.save(new BundleWrapper(outState));
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For this request code, any result code and any data finish the screen; other request
        // codes are only passed to super.
        if (requestCode == 545) {
            finish();
        }
    }
}
