/*
 * Return-flow screen where the buyer describes a reason. newInstance puts the model and the chosen
 * ReturnReasonOption into the fragment arguments. The base class passes those arguments to the
 * Dagger module, and createPresenter reads the option back to build the presenter. The displayer
 * receives the host activity and the inflated view.
 */
package com.tormero.android.shipping.fragments;

import android.os.Bundle;
import android.view.View;

import com.tormero.R;
import com.tormero.android.dto.SelfResolutionData;
import com.tormero.android.shipping.activities.BuyerReturnActivity;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.BuyerDescribeReasonDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.presenters.BuyerDescribeReasonPresenter;

public class BuyerDescribeReasonFragment
        extends BaseSelfResolutionFragment<BuyerDescribeReasonPresenter, BuyerDescribeReasonDisplayer, BuyerReturnActivity> {

  /**
   * Key shared by newInstance and createPresenter; both sides must use the same string or the
   * presenter receives null.
   */
  private static final String RETURN_REASON_OPTION = "return_reason_option";

  public static BuyerDescribeReasonFragment newInstance(SelfResolutionModel model,
      SelfResolutionData.ReturnReasonOption option) {
    BuyerDescribeReasonFragment fragment = new BuyerDescribeReasonFragment();

    Bundle arguments = new Bundle();
    // Same literal model key as the sibling fragments' newInstance methods use.
    arguments.putParcelable("SelfResolutionModel::Model", model);
    arguments.putParcelable(RETURN_REASON_OPTION, option);
    fragment.setArguments(arguments);

    return fragment;
  }

  @Override
  protected BuyerDescribeReasonPresenter createPresenter(SelfResolutionComponent selfResolutionComponent) {
    Bundle arguments = getArguments();
    // Read from the same bundle the base class hands to SelfResolutionModule; it is null if the
    // fragment was built without newInstance's option.
    SelfResolutionData.ReturnReasonOption reason = arguments.getParcelable(RETURN_REASON_OPTION);
    return new BuyerDescribeReasonPresenter(selfResolutionComponent, reason);
  }

  @Override
  protected BuyerDescribeReasonDisplayer createDisplayer(BuyerReturnActivity activity,
      View contentView) {
    return new BuyerDescribeReasonDisplayer(activity, contentView);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_buyer_return_describe_reason;
  }
}
