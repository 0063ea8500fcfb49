/*
 * Base loader whose startLoad runs the subclass's doBackgroundLoad once on an RxJava io thread,
 * fire-and-forget, with no result returned.
 */
package com.tormero.android.loaders;

import rx.Completable;
import rx.schedulers.Schedulers;

public abstract class AsyncLoader {
    /**
     * Executes doBackgroundLoad on a background io thread
     */
    public final void startLoad() {
        Completable.fromAction(this::doBackgroundLoad)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe();
    }

    protected abstract void doBackgroundLoad();
}
