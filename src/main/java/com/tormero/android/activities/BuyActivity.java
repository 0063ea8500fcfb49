/*
 * Lets a user send an offer on a listed item. onCreate reads the item parcel from the intent and
 * shows either a fixed-price panel or an editable offer field. The submit button calls makeOffer
 * directly on the fixed-price panel, or goes through doSubmit, which first parses the typed price
 * into offerPrice. makeOffer posts through the injected OfferService. MakeOfferCallback then
 * either finishes with a toast or opens a cash-or-card dialog whose choice goes through
 * sendCashOrCardPreference to the PaymentService. mItem and offerPrice are shared state read by
 * every callback, so both must be set before makeOffer runs.
 */
package com.tormero.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tormero.android.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.constants.VariantConstants;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.OfferResponse;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.fragments.dialog.CashOrCardDialogFragment;
import com.tormero.android.fragments.dialog.TormeRoDialogFragment;
import com.tormero.android.network.OfferService;
import com.tormero.android.payments.activities.TormeRoPaymentIntroActivity;
import com.tormero.android.payments.data.PaymentMethodsModel;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.CurrencyInputFilter;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.EventCoordinator;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;

import javax.inject.Inject;

import org.apache.commons.lang3.math.NumberUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class BuyActivity extends BaseTormeRoActivity {
    /**
     * Sentinel id: sendCashOrCardPreference starts offerId at this value and refuses to send while
     * it is still zero, whether because mItem is null or because the item's id is zero.
     */
    private static final int INVALID_ITEM_ID = 0;

    EditText askingPrice;
    Item mItem;
    /**
     * Amount sent by makeOffer and logged by the trackers; it starts as the item's listed price
     * and is replaced by the parsed field value in doSubmit.
     */
    double offerPrice;
    /**
     * Obtained from CurrencyInputFilter, the same class whose parser reads the field back in
     * doSubmit.
     */
    private NumberFormat formatter;
    private View submit;

    /**
     * These three fields are filled by the payment component's inject call in onCreate and are
     * null before it runs.
     */
    @Inject
    OfferService mOfferService;
    @Inject
    PaymentService mPaymentService;
    @Inject
    PaymentMethodsModel mPaymentMethodsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injection that follows runs before any listener is wired, so the services exist by
        // the time a click can reach makeOffer.
        setContentView(R.layout.activity_make_offer);
        ((TormeRoApplication) getApplication()).getPaymentComponent().inject(this);
        formatter = CurrencyInputFilter.getCurrencyFormatInstance();

        // The code below reads mItem directly, so the launching intent must carry the item under
        // the key "item".
        mItem = getIntent().getParcelableExtra("item");

        offerPrice = 0;

        askingPrice = (EditText) findViewById(R.id.ask_price);

        // Only a numeric price string is parsed: "25" gives an offerPrice of 25.0, while a
        // non-numeric string leaves it at 0, so a formatted zero is shown.
        if(NumberUtils.isNumber(mItem.getPrice())) {
            offerPrice = Double.parseDouble(mItem.getPrice());
        }

        ImageView itemImage = (ImageView)findViewById(R.id.item_photo);
        // Loads the first photo's detail URI; with no photos, an empty array or no URI, the image
        // view is cleared instead.
        if(mItem != null && mItem.getPhotos() != null &&
                mItem.getPhotos().length > 0 && mItem.getPhotos()[0].getDetailUri() != null) {
            Picasso.get().load(mItem.getPhotos()[0].getDetailUri())
                    .placeholder(R.drawable.avatar_placeholder).into(itemImage);
        } else {
            itemImage.setImageDrawable(null);
        }

        submit = (View)findViewById(R.id.submit);

        // listing type 1 shows a fixed price instead of an editable offer
        if (mItem.getListingType() == 1) {
            findViewById(R.id.contactContainer).setVisibility(View.VISIBLE);
            TextView contactText = (TextView) findViewById(R.id.contactText);
            TextView contactContact = (TextView) findViewById(R.id.contactContact);
            contactText.setText(formatter.format(offerPrice));
            contactContact.setText(mItem.getTitle());

            // The fixed-price path submits the listed price as is, without going through
            // doSubmit's parsing.
            submit.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    makeOffer();
                }
            });
        } else {
            findViewById(R.id.offerContainer).setVisibility(View.VISIBLE);

            TextView askText = (TextView) findViewById(R.id.message);
            askText.setText("Enter your offer for " + mItem.getTitle());
            askingPrice.setText(formatter.format(offerPrice));
            // Puts the cursor after the prefilled amount so editing starts at the end.
            askingPrice.setSelection(askingPrice.getText().length());

            // Tapping the field clears any error left by a failed parse in doSubmit.
            askingPrice.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    askingPrice.setError(null);
                }
            });

            // Only the keyboard's Done action submits; returning false for any other action leaves
            // it to the system.
            askingPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                    boolean handled = false;
                    if (id == EditorInfo.IME_ACTION_DONE) {
                        doSubmit();
                        handled = true;
                    }
                    return handled;
                }
            });

            TormeRoUtils.setCurrencyInputWatcher(askingPrice);

            submit.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    doSubmit();
                }
            });
        }
    }

    /**
     * Shows a progress dialog that both MakeOfferCallback methods dismiss first; the request
     * carries the current offerPrice, so any caller must set that field beforehand.
     */
    final void makeOffer() {
        showProgressDialog(R.string.makingOffer);
        mOfferService.makeOffer(mItem.getId(), offerPrice, new MakeOfferCallback());
    }

    public class MakeOfferCallback implements Callback<OfferResponse> {

        protected MakeOfferCallback() {
        }

        @Override
        public void success(OfferResponse responseObj, Response response) {
            dismissProgressBar();
            // Counts as success only when the body exists, has a buy request and reports success;
            // any other successful HTTP body is logged as an unknown error and shown as a generic
            // message.
            if (responseObj != null && responseObj.getBuyRequest() != null && responseObj.isSuccess()) {
                EngineeringEventTracker.getInstance().logMakeOffer(true, "");
                if (mItem != null) {
                    EventTracker.buy(BuyActivity.this, getApplicationContext(), mItem, offerPrice);
                }

                // RESULT_OK is set before the pop-up decision, so the caller sees success even
                // when the cash-or-card dialog keeps the screen open.
                EventCoordinator.setMyOffersBuyingStale();
                Intent resultIntent = new Intent();
                setResult(Activity.RESULT_OK, resultIntent);

                PaymentHelper paymentHelper = PaymentHelper.init(getApplicationContext());
                // When the pop-up is due, the seen counter is incremented and the screen stays
                // open for the dialog; otherwise a toast confirms the offer and the activity
                // finishes.
                if (paymentHelper.shouldShowCashOrCardPopUp(mItem)) {
                    PaymentSharedUserPrefs
                            .init(getApplicationContext())
                            .incrementTimesHasCheckedSeenCashOrCardPopUp();
                    showCashCardDialog();
                } else {
                    Toast.makeText(BuyActivity.this, getString(R.string.offer_made_help), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
            else {
                EngineeringEventTracker.getInstance().logMakeOffer(false, "UNKNOWN_ERROR_ON_SUCCESS");
                DialogHelper.showGenericErrorMessage(BuyActivity.this);
            }

            // This promo check runs after both the success and error branches above and opens the
            // payment intro with both Android Pay flags false.
            if (VariantConstants.isLevelUpPaymentPromoLaunched()) {
                Intent intent = new Intent(BuyActivity.this, TormeRoPaymentIntroActivity.class);
                intent.putExtra("isAndroidPaySupportedOnDevice", false);
                intent.putExtra("isAndroidPaySetUp", false);
                startActivity(intent);
            }
        }

        @Override
        public void failure(RetrofitError error) {
            dismissProgressBar();
            // A parsed error body supplies its status code for the engineering log; without one,
            // the error is reported as non-fatal and logged with an empty reason.
            ErrorResponse ouException = ErrorHelper.getOUException(error);
            if (ouException == null) {
                LogHelper.eReportNonFatal(BuyActivity.this.getClass(), error);
                EngineeringEventTracker.getInstance().logMakeOffer(false, "");
            }
            else {
                EngineeringEventTracker.getInstance().logMakeOffer(false, ouException.getStatus().getCode());
            }
            // status 418 marks a blocked user
            if (error.getResponse() != null && error.getResponse().getStatus() == 418) {
                // Blocked users get a dialog keyed on the item owner's id and the screen stays
                // open; every other failure goes through showErrorMessage, which finishes.
                DialogHelper.showBlockedUserDialog(BuyActivity.this, mItem.getOwner().getId());
            } else {
                showErrorMessage(error);
            }
        }
    }

    /**
     * Clears the previous error, then parses the field text including any currency symbol; a null
     * result marks the field and sends nothing, and any other result replaces offerPrice before
     * makeOffer reads it.
     */
    final void doSubmit() {
        askingPrice.setError(null);
        Double price = CurrencyInputFilter.parsePriceStringWithCurrencySymbol(askingPrice.getText().toString());
        if (price == null) {
            askingPrice.setError(getString(R.string.valid_offer_error));
        } else {
            offerPrice = price;
            makeOffer();
        }
    }

    @Override
    public String getAnalyticsScreenName() {
        return "make_offer";
    }

    /**
     * Finishes in both branches and passes the outcome through the result: code 212 with no extras
     * when there is no network, otherwise code 313 with the server message, or the generic API
     * text, under "buyErrorKey".
     */
    final void showErrorMessage(RetrofitError error) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            setResult(212);
        } else {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("buyErrorKey", ErrorHelper.getErrorMessage(error, getString(R.string.error_message_api_error)));
            setResult(313, resultIntent);
        }
        finish();
    }

    /**
     * Sending phase of the offer has been completed.
     * Show confirmation dialog for cash or card.
     */
    final void showCashCardDialog() {
        // Cash and card both leave the screen open, so finishing depends on the preference
        // callback's dialog.
        TormeRoDialogInterface.OnClickListener cashListener = new TormeRoDialogInterface.OnClickListener() {
            @Override
            public void onClick(TormeRoDialogInterface dialog) {
                EventTracker.logCashClickOnOffer(BuyActivity.this, mItem, offerPrice);
                dialog.dismiss();
                // false selects cash in sendCashOrCardPreference.
                sendCashOrCardPreference(false);
            }
        };

        TormeRoDialogInterface.OnClickListener cardListener = new TormeRoDialogInterface.OnClickListener() {
            @Override
            public void onClick(TormeRoDialogInterface dialog) {
                EventTracker.logCardClickOnOffer(BuyActivity.this, mItem, offerPrice);
                sendCashOrCardPreference(true);
            }
        };


        // setButtons receives the cash listener first and the card listener second, and the dialog
        // logs "OfferSent" as its analytics screen view.
        CashOrCardDialogFragment dialogFragment = new CashOrCardDialogFragment.Builder()
        .setTitle(R.string.dialog_how_will_you_pay_title)
        .setButtons(cashListener, cardListener)
        .setAnalyticScreenViewEvent("OfferSent")
        .build();

        DialogHelper.show(dialogFragment, getSupportFragmentManager());
    }

    /**
     * Sends the buyers payment preference. If the cardPreferred boolean is false, the preference is cash
     * @param cardPreferred 'Is card the user's preferred payment method'
     */
    final void sendCashOrCardPreference(final boolean cardPreferred) {
        // When offline, a dialog offers cancel or retry; retry calls this method again with the
        // same choice, so the check repeats until the network is back or the user cancels.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            TormeRoDialogFragment.Builder networkDialogBuilder = new TormeRoDialogFragment.Builder(getApplicationContext());
            networkDialogBuilder.setTitle(R.string.no_network);
            networkDialogBuilder.setMessage(R.string.no_show_later);
            networkDialogBuilder.setNegativeButton(R.string.cancel_text, new TormeRoDialogInterface.OnClickListener() {
                @Override
                public void onClick(TormeRoDialogInterface dialog) {
                    dialog.dismiss();
                }
            });
            networkDialogBuilder.setPositiveButton(R.string.try_again, new TormeRoDialogInterface.OnClickListener() {
                @Override
                public void onClick(TormeRoDialogInterface dialog) {
                    dialog.dismiss();
                    sendCashOrCardPreference(cardPreferred);
                }
            });
            DialogHelper.show(networkDialogBuilder.build(), getSupportFragmentManager());
            return;
        }

        // Trace: with mItem null, offerId stays 0 and the generic error is shown; with an item
        // whose id is 42, offerId becomes 42 and the request is sent.
        long offerId = INVALID_ITEM_ID;
        if (mItem != null) {
            offerId = mItem.getId();
        }

        //Avoid sending the request in case the 'offerId' is invalid.
        if (offerId == INVALID_ITEM_ID) {
            DialogHelper.showGenericErrorMessage(BuyActivity.this);
            return;
        }

        // Both CashOrCardPreferenceCallback methods close this progress dialog, each only if it is
        // still showing.
        showProgressDialog(R.string.submitting_payment_preference);
        mPaymentService.submitCashlessPreference(offerId, cardPreferred,
                new CashOrCardPreferenceCallback());
    }

    class CashOrCardPreferenceCallback implements Callback<BaseResponse> {
        @Override
        public void success(BaseResponse responseObj, Response response) {
            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
            }
            // On success, a confirmation dialog is shown whose single neutral button both
            // dismisses it and finishes the activity, ending the flow.
            TormeRoDialogFragment.Builder builder = new TormeRoDialogFragment.Builder(getApplicationContext());
            builder.setTitle(R.string.dialog_card_selected_title);
            builder.setMessage(R.string.dialog_card_cash_description)
                    .setNeutralButton(R.string.share, new TormeRoDialogInterface.OnClickListener() {
                        @Override
                        public void onClick(TormeRoDialogInterface dialog) {
                            dialog.dismiss();
                            finish();
                        }
                    });
            DialogHelper.show(builder.build(), getSupportFragmentManager());
        }

        @Override
        public void failure(RetrofitError error) {
            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
            }

            // Errors are logged, then shown in a neutral dialog with the server message or the
            // generic API text; the activity stays open after a failed submission.
            LogHelper.e(getClass(), error);
            if (error instanceof RetrofitError) {
                String errorMessage = getString(R.string.error_message_api_error);
                errorMessage = ErrorHelper.getErrorMessage((RetrofitError) error, errorMessage);
                DialogHelper.showNeutralErrorDialog(BuyActivity.this,
                        getString(R.string.network_connection_lost), errorMessage);
            }
        }
    }
}
