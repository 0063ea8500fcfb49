/*
 * Fills the seller's "you got paid" screen. initialize binds the views, stores the presenter,
 * connects three buttons to presenter callbacks and then asks the presenter to set up the deposit
 * info. The setters fill in the item title, amount, buyer name and deposit text, and Picasso loads
 * the item and buyer images. Every setter needs initialize to have run first, since the views are
 * bound there.
 */
package com.tormero.android.payments.displayers;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.tormero.R;
import com.tormero.android.payments.activities.YouGotPaidActivity;
import com.tormero.android.payments.presenters.YouGotPaidPresenter;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoSpecialButton;
import com.squareup.picasso.Picasso;

public class YouGotPaidDisplayer {
    private ImageView itemHeroImage;
    private TextView itemTitle;
    private TextView priceTextView;
    private TextView userPaidForText;
    private ImageView profilePhoto;
    private TormeRoSpecialButton receiptButton;
    private TormeRoSpecialButton cancelPayment;
    private TextView getMoneyFasterLink;
    private TextView paymentDepositedInfo;

    private YouGotPaidActivity activity;
    private YouGotPaidPresenter presenter;
    private Picasso picassoInstance;

    /**
     * Only stores its arguments; no views are looked up until initialize.
     */
    public YouGotPaidDisplayer(YouGotPaidActivity activity, Picasso picasso) {
        this.activity = activity;
        this.picassoInstance = picasso;
    }

    public void initialize(YouGotPaidPresenter presenter) {
        this.presenter = presenter;
        itemHeroImage = (ImageView) activity.findViewById(R.id.item_hero_image);
        itemTitle = (TextView) activity.findViewById(R.id.item_title);
        priceTextView = (TextView) activity.findViewById(R.id.price_text_view);
        userPaidForText = (TextView) activity.findViewById(R.id.user_paid_you_for_text);
        profilePhoto = (ImageView) activity.findViewById(R.id.profile_photo);
        receiptButton = (TormeRoSpecialButton) activity.findViewById(R.id.btn_receipt);
        cancelPayment = (TormeRoSpecialButton) activity.findViewById(R.id.btn_cancel_payment);
        getMoneyFasterLink = (TextView) activity.findViewById(R.id.get_money_faster_link);
        paymentDepositedInfo = (TextView) activity.findViewById(R.id.payment_deposited_info);
        setupButtons();
        // Called after the views are bound and the buttons connected, so anything set on this
        // displayer during the call finds its views in place.
        presenter.setupDepositMoneyInfo();
    }

    public void setItemCoverPhoto(Uri uri) {
        // The image is scaled to fill the view and cropped at its center; the app's green color
        // shows until it loads.
        picassoInstance.load(uri).fit().centerCrop().placeholder(R.color.app_green)
                .into(itemHeroImage);
    }

    public void setItemTitle(String itemTitleString) {
        itemTitle.setText(itemTitleString);
    }

    public void setBuyerPhoto(String photoUrl) {
        // Scaled and center-cropped like the item image, then drawn with CircleBorderTransform.
        picassoInstance.load(photoUrl).fit().centerCrop()
                .transform(new CircleBorderTransform(activity.getApplicationContext(), false))
                .into(profilePhoto);
    }

    public void setBuyerName(String userName) {
        // The buyer's name is placed into the user_paid_for format string.
        userPaidForText.setText(activity.getString(R.string.user_paid_for, userName));
    }

    public void showGetMoneyFasterLink() {
        getMoneyFasterLink.setVisibility(View.VISIBLE);
    }

    public void hideGetMoneyFasterLink() {
        getMoneyFasterLink.setVisibility(View.GONE);
    }

    /**
     * Takes a string resource id rather than text, and the TextView resolves it.
     */
    public void setDepositInfoText(@StringRes final int resId) {
        paymentDepositedInfo.setText(resId);
    }

    public void setPaymentAmount(String amount) {
        priceTextView.setText(amount);
    }

    /**
     * Each click handler calls its presenter method with no arguments.
     */
    private void setupButtons() {
        cancelPayment.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onCancelPaymentClicked();
            }
        });

        receiptButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.onReceiptButtonClicked();
            }
        });

        getMoneyFasterLink.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.onGetMoneyFasterClicked();
            }
        });
    }


}
