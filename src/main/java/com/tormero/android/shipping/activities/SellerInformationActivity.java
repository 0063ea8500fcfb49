/*
 * Shows a one-button screen telling the seller it is time to ship, with the current user's email
 * placed into the text. The button, the Back key and the home action all just finish the activity.
 */
package com.tormero.android.shipping.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoButton;

public class SellerInformationActivity extends BaseTormeRoActivity
{
    TormeRoButton button;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        navigator.setTitleWithoutUp(R.string.shipping_time_to_ship_title);
        navigator.setAnalyticsIdentifier("shipping_seller_information");

        button = (TormeRoButton)findViewById(R.id.checkout_button);
        button.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View v)
            {
                SellerInformationActivity.this.finish();
            }
        });

        textView = (TextView)findViewById(R.id.line_one);
        // The string resource takes the email as a format argument. The email comes from the
        // repository inherited from the base activity, so that field must already be filled when
        // this runs.
        textView.setText(getString(R.string.shipping_time_to_ship_text,
            currentUserRepository.getCurrentUserData().getEmail()));

    }

    /**
     * Back and home both call finish(), so either one closes only this screen.
     */
    @Override
    public void onBackPressed()
    {
        finish();
    }

    @Override
    protected void onHomePressed()
    {
        finish();
    }

    @Override
    public int getContentViewLayoutId()
    {
        return R.layout.activity_shipping_seller_information;
    }
}
