/*
 * Presents the list where the buyer picks a return reason. On start it fills the displayer's
 * adapter from the reason options in the shared self-resolution state. A tap on a reason either
 * continues the in-app return by loading the describe-reason fragment, or launches a buyer
 * protection claim and finishes the activity.
 */
package com.tormero.android.shipping.presenters;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.SelfResolutionData;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.BuyerReturnReasonDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import javax.inject.Inject;

public class BuyerReturnReasonPresenter
    implements SelfResolutionContract.Presenter<BuyerReturnReasonDisplayer> {

  private BuyerReturnReasonDisplayer displayer;

  @Inject SelfResolutionModel model;

  @Inject GenericDialogDisplayer genericDialogDisplayer;

  @Inject ActivityController activityController;

  @Inject EventFactory eventFactory;

  @Inject ResourceProvider resourceProvider;

  public BuyerReturnReasonPresenter(SelfResolutionComponent component) {
    component.inject(this);
  }

  @Override
  public void setDisplayer(BuyerReturnReasonDisplayer displayer) {
    this.displayer = displayer;
    displayer.initialize(this);
    displayer.setScreenNameAndTitle(
        "BuyerViewReturnReason",
        resourceProvider.getString(R.string.self_res_reason_text),
        true);
  }

  /**
   * initReturnReasonAdapter is called again on each start, with whatever options the state holds
   * at that moment.
   */
  @Override
  public void onStart() {
    displayer.initReturnReasonAdapter(model.getSelfResolutionState().getReturnReasonOptions());
  }

  @Override
  public void onStop() {
    // do nothing
  }

  /**
   * The literal is compared first, so an option whose return flow is null takes the claim branch
   * instead of throwing. For example, flow "return" loads the describe-reason fragment with the
   * chosen option. Any other value opens the claim with the state's payment id and the option's
   * claim reason, then finishes the activity.
   */
  public void onReturnReasonClicked(SelfResolutionData.ReturnReasonOption option) {
    // Return flows continue in-app; other reasons go to a buyer protection claim.
    if ("return".equals(option.getReturnFlow())) {
      displayer.loadDescribeReasonFragment(model, option);
    } else {
      activityController.gotoSubmitBuyerProtectionClaim(
          "BuyerViewReturnReason",
          model.getSelfResolutionState().getPaymentId(),
          option.getBpClaimReason());
      displayer.finishActivity();
    }
  }
}
