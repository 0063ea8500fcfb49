/*
 * Shows a single continue button. Tapping it opens a search action path limited to shippable items
 * and then closes this screen. It also turns on the action bar's up and home display when an
 * action bar exists.
 */
package com.tormero.android.referrals;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoButton;

public class ReferralRedemptionFailedActivity extends BaseTormeRoActivity {

    TormeRoButton continueButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        continueButton = findViewById(R.id.continue_button);
        navigator.setAnalyticsIdentifier("RedemptionFailure");

        // The action bar is null when the theme provides none, so both calls are guarded.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        continueButton.setOnClickListener(
                new ThrottleClickListener() {
                    @Override
                    public void onClicked(View v) {
                        // Builds a URI with no scheme or host, with the single path segment search
                        // and is_shippable_only set to the string true.
                        Uri actionPath =
                                new Uri.Builder()
                                        .appendPath("search")
                                        .appendQueryParameter(
                                                "is_shippable_only", String.valueOf(true))
                                        .build();
                        activityController.gotoActionPath(actionPath);
                        // Finishing after navigation removes this screen from the back stack, so
                        // back from search does not return here.
                        finish();
                    }
                });
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_referral_redemption_failed;
    }
}
