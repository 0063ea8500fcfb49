/*
 * Presenter for the confirmation step of posting an item with shipping. onInit stores the item's
 * shipping post. When the delivery-method gate is on and shipping delivery was chosen, it saves
 * the item's toggle values to user prefs and may open the one-time shipping tutorial.
 * handleOnResult records that tutorial as seen, and getConfirmationText adds a shipping subtitle
 * only when a weight range is set. The start, stop and display hooks do nothing.
 */
package com.tormero.android.postflownew.shipping.presenters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.postflow.ShippingItemPost;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.postflow.contract.PostConfirmationContract;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.SharedUserPrefs;

public class PostConfirmationShippingPresenter implements PostConfirmationContract.PresenterObserver {
    private final GateHelper gateHelper;
    private ResourceProvider resourceProvider;
    private final SharedUserPrefs sharedUserPrefs;
    private final ActivityController activityController;
    /**
     * Set by onInit and later read by getConfirmationText, so onInit has to run first.
     */
    private ShippingItemPost shippingItemPost;

    public PostConfirmationShippingPresenter(GateHelper gateHelper, SharedUserPrefs sharedUserPrefs,
                                             ActivityController activityController, ResourceProvider resourceProvider) {
        this.gateHelper = gateHelper;
        this.sharedUserPrefs = sharedUserPrefs;
        this.activityController = activityController;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void onInit(ItemPost itemPost) {
        this.shippingItemPost = itemPost.getShippingItemPost();

        // Both the prefs write and the tutorial depend on this gate and on shipping delivery being
        // selected; otherwise onInit only stores the shipping post.
        if (gateHelper.isPostFlowDeliveryMethodActivityEnabled()) {
            if (shippingItemPost.isShippingDeliverySelected()) {
                // Records the auto-accept-first-full-price and seller-pays values of this post as
                // the newest ones used for shipping toggles.
                sharedUserPrefs.setNewestPostedValuesForShippingToggles(
                        shippingItemPost.autoAcceptFirstFullPrice(),
                        shippingItemPost.sellerPaysForShipping()
                );

                // The tutorial opens only while prefs say it was not seen. The flag is set only
                // when the tutorial returns RESULT_OK, so leaving it another way lets it open
                // again on the next onInit.
                if (gateHelper.isShippingPostflowNewSellerTutorialEnabled()
                        && !sharedUserPrefs.hasSeenShippingPostflowFTUE()) {
                    activityController.launchShippingPostflowFtueActivity();
                }
            }
        }
    }

    @Override
    public boolean handleOnResult(int requestCode, int resultCode, Intent data) {
        // Request code 38 is consumed (true) whatever the result code; any other code returns
        // false so the caller can route it elsewhere.
        if (requestCode == 38) {
            if (resultCode == Activity.RESULT_OK) {
                // the once off FTUE won't be shown again
                sharedUserPrefs.setHasSeenShippingPostflowFTUE(true);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public String getConfirmationText() {
        // Returns null when no weight range is set, so no shipping subtitle is supplied; with a
        // range it returns the shipping confirmation string.
        return shippingItemPost.getWeightRange() != null
                ? resourceProvider.getString(R.string.shipping_confirmation_subtitle_shipping)
                : null;
    }

    @Override
    public void onSetDisplay(BaseTormeRoActivity activity, View view) {

    }
}
