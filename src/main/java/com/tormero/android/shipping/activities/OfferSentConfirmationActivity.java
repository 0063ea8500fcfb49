/*
 * Shows the confirmation screen after a buyer either sends an offer or completes a buy-now
 * purchase. The "buyNow" flag and optional "paymentId" in the launching intent choose the title,
 * image, text and the second button's action. onCreate reads the extras and fills in a default
 * expiry when "offerExpiryTime" is absent. It then wires both buttons, binds the four views and
 * only then calls updateUI, which relies on all of those fields already being set. Both buttons,
 * back and home all set RESULT_OK before the screen closes, so the caller sees the same result
 * however the user leaves.
 */
package com.tormero.android.shipping.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.myoffers.MyOffersActivity;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoButton;
import com.dalrevo.android.utils.LogHelper;

public class OfferSentConfirmationActivity extends BaseTormeRoActivity {
    /**
     * Expiry value used when the intent carries no "offerExpiryTime"; it is only inserted as text
     * into the expiry message, never parsed as a number.
     */
    private static final String DEFAULT_OFFER_EXPIRATION_TIME = "24";
    private TextView headline;
    private ImageView offerSentConfirmationImage;
    private TextView titleLineOne;
    private TextView lineOne;
    /**
     * Read once from the "buyNow" extra; a missing extra gives false, which selects the offer-sent
     * title, image and text.
     */
    private boolean isBuyNow;
    /**
     * Never null once onCreate passes its null check, because a missing extra is replaced by the
     * default.
     */
    private String offerExpiryTimeForP2p;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isBuyNow = getIntent().getBooleanExtra("buyNow", false);
        offerExpiryTimeForP2p = getIntent().getStringExtra("offerExpiryTime");
        if (isBuyNow) {
            navigator.setTitleWithoutUp(R.string.purchase_complete_confirmation_title);
        } else {
            navigator.setTitleWithoutUp(R.string.offer_sent_confirmation_title);
        }
        navigator.setAnalyticsIdentifier("offer_sent_confirmation");

        // A missing expiry is reported as a non-fatal error but does not stop the screen; the
        // default keeps the expiry line from printing a null.
        if (offerExpiryTimeForP2p == null) {
            LogHelper.eReportNonFatal(getClass(), new Exception("P2P Offer Expiration Time missing"));
            offerExpiryTimeForP2p = DEFAULT_OFFER_EXPIRATION_TIME;
        }
        // Keep-shopping only logs the click and returns RESULT_OK to the caller; it opens no other
        // screen.
        findViewById(R.id.checkout_button).setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                eventFactory.onUIEvent(navigator.getAnalyticsIdentifier(), "KeepShopping", ElementType.Button, ActionType.Click);
                setResult(RESULT_OK);
                finish();
            }
        });

        TormeRoButton viewOfferButton = (TormeRoButton) findViewById(R.id.view_offer_button);
        // -1 is the value returned when the intent has no "paymentId" extra.
        final long paymentId = getIntent().getLongExtra("paymentId", -1L);
        // The receipt button needs both buy-now and a real payment id; a buy-now launch with
        // paymentId -1 falls to the My Offers button and keeps the layout's label.
        if (isBuyNow && (paymentId != -1L)) {
            viewOfferButton.setText(R.string.shipping_view_receipt);
            viewOfferButton.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View view) {
                    eventFactory.onUIEvent(navigator.getAnalyticsIdentifier(), "ViewReceipt", ElementType.Button, ActionType.Click);
                    setResult(RESULT_OK);
                    // The result is set before the receipt screen is opened and this one finishes,
                    // so the caller still receives RESULT_OK.
                    activityController.goToPaymentReceiptNew(paymentId);
                    finish();
                }
            });
        } else {
            viewOfferButton.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View view) {
                    eventFactory.onUIEvent(navigator.getAnalyticsIdentifier(), "MyOffer", ElementType.Button, ActionType.Click);
                    setResult(RESULT_OK);
                    activityController.launchMyOffersActivity(MyOffersActivity.SelectedTab.BUYING_TAB, navigator.getAnalyticsIdentifier());
                    finish();
                }
            });
        }
        // These views must be bound before updateUI, which writes to each of the four fields.
        headline = (TextView) findViewById(R.id.headline);
        offerSentConfirmationImage = (ImageView) findViewById(R.id.image);
        titleLineOne = (TextView) findViewById(R.id.title_line_one);
        lineOne = (TextView) findViewById(R.id.line_one);
        updateUI();
    }

    /**
     * In buy-now mode the headline gets the purchase header and the title line is hidden. In offer
     * mode the headline keeps its layout text and the title line shows the expiry: with the
     * default, "24" is formatted into offer_sent_confirmation_expiry. The image and the first text
     * line change in both modes.
     */
    private void updateUI() {
        if (isBuyNow) {
            headline.setText(R.string.purchase_complete_confirmation_header);
            headline.setVisibility(View.VISIBLE);
            Drawable drawable = AppCompatResources.getDrawable(getApplicationContext(), R.drawable.girl_with_phone);
            offerSentConfirmationImage.setImageDrawable(drawable);
            lineOne.setText(R.string.purchase_complete_buy_confirmation_line_one);
            titleLineOne.setVisibility(View.GONE);
        } else {
            headline.setVisibility(View.VISIBLE);
            Drawable drawable = AppCompatResources.getDrawable(getApplicationContext(), R.drawable.offer_sent_graphic);
            offerSentConfirmationImage.setImageDrawable(drawable);
            titleLineOne.setText(getString(R.string.offer_sent_confirmation_expiry, offerExpiryTimeForP2p));
            titleLineOne.setVisibility(View.VISIBLE);
            lineOne.setText(R.string.shipping_buy_confirmation_line_one);
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before the default back handling closes the screen, so leaving by back
        // also reports RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onHomePressed() {
        setResult(RESULT_OK);
        super.onHomePressed();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_sent_offer_confirmation;
    }
}
