package com.lanviren.sdk;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

/**
 * Looks up the advertising ID off the main thread. Every path calls setResult exactly once, with
 * ("None", "NONE") whenever no ID is obtained.
 */
class AIFA_Helper_ThreadWithResult extends Thread {
	

	static final String TAG =  "Lanviren SDK/AIFA";

	private ResultSetter setter;
	private Context ctx = null;
	
	AIFA_Helper_ThreadWithResult(Context context) {
		ctx = context;
	}
	
	/**
	 * Must be called before start(), because run() calls setter with no null check.
	 */
	public void setResultSetter(ResultSetter resultSetter) {
		setter = resultSetter;
	}

	@Override
	public void run() {
		
		// Init instance
		ApSingleton _api_singleton = ApSingleton.getInstance(ctx);

		// Tracking mode settings
		// ----------------------
		if ( _api_singleton.playStoreAvailable == false ) {
			setter.setResult("None", "NONE");
			return;
		}

		// Make system call to Google Play services
		// ----------------------------------------
		AdvertisingIdClient.Info adInfo = null;
		
		// All failures, including Play services being unavailable or repairable, end in the same
		// placeholder result.
		try {
			// AIFA = Android Advertising ID
			// AdvertisingIdClient.getAdvertisingIdInfo blocks, therefore it must run off the main thread
			adInfo = AdvertisingIdClient.getAdvertisingIdInfo(ctx.getApplicationContext());
		} catch (IOException e) {
			setter.setResult("None", "NONE");
			return; 
		} catch (GooglePlayServicesNotAvailableException e) {
			setter.setResult("None", "NONE");
			return; 
		} catch (GooglePlayServicesRepairableException e) {
			setter.setResult("None", "NONE");
			return; 
		} catch (Exception e) {
			setter.setResult("None", "NONE");
			return; 
		}

		// Get Advertising ID (AIFA)
		// -------------------------
		
		// This value should be kept private
		String aifa = adInfo.getId();
		
		// Get Limit Ad Tracking status
		_api_singleton.isLAT = adInfo.isLimitAdTrackingEnabled();
		
		// isLAT is already set here, but true_AIFA is assigned only after this callback returns.
		setter.setResult(aifa, "AIFA");
		_api_singleton.true_AIFA = aifa;
		return;
	}
}
