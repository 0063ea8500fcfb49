/*
 * Binds the screen where a seller reviews a buyer's return request. It looks up text, image and
 * button views inside a supplied content view, fills them from values the presenter pushes in, and
 * passes accept and decline taps back to the presenter. initialize must run before any setter or
 * button method, because every view field is null until then. Images load through Picasso with
 * fallback drawables, and the buyer image also gets a circular border and a callback. The two load
 * methods replace the activity's root content with a follow-up fragment, and only the decline path
 * is kept on the back stack.
 */
package com.tormero.android.shipping.displayers;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tormero.R;
import com.tormero.android.postflow.utils.RetryUnformattedImageCallback;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.activities.SellerReturnActivity;
import com.tormero.android.shipping.fragments.SellerDeclineReturnReasonFragment;
import com.tormero.android.shipping.fragments.SellerWhatsNextFragment;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.presenters.SellerBuyerRequestedReturnPresenter;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.tormero.android.views.buttons.TormeRoSpecialButton;
import com.squareup.picasso.Picasso;

public class SellerBuyerRequestedReturnDisplayer implements SelfResolutionContract.Displayer<SellerBuyerRequestedReturnPresenter> {

    /**
     * Used as the back-stack name when the decline-reason fragment is pushed.
     */
    private static final String TAG = SellerBuyerRequestedReturnDisplayer.class.getSimpleName();

    /**
     * The host activity, used to finish the screen, set the title, reach the fragment manager, and
     * as context for the buyer-image callback.
     */
    private final SellerReturnActivity activity;

    /**
     * Assigned in initialize before either button gets its listener, so any click that reaches the
     * listener finds it set.
     */
    private SellerBuyerRequestedReturnPresenter presenter;

    /**
     * Root of the already inflated layout; every view is found by id beneath it, and this class
     * inflates nothing.
     */
    private View contentView;

    private Picasso picasso;
    private ImageView itemImage;
    private ImageView buyerImage;
    private TextView itemNameText;
    private TextView reasonText;
    private TextView buyerRequestText;
    private TextView buyerReasonText;
    private TextView refundDateText;
    private TextView itemCostText;
    private TextView payoutAmountText;
    private TextView returnAmountText;
    private TormeRoSpecialButton declineButton;
    private TormeRoPrimaryButton acceptButton;

    public SellerBuyerRequestedReturnDisplayer(SellerReturnActivity sellerReturnActivity, View contentView, Picasso picasso) {
        activity = sellerReturnActivity;
        this.contentView = contentView;
        this.picasso = picasso;
    }

    /**
     * Stores the presenter and resolves each view by id from contentView. Both buttons share the
     * single throttleClickListener, which tells them apart by view id.
     */
    @Override
    public void initialize(SellerBuyerRequestedReturnPresenter presenter) {
        this.presenter = presenter;

        itemImage = contentView.findViewById(R.id.item_image);
        buyerImage = contentView.findViewById(R.id.buyer_image);
        itemNameText = contentView.findViewById(R.id.item_name);
        buyerRequestText = contentView.findViewById(R.id.buyer_requested_refund_text);
        buyerReasonText = contentView.findViewById(R.id.buyer_reason_text);
        reasonText = contentView.findViewById(R.id.buyer_requested_refund_reason);
        refundDateText = contentView.findViewById(R.id.seller_refund_date_message);
        itemCostText = contentView.findViewById(R.id.item_cost_amount);
        payoutAmountText = contentView.findViewById(R.id.you_were_paid_amount);
        returnAmountText = contentView.findViewById(R.id.return_amount);

        declineButton = contentView.findViewById(R.id.seller_refund_decline_button);
        declineButton.setOnClickListener(throttleClickListener);
        acceptButton = contentView.findViewById(R.id.seller_refund_accept_button);
        acceptButton.setOnClickListener(throttleClickListener);
    }

    @Override
    public void finishActivity() {
        activity.finish();
    }

    @Override
    public void setScreenNameAndTitle(String screenName, String title, boolean isRoot) {
        activity.setScreenNameAndTitle(screenName, title, isRoot);
    }

    /**
     * The item photo is scaled to fill the view and center-cropped, and no_item_image shows both
     * while loading and if the load fails.
     */
    public void setItemImage(Uri uri) {
        picasso.load(uri)
                .error(R.drawable.no_item_image)
                .placeholder(R.drawable.no_item_image)
                .fit()
                .centerCrop()
                .into(itemImage);
    }

    public void setBuyerImage(Uri uri) {
        // The callback gets what it needs to load again into buyerImage: the same uri, the
        // fallback drawable, the target view and the Picasso instance, plus this class and the
        // activity.
        RetryUnformattedImageCallback callback = new RetryUnformattedImageCallback(getClass(), activity, uri, R.drawable.no_profile_circle, buyerImage, picasso);
        // Unlike the item image there is no fit or centerCrop here. CircleBorderTransform reshapes
        // the bitmap before it reaches buyerImage, and the callback is told whether the load
        // succeeded or failed.
        picasso.load(uri)
                .error(R.drawable.no_profile_circle)
                .placeholder(R.drawable.no_profile_circle)
                .transform(new CircleBorderTransform(buyerImage.getContext(), false))
                .into(buyerImage, callback);
    }

    /**
     * These setters write presenter-built strings straight into their views, so amounts and dates
     * must arrive already formatted; no formatting happens here.
     */
    public void setItemName(String name) {
        itemNameText.setText(name);
    }

    public void setReasonText(String reasonString) {
        reasonText.setText(reasonString);
    }

    public void setBuyerRequestText(String buyerRequested) {
        buyerRequestText.setText(buyerRequested);
    }

    public void setBuyerReasonText(String buyerReason) {
        buyerReasonText.setText(buyerReason);
    }

    public void setRefundDateText(String refundDateString) {
        refundDateText.setText(refundDateString);
    }

    public void setItemCostText(String itemCostString) {
        itemCostText.setText(itemCostString);
    }

    public void setPayoutAmountText(String payoutAmountString) {
        payoutAmountText.setText(payoutAmountString);
    }

    public void setReturnAmountText(String returnAmountString) {
        returnAmountText.setText(returnAmountString);
    }



    /**
     * Enable and disable are separate calls for each button, so the presenter controls the two
     * buttons independently.
     */
    public void disableDeclineButton() {
        declineButton.setEnabled(false);
    }

    public void enableDeclineButton() {
        declineButton.setEnabled(true);
    }

    public void disableAcceptButton() {
        acceptButton.setEnabled(false);
    }

    public void enableAcceptButton() {
        acceptButton.setEnabled(true);
    }

    /**
     * The progress indicator is drawn inside the accept button itself; the decline button has no
     * progress state on this screen.
     */
    public void showAcceptProgress() {
        acceptButton.showProgressBar();
    }

    public void hideAcceptProgress() {
        acceptButton.dismissProgressBar();
    }

    /**
     * Replaces everything in android.R.id.content with the what's-next fragment. No back-stack
     * entry is recorded, so this request screen cannot be popped back to.
     */
    public void loadWhatsNextFragment(SelfResolutionModel selfResolutionModel) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The new fragment slides up as the old view fades out. Pop-enter is 0 (no animation), and
        // pop-exit slides down.
        transaction.setCustomAnimations(R.anim.slide_up, R.anim.fadeout, 0, R.anim.slide_down_2);
        transaction.replace(android.R.id.content, SellerWhatsNextFragment.newInstance(selfResolutionModel));
        transaction.commit();
    }

    /**
     * Uses the same replacement and animations as loadWhatsNextFragment, but records the step on
     * the back stack under TAG, so popping it brings this request screen back.
     */
    public void loadDeclineReasonFragment(SelfResolutionModel selfResolutionModel) {

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_up, R.anim.fadeout, 0, R.anim.slide_down_2);
        transaction.replace(android.R.id.content, SellerDeclineReturnReasonFragment.newInstance(selfResolutionModel));
        transaction.addToBackStack(TAG);
        transaction.commit();
    }

    /**
     * A single listener shared by both buttons. It routes by view id to acceptClicked or
     * declineClicked and ignores any other id.
     */
    private ThrottleClickListener throttleClickListener = new ThrottleClickListener() {
        @Override
        public void onClicked(View view) {
            switch (view.getId()) {
                case R.id.seller_refund_accept_button:
                    presenter.acceptClicked();
                    break;
                case R.id.seller_refund_decline_button:
                    presenter.declineClicked();
                    break;
                default:
                    break;
            }
        }
    };

}
