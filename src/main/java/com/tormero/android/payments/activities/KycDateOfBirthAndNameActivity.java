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
import com.tormero.android.payments.viewmodel.KycDobAndNameViewModel;
import com.tormero.databinding.ActivityKycDobNameBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * First KYC step: legal first and last name plus date of birth. The outcome goes back to the
 * starting activity through setResult, as on the other KYC screens.
 */
public class KycDateOfBirthAndNameActivity extends BaseTormeRoActivity {

    private KycDobAndNameViewModel kycDobAndNameViewModel;

    private PaymentComponent paymentComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator.setTitle(R.string.kyc_dob_name_action_bar_title);
        navigator.setAnalyticsIdentifier("KYCNameAndDOB");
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
        ActivityKycDobNameBinding binding = DataBindingUtil.setContentView(
            this,
            layoutResId,
            new ConstructedBindingAdapters(picassoInstance, eventRouter, genericDialogDisplayer));
        binding.setLifecycleOwner(this);
        kycDobAndNameViewModel = ViewModelProviders.of(this).get(KycDobAndNameViewModel.class);
        kycDobAndNameViewModel.setupDependencies(paymentComponent);

        // The pickers list the view model's entries, so a picker index is the index the view model
        // reads back on submit.
        binding.daySpinner.setAdapter(spinnerAdapter(kycDobAndNameViewModel.getListOfDays()));
        binding.monthSpinner.setAdapter(spinnerAdapter(kycDobAndNameViewModel.getListOfMonths()));
        binding.yearSpinner.setAdapter(spinnerAdapter(kycDobAndNameViewModel.getListOfYears()));

        kycDobAndNameViewModel.observeLifecycle(getLifecycle());
        kycDobAndNameViewModel.getUserInformation().observe(this, this::onSubmitSuccess);
        binding.setViewModel(kycDobAndNameViewModel);
    }

    private ArrayAdapter<String> spinnerAdapter(List<String> entries) {
        return new ArrayAdapter<>(this, R.layout.kyc_dob_spinner_item, entries);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_kyc_dob_name;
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
