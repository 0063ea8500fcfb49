/*
 * Drives the shipping section of the post-share screen. It keeps the ShippingItemPost taken from
 * the ItemPost, records the seller's package size choice in it, and checks that a size was picked
 * when shipping is on. The constructor stores its collaborators and then calls
 * postFlowComponent.inject, which fills shippingInfoModel and picasso. setDisplay(activity,
 * rootView) depends on both, because it builds the PostShareShippingDisplayer with picasso and
 * passes it the posting shipping info and gateHelper's seller-side shipping flag. Navigation taps
 * are forwarded to activityController, and scroll requests go to the SubPresenterListener.
 */
package com.tormero.android.postflow.presenter;

import android.content.Intent;
import android.view.View;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.ItemWeightRange;
import com.tormero.android.dto.postflow.ShippingItemPost;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.postflow.contract.PostShareContract;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflow.displayer.PostShareShippingDisplayer;
import com.tormero.android.shipping.data.ShippingInfoModel;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class PostShareShippingPresenter implements PostShareContract.PresenterObserver
{
    private ItemPost itemPost;
    private ShippingItemPost shippingItemPost;

    @Inject
    ShippingInfoModel shippingInfoModel;
    @Inject
    Picasso picasso;

    private PostShareShippingDisplayer display;
    private GateHelper gateHelper;
    private ActivityController activityController;
    private PostShareContract.SubPresenterListener subPresenterListener;

    public PostShareShippingPresenter(PostFlowComponent postFlowComponent,
                                      ItemPost itemPost,
                                      GateHelper gateHelper,
                                      ActivityController activityController,
                                      PostShareContract.SubPresenterListener subPresenterListener)
    {
        this.itemPost = itemPost;
        // The getter is only called on a non-null ItemPost; with a null post, shippingItemPost
        // starts as null.
        this.shippingItemPost = (itemPost == null)? null : itemPost.getShippingItemPost();
        this.gateHelper = gateHelper;
        this.activityController = activityController;
        this.subPresenterListener = subPresenterListener;
        // Injection runs last in the constructor, so the @Inject fields are null while the
        // assignments above run.
        postFlowComponent.inject(this);
    }

    public void setDisplay(PostShareShippingDisplayer display)
    {
        this.display = display;
    }

    public void onTermsOfServiceClicked()
    {
        activityController.goToTerms(false);
    }

    public void onShippingPolicyDisclaimerOnClicked()
    {
        activityController.gotoSellerShippingWebview();
    }

    /**
     * Stores the range's id as the weight range and its image display text as the dimension
     * category. validateUserInput only checks the weight range.
     */
    public void onShippingSizeSelected(ItemWeightRange newWeightRange)
    {
        shippingItemPost.setWeightRange(newWeightRange.getId());
        shippingItemPost.setItemDimensionCategory(newWeightRange.getImageDisplayText());
    }

    /**
     * Clears both values. After this, validateUserInput fails again while the shipping checkbox is
     * visible and checked.
     */
    public void onShippingSizeDeselected()
    {
        shippingItemPost.setWeightRange(null);
        shippingItemPost.setItemDimensionCategory(null);
    }

    public void scrollVerticalToPosition(int position)
    {
        subPresenterListener.verticalScrollToPosition(position);
    }

    @Override
    public boolean validateUserInput()
    {
        // Input fails only when the checkbox is visible and checked and no weight range is set.
        // For example, a checked box with no size picked shows the error and returns false, while
        // an unchecked box returns true whatever the range.
        if (display.isShippingCheckboxVisibleAndChecked() && shippingItemPost.getWeightRange() == null)
        {
            display.showWeightRangeValidationError();
            return false;
        } else
        {
            return true;
        }
    }

    @Override
    public void onPostResponseSuccessful()
    {
    }

    @Override
    public void onPostResponseError(boolean isShippingError)
    {

    }

    /**
     * Builds a new displayer on every call and replaces the one kept in the display field.
     */
    @Override
    public void setDisplay(BaseTormeRoActivity activity, View rootView)
    {
        PostShareShippingDisplayer display = new PostShareShippingDisplayer(this, itemPost, activity, picasso);
        display.setupUI(rootView, gateHelper.isSellerSideShippingEnabled(), shippingInfoModel.getPostingShippingInfo());
        setDisplay(display);
    }

    /**
     * Does no extra work after validation succeeds and reports false.
     */
    @Override
    public boolean handleUserInputValidationSuccess()
    {
        return false;
    }

    @Override
    public String getNextButtonText()
    {
        return null;
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        return false;
    }

    /**
     * Opens the same seller shipping web view as onShippingPolicyDisclaimerOnClicked.
     */
    public void launchShippingPolicy()
    {
        activityController.gotoSellerShippingWebview();
    }
}
