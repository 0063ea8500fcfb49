/*
 * Presents the screen shown once a buyer protection claim has been submitted. It reads the item
 * and seller image URLs from the shared self-resolution model and pushes them to its displayer.
 * Dependencies are injected through the component in the constructor, and setDisplayer must be
 * called before onStart. No observers are registered, so stopping needs no cleanup.
 */
package com.tormero.android.shipping.presenters;

import com.tormero.R;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.BuyerProtectionClaimSubmittedDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.statemanagers.SelfResolutionState;
import com.tormero.android.utils.ResourceProvider;

import javax.inject.Inject;

public class BuyerProtectionClaimSubmittedPresenter
    implements SelfResolutionContract.Presenter<BuyerProtectionClaimSubmittedDisplayer> {

  private BuyerProtectionClaimSubmittedDisplayer displayer;

  @Inject SelfResolutionModel model;

  @Inject ResourceProvider resourceProvider;

  /**
   * Injection runs here, so resourceProvider is already set when setDisplayer reads it for the
   * title.
   */
  public BuyerProtectionClaimSubmittedPresenter(SelfResolutionComponent component) {
    component.inject(this);
  }

  @Override
  public void setDisplayer(BuyerProtectionClaimSubmittedDisplayer displayer) {
    this.displayer = displayer;
    displayer.initialize(this);
    displayer.setScreenNameAndTitle(
        "BuyerViewBuyerProtectionClaimSubmitted", resourceProvider.getString(R.string.inspect), true);
  }

  @Override
  public void onStart() {
    updateUI();
  }

  @Override
  public void onStop() {
    // do nothing
  }

  /**
   * Reads whatever state the model holds now and does not fetch, so the images depend on an
   * earlier load having filled the state.
   */
  private void updateUI() {
    SelfResolutionState state = model.getSelfResolutionState();

    displayer.setItemImage(state.getItemImageUrl());
    displayer.setSellerImage(state.getSellerImageUrl());
  }
}
