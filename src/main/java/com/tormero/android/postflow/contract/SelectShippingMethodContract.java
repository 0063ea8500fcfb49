/*
 * Defines the shipping-method screen's three roles. The Presenter receives user actions, such as
 * selecting or deselecting a weight range, changing who pays for shipping and pressing done, as
 * well as clicks on a two-neutral-button dialog. The Displayer is driven by the presenter to set
 * up UI state and show or hide errors, and the Listener, implemented by
 * SelectShippingMethodActivity, takes the final ItemPost back to the host.
 */
package com.tormero.android.postflow.contract;

import androidx.annotation.Nullable;

import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.ItemWeightRange;
import com.tormero.android.fragments.dialog.TormeRoDualNeutralButtonsFragment;
import com.tormero.android.shipping.adapter.ShippingSizeAdapter;

public class SelectShippingMethodContract {

  public interface Presenter extends TormeRoDualNeutralButtonsFragment.OUNeutralButtonsFragmentClickListener {
    void onItemSelected(ItemWeightRange re);
    void onItemDeselected(String selection);
    void onDoneButtonClicked();
    void onWhoPaysShippingChanged(boolean sellerPays);
  }

  public interface Displayer extends ShippingSizeAdapter.ShippingSizeCallback {
    /**
     * Receives the presenter so that the displayer can forward user events to it; savedSeller may
     * be null.
     */
    void initUIStates(Presenter presenter, boolean isSellerShippingAllowed,
      @Nullable String savedSeller);
    boolean isSellerPaysForShippingSelected();
    void checkSellerPaysForShipping(boolean isChecked);
    void showItemWeightError();
    void hideItemWeightError();
    void showSellerLossError(double received, double earnings);
  }

  public interface Listener {
    /**
     * Persist the changes of the previous session of view, and finish activity
     */
    void persistSelectionsAndFinish(ItemPost itemPost);
  }
}
