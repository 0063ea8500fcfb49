/*
 * Hosts the make-offer screen. inject builds an activity-scoped Dagger component from the app
 * component and from the launch extras or saved state, and onCreate then connects a
 * MakeOfferPresenter to a MakeOfferDisplayerImpl, which owns the views. Lifecycle, back and home
 * callbacks are passed on to the presenter. The model is written into the state bundle so that a
 * recreated activity rebuilds its module from it. Results from screens started elsewhere decide
 * whether this screen finishes.
 */
package com.tormero.android.makeoffer;

import android.content.Intent;
import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class MakeOfferActivity extends BaseTormeRoActivity {

    private MakeOfferPresenter presenter;
    private MakeOfferComponent component;

    @Inject
    MakeOfferModel model;
    @Inject
    Picasso picasso;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator.setAnalyticsIdentifier("MakeOffer")
                .setTitle(R.string.make_offer_screen_title);

        // Relies on inject having already run: component and the injected picasso must be set
        // before this line, or the presenter and displayer receive null.
        presenter = new MakeOfferPresenter(component);
        MakeOfferDisplayerImpl displayer = new MakeOfferDisplayerImpl(this, presenter, picasso);
        presenter.setDisplayer(displayer);
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        // On first launch the intent extras feed MakeOfferModule; after recreation the saved
        // bundle feeds it instead, and that bundle carries the model stored by
        // onSaveInstanceState.
        Bundle extras = savedInstanceState == null ? this.getIntent().getExtras() : savedInstanceState;

        component = DaggerMakeOfferComponent.builder()
                .applicationComponent(((TormeRoApplication) this.getApplication()).getAppComponent())
                .makeOfferModule(new MakeOfferModule(extras))
                .baseTormeRoActivityModule(getBaseModule())
                .build();
        component.inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(MakeOfferContract.EXTRA_MODEL_PARCELABLE, model);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // Request codes 206 and 511 finish the screen only when the result code is 10; otherwise
        // they break out to super. Codes 513, 459 and 460 never reach super and finish with
        // RESULT_OK only on success.
        switch (requestCode) {
            case 206:
            case 511:
                if (resultCode == 10) {
                    activityController.completeOfferFromItemDetail(model.getItem(), model.getSourceForMakeOfferScreen(), null);
                    finish();
                    return;
                }
                break;
            case 513:
            case 459:
            case 460:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                return;
        }

        super.onActivityResult(requestCode, resultCode, resultData);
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
    protected void onHomePressed() {
        presenter.trackCancelUIEvent();
        super.onHomePressed();
    }

    @Override
    public void onBackPressed() {
        presenter.trackCancelUIEvent();
        super.onBackPressed();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_make_offer;
    }
}
