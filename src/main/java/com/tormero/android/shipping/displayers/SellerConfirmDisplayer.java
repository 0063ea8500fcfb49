/*
 * Drives the seller confirmation screen directly from the activity's own layout. In order,
 * initialize stores the presenter, wires the address row, fills the email, builds the
 * terms-of-service line and hooks up the confirm button. The address row, the linked terms words
 * and the confirm button each report taps to the presenter. The presenter can later refresh the
 * address or flag an error on it, and finishSuccessfully returns RESULT_OK to the caller.
 */
package com.tormero.android.shipping.displayers;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.shipping.activities.SellerConfirmActivity;
import com.tormero.android.shipping.presenters.SellerConfirmPresenter;
import com.tormero.android.shipping.views.AddressListItem;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.NonUnderliningClickableSpan;
import com.tormero.android.views.buttons.TormeRoButton;

public class SellerConfirmDisplayer {
    private SellerConfirmActivity buyAndShipActivity;
    private SellerConfirmPresenter presenter;
    private TextView emailView;
    private TextView termsOfServiceTextView;
    private AddressListItem addressView;
    private TormeRoButton confirmButton;

    public SellerConfirmDisplayer(SellerConfirmActivity buyAndShipActivity) {
        this.buyAndShipActivity = buyAndShipActivity;
    }

    /**
     * The address update must follow the addressView lookup, because it writes to that field.
     */
    public void initialize(SellerConfirmPresenter presenter, ShippingTransactionInfo transactionInfo, String email) {
        this.presenter = presenter;

        addressView = (AddressListItem) buyAndShipActivity.findViewById(R.id.address_selector);
        addressView.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                // The qualified this reaches the displayer's presenter field from inside the
                // anonymous listener.
                SellerConfirmDisplayer.this.presenter.onAddressPickerClicked();
            }
        });

        updateAddressViewWithAddress(transactionInfo);
        updateEmailView(email);
        setupTermsOfService();
        setupConfirmationButton();
    }

    public void updateAddressViewWithAddress(ShippingTransactionInfo info) {
        // Clears any earlier error first, so showing a new address (or none) removes a message
        // left by setAddressError.
        addressView.setError(null);
        // With no info, or no seller address, the row shows the add-address prompt in its normal
        // style.
        if(info == null || info.getSellerAddress() == null) {
            addressView.setForNormal();
            addressView.setText(buyAndShipActivity.getString(R.string.shipping_add_address));
        } else {
            addressView.setForAddress();
            // The boolean resource selects the text: true shows the full formatted address, false
            // the compact string.
            boolean set = addressView.getResources().getBoolean(R.bool.is_screen_size_550);
            if(set) {
                addressView.setText(info.getSellerAddress().toFormattedString());
            } else {
                addressView.setText(info.getSellerAddress().toCompactString());
            }
        }
    }

    public void setAddressError() {
        addressView.setError(buyAndShipActivity.getString(R.string.shipping_address_error));
    }

    private void updateEmailView(String email) {
        emailView = (TextView) buyAndShipActivity.findViewById(R.id.email_selector);
        emailView.setText(email);
    }

    private void setupTermsOfService() {
        termsOfServiceTextView = (TextView) buyAndShipActivity.findViewById(R.id.terms_of_service);

        String termsOfService = buyAndShipActivity.getString(R.string.shipping_terms_of_service);
        String termsString = buyAndShipActivity.getString(R.string.shipping_seller_confirm_terms_of_service_format_string, termsOfService);

        // lastIndexOf finds the inserted terms words inside the formatted sentence; if they appear
        // more than once, the link covers the last one. Example: a 40-character sentence ending in
        // 16-character terms text gives the span 24 to 40.
        int termOfServiceIndex = termsString.lastIndexOf(termsOfService);

        SpannableString spannable = new SpannableString(termsString);
        // The click span and the appearance span cover the same range, so the linked words can be
        // tapped and are also drawn in the highlight style.
        spannable.setSpan(new NonUnderliningClickableSpan() {
            @Override
            public void onClick(View widget) {
                presenter.onTermsOfServiceClicked();
            }
        }, termOfServiceIndex, termOfServiceIndex + termsOfService.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        spannable.setSpan(new TextAppearanceSpan(buyAndShipActivity, R.style.TormeRoTextStyle_Tertiary_Highlight), termOfServiceIndex, termOfServiceIndex + termsOfService.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        termsOfServiceTextView.setText(spannable);
        // Clickable spans in a TextView only receive taps once LinkMovementMethod is set.
        termsOfServiceTextView.setMovementMethod(LinkMovementMethod.getInstance());
        termsOfServiceTextView.setVisibility(View.VISIBLE);
    }

    private void setupConfirmationButton() {
        confirmButton = (TormeRoButton) buyAndShipActivity.findViewById(R.id.checkout_button);
        confirmButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.onConfirmationClicked();
            }
        });
    }

    /**
     * The result is set before finish, so the caller's result handler sees RESULT_OK.
     */
    public void finishSuccessfully() {
        buyAndShipActivity.setResult(Activity.RESULT_OK);
        buyAndShipActivity.finish();
    }
}
