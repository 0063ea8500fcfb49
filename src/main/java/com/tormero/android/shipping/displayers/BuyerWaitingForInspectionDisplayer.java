/*
 * Controls the waiting-for-inspection screen, which has two actions: looks good and request
 * return. initialize finds the images, title and message in the supplied content view and attaches
 * one throttled listener to both buttons. The return button also gets the theme's selectable
 * background. The presenter fills the views through the setters and toggles each button's enabled
 * state and the looks-good progress indicator. A return request leads to
 * loadRequestReturnFragment, which stacks the reason list over the activity content. Every setter
 * uses a field that initialize assigns, so initialize has to run first.
 */
package com.tormero.android.shipping.displayers;

import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tormero.R;
import com.tormero.android.postflow.utils.RetryUnformattedImageCallback;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.activities.BuyerReturnActivity;
import com.tormero.android.shipping.fragments.BuyerReturnReasonFragment;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.presenters.BuyerWaitingForInspectionPresenter;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.tormero.android.views.buttons.TormeRoSpecialButton;
import com.squareup.picasso.Picasso;

/** {@link SelfResolutionContract.Displayer} for {@link BuyerWaitingForInspectionPresenter} */
public class BuyerWaitingForInspectionDisplayer
        implements SelfResolutionContract.Displayer<BuyerWaitingForInspectionPresenter> {

    /**
     * Name of the back-stack entry added when the reason list opens.
     */
    private static final String TAG = BuyerWaitingForInspectionDisplayer.class.getSimpleName();

    private Picasso picasso;

    /**
     * Root of the inflated screen. All lookups search inside it, and its theme supplies the return
     * button's background.
     */
    private View contentView;
    private BuyerWaitingForInspectionPresenter presenter;

    private ImageView itemImage;
    private ImageView sellerImage;
    private TextView statusText;
    private TextView statusMessage;
    private TormeRoSpecialButton buyerRequestReturnButton;
    private TormeRoPrimaryButton looksGoodButton;

    private final BuyerReturnActivity activity;

    /**
     * Both buttons share this listener, which picks the action by view id. The looks-good button
     * is laid out with the rate-seller id, so that case calls looksGoodClicked.
     */
    private ThrottleClickListener throttleClickListener =
            new ThrottleClickListener() {
                @Override
                public void onClicked(View v) {
                    switch (v.getId()) {
                        case R.id.buyer_inspection_rate_seller_button:
                            presenter.looksGoodClicked();
                            break;

                        case R.id.buyer_inspection_return_button:
                            presenter.requestReturnClicked();
                            break;
                    }
                }
            };

    public BuyerWaitingForInspectionDisplayer(
            BuyerReturnActivity activity, View contentView, Picasso picasso) {
        this.activity = activity;
        this.contentView = contentView;
        this.picasso = picasso;
    }

    @Override
    public void initialize(BuyerWaitingForInspectionPresenter presenter) {

        // Stored before either button gets a listener, so any accepted click can reach the
        // presenter.
        this.presenter = presenter;

        // itemImage
        itemImage = (ImageView) contentView.findViewById(R.id.item_image);

        // seller image
        sellerImage = (ImageView) contentView.findViewById(R.id.seller_image);

        // status title
        statusText = (TextView) contentView.findViewById(R.id.buyer_inspection_title);

        // status message
        statusMessage = (TextView) contentView.findViewById(R.id.buyer_inspection_message);

        // buyer request return button
        buyerRequestReturnButton =
                (TormeRoSpecialButton) contentView.findViewById(R.id.buyer_inspection_return_button);
        buyerRequestReturnButton.setOnClickListener(throttleClickListener);
        // resolveAttribute with resolveRefs true follows the theme reference to the actual
        // drawable, leaving its resource id in outValue.resourceId.
        TypedValue outValue = new TypedValue();
        contentView
                .getContext()
                .getTheme()
                .resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        // Replaces the button's own background with the theme's touch-feedback drawable.
        buyerRequestReturnButton.setBackgroundResource(outValue.resourceId);


        // looks good button
        looksGoodButton =
                (TormeRoPrimaryButton) contentView.findViewById(R.id.buyer_inspection_rate_seller_button);
        // Both buttons now send clicks through the same listener and its id switch.
        looksGoodButton.setOnClickListener(throttleClickListener);
    }

    @Override
    public void finishActivity() {
        activity.finish();
    }

    @Override
    public void setScreenNameAndTitle(String screenName, String activityTitle, boolean backButton) {
        activity.setScreenNameAndTitle(screenName, activityTitle, backButton);
    }

    public void updateItemImage(Uri itemImageUri) {
        // Item photo with the no-item drawable shown while loading and on error. fit and
        // centerCrop fill the view and crop the overflow.
        picasso.load(itemImageUri)
                .error(R.drawable.no_item_image)
                .placeholder(R.drawable.no_item_image)
                .fit()
                .centerCrop()
                .into(itemImage);
    }

    public void updateSellerImage(Uri sellerImageUri) {

        // The callback shares the URI, fallback drawable, view and loader of the request below,
        // and is passed to into so it hears how the load ended.
        RetryUnformattedImageCallback callback =
                new RetryUnformattedImageCallback(
                        this.getClass(),
                        activity,
                        sellerImageUri,
                        R.drawable.no_profile_circle,
                        sellerImage,
                        picasso);

        // Seller photo drawn round by CircleBorderTransform, with the no-profile-circle drawable
        // used while loading and on failure.
        picasso.load(sellerImageUri)
                .error(R.drawable.no_profile_circle)
                .placeholder(R.drawable.no_profile_circle)
                .transform(new CircleBorderTransform(sellerImage.getContext(), false))
                .into(sellerImage, callback);
    }

    public void setStatusTitleText(String statusTitle) {
        statusText.setText(statusTitle);
    }

    public void setStatusMessageText(String statusMessageText) {
        statusMessage.setText(statusMessageText);
    }

    public void setRequestReturnButtonText(String buttonText, String buttonSubtext) {
        // The special button shows both a main text and a subtext, so the two are set together.
        buyerRequestReturnButton.setText(buttonText);
        buyerRequestReturnButton.setSubtext(buttonSubtext);
    }

    public void disableRequestButton() {
        // setEnabled(false) keeps the button from passing clicks to the listener until
        // enableRequestButton runs.
        buyerRequestReturnButton.setEnabled(false);
    }

    public void enableRequestButton() {
        buyerRequestReturnButton.setEnabled(true);
    }

    public void disableLooksGoodButton() {
        looksGoodButton.setEnabled(false);
    }

    public void enableLooksGoodButton() {
        looksGoodButton.setEnabled(true);
    }

    public void showProgress() {
        // Progress is shown inside the looks-good button rather than in a separate view, so it
        // follows the same button as the enable and disable calls above.
        looksGoodButton.showProgressBar();
    }

    public void hideProgress() {
        looksGoodButton.dismissProgressBar();
    }

    public void loadRequestReturnFragment(SelfResolutionModel model) {

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // The arguments are enter, exit, pop-enter and pop-exit. The reason list slides up while
        // this screen fades out, and on Back the list slides down while this screen returns with
        // no animation.
        fragmentTransaction.setCustomAnimations(
                R.anim.slide_up, R.anim.fadeout, 0, R.anim.slide_down_2);

        fragmentTransaction.replace(android.R.id.content, BuyerReturnReasonFragment.newInstance(model));

        // Adding the entry under TAG lets Back return here. BuyerReturnReasonDisplayer pops this
        // same entry before it shows the describe-reason screen.
        fragmentTransaction.addToBackStack(TAG);

        // commit is asynchronous, and it throws IllegalStateException if it runs after the
        // activity's state has been saved.
        fragmentTransaction.commit();
    }
}
