package com.tormero.android.bump.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.Nullable;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.bump.network.BumpServiceWrapper;
import com.tormero.android.bump.utils.BumpHelper;
import com.tormero.android.providers.SystemElapsedTimeProvider;
import com.tormero.android.utils.PlayServicesHelper;
import com.dalrevo.android.utils.BumpPrefs;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

/**
 * Started service that retries a bump purchase whose consume had failed. On each start it reads
 * the failed purchase id from BumpPrefs and runs a pipeline: BumpHelper looks up the pending
 * purchase, ConsumeFunc consumes it, BumpItemFunc submits the bump, and
 * ConsumeBumpPurchaseSubscriber records the result and stops the service. Those steps read
 * bumpHelper and bumpServiceWrapper from this service, so onCreate must set both before any start.
 */
public class ConsumeBumpPurchaseRetryService extends Service {

    @Inject
    BumpServiceWrapper bumpServiceWrapper;

    BumpHelper bumpHelper;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service cannot be bound; it is only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // bumpHelper is built here rather than injected, then injection fills bumpServiceWrapper;
        // both happen before onStartCommand can run.
        bumpHelper = new BumpHelper(getApplicationContext(), new SystemElapsedTimeProvider.Impl(),
                new PlayServicesHelper(getApplicationContext()));
        ((TormeRoApplication) getApplicationContext()).getNetworkComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final BumpPrefs bumpPrefs = BumpPrefs.init(getApplicationContext());
        final String bumpPurchaseId = bumpPrefs.getFailedBumpConsumeId();
        // subscribeOn moves the purchase lookup onto the IO scheduler, and observeOn keeps the
        // flatMap steps and the subscriber on IO threads as well.
        bumpHelper.getBumpPendingPurchase(bumpPurchaseId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new ConsumeFunc(this))
                .flatMap(new BumpItemFunc(this, bumpPrefs))
                .subscribe(new ConsumeBumpPurchaseSubscriber(this, bumpPrefs));
        // Returns the base Service's default start mode; ConsumeBumpPurchaseSubscriber stops the
        // service through stopService.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * ConsumeBumpPurchaseSubscriber calls this from both onNext and onError.
     */
    final void stopService() {
        LogHelper.d(getClass(), "Stopping consume service");
        stopSelf();
    }

}
