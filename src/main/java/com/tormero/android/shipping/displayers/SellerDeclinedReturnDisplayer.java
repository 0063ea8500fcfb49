/*
 * Fills the read-only screen for a return the seller has declined. initialize resolves nine views
 * from the supplied content view: one image and eight text views. The presenter then pushes the
 * item photo, name, amounts, label and messages through the setters. No listeners are attached, so
 * the screen only displays values, and each setter relies on initialize having run first.
 */
package com.tormero.android.shipping.displayers;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.activities.SellerReturnActivity;
import com.tormero.android.shipping.presenters.SellerDeclinedReturnPresenter;
import com.squareup.picasso.Picasso;

public class SellerDeclinedReturnDisplayer implements SelfResolutionContract.Displayer<SellerDeclinedReturnPresenter> {

    private final SellerReturnActivity activity;

    private View contentView;

    private ImageView itemImage;
    private TextView itemNameText;
    private TextView reasonText;
    private TextView buyerRequestText;
    private TextView itemCostText;
    private TextView payoutAmountText;
    private TextView returnAmountText;
    private TextView returnAmountLabelText;
    private TextView sellerRefundMessageText;
    /**
     * Supplied by the caller and used only to load the item image.
     */
    private Picasso picasso;


    public SellerDeclinedReturnDisplayer(SellerReturnActivity activity,
                                         View contentView,
                                         Picasso picasso) {

        this.activity = activity;
        this.contentView = contentView;
        this.picasso = picasso;
    }

    /**
     * Shared fields use the same ids as the buyer-requested layout. return_label and
     * seller_refund_message carry text specific to this declined state.
     */
    @Override
    public void initialize(SellerDeclinedReturnPresenter presenter) {
        itemImage = (ImageView) contentView.findViewById(R.id.item_image);
        itemNameText = (TextView) contentView.findViewById(R.id.item_name);
        buyerRequestText = (TextView) contentView.findViewById(R.id.buyer_requested_refund_text);
        reasonText = (TextView) contentView.findViewById(R.id.buyer_requested_refund_reason);
        itemCostText = (TextView) contentView.findViewById(R.id.item_cost_amount);
        payoutAmountText = (TextView) contentView.findViewById(R.id.you_were_paid_amount);
        returnAmountText = (TextView) contentView.findViewById(R.id.return_amount);
        returnAmountLabelText = (TextView) contentView.findViewById(R.id.return_label);
        sellerRefundMessageText = (TextView) contentView.findViewById(R.id.seller_refund_message);
    }

    @Override
    public void finishActivity() {
        activity.finish();
    }

    @Override
    public void setScreenNameAndTitle(String screenName, String title, boolean isRoot) {
        activity.setScreenNameAndTitle(screenName, title, isRoot);
    }

    public void setItemImage(Uri uri) {
        // Loads the same way as on the requested-return screen: fill and center-crop, with
        // no_item_image as both placeholder and error image.
        picasso.load(uri)
                .error(R.drawable.no_item_image)
                .placeholder(R.drawable.no_item_image)
                .fit()
                .centerCrop()
                .into(itemImage);
    }

    public void setItemName(String name) {
        itemNameText.setText(name);
    }

    public void setReasonText(String reasonString) {
        reasonText.setText(reasonString);
    }

    public void setBuyerRequestText(String buyerRequested) {
        buyerRequestText.setText(buyerRequested);
    }

    public void setItemCostText(String itemCostString) {
        itemCostText.setText(itemCostString);
    }

    public void setPayoutAmountText(String payoutAmountString) {
        payoutAmountText.setText(payoutAmountString);
    }

    /**
     * Despite the refunded-amount parameter name, the text goes into the same return_amount view
     * the other screen uses.
     */
    public void setReturnAmountText(String refundedAmountString) {
        returnAmountText.setText(refundedAmountString);
    }

    /**
     * The label text comes from the presenter, so this row's wording is set per state rather than
     * fixed in the layout.
     */
    public void setReturnAmountLabelText(String returnAmountLabelString) { returnAmountLabelText.setText(returnAmountLabelString); }

    /**
     * Writes the presenter's message into the seller_refund_message view.
     */
    public void setSellerRefundMessageText(String sellerRefundMessageString) { sellerRefundMessageText.setText(sellerRefundMessageString); }


}
