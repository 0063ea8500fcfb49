/*
 * Shows the buyer's payment-release screen for one buy request. It displays the offer amount, the
 * item and seller images, and a four-digit PIN that the buyer can give the seller so the seller
 * can lower the amount. Submit asks for confirmation, and only a Yes sends the offer update in a
 * DoUpdateOffer background task. On success the flow moves on to
 * ReleasePaymentConfirmationActivity; on failure a network error dialog offers a retry with a
 * fresh task. The task reaches the activity's item, request and inherited progressBar fields
 * through its stored activity reference.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.android.R;
import com.tormero.android.dto.BuyRequest;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.TormeRoResponse;
import com.tormero.android.dto.OfferUpdateRequest;
import com.tormero.android.g.a_2;
import com.tormero.android.network.TormeRoClientManager;
import com.tormero.android.utils.d;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

public class ReleasePaymentBuyerActivity extends BaseTormeRoActivity{

    EditText price;
    TextView helpText;
    ImageView profileImage;
    ImageView imageView;
    ImageView helpIcon;
    Button submit;

    TextView lowerPaymentInstructions;
    Item item;
    BuyRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_buyer);

        imageView = (ImageView)findViewById(R.id.profile_image);
        price = (EditText)findViewById(R.id.price);
        profileImage = (ImageView)findViewById(R.id.user_image);
        submit = (Button)findViewById(R.id.submit_button);
        helpText = (TextView)findViewById(R.id.payemtn_help);
        helpIcon = (ImageView)findViewById(R.id.payemtn_help_button);
        lowerPaymentInstructions = (TextView)findViewById(R.id.lower_instructions);

        // Both extras must be present, because item and request are read below without checks and
        // later reused by releasePayment and the background task.
        item = (Item)getIntent().getSerializableExtra("item");
        request = (BuyRequest)getIntent().getSerializableExtra("buyRequest");

        // The PIN shown comes from getPin, so a stored value of 42 appears in the text as 0042.
        String pin = getPin(request);
        lowerPaymentInstructions.setText(String.format("To lower payment amount, stop here and provide PIN %1$s to seller so they can adjust it on their \"Accept Payment\" screen.", pin));

        // The field shows the current offer, for example an offer of 25 shows "$25". Tapping it
        // does not edit the amount; it switches the lowering instructions on or off.
        price.setText("$" + request.getOffer());

        price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap shows the instructions and the next tap hides them again.
                if(lowerPaymentInstructions.getVisibility() == View.VISIBLE)
                {
                    lowerPaymentInstructions.setVisibility(View.GONE);
                }
                else
                {
                    lowerPaymentInstructions.setVisibility(View.VISIBLE);
                }

            }
        });

        Picasso.get().load(item.getLargestImageAvailable()).placeholder(R.drawable.default_image).into(imageView);
        // The seller avatar is reached through getSeller().getGetProfile(), so the request must
        // carry the seller and their profile.
        Picasso.get().load(request.getSeller().getGetProfile().getAvatarSquare()).placeholder(R.drawable.default_image).into(profileImage);

        helpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activityController.goToUrl("Help", "reserve/help/buyer/paid/");
            }
        });

        // The icon opens the same help page as the help text, so either can be tapped.
        helpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activityController.goToUrl("Help", "reserve/help/buyer/paid/");
            }
        });


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConfirmation();
            }
        });
    }

    /**
     * Both extras are passed on because the confirmation screen reads the same item and buyRequest
     * keys. Finishing removes this screen from the back stack, so Back cannot return to it after
     * payment.
     */
    final void goToConfirmationPage()
    {
        Intent intent = new Intent(this, ReleasePaymentConfirmationActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("buyRequest", request);
        startActivity(intent);
        finish();
        finish();
    }


    /**
     * Nothing is sent from here: Yes dismisses the dialog and then calls releasePayment, and No
     * only dismisses it.
     */
    final void showConfirmation() {
        AlertDialog.Builder builder = d.c(this);

        builder.setTitle("Are you sure?");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();

                releasePayment();
            }
        });

        builder.setNeutralButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        d.a(builder);
    }


    final void releasePayment()
    {
        // The update carries the item id, the buy request id and the request's current offer
        // unchanged, so the amount released is the one shown in the price field.
        OfferUpdateRequest req = new OfferUpdateRequest(item.getId(), request.getId(), 6, request.getOffer(), null, null);
        req.setPin("  ");

        // The request is the task's single parameter, which doInBackground reads as params[0].
        executeAsyncTask(new DoUpdateOffer(this, this), req);

    }

    private void showSupportError() {
        AlertDialog.Builder builder = d.c(this);

        builder.setTitle("Error");
        builder.setMessage("An error has occurred. Click OK to contact support.");

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                activityController.goToZenDesk();
            }
        });

        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        d.a(builder);
    }

    private void showPriceToHighError(){
        AlertDialog.Builder builder = d.c(this);

        builder.setTitle("Error");
        builder.setMessage("Amount cannot be higher then $"+request.getOffer());

        builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        d.a(builder);
    }

    // Left-pads the release PIN with zeros to four digits.
    private String getPin(BuyRequest request)
    {
        String pin = String.valueOf(request.getPaymentReleasePin());

        // Values with four or more digits pass through unchanged. For example, 123 has length 3
        // and becomes 0123, and 7 takes the last branch and becomes 0007.
        if(pin.length() == 3)
        {
            pin = "0" + pin;
        }
        else if(pin.length() == 2)
        {
            pin = "00" + pin;
        }
        else if(pin.length() == 1)
        {
            pin = "000" + pin;
        }

        return pin;
    }

    /**
     * The class is static and holds the activity explicitly. onPreExecute and onPostExecute run on
     * the UI thread, so the progress dialog stored on activity.progressBar is shown and dismissed
     * there.
     */
    static class DoUpdateOffer extends AsyncTask<OfferUpdateRequest, Void, TormeRoResponse> {
        final ReleasePaymentBuyerActivity activity;
        Context context;
        OfferUpdateRequest updateRequest;

        DoUpdateOffer(ReleasePaymentBuyerActivity a, Context c) {
            activity = a;
            context = c;
        }

        @Override
        protected void onPreExecute() {
            activity.progressBar = ProgressDialog.show(context, "", "Please wait");
        }

        @Override
        protected TormeRoResponse doInBackground(OfferUpdateRequest... params) {
            TormeRoResponse response = null;
            // The request is kept so the failure path can resend the same update in a new task.
            updateRequest = params[0];

            // Any exception is logged and swallowed, which leaves response null, and onPostExecute
            // treats that as a failure.
            try {
                response = TormeRoClientManager.getInstance(activity.getApplicationContext()).updateOffer(updateRequest);
            } catch (Exception e) {
                LogHelper.e(BidReviewActivity.class.getSimpleName(), e);
            }

            return response;
        }

        @Override
        protected void onPostExecute(TormeRoResponse response) {
            if (activity.progressBar != null) {
                activity.progressBar.dismiss();
            }

            // Success needs both a non-null response and isSuccess(). Only then are item and
            // request handed to a_2.e and the confirmation page opened.
            if (response != null && response.isSuccess()) {

                    a_2.e(activity, activity.item, activity.request);
                    activity.goToConfirmationPage();

            } else {
                // A new DoUpdateOffer is created for the retry because an AsyncTask instance can
                // execute only once. The retry reuses the stored updateRequest.
                activity.showNetworkErrorDialog(true, new DoUpdateOffer(activity, activity), updateRequest);
            }
        }
    }
}
