/*
 * Second flatMap step of the consume-retry pipeline: it turns a consumed purchase into a bump API
 * submission and emits that purchase's payload once the server answers.
 */
package com.tormero.android.bump.service;

import com.tormero.android.bump.data.BumpPurchasePayload;
import com.tormero.android.gson.GsonManager;
import com.tormero.android.iab.util.Purchase;
import com.dalrevo.android.utils.BumpPrefs;

import rx.Observable;
import rx.functions.Func1;

class BumpItemFunc implements Func1<Purchase, Observable<BumpPurchasePayload>> {

    final ConsumeBumpPurchaseRetryService service;
    final BumpPrefs bumpPrefs;

    BumpItemFunc(ConsumeBumpPurchaseRetryService service, BumpPrefs bumpPrefs) {
        this.service = service;
        this.bumpPrefs = bumpPrefs;
    }

    @Override
    public Observable<BumpPurchasePayload> call(Purchase purchase) {
        Observable<BumpPurchasePayload> bumpSubmitObservable;
        if (purchase != null) {
            // Records the consume as succeeded before anything else, so it stays recorded even if
            // payload parsing or the bump call then fails.
            bumpPrefs.setBumpConsumeSucceeded(purchase);
            BumpPurchasePayload payload = GsonManager.getGson().fromJson(purchase.getDeveloperPayload(),
                    BumpPurchasePayload.class);
            // zip pairs the single payload with the first response, and BumpItemZipper keeps the
            // payload: payload P with response R gives P. If the API emits no response, nothing is
            // emitted.
            bumpSubmitObservable = Observable
                    .zip(Observable.just(payload), service.bumpServiceWrapper
                            .bumpItem(payload.getItemId(), payload.getPrice(), purchase), new BumpItemZipper());
        } else {
            // A null purchase, which ConsumeFunc passes along when there is nothing to consume,
            // ends the stream with no item.
            bumpSubmitObservable = Observable.empty();
        }
        return bumpSubmitObservable;
    }

}
