/*
 * Sets up the price-change screen: a price field with currency input handling, a confirm button
 * and an error popup, and sends a result back to the calling activity. The constructor only stores
 * the activity, so initialize must run before any other method, since it binds every view. Text
 * edits and confirm taps go to the presenter. The public methods let the text be replaced, the
 * error popup shown or hidden, and the activity finished with either a transaction result or the
 * edited price.
 */
package com.tormero.android.shipping.displayers;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.shipping.activities.PriceChangeActivity;
import com.tormero.android.shipping.presenters.PriceChangePresenter;
import com.tormero.android.utils.CurrencyInputFilter;
import com.tormero.android.utils.NoSpanInputFilter;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.android.views.buttons.TormeRoButton;

public class PriceChangeDisplayer {

    private PriceChangePresenter presenter;

    private PriceChangeActivity priceChangeActivity;

    private TextView errorText;
    private TormeRoButton confirmButton;
    private TormeRoEditText priceView;
    private View errorPopUp;

    public PriceChangeDisplayer(PriceChangeActivity priceChangeActivity) {
        this.priceChangeActivity = priceChangeActivity;
    }

    /**
     * The presenter is assigned first and the text watcher is installed before the prefill. That
     * way setting the initial text already reaches presenter.onPriceTextChanged, and
     * setupConfirmation can ask the presenter for the button label.
     */
    public void initialize(PriceChangePresenter presenter, String price) {
        this.presenter = presenter;

        setupAskingPriceView();

        if (price != null) {
            Double priceDouble = CurrencyInputFilter.parsePriceStringWithCurrencySymbol(price);

            // If the price fails to parse (null) or equals 0, the field is left empty instead of
            // showing zero.
            if (priceDouble != null && priceDouble != 0) {
                priceView.setText(PriceFormatterUtil.priceForEdit(priceDouble));
                priceView.setSelection(priceView.getText().length());
            }
        }

        // Clears any error already on the field so the screen opens without one.
        if (StringUtils.isNotBlank(priceView.getError())) {
            priceView.setError(null);
        }

        priceView.requestFocus();

        setupConfirmation();
        setupErrorPopup();
    }

    private void setupAskingPriceView() {
        priceView = (TormeRoEditText) priceChangeActivity.findViewById(R.id.itemPrice);
        // setFilters replaces the whole filter array, so NoSpanInputFilter is the only filter
        // installed here. The raw input type accepts digits and a decimal point.
        priceView.setFilters(new InputFilter[] {new NoSpanInputFilter()});
        priceView.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        TormeRoUtils.setCurrencyInputWatcher(priceView);
        priceView.addTextChangedListener(new TormeRoEditText.TormeRoTextWatcher(priceView) {
            @Override
            public void afterTextChanged(Editable s) {
                presenter.onPriceTextChanged(s);
            }
        });
    }

    private void setupConfirmation() {
        confirmButton = (TormeRoButton) priceChangeActivity.findViewById(R.id.confirmation_button);
        confirmButton.setText(presenter.getConfirmButtonText());
        confirmButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.confirm();
            }
        });
    }

    private void setupErrorPopup() {
        errorPopUp = priceChangeActivity.findViewById(R.id.price_change_error_pop_up);
        errorText = (TextView) errorPopUp.findViewById(R.id.error_popup_text);
    }

    /**
     * Removes every "$", so "$12.50" becomes "12.50"; other symbols or separators are left as they
     * are.
     */
    public String getPrice() {
        return priceView.getText().toString().replace("$", "");
    }

    /**
     * putExtra only accepts Parcelable or Serializable objects of this kind, so the caller reads
     * the transaction info back under the "transactionInfo" key.
     */
    public void finishSuccessfully(ShippingTransactionInfo transactionInfo) {
        Intent data = new Intent();
        data.putExtra("transactionInfo", transactionInfo);

        priceChangeActivity.setResult(Activity.RESULT_OK, data);
        priceChangeActivity.finish();
    }

    /**
     * This variant returns the edited price string, with "$" removed, under
     * "inperson_edited_price" instead of a transaction object.
     */
    public void finishSuccessfully() {
        Intent data = new Intent();
        data.putExtra("inperson_edited_price", getPrice());
        priceChangeActivity.setResult(Activity.RESULT_OK, data);
        priceChangeActivity.finish();
    }

    public void setPriceViewText(String price) {
        priceView.setText(price);
        moveCursorToEnd();
    }

    /**
     * Checks for null text before placing the cursor after the last character.
     */
    public void moveCursorToEnd() {
        if (priceView.getText() != null) {
            priceView.setSelection(priceView.getText().length());
        }
    }

    /**
     * The message is set and the animation attached before the popup becomes visible.
     */
    public void showMinPriceFieldError(String errorString) {
        Animation anim = AnimationUtils.loadAnimation(
                priceChangeActivity.getApplicationContext(), R.anim.edit_text_error_dialog);

        errorText.setText(errorString);
        errorPopUp.setAnimation(anim);
        errorPopUp.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the message as well as hiding the popup, so the next show always sets fresh text.
     */
    public void hideMinPriceFieldError() {
        errorPopUp.setVisibility(View.GONE);
        errorText.setText(null);
    }
}
