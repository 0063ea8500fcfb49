/*
 * Finds a help text link and a primary button in a given view and lets the caller attach a
 * throttled click listener to each. It does no other work, so all click behaviour comes from the
 * listeners that are passed in.
 */
package com.tormero.android.itempromo.displayer;

import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.itempromo.contract.ManageSubscriptionContract;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;

public class ManageSubscriptionDisplayer implements ManageSubscriptionContract.Displayer {

  private TextView bHelpLink;
  private TormeRoPrimaryButton bTakeMeThere;

  /**
   * The view must contain both ids. Otherwise the fields are null and the setters below throw when
   * called.
   */
  public ManageSubscriptionDisplayer(View view) {

    bHelpLink = (TextView) view.findViewById(R.id.tv_manageSubscription_help);
    bTakeMeThere = (TormeRoPrimaryButton) view.findViewById(R.id.b_manage_subscription);
  }

  @Override
  public void setOnHelpClicked(ThrottleClickListener onClickListener) {
    bHelpLink.setOnClickListener(onClickListener);
  }

  @Override
  public void setOnTakeMeThereClicked(ThrottleClickListener onClickListener) {
    bTakeMeThere.setOnClickListener(onClickListener);
  }
}
