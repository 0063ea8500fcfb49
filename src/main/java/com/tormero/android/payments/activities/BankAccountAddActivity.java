/*
 * Runs the bank-account deposit method screen: inject builds a PaymentComponent, initializeLayout
 * creates the view model with it and binds the layout, and onCreate restores or creates the saved
 * state and observes the view model's add result. A non-null result sets RESULT_OK and opens the
 * deposit method confirmation screen. Order matters: initializeLayout needs paymentComponent from
 * inject, and the observe call in onCreate needs addViewModel from initializeLayout, so both must
 * already have run inside super.onCreate.
 */
package com.tormero.android.payments.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.dto.payments.DepositMethodResponse;
import com.tormero.android.payments.dagger.DaggerPaymentComponent;
import com.tormero.android.payments.dagger.PaymentComponent;
import com.tormero.android.payments.dagger.PaymentModule;
import com.tormero.android.payments.statemanagers.BankAccountAddState;
import com.tormero.android.payments.viewmodel.BankAccountAddViewModel;
import com.tormero.databinding.ActivityAddBankInfoBinding;

public class BankAccountAddActivity extends BaseTormeRoActivity {

    private static final String BANK_ACCOUNT_ADD_STATE = "bankAccountAddState";

    private PaymentComponent paymentComponent;

    private BankAccountAddViewModel addViewModel;
    private BankAccountAddState state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null bundle means the activity is being recreated, so the state written by
        // onSaveInstanceState under the same key is read back.
        if(savedInstanceState != null) {
            state = savedInstanceState.getParcelable(BANK_ACCOUNT_ADD_STATE);

        } else {
            state = new BankAccountAddState();
        }
        navigator.setAnalyticsIdentifier("bankAccountAdd");
        navigator.setTitle(R.string.deposit_method_ach_title);
        final BankAccountAddActivity addActivity = this;
        // With this activity as owner, results arrive only while it is at least started and the
        // observer is dropped on destroy; the view model comes from ViewModelProviders, so it and
        // its latest value outlive a configuration change.
        addViewModel.getDepositMethodAddResult().observe(this, new Observer<DepositMethodResponse>() {
            @Override
            public void onChanged(DepositMethodResponse depositMethod) {
                addActivity.handleDepositMethodResult(depositMethod);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(BANK_ACCOUNT_ADD_STATE, state);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 517 finishes this screen whatever the result code; every other code goes to
        // the base class.
        if (requestCode == 517) {
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void initializeLayout(int contentViewLayoutId) {
        addViewModel = ViewModelProviders.of(this).get(BankAccountAddViewModel.class);
        addViewModel.initializeDaggerDependencies(paymentComponent);
        // picassoInstance, eventRouter and genericDialogDisplayer are base-class fields that must
        // already be set when this runs.
        ActivityAddBankInfoBinding binding = DataBindingUtil.setContentView(
                this, contentViewLayoutId,
                new ConstructedBindingAdapters(picassoInstance, eventRouter, genericDialogDisplayer));
        // Needed so LiveData expressions in the layout refresh while the activity is active.
        binding.setLifecycleOwner(this);
        binding.setViewModel(addViewModel);
    }

    private void handleDepositMethodResult(DepositMethodResponse depositMethodResponse) {

        if (depositMethodResponse != null) {
            endWithSuccess();
        }
    }

    public void endWithSuccess() {
        // The result is set before the next screen opens, so the screen that started this one gets
        // RESULT_OK with an empty intent when this activity finishes.
        setResult(Activity.RESULT_OK, new Intent());
        activityController.launchDepositMethodConfirmation(false, false, false);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_add_bank_info;
    }


}
