package com.tormero.android.payments.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.tormero.R;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.dto.AddPaymentMethodResponse;
import com.tormero.android.dto.payments.DepositMethodResponse;
import com.tormero.android.dto.payments.PaymentMethod;
import com.tormero.android.payments.viewmodel.PaymentMethodCaptureViewModel;
import com.tormero.databinding.ActivityPaymentMethodEntryBinding;

/**
 * Card entry screen. It adds a card as a payment method, or with the "isDeposit" extra as a debit
 * card to be paid out to. An added payment method goes back to the caller under "paymentMethod"
 * (request code 113); an added deposit card continues to the deposit confirmation screen.
 */
public class PaymentMethodCaptureActivity extends BasePaymentActivity {

    private PaymentMethodCaptureViewModel viewModel;

    private boolean isDeposit;
    private boolean instantPayoutsToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isDeposit = getIntent().getBooleanExtra("isDeposit", false);
        instantPayoutsToggle = getIntent().getBooleanExtra("instantPayoutsToggle", false);
        super.onCreate(savedInstanceState);
        if (isDeposit) {
            navigator.setTitle(R.string.payment_method_capture_deposit_title);
            navigator.setAnalyticsIdentifier("AddDepositDebitCard");
        } else {
            navigator.setTitle(R.string.payment_method_capture_title);
            navigator.setAnalyticsIdentifier(getIntent().getBooleanExtra("firstTimeBuyerWizard", false)
                                             ? "AddCardFTUE" : "AddCard");
        }
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        getPaymentComponent().inject(this);
    }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.empty_menu;
    }

    @Override
    protected void initializeLayout(int layoutResId) {
        ActivityPaymentMethodEntryBinding binding = DataBindingUtil.setContentView(
            this,
            layoutResId,
            new ConstructedBindingAdapters(picassoInstance, eventRouter, genericDialogDisplayer));
        binding.setLifecycleOwner(this);
        viewModel = ViewModelProviders.of(this).get(PaymentMethodCaptureViewModel.class);
        viewModel.setDeposit(isDeposit);
        viewModel.setupDependencies(getPaymentComponent(), this);
        viewModel.getPaymentMethodAddResult().observe(this, this::onPaymentMethodAdded);
        viewModel.getDepositMethodAddResult().observe(this, this::onDepositMethodAdded);
        // No wallet flow is offered on this screen; only typed card entry.
        binding.androidPayBtn.setVisibility(View.GONE);
        binding.orSeparator.setVisibility(View.GONE);
        binding.setViewModel(viewModel);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_payment_method_entry;
    }

    private void onPaymentMethodAdded(AddPaymentMethodResponse response) {
        if (response == null || response.getPaymentMethod() == null) {
            return;
        }
        paymentMethodAddSuccess(response.getPaymentMethod());
    }

    private void onDepositMethodAdded(DepositMethodResponse response) {
        if (response == null) {
            return;
        }
        setResult(Activity.RESULT_OK, new Intent());
        activityController.launchDepositMethodConfirmation(true, instantPayoutsToggle, instantPayoutsToggle);
        finish();
    }

    @Override
    public void paymentMethodAddSuccess(PaymentMethod paymentMethod) {
        Intent result = new Intent();
        result.putExtra("paymentMethod", paymentMethod);
        if (getIntent().hasExtra("itemId")) {
            result.putExtra("itemId", getIntent().getLongExtra("itemId", 0));
        }
        setResult(Activity.RESULT_OK, result);
        finish();
    }
}
