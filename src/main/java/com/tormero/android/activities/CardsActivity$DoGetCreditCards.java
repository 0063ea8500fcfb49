/*
 * Async task that shows a "Please wait" dialog on the owner and loads the user's cards through the
 * shared client in the background. On success it passes the response to the owner's updateUI;
 * otherwise it shows a network error dialog with a fresh task for retry.
 */
package com.tormero.android.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.tormero.android.dto.CardResponse;
import com.tormero.android.network.TormeRoClient;
import com.tormero.android.network.TormeRoClientManager;
import com.dalrevo.android.utils.LogHelper;

class CardsActivity$DoGetCreditCards extends AsyncTask<Void, Void, CardResponse> {

	Context context;
	final CardsActivity owner;

	CardsActivity$DoGetCreditCards(CardsActivity owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		this.owner.progressBar = ProgressDialog.show(owner, "", "Please wait");
	}

	@Override
	protected CardResponse doInBackground(Void... params) {
		CardResponse response = null;
		try {
			// Any exception is logged and leaves response null, which onPostExecute treats as a
			// failure.
			TormeRoClient client = TormeRoClientManager.getInstance(owner.getApplicationContext());
			response = client.getCards();
		} catch (Exception e) {
			LogHelper.e(owner.getClass().getSimpleName(), e);
		}
		return response;
	}

	@Override
	protected void onPostExecute(CardResponse response) {
		if (owner.progressBar != null) owner.progressBar.dismiss();		
		if (response != null && response.isSuccess()) {
			owner.updateUI(response);
		} else {
			// A new instance is built because an AsyncTask can be executed only once.
			owner.showNetworkErrorDialog(true, new CardsActivity$DoGetCreditCards(owner, context));
		}
	}    
}
