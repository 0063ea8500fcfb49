/*
 * Wraps an RxJava Observable whose items are treated as Retrofit Responses. Each operator method
 * returns a new wrapper around the transformed source. Subscribing passes a NetworkSubscriber's
 * outer subscriber, so results reach its callback methods. Factory methods build single-item
 * sources of synthetic success or error responses.
 */
package com.tormero.android.network.observables;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.observables.BlockingObservable;
import rx.schedulers.Schedulers;

/**
 *
 * This class is responsible for wrapping any observable before subscription-time occurs
 * to ensure that the subscription observers are based on {@link retrofit2.Response} and
 * {@link com.tormero.android.network.calls.INetworkCallback}
 *
 * @param <T> source type emitted by observable
 */
public final class TormeRoNetworkObservable<T> {
  private Observable<T> actualObservable;

  private TormeRoNetworkObservable(Observable<T> source) {
    actualObservable = source;
  }

  public static <T> TormeRoNetworkObservable<T> create(Observable<T> source) {
    return new TormeRoNetworkObservable<>(source);
  }

  /**
   * Builds the source with Observable.unsafeCreate, so the given OnSubscribe runs directly on each
   * subscription.
   */
  public static <T> TormeRoNetworkObservable<T> create(Observable.OnSubscribe subscribe) {
    return TormeRoNetworkObservable.create(Observable.unsafeCreate(subscribe));
  }

  public static <T> TormeRoNetworkObservable<T> just(T value) {
    // The raw Observable cast lets an Observable of Response be stored as Observable<T>, although
    // each item is really a Response.
    return TormeRoNetworkObservable.create((Observable) Observable.just(Response.success(value)));
  }

  /**
   * Emits one error Response whose body is the given string typed as application/json. For
   * example, responseError(404, "{}") yields a code-404 response, which DelegatingSubscriber sends
   * down the failure path.
   */
  public static <T> TormeRoNetworkObservable<T> responseError(int httpCode, String responseBody) {
    return TormeRoNetworkObservable.create((Observable) Observable.just(Response.<T>error(httpCode, ResponseBody.create(
        MediaType.parse("application/json"),
        responseBody))));
  }

  public static <T> TormeRoNetworkObservable<T> authError(String responseBody) {
    return TormeRoNetworkObservable.responseError(401, responseBody);
  }

  public static <T> TormeRoNetworkObservable<T> clientError(String responseBody) {
    return TormeRoNetworkObservable.responseError(400, responseBody);
  }

  public static <T> TormeRoNetworkObservable<T> serverError(String responseBody) {
    return TormeRoNetworkObservable.responseError(500, responseBody);
  }

  public final TormeRoNetworkObservable<T> doOnCompleted(Action0 action) {
    return create(actualObservable.doOnCompleted(action));
  }

  /**
   * Runs the subscription work on the io scheduler and delivers results on the Android main
   * thread.
   */
  public final TormeRoNetworkObservable<T> async() {
    return TormeRoNetworkObservable.create(actualObservable
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()));
  }

  public final TormeRoNetworkObservable<T> observeOn(Scheduler scheduler) {
    return TormeRoNetworkObservable.create(actualObservable.observeOn(scheduler));
  }

  public final TormeRoNetworkObservable<T> subscribeOn(Scheduler scheduler) {
    return TormeRoNetworkObservable.create(actualObservable.subscribeOn(scheduler));
  }

  /**
   * Subscribes the outer subscriber, not s itself, so the work can also be cancelled through
   * s.unsubscribe().
   */
  public final Subscription subscribe(NetworkSubscriber<T> s) {
    return actualObservable.subscribe(s.getActual());
  }

  public final Subscription unsafeSubscribe(NetworkSubscriber<T> s) {
    return actualObservable.subscribe(s.getActual());
  }

  /**
   * This cast relies on the source emitting Response items, which the factory methods arrange.
   */
  public final BlockingObservable<Response<T>> toBlocking() {
    return BlockingObservable.from((Observable) actualObservable);
  }
}
