/*
 * Binds the inspection-expired screen's views to its presenter and renders the values the
 * presenter supplies. initialize finds the item and seller images, the title, message and
 * expiry-date text, and the rate-seller button inside the supplied content view. The setters then
 * fill those views. Clicks go the other way: the button runs through the throttled listener to
 * rateSellerClicked, and the highlighted link in the message calls learnMoreClicked. Every setter
 * reads a field that initialize assigns, so initialize has to run first. Finishing and titling are
 * handed to the hosting activity.
 */
package com.tormero.android.shipping.displayers;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.postflow.utils.RetryUnformattedImageCallback;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.activities.BuyerReturnActivity;
import com.tormero.android.shipping.presenters.BuyerInspectionExpiredPresenter;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.TormeRoSpannableStringBuilder;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.squareup.picasso.Picasso;

/** {@link SelfResolutionContract.Displayer} for {@link BuyerInspectionExpiredPresenter} */
public class BuyerInspectionExpiredDisplayer
        implements SelfResolutionContract.Displayer<BuyerInspectionExpiredPresenter> {

    /**
     * Shared image loader used by both image setters to load into the views found in initialize.
     */
    private Picasso picasso;

    /**
     * Root of the inflated screen, and every lookup in initialize searches only inside it. It must
     * therefore already contain each id used there, or the lookup returns null and the later
     * setter calls fail.
     */
    private View contentView;
    private BuyerInspectionExpiredPresenter presenter;

    private ImageView itemImage;
    private ImageView sellerImage;
    private TextView statusText;
    private TextView statusMessage;
    private TextView expiredDateText;
    private TormeRoPrimaryButton buyerRateSellerButton;

    private final BuyerReturnActivity activity;

    /**
     * One listener for the screen that picks its action by view id. Only the rate-seller id has a
     * case, so any other view given this listener does nothing when clicked.
     */
    private ThrottleClickListener throttleClickListener =
            new ThrottleClickListener() {
                @Override
                public void onClicked(View v) {
                    switch (v.getId()) {
                        case R.id.buyer_inspection_rate_seller_button:
                            presenter.rateSellerClicked();
                            break;
                    }
                }
            };

    public BuyerInspectionExpiredDisplayer(
            BuyerReturnActivity activity, View contentView, Picasso picasso) {
        this.activity = activity;
        this.contentView = contentView;
        this.picasso = picasso;
    }

    @Override
    public void initialize(BuyerInspectionExpiredPresenter presenter) {

        // The presenter is stored before the button gets its listener. Any click accepted after
        // initialize then finds a presenter to call.
        this.presenter = presenter;

        // item image
        itemImage = (ImageView) contentView.findViewById(R.id.item_image);

        // seller image
        sellerImage = (ImageView) contentView.findViewById(R.id.seller_image);

        // status title
        statusText = (TextView) contentView.findViewById(R.id.buyer_inspection_title);

        // status message
        statusMessage = (TextView) contentView.findViewById(R.id.buyer_inspection_message);

        // expired date
        expiredDateText = (TextView) contentView.findViewById(R.id.buyer_inspection_expiration_date);

        // rate seller button
        buyerRateSellerButton =
                (TormeRoPrimaryButton)
                        contentView.findViewById(R.id.buyer_inspection_rate_seller_button);
        // Attaching the listener here connects the button to the id switch above, so a tap ends in
        // presenter.rateSellerClicked.
        buyerRateSellerButton.setOnClickListener(throttleClickListener);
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
        // Shows the no-item drawable while loading and if loading fails. fit resizes the image to
        // the view's measured size, and centerCrop fills that size and cuts off whatever spills
        // over.
        picasso.load(itemImageUri)
                .error(R.drawable.no_item_image)
                .placeholder(R.drawable.no_item_image)
                .fit()
                .centerCrop()
                .into(itemImage);
    }

    public void setSellerImage(Uri sellerImageUri) {

        // The callback gets the same URI, fallback drawable, target view and loader as the request
        // below, and is passed to into so the load reports its outcome to it.
        RetryUnformattedImageCallback callback =
                new RetryUnformattedImageCallback(
                        this.getClass(),
                        activity,
                        sellerImageUri,
                        R.drawable.no_profile_circle,
                        sellerImage,
                        picasso);

        // The seller photo is drawn through CircleBorderTransform, and the no-profile-circle
        // drawable covers both the loading and the error state.
        picasso.load(sellerImageUri)
                .error(R.drawable.no_profile_circle)
                .placeholder(R.drawable.no_profile_circle)
                .transform(new CircleBorderTransform(sellerImage.getContext(), false))
                .into(sellerImage, callback);
    }

    public void setStatusTitleText(String statusTitle) {
        statusText.setText(statusTitle);
    }

    public void setStatusMessageText(String statusMessageText, String linkText) {
        // The message text is set with linkText highlighted inside it. Tapping the highlighted
        // part calls presenter.learnMoreClicked, which reads the presenter field at click time
        // rather than when the text is built.
        new TormeRoSpannableStringBuilder()
                .text(statusMessageText)
                .highlightText(linkText)
                .highlightClickListener((v) -> presenter.learnMoreClicked())
                .into(statusMessage);
    }

    public void setExpiredDateText(String dateText) {
        expiredDateText.setText(dateText);
    }

    public void setRateSellerButtonText(String rateSellerText) {
        buyerRateSellerButton.setText(rateSellerText);
    }
}
