/*
 * Callback-style base class: each instance builds an outer subscriber that wraps a
 * DelegatingSubscriber pointing back at this instance, and observables subscribe that outer
 * object.
 */
package com.tormero.android.network.observables;

import com.tormero.android.network.calls.INetworkCallback;

import retrofit2.Response;

import rx.Subscriber;

public abstract class NetworkSubscriber<T> implements INetworkCallback<T>, INetworkSubscriber<Response<T>> {

  /**
   * This is built during field initialization, so the delegate holds this before any subclass
   * constructor has run.
   */
  private AbstractNetworkSubscriber<T> networkSubscriber = new AbstractNetworkSubscriber<T>(create()){};

  protected NetworkSubscriber() {}

  public AbstractNetworkSubscriber getActual() {
    return networkSubscriber;
  }

  public void unsubscribe() {
    getActual().unsubscribe();
  }

  private Subscriber<Response<T>> create() {
    return new DelegatingSubscriber<T>(this);
  }

  @Override
  public void onError(Throwable e) {
    // no-op
  }

  @Override
  public void onNext(Response<T> response) {
    // no-op
  }
}
