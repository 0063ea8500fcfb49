package com.tormero.android.payments.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.dto.InformationNeeded;
import com.tormero.android.payments.dagger.DaggerPaymentComponent;
import com.tormero.android.payments.dagger.PaymentComponent;
import com.tormero.android.payments.dagger.PaymentModule;
import com.tormero.android.payments.viewmodel.KycAddressLastFourSSNViewModel;
import com.tormero.android.utils.StateUtil;
import com.tormero.databinding.ActivityKycAddressLastFourSsnBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Second KYC step: home address and the last four SSN digits. The "why" link opens the payments
 * FAQ; the outcome goes back to the starting activity through setResult.
 */
public class KycAddressLastFourSSNActivity extends BaseTormeRoActivity {

    private KycAddressLastFourSSNViewModel kycAddressLastFourSSNViewModel;

    private PaymentComponent paymentComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator.setTitle(R.string.kyc_address_last_four_ssn_action_bar_title);
        navigator.setAnalyticsIdentifier("KYCAddressAndLast4SSN");
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        paymentComponent = DaggerPaymentComponent.builder()
            .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
            .paymentModule(new PaymentModule(this))
            .baseTormeRoActivityModule(getBaseModule())
            .build();

        paymentComponent.inject(this);
    }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.empty_menu;
    }

    @Override
    protected void initializeLayout(int layoutResId) {
        ActivityKycAddressLastFourSsnBinding binding = DataBindingUtil.setContentView(
            this,
            layoutResId,
            new ConstructedBindingAdapters(picassoInstance, eventRouter, genericDialogDisplayer));
        binding.setLifecycleOwner(this);
        kycAddressLastFourSSNViewModel =
            ViewModelProviders.of(this).get(KycAddressLastFourSSNViewModel.class);
        kycAddressLastFourSSNViewModel.setupDependencies(paymentComponent);

        // One picker row a state, in the view model's order, so the selected index maps back to
        // the state the view model submits.
        List<String> stateNames = new ArrayList<>();
        for (StateUtil.State state : kycAddressLastFourSSNViewModel.getListOfStates()) {
            stateNames.add(state.getFullName());
        }
        binding.stateSpinner.setAdapter(
            new ArrayAdapter<>(this, R.layout.kyc_dob_spinner_item, stateNames));
        binding.why.setOnClickListener(v -> activityController.gotoPaymentKycAddressLastFourLearnMore());

        kycAddressLastFourSSNViewModel.observeLifecycle(getLifecycle());
        kycAddressLastFourSSNViewModel.getUserInformation().observe(this, this::onSubmitSuccess);
        binding.setViewModel(kycAddressLastFourSSNViewModel);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_kyc_address_last_four_ssn;
    }

    public void onSubmitSuccess(List<InformationNeeded> kycInfo) {
        Intent resultIntent = new Intent();
        if (kycInfo != null) {
            resultIntent.putParcelableArrayListExtra("kyc", new ArrayList<>(kycInfo));
        }
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }
}
