/*
 * Card list screen. onCreate adds a non-clickable header and starts DoGetCreditCards, whose
 * success fills the list through updateUI. Tapping a card stores it and finishes, and finish
 * returns that card to the caller as RESULT_OK. A successful card read reloads the list.
 */
package com.tormero.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tormero.android.R;
import com.tormero.android.a.CreditCardAdapter;
import com.tormero.android.dto.CardResponse;
import com.tormero.android.dto.CreditCard;
import com.tormero.android.utils.CreditCardReadListener;
import com.dalrevo.android.utils.LogHelper;

import java.util.List;

public class CardsActivity extends BaseTormeRoActivity implements CreditCardReadListener {

	ListView cardsList;
	CreditCardAdapter adapter;
	CreditCard cardSelected;

	public CardsActivity() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cards);
		cardsList = (ListView) findViewById(R.id.cards_listview);

		View list_header = getLayoutInflater().inflate(R.layout.header_cards, cardsList, false);		
		// The header cannot be selected but still occupies position 0, so card positions are
		// shifted by one.
		cardsList.addHeaderView(list_header, null, false);

		// do the fetch		
		executeAsyncTask(new CardsActivity$DoGetCreditCards(this,this));

		cardsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
				try {
					// Subtracting the header count maps list position 1 to card index 0. Any
					// exception, such as a tap before the adapter is set, is logged and the screen
					// stays open.
					cardSelected = adapter.getCard(position - cardsList.getHeaderViewsCount());
					finish();
				} catch (Exception e) {
					LogHelper.e(CardsActivity.this.getClass().getSimpleName(), e);
				}
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.base_screen, menu);
		// Keeps the menu in the inherited overflowMenu field.
		this.overflowMenu = menu;
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Consumes every menu selection here by returning true.
		return true;
	}

	@Override
	public void finish() {
		// With no card picked, no result is set, so the caller sees a cancelled result.
		if (cardSelected != null) {
			Intent intent = new Intent();
			intent.putExtra("card", cardSelected);
			setResult(RESULT_OK, intent);
		}
		super.finish();
	}

	// *****************************
	// UI
	// *****************************

	final void updateUI(CardResponse response) {
		List<CreditCard> data = response.getCards();

		// A null or empty list keeps the previous adapter, so an empty response does not clear
		// cards already shown.
		if (data != null && data.size() > 0) {
			adapter =  new CreditCardAdapter(this, data);
			cardsList.setAdapter(adapter);
		}
	}

	// *****************************
	// ACTIONS
	// *****************************	

	private void refreshScreen() {
		// Each refresh needs a new task instance because an AsyncTask runs only once.
		executeAsyncTask(new CardsActivity$DoGetCreditCards(this,this));
	}

	// error codes: 1 = success, 3 = declined, 4 = invalid card data, 5 = duplicate card
	@Override
	public void creditCardReadCompleted(CreditCard creditCard, int errorCode) {
		if (errorCode == 1) {
			refreshScreen();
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
}
