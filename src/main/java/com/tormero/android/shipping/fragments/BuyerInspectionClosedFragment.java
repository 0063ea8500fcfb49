/*
 * Buyer screen for a closed inspection. newInstance stores the model in the arguments. onAttach
 * fetches the app-wide Picasso after the base class has created the presenter. createDisplayer
 * later passes that Picasso to the displayer together with the host activity and the inflated
 * view.
 */
package com.tormero.android.shipping.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.shipping.activities.BuyerReturnActivity;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.BuyerInspectionClosedDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.presenters.BuyerInspectionClosedPresenter;
import com.squareup.picasso.Picasso;

public class BuyerInspectionClosedFragment
        extends BaseSelfResolutionFragment<BuyerInspectionClosedPresenter, BuyerInspectionClosedDisplayer, BuyerReturnActivity> {

  private Picasso picassoInstance;

  public static BuyerInspectionClosedFragment newInstance(SelfResolutionModel model) {
    BuyerInspectionClosedFragment fragment = new BuyerInspectionClosedFragment();

    Bundle arguments = new Bundle();
    arguments.putParcelable("SelfResolutionModel::Model", model);
    fragment.setArguments(arguments);

    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    // Must run first: the base class checks the host type and builds the presenter before the
    // image loader is fetched.
    super.onAttach(context);
    // Kept in a field because createDisplayer runs later, in onViewCreated, and needs it there.
    picassoInstance = ((TormeRoApplication) context.getApplicationContext()).getAppComponent()
            .picasso();
  }

  @Override
  protected BuyerInspectionClosedPresenter createPresenter(SelfResolutionComponent selfResolutionComponent) {
    return new BuyerInspectionClosedPresenter(selfResolutionComponent);
  }

  @Override
  protected BuyerInspectionClosedDisplayer createDisplayer(BuyerReturnActivity activity, View contentView) {
    return new BuyerInspectionClosedDisplayer(activity, contentView, picassoInstance);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_buyer_inspection_closed;
  }
}
