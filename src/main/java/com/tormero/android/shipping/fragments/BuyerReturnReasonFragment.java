/*
 * Buyer screen for choosing a return reason. newInstance stores the model in the arguments, and
 * the base class builds the Dagger component from them. The presenter takes only that component,
 * and the displayer takes only the host activity and inflated view, with no image loader.
 */
package com.tormero.android.shipping.fragments;

import android.os.Bundle;
import android.view.View;

import com.tormero.R;
import com.tormero.android.shipping.activities.BuyerReturnActivity;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.BuyerReturnReasonDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.presenters.BuyerReturnReasonPresenter;

public class BuyerReturnReasonFragment
        extends BaseSelfResolutionFragment<BuyerReturnReasonPresenter, BuyerReturnReasonDisplayer, BuyerReturnActivity> {

  public static BuyerReturnReasonFragment newInstance(SelfResolutionModel model) {
    BuyerReturnReasonFragment fragment = new BuyerReturnReasonFragment();

    Bundle arguments = new Bundle();
    arguments.putParcelable("SelfResolutionModel::Model", model);
    fragment.setArguments(arguments);

    return fragment;
  }

  @Override
  protected BuyerReturnReasonPresenter createPresenter(SelfResolutionComponent selfResolutionComponent) {
    // The component carries the arguments-based module, so the presenter gets the model through it
    // rather than from the bundle directly.
    return new BuyerReturnReasonPresenter(selfResolutionComponent);
  }

  @Override
  protected BuyerReturnReasonDisplayer createDisplayer(BuyerReturnActivity activity, View contentView) {
    return new BuyerReturnReasonDisplayer(activity, contentView);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_buyer_request_return_reason;
  }
}
