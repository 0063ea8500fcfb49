/*
 * Sends one offer update to the server off the main thread while a progress dialog covers
 * BidReviewActivity, then hands the result back to that activity. onPreExecute stores the dialog
 * in the activity's progressBar. doInBackground calls updateOffer and turns any exception into a
 * null response. onPostExecute dismisses the dialog and then either offers a retry with a new task
 * or continues based on the request's status code.
 */
package com.tormero.android.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.tormero.android.dto.TormeRoResponse;
import com.tormero.android.dto.OfferUpdateRequest;
import com.tormero.android.g.a_2;
import com.tormero.android.network.TormeRoClientManager;
import com.tormero.android.utils.ah;
import com.tormero.android.utils.ai;
import com.dalrevo.android.utils.LogHelper;

class DoUpdateOffer extends AsyncTask<OfferUpdateRequest, Void, TormeRoResponse> {
    final BidReviewActivity activity;
    Context context;
    OfferUpdateRequest updateRequest;

    DoUpdateOffer(BidReviewActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		activity.progressBar = ProgressDialog.show(context, "", "Please wait");
	}
	
    @Override
	protected TormeRoResponse doInBackground(OfferUpdateRequest... params) {
		TormeRoResponse response = null;
		// Kept so that onPostExecute can read the status code and retry with the same request.
		updateRequest = params[0];
		
		try {
			response = TormeRoClientManager.getInstance(activity.getApplicationContext()).updateOffer(updateRequest);
		} catch (Exception e) {
			LogHelper.e(BidReviewActivity.class.getSimpleName(), e);
		}
		
		return response;
		
	}
	
	@Override
	protected void onPostExecute(TormeRoResponse response) {
		if(activity.progressBar != null){
			activity.progressBar.dismiss();
		}
		
		if(response == null || !response.isSuccess()) {
			// A null or unsuccessful reply passes a fresh task along with the same request, since
			// an AsyncTask instance can run only once.
			activity.showNetworkErrorDialog(true, new DoUpdateOffer(activity, activity), updateRequest);
		}
		else
		{
			// Code 7 goes to the feedback dialog instead of nextStep, so the screen stays open
			// until the user answers.
			if(updateRequest.getStatus() == 7)
			{
				activity.showPostFeebackDialogAlert(response, 7);
			}
			else
			{
				switch(updateRequest.getStatus())
				{
				// For codes 2 and 3, a_2 is called only while the seller is reviewing a
				// reservation; every path then ends in nextStep.
				case 2:
					if(activity.sellerStatus != null && activity.sellerStatus == ai.BUYER_RESERVED_ITEM)
						a_2.b(activity, activity.item, activity.request);
					break;
				case 3:
					if(activity.sellerStatus != null && activity.sellerStatus == ai.BUYER_RESERVED_ITEM)
						a_2.c(activity, activity.item, activity.request);
					break;
				case 7:
					if(activity.buyerStatus != null && activity.buyerStatus == ah.BUYER_ADDED_RESERVATION)
						a_2.d(activity, activity.item, activity.request);
				default:
					break;
				}
				activity.nextStep(response); 
			}
		}
	}
}
