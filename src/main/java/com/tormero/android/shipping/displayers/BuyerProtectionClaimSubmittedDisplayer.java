/*
 * Shows the claim-submitted screen, which only has the item and seller images to fill. initialize
 * looks both views up inside the supplied content view, and the presenter then passes URIs to the
 * two setters. Finishing and titling are handed to the hosting activity.
 */
package com.tormero.android.shipping.displayers;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.tormero.R;
import com.tormero.android.postflow.utils.RetryUnformattedImageCallback;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.activities.BuyerReturnActivity;
import com.tormero.android.shipping.presenters.BuyerProtectionClaimSubmittedPresenter;
import com.tormero.android.utils.CircleBorderTransform;
import com.squareup.picasso.Picasso;

public class BuyerProtectionClaimSubmittedDisplayer
        implements SelfResolutionContract.Displayer<BuyerProtectionClaimSubmittedPresenter> {

    private Picasso picasso;

    /**
     * Root of the inflated screen. initialize searches only inside it, so it must hold the
     * item_image and seller_image ids.
     */
    private View contentView;
    private BuyerProtectionClaimSubmittedPresenter presenter;

    private ImageView itemImage;
    private ImageView sellerImage;

    /**
     * Hosting activity, reused for finish, for the title, and as the context passed to the seller
     * image retry callback.
     */
    private final BuyerReturnActivity activity;

    public BuyerProtectionClaimSubmittedDisplayer(
            BuyerReturnActivity activity, View contentView, Picasso picasso) {
        this.activity = activity;
        this.contentView = contentView;
        this.picasso = picasso;
    }

    @Override
    public void initialize(BuyerProtectionClaimSubmittedPresenter presenter) {

        this.presenter = presenter;

        // item image
        itemImage = (ImageView) contentView.findViewById(R.id.item_image);

        // seller image
        sellerImage = (ImageView) contentView.findViewById(R.id.seller_image);
    }

    @Override
    public void finishActivity() {
        activity.finish();
    }

    @Override
    public void setScreenNameAndTitle(String screenName, String activityTitle, boolean backButton) {
        activity.setScreenNameAndTitle(screenName, activityTitle, backButton);
    }

    public void setItemImage(Uri itemImageUri) {
        // Item photo with the no-item drawable shown while loading and on error. fit and
        // centerCrop scale it to fill the view and crop the overflow.
        picasso.load(itemImageUri)
                .error(R.drawable.no_item_image)
                .placeholder(R.drawable.no_item_image)
                .fit()
                .centerCrop()
                .into(itemImage);
    }

    public void setSellerImage(Uri sellerImageUri) {

        // Built from the same URI, drawable, view and loader as the request below, and handed to
        // into so the load reports back to it.
        RetryUnformattedImageCallback callback =
                new RetryUnformattedImageCallback(
                        this.getClass(),
                        activity,
                        sellerImageUri,
                        R.drawable.no_profile_circle,
                        sellerImage,
                        picasso);

        // Seller photo drawn as a circle by CircleBorderTransform, with the no-profile-circle
        // drawable covering the loading and error states.
        picasso.load(sellerImageUri)
                .error(R.drawable.no_profile_circle)
                .placeholder(R.drawable.no_profile_circle)
                .transform(new CircleBorderTransform(sellerImage.getContext(), false))
                .into(sellerImage, callback);
    }
}
