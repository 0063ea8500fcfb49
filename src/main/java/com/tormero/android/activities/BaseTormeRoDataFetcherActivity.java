/*
 * Abstract base for screens that fetch data asynchronously. It holds paging, user, loading and
 * progress-dialog state plus the current task, and subclasses receive results through dataFetched.
 */
package com.tormero.android.activities;

import android.app.ProgressDialog;

import com.tormero.android.dto.TormeRoResponse;

public abstract class BaseTormeRoDataFetcherActivity extends BaseTormeRoActivity implements LoginActivity.LoginListener{

	protected int mTotal;
	protected int mPageNumber;
	protected long userId;
	protected boolean loading;
	protected ProgressDialog progressBar;
	protected BaseTormeRoDataFetcherActivity$GetDataAsync mDoGetOffers;

	//Abstract methods that each subclass must implement
	public abstract void selectedOffer(int position);
	public abstract void dataFetched (TormeRoResponse response);
}
