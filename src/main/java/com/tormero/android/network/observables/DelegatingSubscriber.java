/*
 * Inner RxJava subscriber that takes each Retrofit Response and routes it to a NetworkSubscriber's
 * callbacks. It separates successful responses from HTTP error responses, and IOExceptions from
 * other throwables.
 */
package com.tormero.android.network.observables;

import com.tormero.android.network.helpers.ErrorResponseNotifier;

import java.io.IOException;

import retrofit2.Response;

import rx.Subscriber;

class DelegatingSubscriber<T> extends Subscriber<Response<T>> {

  private NetworkSubscriber networkSubscriber;

  private void dispatchOnSuccess(Response<T> response) {
    networkSubscriber.onSuccess(response.body());
  }

  private void dispatchOnFailure(Response response) {
    ErrorResponseNotifier.notifyUnsuccessful(networkSubscriber, response);
  }

  private void dispatchNetworkError(IOException exc) {
    networkSubscriber.onNetworkError(exc);
  }

  private void dispatchUnexpectedError(Throwable exc) {
    networkSubscriber.onUnexpectedError(exc);
  }

  private void dispatchOnError(Throwable th) {
    networkSubscriber.onError(th);
  }

  private void dispatchOnNext(Response<T> response) {
    networkSubscriber.onNext(response);
  }

  private void dispatchOnCompleted() {
    networkSubscriber.onCompleted();
  }

  protected DelegatingSubscriber(NetworkSubscriber networkSubscriber) {
    this.networkSubscriber = networkSubscriber;
  }

  @Override
  public void onCompleted() {
    dispatchOnCompleted();
  }

  @Override
  public void onError(Throwable e) {
    // IOExceptions and other throwables each get their own typed callback first, and then onError
    // receives the same throwable in both cases.
    if (e instanceof  IOException)
      dispatchNetworkError((IOException) e);
    else
      dispatchUnexpectedError(e);

    dispatchOnError(e);
  }

  @Override
  public void onNext(Response<T> response) {
    // 304 Not Modified is treated as a success
    if (response.isSuccessful() || response.code() == 304) {
      // Successful responses get onSuccess with only the body, then onNext with the whole
      // Response. For example, a 201 or a 304 triggers both calls.
      dispatchOnSuccess(response);
      dispatchOnNext(response);
    } else {
      // Any other code, such as 401 or 500, is passed with the subscriber to
      // ErrorResponseNotifier, and onNext is not called.
      dispatchOnFailure(response);
    }
  }
}
