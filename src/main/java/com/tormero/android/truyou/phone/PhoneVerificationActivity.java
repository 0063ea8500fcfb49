/*
 * Hosts the phone verification flow. It builds the Dagger component from saved state or intent
 * extras and wires a presenter to a displayer. It also keeps the view model across recreation and
 * stops it when the activity is destroyed.
 */
package com.tormero.android.truyou.phone;

import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.truyou.data.PhoneVerificationModel;

import javax.inject.Inject;

public class PhoneVerificationActivity extends BaseTormeRoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navigator.setAnalyticsIdentifier("PhoneVerification");
        // createPresenter reads component, so inject must already have run. createDisplayer reads
        // presenter, so it has to follow this assignment. Subclasses override both methods to
        // supply their own pair.
        presenter = createPresenter();
        PhoneVerificationContract.Displayer displayer = createDisplayer();
        presenter.setDisplayer(displayer);
        presenter.checkForHeaderIconState();
    }

    protected PhoneVerificationPresenter createPresenter() {
        return new PhoneVerificationPresenter(component);
    }

    protected PhoneVerificationContract.Displayer createDisplayer() {
        return new PhoneVerificationDisplayer(this, presenter);
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        // Saved state takes precedence over intent extras, so after recreation the module receives
        // the bundle written by onSaveInstanceState instead of the original launch extras.
        Bundle bundle = (savedInstanceState == null) ? getIntent().getExtras() : savedInstanceState;
        component = DaggerPhoneVerificationComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .phoneVerificationModule(new PhoneVerificationModule(this, bundle))
                .baseTormeRoActivityModule(getBaseModule())
                .build();
        component.inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // putParcelable requires PhoneVerificationModel to be Parcelable. The model is stored
        // before super runs.
        outState.putParcelable("PhoneVerificationContract::Model", viewModel);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        viewModel.stop();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Only the code-entry page routes back to the presenter; on the number-entry page, back
        // leaves the activity in the usual way.
        if (presenter.isCodeVerificationPage()) {
            presenter.onBackPressed();
        } else super.onBackPressed();
    }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.empty_menu;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_phone_verification;
    }

    PhoneVerificationComponent component;
    PhoneVerificationPresenter presenter;
    @Inject
    PhoneVerificationModel viewModel;
}
