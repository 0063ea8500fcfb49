/*
 * Shows a screen that collects a full SSN, then finishes with RESULT_OK and hands back the user
 * information list its view model publishes. inject builds a PaymentComponent from the application
 * component, a PaymentModule tied to this activity and the base module, then injects the activity.
 * initializeLayout binds the layout, wires the view model to that same component and observes its
 * user information. The component field links those two steps, so inject must run before
 * initializeLayout.
 */
package com.tormero.android.payments.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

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
import com.tormero.android.payments.viewmodel.KycFullSSNViewModel;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.databinding.ActivityKycFullSsnBinding;

import java.util.ArrayList;
import java.util.List;

public class KycFullSSNActivity extends BaseTormeRoActivity {

    private TormeRoEditText ssnET;

    private KycFullSSNViewModel kycFullSSNViewModel;

    private PaymentComponent paymentComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      navigator.setTitle(R.string.kyc_full_ssn_action_bar_title);
      navigator.setAnalyticsIdentifier("KYCFullSSN");

      // ssnET stays null unless the content view from initializeLayout is already set at this
      // point, and onResume would then fail on requestFocus.
      ssnET = findViewById(R.id.ssn_full);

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
    protected void onResume() {
      super.onResume();
      // Focus is requested only when the application is not under test, and it happens on every
      // resume rather than once.
      if (!((TormeRoApplication) getApplication()).isUnderTest()) {
        ssnET.requestFocus();
      }
    }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.empty_menu;
    }

    @Override
    protected void initializeLayout(int layoutResId) {
        ActivityKycFullSsnBinding binding = DataBindingUtil.setContentView(
            this,
            layoutResId,
            new ConstructedBindingAdapters(picassoInstance, eventRouter, genericDialogDisplayer));
        binding.setLifecycleOwner(this);
        // ViewModelProviders keeps the same view model across configuration changes, so
        // setupDependencies runs again on a retained instance each time the layout is built.
        kycFullSSNViewModel = ViewModelProviders.of(this).get(KycFullSSNViewModel.class);
        kycFullSSNViewModel.setupDependencies(paymentComponent);

        kycFullSSNViewModel.observeLifecycle(getLifecycle());
        kycFullSSNViewModel.getUserInformation().observe(this, this::onSubmitSuccess);
        binding.setViewModel(kycFullSSNViewModel);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_kyc_full_ssn;
    }

    public void onSubmitSuccess(List<InformationNeeded> kycInfo) {
        Intent resultIntent = new Intent();
        // A null list leaves the result intent without a kyc extra. A non-null list is copied
        // because putParcelableArrayListExtra takes an ArrayList.
        if (kycInfo != null) {
            ArrayList<InformationNeeded> informationNeededArrayList = new ArrayList<>(kycInfo);
            resultIntent.putParcelableArrayListExtra("kyc", informationNeededArrayList);
        }
        // The result is always RESULT_OK, even when no list came back.
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }
}
