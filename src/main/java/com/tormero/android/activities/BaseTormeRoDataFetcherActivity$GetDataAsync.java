/*
 * Base async task that fetches a TormeRoResponse off the UI thread. Subclasses supply
 * doInBackground and may use the shared client, response and task-name fields. onPostExecute
 * dismisses the owner's progress dialog and passes the result, possibly null, to the owner's
 * dataFetched.
 */
package com.tormero.android.activities;

import android.app.Activity;
import android.os.AsyncTask;

import com.tormero.android.dto.TormeRoResponse;
import com.tormero.android.network.TormeRoClient;
import com.tormero.android.network.TormeRoClientManager;

public abstract class BaseTormeRoDataFetcherActivity$GetDataAsync extends AsyncTask<Void, Void, TormeRoResponse> {

	public BaseTormeRoDataFetcherActivity$GetDataAsync(BaseTormeRoDataFetcherActivity owner,
			Activity activity) {
		this.owner = owner;
		this.activity = activity;
		this.client = TormeRoClientManager.getInstance(owner.getApplicationContext());
		// save the name of this async task
		this.asyncTaskName = this.getClass().getName(); 
	}

	final BaseTormeRoDataFetcherActivity owner;
	TormeRoResponse response = null;
	TormeRoClient client = null;
	String asyncTaskName = "GetDataAsync"; // Default just in case
	Activity activity;		

	@Override
	protected void onPostExecute(TormeRoResponse response) {
		// The dialog is dismissed only if the owner created one.
		if (owner.progressBar!=null) {
			owner.progressBar.dismiss();
		}
		owner.dataFetched(response);			
	}
}
