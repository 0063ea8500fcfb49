/*
 * Backs the deposit method confirmation screen by choosing the body text and whether the faster
 * deposit button is shown, and by opening the instant payouts promo. It parses the posting
 * shipping info once, at construction, from JSON held in ItemPostPropertiesPrefs. setDisplayer
 * must be called before determineFastDepositButton, which writes straight to the displayer.
 */
package com.tormero.android.payments.presenters;

import com.google.gson.Gson;
import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.PostingShippingInfo;
import com.tormero.android.payments.statemanagers.DepositMethodConfirmationContract;
import com.dalrevo.android.utils.ItemPostPropertiesPrefs;

public class DepositMethodConfirmationPresenter implements DepositMethodConfirmationContract.Presenter {

  private ActivityController activityController;
  private DepositMethodConfirmationContract.Displayer displayer;
  private boolean isInstantPayoutsSupported;
  private PostingShippingInfo postingShippingInfo;


  public DepositMethodConfirmationPresenter(boolean isInstantPayoutsSupported, ActivityController activityController, ItemPostPropertiesPrefs itemPostPropertiesPrefs, Gson gson) {
    this.isInstantPayoutsSupported = isInstantPayoutsSupported;
    this.activityController = activityController;
    // Parsed only here, so later changes to the stored shipping info are not seen by
    // launchInstantPayoutsTakeover.
    this.postingShippingInfo = gson.fromJson(itemPostPropertiesPrefs.getShippingInfo(), PostingShippingInfo.class);
  }

  @Override
  public void setDisplayer(DepositMethodConfirmationContract.Displayer displayer) {
    this.displayer = displayer;
  }

  @Override
  public void determineFastDepositButton(final boolean isDebitCard, final boolean isLinkedBankAccount) {
    // The button is shown only when instant payouts are supported and the method is neither a
    // debit card nor a linked bank account. For example, supported=true, debit=false, linked=false
    // takes the else branch with the ACH text, while supported=false hides the button whatever the
    // other two flags are.
    if(!isInstantPayoutsSupported || ((isInstantPayoutsSupported && isDebitCard) || (isInstantPayoutsSupported && isLinkedBankAccount))) {
      displayer.updateBodyText(R.string.deposit_method_conf_body);
      displayer.hideFastDepositButton();
    } else {
      displayer.updateBodyText(R.string.deposit_method_conf_body_ACH);
      displayer.showFastDepositButton();
    }
  }

  @Override
  public void launchInstantPayoutsTakeover() {
    activityController.launchInstantPayoutsPromoTakeover(postingShippingInfo.getInstantPayoutsFreeTrialEndTime());
  }
}
