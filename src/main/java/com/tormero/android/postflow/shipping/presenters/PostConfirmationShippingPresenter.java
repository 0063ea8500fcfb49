/*
 * Presenter for the confirmation screen shown after posting an item. onInit caches the item's
 * shipping data. When shipping delivery was chosen, it saves the chosen auto-accept value on the
 * stored current user and opens the shipping FTUE for a user who has not seen it. handleOnResult
 * records that FTUE as seen once it returns OK. getConfirmationText picks a subtitle from the
 * cached shipping data, so onInit must run before it.
 */
package com.tormero.android.postflow.shipping.presenters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.postflow.ShippingItemPost;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.postflow.contract.PostConfirmationContract;
import com.tormero.android.utils.ResourceProvider;

public class PostConfirmationShippingPresenter implements PostConfirmationContract.PresenterObserver {
    // request code of the shipping postflow FTUE screen
    private static final int FTUE_REQUEST_CODE = 38;

    private final GateHelper gateHelper;
    private final CurrentUserRepository currentUserRepository;
    private final ActivityController activityController;
    private ShippingItemPost shippingItemPost;
    private ResourceProvider resourceProvider;

    public PostConfirmationShippingPresenter(GateHelper gateHelper,
                                             CurrentUserRepository currentUserRepository,
                                             ActivityController activityController,
                                             ResourceProvider resourceProvider) {
        this.gateHelper = gateHelper;
        this.currentUserRepository = currentUserRepository;
        this.activityController = activityController;
        this.resourceProvider = resourceProvider;

    }

    @Override
    public void onInit(ItemPost itemPost) {
        shippingItemPost = itemPost.getShippingItemPost();

        // Posts without shipping delivery selected leave the user record untouched and never open
        // the FTUE.
        if (shippingItemPost.isShippingDeliverySelected()) {
            CurrentUser currentUser = currentUserRepository.getCurrentUserData();
            currentUser.setLastValueForAutoAcceptFullPrice(
                    shippingItemPost.autoAcceptFirstFullPrice());
            // The user is read, changed and written back as a whole object. The FTUE check below
            // reads the same in-memory copy.
            currentUserRepository.updateCurrentUserData(currentUser);
            if (!currentUser.getHasSeenShippingPostflowFTUE()) {
                activityController.launchShippingPostflowFtueActivity();
            }
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onSetDisplay(BaseTormeRoActivity activity, View rootView) {

    }

    @Override
    public boolean handleOnResult(int requestCode, int resultCode, Intent data) {
        // Returns true for the FTUE request code whatever the result, so a cancelled FTUE is still
        // consumed here but the seen flag is not written. Any other code returns false so the
        // caller can route it elsewhere.
        if (requestCode == FTUE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                CurrentUser currentUser = currentUserRepository.getCurrentUserData();
                currentUser.setHasSeenShippingPostflowFTUE(true);
                currentUserRepository.updateCurrentUserData(currentUser);
            }
            return true;
        }
        return false;
    }

    @Override
    public String getConfirmationText() {
        // A set weight range selects the shipping subtitle; without one the caller gets null. This
        // needs shippingItemPost, which only onInit assigns.
        if (shippingItemPost.getWeightRange() != null) {
            return resourceProvider.getString(R.string.shipping_confirmation_subtitle_shipping);
        }
        return null;
    }
}
