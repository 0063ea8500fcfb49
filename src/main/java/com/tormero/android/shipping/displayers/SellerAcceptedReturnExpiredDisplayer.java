/*
 * Displays an accepted return whose response window has expired. It implements
 * SelfResolutionContract.Displayer for SellerAcceptedReturnExpiredPresenter. initialize only looks
 * up three text views inside contentView and wires no click listeners, so the screen is read-only;
 * the setters must run after it. finishActivity and setScreenNameAndTitle delegate to the
 * activity.
 */
package com.tormero.android.shipping.displayers;

import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.activities.SellerReturnActivity;
import com.tormero.android.shipping.presenters.SellerAcceptedReturnExpiredPresenter;

public class SellerAcceptedReturnExpiredDisplayer implements SelfResolutionContract.Displayer<SellerAcceptedReturnExpiredPresenter> {

    private TextView reasonText;
    private TextView buyerRequestText;
    private TextView responseDateText;

    private final SellerReturnActivity activity;
    private View contentView;

    public SellerAcceptedReturnExpiredDisplayer(SellerReturnActivity sellerReturnActivity,
                                                View contentView) {
        this.activity = sellerReturnActivity;
        this.contentView = contentView;
    }

    @Override
    public void initialize(final SellerAcceptedReturnExpiredPresenter presenter) {
        buyerRequestText = contentView.findViewById(R.id.buyer_requested_refund_text);
        reasonText = contentView.findViewById(R.id.buyer_requested_refund_reason);
        // The response date text is shown in the seller_refund_message view.
        responseDateText = contentView.findViewById(R.id.seller_refund_message);
    }

    @Override
    public void finishActivity() {
        activity.finish();
    }

    @Override
    public void setScreenNameAndTitle(String screenName, String title, boolean firstShown) {
        activity.setScreenNameAndTitle(screenName, title, firstShown);
    }

    /**
     * The parameter shadows the field of the same name, so the field is reached through this.
     */
    public void setReasonText(String reasonText) {
        this.reasonText.setText(reasonText);
    }

    public void setResponseDateText(String responseDateText) {
        this.responseDateText.setText(responseDateText);
    }

    public void setBuyerRequestText(String buyerRequestText) {
        this.buyerRequestText.setText(buyerRequestText);
    }
}
