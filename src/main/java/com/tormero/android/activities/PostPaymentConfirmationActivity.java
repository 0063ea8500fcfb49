/*
 * Shows the screen confirming that a payment went out. It reads the item, the seller, an order id
 * and a price string from the launching intent, and trims a trailing ".00" from the price. It
 * loads the seller's avatar through the injected Picasso and fills the body text with the amount
 * and the seller's first name. Two buttons are wired only when extras exist: one logs an event and
 * opens the receipt for the item, the other logs an event and closes the screen.
 */
package com.tormero.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Person;
import com.tormero.android.tracker.EventTracker;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class PostPaymentConfirmationActivity extends FragmentActivity {

    Item item;
    Person owner;
    long orderId;
    String formattedAmount;
    /**
     * Suffix trimmed from the price so that whole amounts show without cents.
     */
    final String ZERO_CENTS = ".00";
    @Inject Picasso picassoInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_payment_confirmation);

        View confirmButton = findViewById(R.id.post_payment_conf_view_receipt);
        ImageView sellerImage = (ImageView) findViewById(R.id.post_payment_conf_icon);
        TextView bodyText = (TextView) findViewById(R.id.post_payment_conf_body);
        View doneButton = findViewById(R.id.pay_intial_confirmation_confirm);

        Bundle intentExtras = getIntent().getExtras();
        ((TormeRoApplication) getApplication()).getAppComponent().inject(this);

        // With no extras the layout still appears, but no text is set and neither button gets a
        // listener.
        if (intentExtras != null) {
            item = intentExtras.getParcelable("item");
            owner = intentExtras.getParcelable("person");
            orderId = intentExtras.getLong("orderId", 0);
            formattedAmount = intentExtras.getString("price");

            // For example "25.00" becomes "25", while "25.50" stays as it is because it does not
            // end with ".00".
            if(formattedAmount.endsWith(ZERO_CENTS))
                formattedAmount = formattedAmount.substring(0,formattedAmount.length() - ZERO_CENTS.length());

            // A null avatar URL goes straight to the placeholder; a URL that fails to load falls
            // back to the same drawable through error().
            if (owner.getGetProfile().getAvatarNormal() != null) {
                picassoInstance.load(owner.getGetProfile().getAvatarNormal())
                        .error(R.drawable.no_profile)
                        .into(sellerImage);
            } else {
                sellerImage.setImageDrawable(getResources().getDrawable(R.drawable.no_profile));
            }

            // The string resource takes the trimmed amount as its first format argument and the
            // seller's first name as its second.
            bodyText.setText(getResources().getString(R.string
                    .post_payment_conf_body, formattedAmount, owner.getFirstName()));

            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventTracker.trackEvent("PaymentSent_ViewReceipt-Button_click");
                    ActivityController ac = new ActivityController(PostPaymentConfirmationActivity
                            .this);
                    // The receipt is opened by the id of the item parcel read when the screen was
                    // created.
                    ac.goToPaymentReceipt(item.getId());
                }
            });
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventTracker.trackEvent("PaymentSent_Done-Button_click");
                    finish();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
