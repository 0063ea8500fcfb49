/*
 * First flatMap step of the consume-retry pipeline. It consumes a found purchase through the
 * service's BumpHelper and passes a null purchase on as a single null item, which BumpItemFunc
 * turns into an empty stream.
 */
package com.tormero.android.bump.service;

import com.tormero.android.iab.util.Purchase;

import rx.Observable;
import rx.functions.Func1;

class ConsumeFunc implements Func1<Purchase, Observable<Purchase>> {

    final ConsumeBumpPurchaseRetryService service;

    ConsumeFunc(ConsumeBumpPurchaseRetryService service) {
        this.service = service;
    }

    @Override
    public Observable<Purchase> call(Purchase purchase) {
        Observable<Purchase> bumpConsumeObservable;
        if (purchase != null) {
            bumpConsumeObservable = service.bumpHelper.consume(purchase);
        } else {
            // RxJava 1 allows null items, so just(null) emits one null instead of failing.
            bumpConsumeObservable = Observable.just(purchase);
        }
        return bumpConsumeObservable;
    }

}
