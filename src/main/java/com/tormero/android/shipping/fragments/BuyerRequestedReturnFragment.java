/*
 * Buyer screen for a requested return. newInstance stores the model in the arguments. onAttach
 * builds the presenter through the base class and then keeps the app-wide Picasso in a field. The
 * displayer receives that Picasso, the host activity and the inflated view when the base class
 * calls createDisplayer.
 */
package com.tormero.android.shipping.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.shipping.activities.BuyerReturnActivity;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.BuyerRequestedReturnDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.presenters.BuyerRequestedReturnPresenter;
import com.squareup.picasso.Picasso;

public class BuyerRequestedReturnFragment
        extends BaseSelfResolutionFragment<BuyerRequestedReturnPresenter, BuyerRequestedReturnDisplayer, BuyerReturnActivity> {

  private Picasso picassoInstance;

  public static BuyerRequestedReturnFragment newInstance(SelfResolutionModel model) {
    BuyerRequestedReturnFragment fragment = new BuyerRequestedReturnFragment();

    Bundle arguments = new Bundle();
    arguments.putParcelable("SelfResolutionModel::Model", model);
    fragment.setArguments(arguments);

    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    // Base attach runs first so the host-type check and presenter creation happen before the
    // Picasso lookup.
    super.onAttach(context);
    // Fetched once per attach from the application component and reused when the displayer is
    // created in onViewCreated.
    picassoInstance = ((TormeRoApplication) context.getApplicationContext()).getAppComponent()
            .picasso();
  }

  @Override
  protected BuyerRequestedReturnPresenter createPresenter(SelfResolutionComponent selfResolutionComponent) {
    return new BuyerRequestedReturnPresenter(selfResolutionComponent);
  }

  @Override
  protected BuyerRequestedReturnDisplayer createDisplayer(BuyerReturnActivity activity, View contentView) {
    return new BuyerRequestedReturnDisplayer(activity, contentView, picassoInstance);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_buyer_requested_return;
  }
}
