/*
 * Hosts a payment acknowledgement screen. It builds a dependency component in inject; then
 * onCreate sets the title and analytics tag and wires a displayer to a presenter. Lifecycle calls
 * and saved state are passed to the presenter, the back button is ignored, and the activity
 * finishes when a result for request code 113 arrives.
 */
package com.tormero.android.payments.activities;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.payments.dagger.DaggerInPersonPaymentsAcknowledgementComponent;
import com.tormero.android.payments.dagger.InPersonPaymentsAcknowledgementComponent;
import com.tormero.android.payments.dagger.InPersonPaymentsAcknowledgementModule;
import com.tormero.android.payments.displayers.P2PPaymentsAcknowledgementDisplayer;
import com.tormero.android.payments.presenters.P2PPaymentsAcknowledgementPresenter;
import com.tormero.android.utils.BundleWrapper;

public class P2PPaymentsAcknowledgementActivity extends BaseTormeRoActivity {

  private InPersonPaymentsAcknowledgementComponent inPersonPaymentsAcknowledgementComponent;

  private P2PPaymentsAcknowledgementDisplayer displayer;

  private P2PPaymentsAcknowledgementPresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    navigator.setTitleWithoutUp(R.string.seller_ipp_receive_payments_title);
    navigator.setAnalyticsIdentifier("P2PPaymentsAcknowledgement");
    displayer = new P2PPaymentsAcknowledgementDisplayer(this);
    // Relies on inject having assigned the component before this point; otherwise the presenter is
    // built with null.
    presenter =
        new P2PPaymentsAcknowledgementPresenter(displayer, inPersonPaymentsAcknowledgementComponent);
    // savedInstanceState is null on first launch, and unlike inject this call does not fall back
    // to the intent extras.
    presenter.load(new BundleWrapper(savedInstanceState));
    // The presenter is attached after load, so the displayer has no presenter while load runs.
    displayer.setPresenter(presenter);
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_ipp_acknowledgement;
  }

  @Override
  public void inject(@Nullable Bundle savedInstanceState) {
    Bundle bundle = savedInstanceState;
    // if savedInstanceState is null then we are creating the activity for the first time
    if (bundle == null) {
      bundle = getIntent().getExtras();
    }

    // The module receives either the restored state or, on first launch, the launch extras, which
    // getExtras returns as null when the intent carried none.
    inPersonPaymentsAcknowledgementComponent =
        DaggerInPersonPaymentsAcknowledgementComponent.builder()
            .monolithNetworkComponent(
                ((TormeRoApplication) getApplication()).getMonolithNetworkComponent())
            .inPersonPaymentsAcknowledgementModule(new InPersonPaymentsAcknowledgementModule(bundle))
            .baseTormeRoActivityModule(getBaseModule())
            .build();
    inPersonPaymentsAcknowledgementComponent.inject(this);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    BundleWrapper bundleWrapper = new BundleWrapper(outState);
    // The presenter writes into outState before the base class saves, and that same bundle comes
    // back to inject and onCreate when the activity is recreated.
    presenter.save(bundleWrapper);
    super.onSaveInstanceState(outState);
  }


  /**
   * Because super is not called, the system back press has no effect.
   */
  @Override
  public void onBackPressed() {
    // Do not allow hardware back button
    return;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    switch (requestCode) {
      // add debit card request
      case 113:
        onAddDebitCardResult();
        break;

      default:
        super.onActivityResult(requestCode, resultCode, intent);
        break;
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    presenter.onStart();
  }

  @Override
  public void onStop() {
    // The presenter stops before the activity does, mirroring onStart, where it starts after.
    presenter.onStop();
    super.onStop();
  }

  private void onAddDebitCardResult() {
    finish();
  }
}
