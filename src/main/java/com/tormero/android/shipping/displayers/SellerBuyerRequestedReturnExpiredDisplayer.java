/*
 * Fills the read-only screen shown when a buyer's return request has expired. initialize looks up
 * three text views in the supplied content view, and the presenter then sets the request, reason
 * and response-date strings. Each setter relies on initialize having run, because the view fields
 * are null before it.
 */
package com.tormero.android.shipping.displayers;

import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.activities.SellerReturnActivity;
import com.tormero.android.shipping.presenters.SellerBuyerRequestedReturnExpiredPresenter;

public class SellerBuyerRequestedReturnExpiredDisplayer implements SelfResolutionContract.Displayer<SellerBuyerRequestedReturnExpiredPresenter> {

    private final SellerReturnActivity activity;
    private View contentView;

    private TextView reasonText;
    private TextView buyerRequestText;
    private TextView responseDateText;


    public SellerBuyerRequestedReturnExpiredDisplayer(SellerReturnActivity sellerReturnActivity,
                                                      View contentView) {

        activity = sellerReturnActivity;
        this.contentView = contentView;
    }

    /**
     * Only resolves views. No listeners are attached, because this screen just displays text.
     */
    @Override
    public void initialize(SellerBuyerRequestedReturnExpiredPresenter presenter) {
        buyerRequestText = (TextView) contentView.findViewById(R.id.buyer_requested_refund_text);
        reasonText = (TextView) contentView.findViewById(R.id.buyer_requested_refund_reason);
        // The seller_refund_message view holds the response-date text written by
        // setResponseDateText.
        responseDateText = (TextView) contentView.findViewById(R.id.seller_refund_message);
    }

    @Override
    public void finishActivity() {
        activity.finish();
    }

    @Override
    public void setScreenNameAndTitle(String screenName, String title, boolean isRoot) {
        activity.setScreenNameAndTitle(screenName, title, isRoot);
    }

    public void setReasonText(String reasonString) {
        reasonText.setText(reasonString);
    }

    public void setResponseDateText(String responseDateString) {
        responseDateText.setText(responseDateString);
    }

    public void setBuyerRequestText(String buyerRequested) {
        buyerRequestText.setText(buyerRequested);
    }

}
