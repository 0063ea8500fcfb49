/*
 * Offers the entry points for getting one item: reserve it, make an offer, or read reservation
 * help. Reserve fetches the user's cards in a DoGetCreditCards background task. If the first card
 * exists the flow goes to ReserveConfirmActivity, if there are no cards it goes to
 * CardAddActivity, and on failure it shows a network error dialog with a retry task. Make offer
 * opens BuyActivity, and help opens ReserveInfoActivity, which also opens by itself on resume
 * while the first-reservation flag is set.
 */
package com.tormero.android.activities;

import android.content.Context;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.android.R;
import com.tormero.android.dto.CardResponse;
import com.tormero.android.dto.CreditCard;
import com.tormero.android.dto.Item;
import com.tormero.android.network.TormeRoClientManager;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ReserveActivity extends BaseTormeRoActivity {
    Item item;
    /**
     * Stays null until DoGetCreditCards stores the first card, just before it calls
     * goToReserveConfirm.
     */
    CreditCard card;

    ImageView imageView;
    View helpContainer;

    TextView itemName;
    TextView itemPrice;

    Button reserveButton;
    Button makeOfferButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reserve);

        reserveButton = (Button)findViewById(R.id.button_make_reservation);
        makeOfferButton = (Button)findViewById(R.id.button_make_offer);

        itemName = (TextView)findViewById(R.id.item_name);
        itemPrice = (TextView)findViewById(R.id.item_price);

        imageView = (ImageView)findViewById(R.id.profile_image);

        helpContainer = findViewById(R.id.help_container);

        item = (Item)getIntent().getSerializableExtra("item");

        itemName.setText(item.getTitle());
        itemPrice.setText("$" + item.getPrice());

        Picasso.get().load(item.getLargestImageAvailable()).placeholder(R.drawable.default_image).into(imageView);

        reserveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The task takes no parameters; it reads and writes the activity through its
                // constructor arguments.
                executeAsyncTask(new DoGetCreditCards(ReserveActivity.this, ReserveActivity.this));
            }
        });

        makeOfferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToBuy();
            }
        });

        helpContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToHelp();
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // This check runs on every resume, including a return from the help screen, so help opens
        // again each time while the flag reports true.
        if(SharedUserPrefs.getInstance().isFirstReservation())
        {
            goToHelp();
        }
    }

    final void goToHelp()
    {
        Intent intent = new Intent(this, ReserveInfoActivity.class);
        intent.putExtra("item",item);
        startActivity(intent);
    }

    final void goToReserveConfirm() {
        Intent intent = new Intent(this, ReserveConfirmActivity.class);
        intent.putExtra("item", item);
        // The card extra is added only after a card was fetched, so the confirm screen may receive
        // an intent without it.
        if(card != null)
        {
            intent.putExtra("card", card);
        }
        // FLAG_ACTIVITY_FORWARD_RESULT hands any result this activity owes its caller to
        // ReserveConfirmActivity. That lets the caller still get a result after this activity
        // finishes.
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    final void goToBuy() {
        Intent intent = new Intent(this, BuyActivity.class);
        intent.putExtra("item", item);
        startActivityForResult(intent, 3);
        finish();
    }

    final void goToAddCard() {
        Intent intent = new Intent(this, CardAddActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("goto", "BidReview");
        startActivity(intent);
        finish();
    }

    /**
     * The class is static and holds the activity explicitly. The progress dialog lives in
     * activity.progressBar so onPostExecute can dismiss it on the UI thread.
     */
    static class DoGetCreditCards extends AsyncTask<Void, Void, CardResponse> {
        final ReserveActivity activity;
        Context context;

        DoGetCreditCards(ReserveActivity a, Context c) {
            activity = a;
            context = c;
        }

        @Override
        protected void onPreExecute() {
            activity.progressBar = ProgressDialog.show(activity, "", "Please wait");
        }

        @Override
        protected CardResponse doInBackground(Void... params) {
            CardResponse response = null;

            try {
                response = TormeRoClientManager.getInstance(activity.getApplicationContext()).getCards();
            } catch (Exception e) {
                // Exceptions are logged and swallowed, which leaves response null and sends
                // onPostExecute to the error branch.
                LogHelper.e(activity.getClass().getSimpleName(), e);
            }

            return response;
        }

        @Override
        protected void onPostExecute(CardResponse response) {
            if (activity.progressBar != null) {
                activity.progressBar.dismiss();
            }

            if (response != null && response.isSuccess()) {
                List<CreditCard> creditCards = response.getCards();

                // Only the first card is used: with three cards, index 0 goes to the confirm
                // screen. A null or empty list leads to adding a card instead.
                if(creditCards != null && creditCards.size() > 0)
                {
                    activity.card = creditCards.get(0);
                    activity.goToReserveConfirm();
                }
                else
                {
                    activity.goToAddCard();
                }
            } else {
                // A new task instance is created for the retry because an AsyncTask can execute
                // only once.
                activity.showNetworkErrorDialog(true, new DoGetCreditCards(activity, context));
            }
        }
    }
}
