/*
 * Hosts the seller's review of a hold offer by wiring a displayer and a presenter, and routes
 * results from the screens it launches back to the presenter. inject() builds a
 * SellerHoldOfferComponent from the application's network component, and the presenter receives it
 * in onCreate. The presenter's state comes from the saved bundle or, on first launch, from the
 * intent extras. Lifecycle calls are forwarded to the presenter, and onActivityResult either
 * passes a result on or finishes the activity.
 */
package com.tormero.android.payments.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.payments.dagger.DaggerSellerHoldOfferComponent;
import com.tormero.android.payments.dagger.SellerHoldOfferComponent;
import com.tormero.android.payments.displayers.SellerReviewHoldOfferDisplayer;
import com.tormero.android.payments.presenters.SellerReviewHoldOfferPresenter;
import com.tormero.android.utils.BundleWrapper;

import java.util.ArrayList;

public class SellerReviewHoldOfferActivity extends BaseTormeRoActivity {

    private SellerReviewHoldOfferDisplayer displayer;
    private SellerReviewHoldOfferPresenter presenter;

    /**
     * Assigned in inject(). onCreate passes it to the presenter, which would receive null if
     * inject() had not run first.
     */
    private SellerHoldOfferComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navigator.setTitle(R.string.inperson_payments_hold_offer_title);
        navigator.setAnalyticsIdentifier("SellerReviewHoldOffer");

        // picassoInstance is an inherited field filled by the members injector.
        displayer = new SellerReviewHoldOfferDisplayer(this, picassoInstance);
        // A non-null savedInstanceState means the activity is being recreated, so the state
        // written by presenter.save takes the place of the original intent extras.
        Bundle wrappedBundle = (savedInstanceState != null) ? savedInstanceState : getIntent().getExtras();
        presenter = new SellerReviewHoldOfferPresenter(displayer, component, new BundleWrapper(wrappedBundle));
        // The presenter was built with the displayer, so the displayer gets its presenter only
        // afterwards. That link is in place before initialiseModel runs.
        displayer.setPresenter(presenter);
        presenter.initialiseModel(getApplicationContext());
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_payment_hold_offer_seller_side;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        BundleWrapper bundleWrapper = new BundleWrapper(outState);
        // Writes presenter state before super, so it is in outState when onCreate reads it back
        // after recreation.
        presenter.save(bundleWrapper);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // presenter.onStart runs after super.onStart, and presenter.onStop runs before
        // super.onStop, so the presenter's active span sits inside the activity's.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    protected void inject(@Nullable Bundle savedInstanceState) {
        // The cast throws ClassCastException if the application object is not a
        // TormeRoApplication.
        component = DaggerSellerHoldOfferComponent.builder().monolithNetworkComponent(
                ((TormeRoApplication) getApplication()).getMonolithNetworkComponent())
                .baseTormeRoActivityModule(getBaseModule())
                .build();
        component.inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the deposit education screen
        if (requestCode == 519) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Defaults to false when the extra is missing. The education screen puts true
                    // from its set-up button and false from its later button.
                    boolean showDepositAccountScreen = data.getBooleanExtra("showDepositFlow", false);
                    presenter.checkBeforeLaunchingDepositMethodWizard(showDepositAccountScreen);
                } else {
                    // RESULT_OK with null data, and RESULT_CANCELED from a back press on the
                    // education screen, both close this screen. Any other result code leaves it
                    // open.
                    this.finish();
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                this.finish();
            }
        } else if (requestCode == 113) {
            if (resultCode == Activity.RESULT_OK) {
                // Passing null asks the presenter to work out the KYC requirements itself, unlike
                // the list passed for request code 14.
                presenter.launchKYCIfNeeded(null);
            }
        } else if (requestCode == 14) {
            // Result carrying the outstanding KYC requirements
            if(resultCode == Activity.RESULT_OK) {
                // A null or empty list means no KYC steps remain, so the activity finishes. For
                // example, a list of two requirements goes to launchKYCIfNeeded and returns before
                // finish.
                ArrayList requirements = data.getParcelableArrayListExtra("kyc");
                if (requirements != null && !requirements.isEmpty()) {
                    presenter.launchKYCIfNeeded(requirements);
                    return;
                }
                this.finish();
            }
        }
    }
}
