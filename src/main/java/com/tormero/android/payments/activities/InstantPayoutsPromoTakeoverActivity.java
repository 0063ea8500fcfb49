/*
 * Shows a promo screen that offers to turn on instant payouts, choosing its header and body text
 * from an optional expiration date in the launching intent. onCreate reads that date, binds the
 * views and their click handlers, then picks the text. The date and the view references must both
 * exist before the text step runs. Leaving by back or home, and tapping either button, first logs
 * a payments UI event tagged with the analytics identifier set in onCreate. The enable button
 * hands off to the payments screen and closes this one.
 */
package com.tormero.android.payments.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.payments.dagger.DaggerPaymentComponent;
import com.tormero.android.payments.dagger.PaymentModule;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoFlatButton;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

import javax.inject.Inject;

public class InstantPayoutsPromoTakeoverActivity extends BaseTormeRoActivity {

    @Inject
    ActivityController activityController;
    @Inject
    DateUtils dateUtils;
    @Inject
    EventFactory eventFactory;

    private TormeRoFlatButton howItWorksButton;
    private TextView promoExpiryHeader, buyerPromoDescription;
    private TormeRoPrimaryButton actionButton;
    private View promoImage;
    /**
     * Stays null when the intent has no usable date string, which makes setExpiryDate show the fee
     * text.
     */
    private DateTime expirationDate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator.setAnalyticsIdentifier("BuyerDiscount")
                .setTitle(R.string.instant_payouts_activity_title);
        extractVariablesFromIntent(getIntent());
        assignViewReferences();
        // Must come after both calls above, because it reads expirationDate and writes into
        // TextViews that stay null until assignViewReferences has run.
        setExpiryDate();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_shipping_instant_payouts_promo_takeover;
    }

    /**
     * A missing or blank extra returns early and leaves expirationDate null. Parsing needs
     * dateUtils to be injected already, since this runs during onCreate.
     */
    private void extractVariablesFromIntent(Intent intent) {
        String expirationDateString = intent.getStringExtra("instantPayoutsExpirationDate");
        if (StringUtils.isBlank(expirationDateString)) {
            return;
        }
        this.expirationDate = dateUtils.parseDateTime(expirationDateString);

    }

    @Override
    protected void inject(final Bundle savedInstanceState) {
        super.inject(savedInstanceState);
        // The cast assumes the running Application is a TormeRoApplication; any other type throws
        // ClassCastException before any field is set.
        DaggerPaymentComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .paymentModule(new PaymentModule(this))
                .baseTormeRoActivityModule(getBaseModule())
                .build()
                .inject(this);
    }

    @Override
    public void onBackPressed() {
        // Back and the toolbar home button log the same Close event, so the analytics cannot tell
        // the two apart.
        eventFactory.onPaymentsUiEvent(navigator.getAnalyticsIdentifier(), "Close", ElementType.Button, ActionType.Click);
        super.onBackPressed();
    }

    @Override
    protected void onHomePressed() {
        eventFactory.onPaymentsUiEvent(navigator.getAnalyticsIdentifier(), "Close", ElementType.Button, ActionType.Click);
        super.onHomePressed();
    }

    private void assignViewReferences() {
        buyerPromoDescription = findViewById(R.id.promo_description);
        howItWorksButton = findViewById(R.id.how_it_works_button);
        actionButton = findViewById(R.id.action_button);
        promoExpiryHeader = findViewById(R.id.promo_expiry);
        promoImage = findViewById(R.id.promo_image);
        promoImage.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                // The animation is loaded again on every tap and restarts on the tapped view
                // itself.
                final Animation pulseAnimation = AnimationUtils.loadAnimation(v.getContext(), R.anim.heart_pulse);
                v.startAnimation(pulseAnimation);
            }
        });
        howItWorksButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                eventFactory.onPaymentsUiEvent(navigator.getAnalyticsIdentifier(), "HowItWorks", ElementType.Button, ActionType.Click);
                activityController.gotoInstantPayoutsWebview();
            }
        });
        actionButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                eventFactory.onPaymentsUiEvent(navigator.getAnalyticsIdentifier(), "Enable", ElementType.Button, ActionType.Click);
                activityController.launchPaymentsActivityAndToggleInstantPayouts();
                // Closes the takeover after launching the payments screen, so going back from
                // there does not return to it.
                finish();
            }
        });
    }

    private void setExpiryDate() {
        if (expirationDate != null) {
            String date = dateUtils.getFormattedTime(expirationDate, "MMM D");
            // Compares epoch milliseconds in the device time zone. An expiration one day ahead is
            // not less than now, so the free-trial header and body show the formatted date; one
            // day behind falls through to the fee text. An expiration exactly equal to now counts
            // as not yet expired.
            if (expirationDate.getMilliseconds(TimeZone.getDefault()) < DateTime.now(TimeZone.getDefault()).getMilliseconds(TimeZone.getDefault())) {
                promoExpiryHeader.setText(R.string.instant_payouts_promo_transaction_fee);
                buyerPromoDescription.setText(getString(R.string.instant_payouts_non_free_body));
            } else {
                promoExpiryHeader.setText(getString(R.string.instant_payouts_free_trial_header, date));
                buyerPromoDescription.setText(getString(R.string.instant_payouts_promo_body, date));
            }
        } else {
            promoExpiryHeader.setText(R.string.instant_payouts_promo_transaction_fee);
            buyerPromoDescription.setText(getString(R.string.instant_payouts_non_free_body));
        }
    }
}
