/*
 * Presents an offer to add a payment card or use Android Pay, with a not-now option. Two flags,
 * whether Android Pay is supported on the device and whether it is already set up, are read from
 * the saved state on recreation or otherwise from the launching intent's extras.
 * onSaveInstanceState writes them back, and they decide which Android Pay controls appear and what
 * tapping them does. The AndroidPayHelper field is filled by inject, which builds a payment Dagger
 * component on top of the application component so the set-up click handler can use it.
 */
package com.tormero.android.payments.activities;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tormero.android.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.payments.dagger.DaggerPaymentComponent;
import com.tormero.android.payments.dagger.PaymentModule;
import com.tormero.android.payments.utils.AndroidPayHelper;
import com.tormero.android.tracker.EventTracker;

import javax.inject.Inject;

public class TormeRoPaymentIntroActivity extends BaseTormeRoActivity
{

    /**
     * These keys serve as both intent-extra and saved-state keys; whoever launches this screen
     * must put these booleans in the intent, and a missing key reads as false.
     */
    public static final String KEY_ANDROID_PAY_SETUP = "isAndroidPaySetUp";
    public static final String KEY_ANDROID_PAY_SUPPORTED = "isAndroidPaySupportedOnDevice";

    @Inject
    AndroidPayHelper androidPayHelper;

    private boolean isAndroidPaySetUp;
    private boolean isAndroidPaySupportedOnDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        EventTracker.screenView("level_up_offer");

        // On recreation the saved bundle holds the same two flags written in onSaveInstanceState,
        // so the intent extras are read only on first launch.
        if (savedInstanceState != null) {
            loadBundle(savedInstanceState);
        }
        else
        {
            loadBundle(getIntent().getExtras());
        }

        View addCardView = findViewById(R.id.add_card_view);
        TextView notNowView = (TextView) findViewById(R.id.not_now_text_view);
        TextView setUpAndroidPayView = (TextView) findViewById(R.id.android_pay_set_up_view);
        LinearLayout androidPayLayoutView = (LinearLayout) findViewById(R.id.android_pay_layout);
        TextView androidPayTextView = (TextView) findViewById(R.id.android_pay_text_view);

        addCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.levelUpOfferAddCardButtonPressed();
                activityController.goToAddPaymentMethodFromBuyerPromo();
                finish();
            }
        });

        notNowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.levelUpOfferNotNowButtonPressed();
                finish();
            }
        });

        // There are three outcomes. Supported and set up hides the set-up prompt, and tapping the
        // row only closes the screen. Supported but not set up keeps the prompt, and the row
        // launches the Android Pay app. Unsupported hides both the row and its text.
        if (isAndroidPaySupportedOnDevice)
        {
            if (isAndroidPaySetUp)
            {
                setUpAndroidPayView.setVisibility(View.GONE);
                androidPayLayoutView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventTracker.levelUpOfferSelectAndroidPayButtonPressed();
                        finish();
                    }
                });
            }
            else
            {
                androidPayLayoutView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventTracker.levelUpOfferSetUpAndroidPayButtonPressed();
                        // This relies on androidPayHelper having been injected before the click.
                        androidPayHelper.launchAndroidPayApp();
                        finish();
                    }
                });
            }
        }
        else
        {
            // hide option if not supported
            androidPayLayoutView.setVisibility(View.GONE);
            androidPayTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getBaseActionMenuId()
    {
        return R.menu.menu_ofu_payments_no_action;
    }

    @Override
    public int getContentViewLayoutId()
    {
        return R.layout.tormero_payment_intro_activity;
    }

    @Override
    public void inject(Bundle savedInstanceState)
    {
        // The cast requires the application object to be a TormeRoApplication, because that is
        // where the application component comes from.
        DaggerPaymentComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .paymentModule(new PaymentModule(this))
                .baseTormeRoActivityModule(getBaseModule())
                .build()
                .inject(this);
    }

    public String getAnalyticsScreenName()
    {
        return "level_up_offer";
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_ANDROID_PAY_SETUP, isAndroidPaySetUp);
        outState.putBoolean(KEY_ANDROID_PAY_SUPPORTED, isAndroidPaySupportedOnDevice);
    }

    private void loadBundle(@Nullable Bundle bundle)
    {
        // Both flags reset to false first, so a null bundle, such as an intent without extras,
        // leaves Android Pay hidden.
        isAndroidPaySetUp = false;
        isAndroidPaySupportedOnDevice = false;

        if(bundle != null)
        {
            isAndroidPaySetUp = bundle.getBoolean(KEY_ANDROID_PAY_SETUP, false);
            isAndroidPaySupportedOnDevice = bundle.getBoolean(KEY_ANDROID_PAY_SUPPORTED, false);
        }
    }
}
