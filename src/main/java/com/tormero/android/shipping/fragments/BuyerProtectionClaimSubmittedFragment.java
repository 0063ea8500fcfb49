/*
 * Buyer screen shown after a protection claim is submitted. The model goes into the arguments
 * through newInstance. onAttach gets the presenter built by the base class and then stores the
 * app-wide Picasso. createDisplayer later gives the displayer that Picasso along with the host
 * activity and the view inflated from the layout below.
 */
package com.tormero.android.shipping.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.shipping.activities.BuyerReturnActivity;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.BuyerProtectionClaimSubmittedDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.presenters.BuyerProtectionClaimSubmittedPresenter;
import com.squareup.picasso.Picasso;

public class BuyerProtectionClaimSubmittedFragment
        extends BaseSelfResolutionFragment<BuyerProtectionClaimSubmittedPresenter, BuyerProtectionClaimSubmittedDisplayer, BuyerReturnActivity> {

  private Picasso picassoInstance;

  public static BuyerProtectionClaimSubmittedFragment newInstance(SelfResolutionModel model) {
    BuyerProtectionClaimSubmittedFragment fragment = new BuyerProtectionClaimSubmittedFragment();

    Bundle arguments = new Bundle();
    arguments.putParcelable("SelfResolutionModel::Model", model);
    fragment.setArguments(arguments);

    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    // The base attach comes first, so the presenter exists before anything else here runs.
    super.onAttach(context);

    // Stored in a field because onViewCreated, which calls createDisplayer, runs after attach; a
    // null here would reach the displayer.
    picassoInstance = ((TormeRoApplication) context.getApplicationContext()).getAppComponent()
            .picasso();
  }

  @Override
  protected BuyerProtectionClaimSubmittedPresenter createPresenter(SelfResolutionComponent selfResolutionComponent) {
    return new BuyerProtectionClaimSubmittedPresenter(selfResolutionComponent);
  }

  @Override
  protected BuyerProtectionClaimSubmittedDisplayer createDisplayer(BuyerReturnActivity activity, View contentView) {
    return new BuyerProtectionClaimSubmittedDisplayer(activity, contentView, picassoInstance);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_buyer_protection_claim_submitted;
  }
}
