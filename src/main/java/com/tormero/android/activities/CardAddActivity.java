/*
 * Screen for adding a credit card. It reads the item and an optional next-step name from the
 * launching intent, wires three buttons, and reacts to card-read results. On success it stores the
 * card, may start the reservation review, and finishes, and finish then returns the card to the
 * caller as RESULT_OK.
 */
package com.tormero.android.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tormero.android.R;
import com.tormero.android.dto.CreditCard;
import com.tormero.android.dto.Item;
import com.tormero.android.utils.CreditCardReadListener;

import org.apache.commons.lang3.StringUtils;

public class CardAddActivity extends BaseTormeRoActivity implements CreditCardReadListener {

	Item item;
	CreditCard card;
	String next;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_add);

		TextView titleView = (TextView)findViewById(R.id.header_title);
		Button buttonAddCard = (Button)findViewById(R.id.button_add_card);
		Button buttonManualInput = (Button)findViewById(R.id.button_add_manual);
		View helpView = (View)findViewById(R.id.button_help);

		titleView.setTypeface(Typeface.createFromAsset(getAssets(), "segoesc.ttf"));


		// button click listeners
		buttonAddCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToAddCard();
			}
		});
		buttonManualInput.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToAddCardManually();
			}
		});
		helpView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToHelp();
			}
		});


		// Either extra may be absent, leaving item or next null; next is cast from a serializable
		// extra, so the caller must pass a String.
		item = (Item)getIntent().getSerializableExtra("item");
		next = (String)getIntent().getSerializableExtra("goto");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	// error codes: 1 = success, 3 = declined, 4 = invalid card data, 5 = duplicate card
	@Override
	public void creditCardReadCompleted(CreditCard card, int errorCode) {	
		if (errorCode == 1) {
			this.card = card;
			// if the next screen was specified, come back here, otherwise we are done
			if (StringUtils.isNotEmpty(next)) {
				goToNext();
			}

			// finish runs even after goToNext starts the review screen, so this screen still
			// closes and returns its result.
			finish();
		} else if (errorCode == 4) {
			showNeutralError("Error", "Invalid card data, please check and try again.");
		} else if (errorCode == 5) {
			showNeutralError("Error", "Duplicate Card.");
		} else if (errorCode == 3) {
			showNeutralError("Error", "Card Declined.");
		} else {			
			showNeutralError("Error", "There was an error adding your card. Please try again.");
		}
	}

	private void goToNext() {
		// Only "BidReview" leads anywhere; any other non-empty value starts nothing.
		if ("BidReview".equals(next)) {
			Intent intent = new Intent(this, ReserveConfirmActivity.class);
			intent.putExtra("item", item);
			if (card != null) intent.putExtra("card", card);
			startActivity(intent);
		}
	}

	@Override
	public void finish() {
		// Without a stored card no result is set, so the caller receives the default cancelled
		// result.
		if (card != null) {
			Intent intent = new Intent();
			intent.putExtra("card", card);
			setResult(RESULT_OK, intent);
		}
		super.finish();
	}

	final void goToAddCard() {
	}

	final void goToAddCardManually() {
	}

	final void goToHelp() {
		activityController.goToUrl("Help", "reserve/help/buyer/payment/");
	}
}
