/*
 * Process-wide event bus: any code can send an object, and each current subscriber to the returned
 * Observable receives it. Objects sent before a subscription are not replayed to that subscriber.
 */
package com.tormero.android.events;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class EventsRxBus {

    private static EventsRxBus eventsRxBus;

    /**
     * SerializedSubject makes onNext calls from several threads reach subscribers one at a time.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    private EventsRxBus() {
    }

    public static synchronized EventsRxBus getInstance() {
        if (eventsRxBus == null) {
            eventsRxBus = new EventsRxBus();
        }
        return eventsRxBus;
    }

    public void send(Object o) {
        bus.onNext(o);
    }

    public Observable<Object> toObserverable() {
        return bus;
    }
}
