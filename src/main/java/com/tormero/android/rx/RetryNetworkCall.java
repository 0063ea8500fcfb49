package com.tormero.android.rx;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * For retryWhen: a call that failed for want of a network (an IOException) is tried again after
 * 1, 2 and 4 seconds; any other error, or a fourth network failure, is passed on.
 */
public class RetryNetworkCall implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private static final int MAX_RETRIES = 3;

    private int retryCount;

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return errors.flatMap(error -> {
            if (error instanceof IOException && retryCount < MAX_RETRIES) {
                return Observable.timer(1L << retryCount++, TimeUnit.SECONDS);
            }
            return Observable.error(error);
        });
    }
}
