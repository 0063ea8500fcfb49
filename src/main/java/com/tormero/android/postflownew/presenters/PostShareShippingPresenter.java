/*
 * Handles the shipping part of the share screen as one observer of PostSharePresenter. It keeps
 * the post's ShippingItemPost and writes the chosen weight range into it. When the parent
 * presenter validates input, it blocks progress if shipping is ticked but no size is chosen. The
 * contract's setDisplay builds the shipping displayer from an activity and a view. The displayer
 * then calls back into the public click and selection methods. Activity results, button text and
 * post responses are left to other observers.
 */
package com.tormero.android.postflownew.presenters;

import android.content.Intent;
import android.view.View;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.ItemWeightRange;
import com.tormero.android.dto.postflow.ShippingItemPost;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflownew.contracts.PostShareContract;
import com.tormero.android.postflownew.displayers.PostShareShippingDisplayer;
import com.tormero.android.shipping.data.ShippingInfoModel;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * Its contract answers are all neutral: false, null or no-op. The one exception is
 * validateUserInput.
 */
public class PostShareShippingPresenter implements PostShareContract.PresenterObserver {

    /**
     * Set only through setDisplay. validateUserInput reads it, so the display must exist before
     * the user presses next.
     */
    private PostShareShippingDisplayer display;
    private ItemPost itemPost;
    private ShippingItemPost shippingItemPost;

    @Inject
    Picasso picasso;
    @Inject
    ShippingInfoModel shippingInfoModel;

    private GateHelper gateHelper;
    private ActivityController activityController;
    private PostShareContract.SubPresenterListener subPresenterListener;

    public PostShareShippingPresenter(PostFlowComponent component, ItemPost itemPost, GateHelper gateHelper,
                                      ActivityController activityController,
                                      PostShareContract.SubPresenterListener subPresenterListener) {
        this.itemPost = itemPost;
        // A null item post leaves shippingItemPost null as well.
        this.shippingItemPost = itemPost == null ? null : itemPost.getShippingItemPost();
        this.gateHelper = gateHelper;
        this.activityController = activityController;
        this.subPresenterListener = subPresenterListener;

        // Fills picasso and shippingInfoModel, which the contract's setDisplay needs to build the
        // displayer.
        component.inject(this);
    }

    //displayer interfaces
    public void setDisplay(PostShareShippingDisplayer display) {
        this.display = display;
    }

    public void onTermsOfServiceClicked() {
        activityController.goToTerms(false);
    }

    public void onShippingPolicyDisclaimerOnClicked() {
        activityController.gotoSellerShippingWebview();
    }

    /**
     * Saves both the range id and its maximum weight, so the validation below sees a non-null
     * range.
     */
    public void onShippingSizeSelected(ItemWeightRange itemWeightRange) {
        shippingItemPost.setWeightRange(itemWeightRange.getId());
        shippingItemPost.setItemWeightMaxForRange(itemWeightRange.getMaxWeight());
    }

    /**
     * Clearing the range to null makes validateUserInput fail again while the shipping checkbox is
     * checked.
     */
    public void onShippingSizeDeselected() {
        shippingItemPost.setWeightRange(null);
        shippingItemPost.setItemWeightMaxForRange(null);
    }

    public void scrollVerticalToPosition(int y) {
        subPresenterListener.verticalScrollToPosition(y);
    }



    /************************
     * contract implementation
     ************************/

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        //not used
        return false;
    }

    @Override
    public boolean validateUserInput() {
        // Suppose the box is visible and checked and no size has been picked. The error is then
        // shown and false is returned, and PostSharePresenter stops without navigating. An
        // unchecked or hidden box always passes.
        if (display.isShippingCheckboxVisibleAndChecked()) {
            if (shippingItemPost.getWeightRange() == null) {
                display.showWeightRangeValidationError();
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean handleUserInputValidationSuccess() {
        // False lets the parent try the next observer or fall through to its default navigation.
        return false;
    }

    @Override
    public void setDisplay(BaseTormeRoActivity activity, View displayView) {
        PostShareShippingDisplayer newDisplay =
            new PostShareShippingDisplayer(this, itemPost, activity, picasso);

        // Seller-side shipping gating and the posting shipping info are read once, when the view
        // is set up.
        newDisplay.setupUI(displayView, gateHelper.isSellerSideShippingEnabled(), shippingInfoModel
            .getPostingShippingInfo());

        // Replaces any earlier displayer.
        setDisplay(newDisplay);
    }

    @Override
    public String getNextButtonText() {
        // Null makes the parent's getNextButtonText skip this observer.
        return null;
    }

    @Override
    public void onPostResponseSuccessful() {
        //not used
    }

    @Override
    public void onPostResponseError(boolean trackPostStatus) {
        //not used
    }

    public void launchShippingPolicy(){
        activityController.gotoSellerShippingWebview();
    }

}
