/*
 * Shows the item being reserved and the card that will pay for it, then places the reservation in
 * the background. The card comes either from the starting intent's "card" extra or from the result
 * of CardsActivity, and updateUI redraws the card views each time the card field changes.
 * Confirming needs a non-null card; ReserveItem then calls makeOffer with the item's id, price and
 * card URI. A successful response moves on to ReserveCompletedActivity and closes this screen,
 * while a failed or missing response opens an error dialog chosen from the response status.
 */
package com.tormero.android.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.android.R;
import com.tormero.android.dto.CreditCard;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.OfferResponse;
import com.tormero.android.g.a_2;
import com.tormero.android.network.TormeRoClientManager;
import com.tormero.android.utils.d;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

public class ReserveConfirmActivity extends BaseTormeRoActivity {

    ImageView backgroundImage;
    ImageView ccImage;
    TextView itemName;
    TextView itemPrice;
    TextView ccNumber;
    TextView ccExpDate;
    Button changeCcButton;
    Button confirmButton;
    /**
     * Read from the "item" extra in onCreate, which dereferences it at once, so the starting
     * intent must carry it.
     */
    Item item;
    /**
     * Stays null until a card arrives from the intent or an activity result; the confirm button
     * checks it before any network call.
     */
    CreditCard card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_confirm);

        backgroundImage = (ImageView) findViewById(R.id.reserve_background_image);
        ccImage = (ImageView) findViewById(R.id.reserve_cc_image);
        itemName = (TextView) findViewById(R.id.reserve_confirm_item_name);
        itemPrice = (TextView) findViewById(R.id.reserve_item_price);
        ccNumber = (TextView) findViewById(R.id.reserve_cc_number);
        ccExpDate = (TextView) findViewById(R.id.reserve_cc_exp);
        changeCcButton = (Button) findViewById(R.id.reserve_change_cc_button);
        confirmButton = (Button) findViewById(R.id.reserve_confirm_button);

        Intent in = getIntent();
        item = (Item) in.getSerializableExtra("item");

        itemName.setText(item.getTitle());
        // The price is shown exactly as the item returns it, with only a dollar sign prefixed,
        // e.g. "$25.0".
        itemPrice.setText("$" + item.getPrice());
        Picasso.get().load(item.getLargestImageAvailable()).placeholder(R.drawable.no_picture).into(backgroundImage);

        changeCcButton.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ReserveConfirmActivity.this, CardsActivity.class);
                    // The chosen card comes back through onActivityResult under this same request
                    // code, 459.
                    startActivityForResult(intent, 459);
                }
            }
        );

        confirmButton.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (card != null) {
                        // The item and card are passed in this order because doInBackground reads
                        // params[0] as the Item and params[1] as the CreditCard.
                        executeAsyncTask(new ReserveItem(ReserveConfirmActivity.this, ReserveConfirmActivity.this), item, card);
                    } else {
                        showPickCardMessage();
                    }
                }
            }
        );

        // A card supplied by the caller is preselected, so the user can confirm without opening
        // the card picker.
        CreditCard cardToAdd = (CreditCard) in.getSerializableExtra("card");
        if (cardToAdd != null) {
        	card = cardToAdd;
        	updateUI();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // A cancelled result, or a result without a "card" extra, leaves the current card and
        // views unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 422) {
                if (data.hasExtra("card")) {
                    card = (CreditCard) data.getSerializableExtra("card");
                    updateUI();
                }
            } else if (requestCode == 459) {
                if (data.hasExtra("card")) {
                    card = (CreditCard) data.getSerializableExtra("card");
                    updateUI();
                }
            }
        }
    }

    private void updateUI() {
        if (card != null) {
            ccNumber.setText(card.getLabel());
            ccExpDate.setText("Exp: " + card.getExpirationMonth() + "/" + card.getExpirationYear());
            // The type is lowercased before matching, so "VISA" and "Visa" both pick the Visa
            // icon. Any type other than the three listed gets the Diners Club icon.
            String iconText = card.getType().toLowerCase();
            if ("visa".equals(iconText)) {
                ccImage.setImageResource(R.drawable.icon_visa);
            } else if ("mastercard".equals(iconText)) {
                ccImage.setImageResource(R.drawable.icon_mc);
            } else if ("amex".equals(iconText)) {
                ccImage.setImageResource(R.drawable.icon_amex);
            } else {
                ccImage.setImageResource(R.drawable.icon_dinersclub);
            }
        }
    }

    final void goToReserveCompleted() {
        Intent in = new Intent(ReserveConfirmActivity.this,
                ReserveCompletedActivity.class);
        in.putExtra("item", item);
        // With FORWARD_RESULT, any result that ReserveCompletedActivity sets goes to this
        // activity's caller, and finish() removes this screen from the back stack.
        in.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(in);
        finish();
    }

    final void showPickCardMessage() {
        AlertDialog.Builder builder = d.c(this);
        builder.setTitle(getString(R.string.error));
        String message = "You must first select a credit card";
        builder.setMessage(message);
        String positive = "OK";
        builder.setNeutralButton(positive,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        d.a(builder);
    }

    final void showCustomReserveMessage(OfferResponse response) {
        AlertDialog.Builder builder = d.c(this);
        builder.setTitle("Reserve Error");
        // A null response, or one with no status or code, falls through to the support dialog in
        // the else branch.
        if (response != null && response.getStatus() != null
                && response.getStatus().getCode() != null) {
            // Codes are matched by substring in the order 409, 423, 402, 422, and the first match
            // wins. A code that matches none of them leaves the dialog with only its title and the
            // OK button.
            if (response.getStatus().getCode().contains("409")) {
                builder.setMessage("You already made this reservation");
            } else if (response.getStatus().getCode().contains("423")) {
                builder.setMessage("Item already reserved");
            } else if (response.getStatus().getCode().contains("402")) {
                builder.setMessage("Card declined, please use another one.");
            } else if (response.getStatus().getCode().contains("422")) {
                builder.setMessage("Card is invalid, please use another one.");
            }
            String positive = "OK";
            builder.setNeutralButton(positive,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        } else {
            String message = "Error Authorizing Payment, please contact support.";
            builder.setMessage(message);
            String positive = "Support";
            builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // After dismissing the dialog, this opens the support screen through the base
                    // class's activityController.
                    activityController.goToZenDesk();
                }
            });
            String negative = "Cancel";
            builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        d.a(builder);
    }

    /**
     * The task is static and reaches the activity only through its field. onPreExecute and
     * onPostExecute run on the UI thread around the network call made in doInBackground.
     */
    static class ReserveItem extends AsyncTask<Object, Void, OfferResponse> {

        final ReserveConfirmActivity activity;
        Context context;
        Item item;
        CreditCard card;

        ReserveItem(ReserveConfirmActivity _activity, Context context) {
            activity = _activity;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            // The dialog is stored on the activity so that onPostExecute can dismiss it when the
            // call finishes.
            activity.progressBar = ProgressDialog.show(context, "", "Please wait");
        }

        @Override
        protected OfferResponse doInBackground(Object... params) {
            item = (Item) params[0];
            card = (CreditCard) params[1];
            OfferResponse res = null;

            try {
                res = TormeRoClientManager
                        .getInstance(activity.getApplicationContext())
                            .makeOffer(
                                    item.getId(),
                                    Double.valueOf(item.getPrice()),
                                    card.getUri());
            } catch (Exception e) {
                // After logging, res stays null, which onPostExecute handles as a failure and
                // answers with the support dialog.
                LogHelper.e(ReserveConfirmActivity.class.getSimpleName(), e);
            }

            return res;
        }

        @Override
        protected void onPostExecute(OfferResponse res) {
            if (activity.progressBar != null)
                activity.progressBar.dismiss();

            // Success needs both a response and isSuccess(). A non-null failed response still
            // reaches showCustomReserveMessage, which can read its status code.
            if (res != null && res.isSuccess()) {
            	// This runs before goToReserveCompleted, which finishes the activity.
            	a_2.a(activity, item, res.getBuyRequest());
                activity.goToReserveCompleted();
            } else {
                activity.showCustomReserveMessage(res);
            }
        }
    }
}
