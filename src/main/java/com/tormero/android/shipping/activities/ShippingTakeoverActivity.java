/*
 * Shows a full-screen promo for a buyer, either a price discount or free shipping, built from
 * values passed in the launching Intent. onCreate reads the promo type, discount amount and
 * expiration string from the Intent. It then looks up the views, wires their click handlers and
 * binds one of two text layouts. Both layouts end in setExpiryDate, which fills the description
 * and a countdown or "expired" label. The injected dateUtils is needed both to parse the
 * expiration string and to format it, and activityController serves the two buttons.
 */
package com.tormero.android.shipping.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.payments.dagger.DaggerPaymentComponent;
import com.tormero.android.payments.dagger.PaymentModule;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoFlatButton;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;

import hirondelle.date4j.DateTime;

import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Shipping takeover activity, shows a buyer discount or free shipping promo
 */
public class ShippingTakeoverActivity extends BaseTormeRoActivity
{

    /**
     * Intent extra keys. A caller must put a String under this key, a double under
     * BUYER_DISCOUNT_AMOUNT and a ShippingTakeoverType under BUYER_PROMO_TYPE, because those are
     * the typed getters used to read them back.
     */
    @SuppressWarnings("SpellCheckingInspection") public static final String BUYER_PROMO_EXPIRATION_DATE = "buyerPromoExpirationDate";
    public static final String BUYER_DISCOUNT_AMOUNT = "buyerDiscountAmount";
    public static final String BUYER_PROMO_TYPE = "buyerPromoType";

    /**
     * Read back with getSerializableExtra and a cast, so callers must put the enum value itself,
     * not its name as a string.
     */
    public enum ShippingTakeoverType
    {
        DISCOUNT,
        FREE_SHIPPING
    }

    @Inject DateUtils dateUtils;
    @Inject ActivityController activityController;

    private TextView header;
    private TextView buyerPromoDescription;
    private TextView promoExpiryHeader;
    private View buyerPromoImage;
    private TormeRoPrimaryButton buyerPromoActionButton;
    private TormeRoFlatButton howItWorksButton;

    /**
     * Null when the Intent carries no type extra; onCreate and setExpiryDate then both take the
     * discount branch.
     */
    private ShippingTakeoverType shippingTakeoverType;
    /**
     * Stays 0 when the extra is missing, and 0 is then formatted as the discount amount.
     */
    private double discountAmount;
    /**
     * When null, setExpiryDate hides the description and expiry views instead of filling them.
     */
    private DateTime expirationDate;

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        navigator.setAnalyticsIdentifier("BuyerDiscount");

        // Must run before binding, which reads these fields, and after injection, because it calls
        // dateUtils.
        extractVariablesFromIntent(getIntent());
        // The views must be looked up before either bind method writes text into them.
        assignViewReferences();

        // Any value other than FREE_SHIPPING, including a missing type, shows the discount layout.
        if (shippingTakeoverType == ShippingTakeoverType.FREE_SHIPPING)
        {
            bindFreeShippingInfoToViews();
        }
        else
        {
            bindDiscountInfoToViews();
        }
    }

    private void extractVariablesFromIntent(Intent intent)
    {
        discountAmount = intent.getDoubleExtra(
                ShippingTakeoverActivity.BUYER_DISCOUNT_AMOUNT, 0);
        shippingTakeoverType = (ShippingTakeoverType) intent.getSerializableExtra(
                ShippingTakeoverActivity.BUYER_PROMO_TYPE);

        String expirationDateString = intent.getStringExtra(
                ShippingTakeoverActivity.BUYER_PROMO_EXPIRATION_DATE);
        expirationDate = dateUtils.parseDateTime(expirationDateString);

    }

    @Override protected void inject(Bundle savedInstanceState)
    {
        super.inject(savedInstanceState);

        // Fills dateUtils and activityController from the payment component. This needs the
        // application component, so getApplication() must return an TormeRoApplication.
        DaggerPaymentComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .paymentModule(new PaymentModule(this))
                .baseTormeRoActivityModule(getBaseModule())
                .build()
                .inject(this);
    }

    private void assignViewReferences()
    {
        header = (TextView) findViewById(R.id.buyer_promo_header);
        buyerPromoDescription = (TextView) findViewById(R.id.buyer_promo_description);
        howItWorksButton = (TormeRoFlatButton) findViewById(R.id.how_it_works_button);
        buyerPromoActionButton = (TormeRoPrimaryButton) findViewById(R.id.buyer_promo_action_button);
        promoExpiryHeader = (TextView) findViewById(R.id.promo_expiry);

        buyerPromoImage = findViewById(R.id.buyer_promo_image);
        // Tapping the image only replays the pulse animation and has no other effect.
        buyerPromoImage.setOnClickListener(new ThrottleClickListener()
        {
            @Override public void onClicked(View view)
            {
                view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.heart_pulse));
            }
        });

        howItWorksButton.setOnClickListener(new ThrottleClickListener()
        {
            @Override public void onClicked(View view)
            {
                activityController.gotoBuyerShippingWebview();
            }
        });

        buyerPromoActionButton.setOnClickListener(new ThrottleClickListener()
        {
            @Override public void onClicked(View view)
            {
                // both promo types take the buyer into search
                activityController.launchSearch("", null, null, null, null, true, "");
                // Finishing removes this screen from the back stack, so pressing back from search
                // does not return to the promo.
                finish();
            }
        });
    }

    private void bindDiscountInfoToViews()
    {
        // Formatted once and reused for the header and the toolbar title, so both show the same
        // amount text.
        String discountAmountString = PriceFormatterUtil.priceForDisplay(discountAmount);
        header.setText(getString(R.string.buyer_promo_discount_header, discountAmountString));
        navigator.setTitle(getString(R.string.buyer_discount_price_toolbar,
                discountAmountString));

        setExpiryDate();

    }

    private void bindFreeShippingInfoToViews()
    {
        navigator.setTitle(getString(R.string.buyer_promo_free_shipping_toolbar));
        header.setText(R.string.buyer_promo_free_header);

        setExpiryDate();
    }

    private void setExpiryDate()
    {
        if (expirationDate != null)
        {
            // Builds the weekday and month names in US English, then the day number and its
            // suffix. For example, a Friday the 7th of March gives "Friday, March 7" followed by
            // whatever dateUtils.getDateSuffix returns for that date.
            String formattedDateString = String.format("%1$s %2$s",
                    expirationDate.format("WWWW, MMMM", Locale.US),
                    String.format("%1$s%2$s", expirationDate.getDay(),
                            dateUtils.getDateSuffix(expirationDate)));

            // Same type test as in onCreate, so a null type again falls to the discount text,
            // which also takes the formatted amount as a second argument.
            if (shippingTakeoverType == ShippingTakeoverType.FREE_SHIPPING)
            {
                buyerPromoDescription.setText(
                        getString(R.string.buyer_promo_free_shipping_description_text,
                                formattedDateString));
            }
            else
            {
                buyerPromoDescription.setText(
                        getString(R.string.buyer_promo_discount_description_text,
                                formattedDateString,
                                PriceFormatterUtil.priceForDisplay(discountAmount)));
            }

            // Both times are converted using the device's default time zone, and a date exactly
            // equal to now is not treated as expired.
            if (expirationDate.getMilliseconds(TimeZone.getDefault()) <
                    DateTime.now(TimeZone.getDefault()).getMilliseconds(TimeZone.getDefault()))
            {
                promoExpiryHeader.setText(R.string.buyer_promo_expired);
            }
            else
            {
                // Appends "!" to whatever day-count text dateUtils returns.
                promoExpiryHeader.setText(String.format("%s!", dateUtils.getDaysRemainingFromToday(expirationDate)));
            }
        }
        else
        {
            // INVISIBLE keeps the description's layout space, while GONE removes the expiry header
            // from the layout entirely.
            buyerPromoDescription.setVisibility(View.INVISIBLE);
            promoExpiryHeader.setVisibility(View.GONE);
        }
    }

    @Override public int getContentViewLayoutId()
    {
        // This layout must contain every id looked up in assignViewReferences, because those
        // lookups are cast and then dereferenced without null checks.
        return R.layout.activity_shipping_takeover;
    }
}
