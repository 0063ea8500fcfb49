/*
 * Displays the details of a return the buyer has requested: item and seller images, reason,
 * refund, request date and seller decision date. initialize looks each view up inside the supplied
 * content view and attaches the throttled listener to the what's-next button. The presenter then
 * fills the views through the setters, and a tap on the button reaches presenter.whatsNextClicked.
 * Every setter uses a field that initialize assigns, so initialize must come first. Finishing and
 * titling go to the hosting activity.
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
import com.tormero.android.shipping.presenters.BuyerRequestedReturnPresenter;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoFlatButton;
import com.squareup.picasso.Picasso;

public class BuyerRequestedReturnDisplayer
        implements SelfResolutionContract.Displayer<BuyerRequestedReturnPresenter> {

    private static final String TAG = BuyerRequestedReturnDisplayer.class.getSimpleName();

    private Picasso picasso;

    /**
     * Root of the inflated screen. Each lookup in initialize searches only inside it.
     */
    private View contentView;
    private BuyerRequestedReturnPresenter presenter;

    private ImageView itemImage;
    private ImageView sellerImage;
    private TextView reasonText;
    private TextView refundText;
    private TextView requestDateText;
    private TextView sellerDecisionDateText;

    private final BuyerReturnActivity activity;

    /**
     * Picks the action by view id. Only the what's-next button id has a case, so clicks from any
     * other view attached to this listener are ignored.
     */
    private ThrottleClickListener throttleClickListener =
            new ThrottleClickListener() {
                @Override
                public void onClicked(View v) {
                    switch (v.getId()) {
                        case R.id.buyer_inspection_whats_next_button:
                            presenter.whatsNextClicked();
                            break;
                    }
                }
            };

    public BuyerRequestedReturnDisplayer(
            BuyerReturnActivity activity, View contentView, Picasso picasso) {
        this.activity = activity;
        this.contentView = contentView;
        this.picasso = picasso;
    }

    @Override
    public void initialize(BuyerRequestedReturnPresenter presenter) {

        // Stored before the listener is attached, so a click accepted after initialize always
        // finds a presenter.
        this.presenter = presenter;

        // item image
        itemImage = (ImageView) contentView.findViewById(R.id.item_image);

        // seller image
        sellerImage = (ImageView) contentView.findViewById(R.id.seller_image);

        // reason
        reasonText = (TextView) contentView.findViewById(R.id.reason_text);

        // refund
        refundText = (TextView) contentView.findViewById(R.id.refund_text);

        // request date
        requestDateText = (TextView) contentView.findViewById(R.id.request_date_text);

        // seller decision date
        sellerDecisionDateText =
                (TextView) contentView.findViewById(R.id.seller_decision_date_text);

        // whats next button
        TormeRoFlatButton whatsNext =
                (TormeRoFlatButton) contentView.findViewById(R.id.buyer_inspection_whats_next_button);
        // The button is held only in a local variable. After this point its one link to the
        // displayer is the listener, which sends its taps to whatsNextClicked.
        whatsNext.setOnClickListener(throttleClickListener);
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
        // The no-item drawable is shown while loading and on error. fit plus centerCrop fill the
        // view and crop anything that spills over.
        picasso.load(itemImageUri)
                .error(R.drawable.no_item_image)
                .placeholder(R.drawable.no_item_image)
                .fit()
                .centerCrop()
                .into(itemImage);
    }

    public void setSellerImage(Uri sellerImageUri) {

        // The callback shares the request's URI, fallback drawable, target view and loader, and is
        // passed to into so the load reports to it.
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

    public void setReasonText(String requestReason) {
        reasonText.setText(requestReason);
    }

    public void setRequestDateText(String requestDate) {
        requestDateText.setText(requestDate);
    }

    public void setSellerDecisionDateText(String sellerDecisionDate) {
        sellerDecisionDateText.setText(sellerDecisionDate);
    }

    /**
     * The parameter has the same name as the field, so this. is needed to reach the TextView
     * rather than the incoming String.
     */
    public void setRefundText(String refundText) {
        this.refundText.setText(refundText);
    }
}
