package com.tormero.android.bus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The process-wide bus for events that open a takeover screen (e.g. a payment received). Only
 * subscribers present when an event is sent receive it.
 */
public class TakeoverRxBus {

    private static final TakeoverRxBus INSTANCE = new TakeoverRxBus();

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static TakeoverRxBus getInstance() {
        return INSTANCE;
    }

    public void send(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> toObserverable() {
        return bus;
    }

    public boolean hasObservers() {
        return bus.hasObservers();
    }
}
