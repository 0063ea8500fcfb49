/*
 * Implements the make-offer view layer over views found in the activity's layout. The presenter
 * decides what to show and calls these methods, while price-field edits and button clicks are
 * routed back to the presenter. The constructor looks up every view at once, so the activity's
 * layout must already be set when it runs. The primary action button is reconfigured at runtime as
 * either a shipping or a local-offer button, while the separate ship and local buttons are shown
 * and enabled on their own.
 */
package com.tormero.android.makeoffer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoButton;
import com.squareup.picasso.Picasso;

import java.text.MessageFormat;

public class MakeOfferDisplayerImpl implements MakeOfferContract.Displayer {

    private BaseTormeRoActivity activity;
    private MakeOfferContract.Presenter presenter;
    private Picasso picassoInstance;

    private ImageView itemThumbnail;
    private TextView itemTitle;
    private AppCompatEditText priceInputField;
    private View firmPriceDisclaimer;
    private View priceUnderline;
    private TormeRoButton shipButton;
    /**
     * No listener is attached to this button in initializeComponents; taps reach the presenter
     * only after setDefaultOfferListenerOnLocalButton is called.
     */
    private TormeRoButton localButton;
    /**
     * Tapping the background opens the keyboard on the price field, unless firm price mode has
     * disabled the field.
     */
    private View background;
    private View specialButtonGroup;
    /**
     * Its click listener is whichever of showPrimaryActionButtonAsShipping or
     * setLocalOfferListenerOnPrimaryActionButton ran last. The showPrimaryActionButtonAsLocal
     * overloads change only its visibility and text.
     */
    private TormeRoButton primaryActionButton;
    private TextView errorText;
    private View errorPopUp;

    public MakeOfferDisplayerImpl(
            BaseTormeRoActivity activity,
            MakeOfferContract.Presenter presenter,
            Picasso picasso
    ) {
        this.activity = activity;
        this.presenter = presenter;
        this.picassoInstance = picasso;

        initializeComponents();
    }

    @Override
    public void enableFirmPriceMode() {
        // Disabling the field also stops background taps from raising the keyboard, because that
        // listener checks isEnabled.
        priceInputField.setEnabled(false);
        priceUnderline.setVisibility(View.GONE);
        firmPriceDisclaimer.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableFirmPriceMode() {
        priceInputField.setEnabled(true);
        priceUnderline.setVisibility(View.VISIBLE);
        firmPriceDisclaimer.setVisibility(View.GONE);
    }

    @Override public void setPrice(String price) {
        priceInputField.setText(price);
        // setText fires the TextWatcher, so the presenter's onPriceInputTextChange also runs for
        // this value. The selection then places the cursor after the last character, for example
        // at 5 for "12.50".
        priceInputField.setSelection(priceInputField.getText().length());
    }

    @Override
    public void hidePrimaryActionButton() {
        primaryActionButton.setVisibility(View.GONE);
    }

    @Override
    public void hideSpecialActionButtons() {
        specialButtonGroup.setVisibility(View.GONE);
    }
    
    @Override
    public void showSpecialActionButtons() {
        specialButtonGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Sets text, subtext, icon and a ship listener in one call, so the button behaves like
     * shipButton; the shipping cost is shown as given.
     */
    @Override
    public void showPrimaryActionButtonAsShipping(String shippingCost) {
        primaryActionButton.setVisibility(View.VISIBLE);
        primaryActionButton.setText(activity.getString(R.string.make_offer_ship));
        primaryActionButton.setSubtext(shippingCost);
        primaryActionButton.setStartDrawable(
                AppCompatResources.getDrawable(
                        primaryActionButton.getContext(), R.drawable.icn_shipping_truck)
        );
        primaryActionButton.setStartDrawableTint(R.color.white);
        primaryActionButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                onShipButtonClicked(v);
            }
        });
    }

    @Override
    public void showPrimaryActionButtonAsLocal(int sellerLocalOfferPercent) {
        primaryActionButton.setVisibility(View.VISIBLE);
        primaryActionButton.setText(activity.getString(R.string.make_offer));
        // The resource text is used as a MessageFormat pattern, and argument 0 is the percent.
        // MessageFormat treats single quotes as quoting, so an apostrophe in that resource must be
        // doubled to appear.
        primaryActionButton.setSubtext(MessageFormat.format(
                activity.getResources().getText(R.string.make_offer_local_subtext).toString(),
                sellerLocalOfferPercent
        ));
    }

    @Override
    public void showPrimaryActionButtonAsLocal(String priceSuggestion) {
        primaryActionButton.setVisibility(View.VISIBLE);
        primaryActionButton.setText(activity.getString(R.string.make_offer));
        primaryActionButton.setSubtext(priceSuggestion);
    }

    @Override
    public void setStartDrawableOnPrimaryActionButtonForLocalPickupButton() {
        primaryActionButton.setStartDrawable(
                AppCompatResources.getDrawable(
                        primaryActionButton.getContext(), R.drawable.location)
        );
        primaryActionButton.setStartDrawableTint(R.color.white);
    }

    @Override
    public void setStartDrawableOnLocalButtonForLocalPickup() {
        // Loads the drawable with the primary button's context, which is the same activity that
        // owns localButton; the tint is green rather than the primary button's white.
        localButton.setStartDrawable(
                AppCompatResources.getDrawable(
                        primaryActionButton.getContext(), R.drawable.location)
        );
        localButton.setStartDrawableTint(R.color.green);
    }

    @Override
    public void setLocalOfferListenerOnPrimaryActionButton() {
        primaryActionButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                // Takes the same path as the local button, so the presenter gets wasTappedFromCTA
                // as true either way.
                onLocalButtonClicked(v, true);
            }
        });
    }

    @Override
    public void showLocalButton(String priceSuggestion) {
        localButton.setVisibility(View.VISIBLE);
        localButton.setText(activity.getString(R.string.make_offer));
        localButton.setSubtext(priceSuggestion);
    }

    @Override
    public void showLocalButton(int sellerLocalOfferPercent) {
        localButton.setVisibility(View.VISIBLE);
        localButton.setText(activity.getString(R.string.make_offer));
        localButton.setSubtext(MessageFormat.format(
                activity.getResources().getText(R.string.make_offer_local_subtext).toString(),
                sellerLocalOfferPercent
        ));
    }

    @Override
    public void setDefaultOfferListenerOnLocalButton() {
        localButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                onLocalButtonClicked(v, true);
            }
        });
    }

    @Override
    public void showShippingButton(String shippingFee) {
        shipButton.setVisibility(View.VISIBLE);
        shipButton.setText(activity.getString(R.string.make_offer_ship));
        shipButton.setSubtext(shippingFee);
    }

    @Override
    public void updateItemInfo(String itemTitle, Uri imageUrl, String imageCacheKey) {
        this.itemTitle.setText(itemTitle);

        // Loads asynchronously and shows no_profile on failure; centerCrop with fit sizes the
        // image to the thumbnail once the view is laid out.
        picassoInstance.load(imageUrl)
                .error(R.drawable.no_profile)
                .transform(new RoundedCornersTransform())
                .centerCrop()
                .fit()
                .into(itemThumbnail);
    }

    @Override
    public void showLocalOfferSuccessToastAndFinish() {
        // Returns RESULT_OK with an empty Intent, so the result carries no extras; it then shows
        // the toast and finishes.
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        Toast.makeText(activity, R.string.offer_sent, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void showInputFieldError(String errorMessage) {
        // The animation is attached before the pop-up becomes visible so that it runs as the
        // pop-up appears; the underline also turns red.
        Animation errorDialogAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.edit_text_error_dialog);
        priceUnderline.setBackgroundColor(ContextCompat.getColor(priceUnderline.getContext(), R.color.medium_red));
        errorText.setText(errorMessage);
        errorPopUp.setAnimation(errorDialogAnimation);
        errorPopUp.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideInputFieldError() {
        // Sets the underline to green rather than restoring an earlier colour, and clears the
        // message text.
        priceUnderline.setBackgroundColor(ContextCompat.getColor(priceUnderline.getContext(), R.color.green));
        errorPopUp.setVisibility(View.GONE);
        errorText.setText(null);
    }

    @Override
    public void disableButtons() {
        // Only the local and ship buttons are toggled; primaryActionButton keeps its enabled
        // state.
        localButton.setEnabled(false);
        shipButton.setEnabled(false);
    }

    @Override
    public void enableButtons() {
        localButton.setEnabled(true);
        shipButton.setEnabled(true);
    }

    @Override
    public void showProgressSpinnerOnLocalButton() {
        localButton.showProgressBar();
    }

    @Override
    public void showProgressSpinnerOnShipButton() {
        shipButton.showProgressBar();
    }

    @Override
    public void dismissProgressSpinnerOnButtons() {
        // Dismisses both spinners, whichever one was shown.
        localButton.dismissProgressBar();
        shipButton.dismissProgressBar();
    }

    @Override
    public void finishActivity() {
        // Unlike showLocalOfferSuccessToastAndFinish, this attaches no Intent and shows no toast.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    private void initializeComponents() {
        itemThumbnail = (ImageView) activity.findViewById(R.id.item_image);
        itemTitle = (TextView) activity.findViewById(R.id.item_name);
        priceInputField = (AppCompatEditText) activity.findViewById(R.id.price_input);
        firmPriceDisclaimer = activity.findViewById(R.id.firm_price_disclaimer);
        priceUnderline = activity.findViewById(R.id.price_underline);
        shipButton = (TormeRoButton) activity.findViewById(R.id.ship_button);
        localButton = (TormeRoButton) activity.findViewById(R.id.local_button);
        background = activity.findViewById(R.id.background);
        specialButtonGroup = activity.findViewById(R.id.make_offer_special_button_group);
        primaryActionButton = (TormeRoButton) activity.findViewById(R.id.primary_action_button);
        errorPopUp = activity.findViewById(R.id.make_offer_error_pop_up);
        // The error text is looked up inside the pop-up, so the pop-up view must exist before this
        // line.
        errorText = (TextView) errorPopUp.findViewById(R.id.error_popup_text);
        background.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                if (priceInputField.isEnabled()) {
                    TormeRoUtils.showKeyboard(priceInputField);
                }
            }
        });

        // Installs the currency input filter on the field before the text watcher is added.
        TormeRoUtils.setCurrencyInputFilterWithNoDollarSign(priceInputField);

        priceInputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, whether typed or set in code, is passed on as the live Editable.
                presenter.onPriceInputTextChange(editable);
            }
        });

        // The ship button's listener is fixed here at construction, unlike the local button's,
        // which the presenter must install.
        shipButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                onShipButtonClicked(v);
            }
        });
    }

    private void onLocalButtonClicked(View v, boolean wasTappedFromCTA) {
        // Hides the keyboard before submitting; the price goes to the presenter as raw field text,
        // with no parsing here.
        TormeRoUtils.dismissKeyboard(v.getContext(), v);
        presenter.makeLocalOffer(priceInputField.getText().toString(), wasTappedFromCTA);
    }

    private void onShipButtonClicked(View v) {
        // Used by both shipButton and the primary button in shipping mode.
        TormeRoUtils.dismissKeyboard(v.getContext(), v);
        presenter.makeShippingOffer(priceInputField.getText().toString());
    }
}
