/*
 * Minimal observer contract that NetworkSubscriber implements for Response values.
 */
package com.tormero.android.network.observables;

interface INetworkSubscriber<T> {
  void onCompleted();
  void onError(Throwable e);
  void onNext(T t);
}
