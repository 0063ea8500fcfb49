/*
 * Buyer screen for an expired inspection. newInstance stores the model in the arguments. onAttach
 * lets the base class build the presenter and then takes the Picasso instance from the application
 * component. createDisplayer hands that instance, the host activity and the inflated view to the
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
import com.tormero.android.shipping.displayers.BuyerInspectionExpiredDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.presenters.BuyerInspectionExpiredPresenter;
import com.squareup.picasso.Picasso;

public class BuyerInspectionExpiredFragment
        extends BaseSelfResolutionFragment<BuyerInspectionExpiredPresenter, BuyerInspectionExpiredDisplayer, BuyerReturnActivity> {

  private Picasso picassoInstance;

  public static BuyerInspectionExpiredFragment newInstance(SelfResolutionModel model) {
    BuyerInspectionExpiredFragment fragment = new BuyerInspectionExpiredFragment();

    Bundle arguments = new Bundle();
    arguments.putParcelable("SelfResolutionModel::Model", model);
    fragment.setArguments(arguments);

    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    // Calling super first means a host that is not a BaseTormeRoActivity fails before the
    // application cast below.
    super.onAttach(context);
    // The application context is cast to TormeRoApplication, so this only works in an app whose
    // Application class is that type.
    picassoInstance = ((TormeRoApplication) context.getApplicationContext()).getAppComponent()
            .picasso();
  }

  @Override
  protected BuyerInspectionExpiredPresenter createPresenter(SelfResolutionComponent selfResolutionComponent) {
    return new BuyerInspectionExpiredPresenter(selfResolutionComponent);
  }

  @Override
  protected BuyerInspectionExpiredDisplayer createDisplayer(BuyerReturnActivity activity, View contentView) {
    return new BuyerInspectionExpiredDisplayer(activity, contentView, picassoInstance);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_buyer_inspection_expired;
  }
}
