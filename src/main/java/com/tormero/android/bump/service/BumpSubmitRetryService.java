/*
 * Retries a bump submission in the background. For each handled intent it injects its dependencies
 * and, if the network is available, reads the stored bump purchase, parses its developer payload
 * and sends the bump request. BumpSubmitSubscriber then records the outcome. Without a network the
 * intent is dropped and nothing is recorded.
 */
package com.tormero.android.bump.service;

import android.app.IntentService;
import android.content.Intent;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.bump.data.BumpPurchasePayload;
import com.tormero.android.bump.network.BumpServiceWrapper;
import com.tormero.android.gson.GsonManager;
import com.tormero.android.iab.util.Purchase;
import com.tormero.android.utils.NetworkUtils;
import com.dalrevo.android.utils.BumpPrefs;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

public class BumpSubmitRetryService extends IntentService {

    @Inject
    BumpServiceWrapper bumpServiceHelper;

    public BumpSubmitRetryService() {
        // IntentService uses this string to name its worker thread.
        super("BumpDeliverRetryService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Injection runs on every intent, on the worker thread, before the field is used below.
        try {
            ((TormeRoApplication) getApplicationContext()).getNetworkComponent().inject(this);

            if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                LogHelper.d(getClass(), "trying to submit bump");

                BumpPrefs bumpPrefs = BumpPrefs.init(getApplicationContext());
                Purchase bumpPurchase = bumpPrefs.getBumpPurchaseData();
                BumpPurchasePayload payload = GsonManager.getGson().fromJson(bumpPurchase.getDeveloperPayload(), BumpPurchasePayload.class);
                bumpServiceHelper.bumpItem(payload.getItemId(), payload.getPrice(), bumpPurchase)
                        .subscribe(new BumpSubmitSubscriber(this, payload, bumpPrefs));
            }
        } catch (Exception ex) {
            // Any exception from injection, lookup, payload parsing or subscribing ends up here
            // and is only logged, so it never escapes onHandleIntent.
            LogHelper.e(getClass(), ex);
        }
    }
}
