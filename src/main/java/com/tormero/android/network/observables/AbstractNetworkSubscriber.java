/*
 * Outer subscriber type that extends RxJava's SafeSubscriber, so the wrapped subscriber receives
 * at most one terminal event.
 */
package com.tormero.android.network.observables;

import retrofit2.Response;

import rx.Subscriber;
import rx.observers.SafeSubscriber;

abstract class AbstractNetworkSubscriber<T> extends SafeSubscriber<Response<T>> {
  public AbstractNetworkSubscriber(Subscriber<? super Response<T>> subscriber) {
    super(subscriber);
  }
}
