package com.tormero.android.activities;

import android.util.Log;

import com.tormero.android.dto.TormeRoResponse;
import com.dalrevo.android.utils.LogHelper;

public class BaseTormeRoDataFetcherActivity$GetItemsForUserAsync extends BaseTormeRoDataFetcherActivity$GetDataAsync {

	public BaseTormeRoDataFetcherActivity$GetItemsForUserAsync(BaseTormeRoDataFetcherActivity owner,
			BaseTormeRoDataFetcherActivity activity) {
		super(owner, activity);
		// This field hides the base class owner; both are set to the same activity.
		this.owner = owner;
	}

	final BaseTormeRoDataFetcherActivity owner;
	
	@Override
	protected TormeRoResponse doInBackground(Void... params) {																	
		try {
			response = client.getItemsForUser(owner.userId);
			// If the client call throws, response stays null. If getData() fails instead, response
			// is cleared to null in the catch block.
			owner.mTotal = response
					.getData().getTotal();		
			response.setAsyncTaskName(asyncTaskName);
			
		} catch (Exception e) {
			LogHelper.e(this.getClass().getName(), Log.getStackTraceString(e));
			response = null;
		}
		return response;												
	}
	
}
