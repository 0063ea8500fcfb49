/*
 * Buyer screen shown while waiting for inspection. newInstance places the model in the arguments
 * for the base class's Dagger module. onAttach adds an app-wide Picasso after the presenter is
 * built. createDisplayer combines that Picasso with the host activity and inflated view into the
 * displayer.
 */
package com.tormero.android.shipping.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.shipping.activities.BuyerReturnActivity;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.BuyerWaitingForInspectionDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.presenters.BuyerWaitingForInspectionPresenter;
import com.squareup.picasso.Picasso;

public class BuyerWaitingForInspectionFragment
        extends BaseSelfResolutionFragment<BuyerWaitingForInspectionPresenter, BuyerWaitingForInspectionDisplayer, BuyerReturnActivity> {

  private Picasso picassoInstance;

  public static BuyerWaitingForInspectionFragment newInstance(SelfResolutionModel model) {
    BuyerWaitingForInspectionFragment fragment = new BuyerWaitingForInspectionFragment();

    Bundle arguments = new Bundle();
    arguments.putParcelable("SelfResolutionModel::Model", model);
    fragment.setArguments(arguments);

    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    // Runs the base attach first, which throws for a host that is not a BaseTormeRoActivity and
    // otherwise creates the presenter.
    super.onAttach(context);
    // Needed later by createDisplayer in onViewCreated, so it is kept in a field rather than a
    // local.
    picassoInstance = ((TormeRoApplication) context.getApplicationContext()).getAppComponent()
            .picasso();
  }

  @Override
  protected BuyerWaitingForInspectionPresenter createPresenter(SelfResolutionComponent selfResolutionComponent) {
    return new BuyerWaitingForInspectionPresenter(selfResolutionComponent);
  }

  @Override
  protected BuyerWaitingForInspectionDisplayer createDisplayer(BuyerReturnActivity activity, View contentView) {
    return new BuyerWaitingForInspectionDisplayer(activity, contentView, picassoInstance);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_buyer_waiting_for_inspection;
  }
}
