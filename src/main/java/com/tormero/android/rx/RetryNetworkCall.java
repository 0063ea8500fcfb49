package com.tormero.android.rx;

import com.tormero.android.network.exceptions.RetrofitException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * For retryWhen: a call that failed on the network (no connection, timeout) is tried again after
 * 1 s, 2 s and 4 s; any other error, or a fourth network failure, ends the call with that error.
 */
public class RetryNetworkCall implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private static final int MAX_RETRIES = 3;
    private static final long FIRST_DELAY_MS = 1000;

    private int retryCount;

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return errors.flatMap(error -> {
            if (isNetworkError(error) && retryCount < MAX_RETRIES) {
                long delay = FIRST_DELAY_MS << retryCount;
                retryCount++;
                return Observable.timer(delay, TimeUnit.MILLISECONDS);
            }
            return Observable.error(error);
        });
    }

    private static boolean isNetworkError(Throwable error) {
        if (error instanceof RetrofitException) {
            return ((RetrofitException) error).getKind() == RetrofitException.Kind.NETWORK;
        }
        return error instanceof IOException;
    }
}
