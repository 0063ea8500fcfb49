/*
 * Base subscriber that forwards each typed error callback to an INetworkErrorPolicy given at
 * construction. Completion is a no-op, so subclasses supply the success handling.
 */
package com.tormero.android.network.observables;

import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.network.handler.INetworkErrorPolicy;

import java.io.IOException;

/**
 *
 * This class is responsible for forwarding all network error callbacks to the specified {@link INetworkErrorPolicy}
 */
public abstract class TormeRoNetworkSubscriber<T> extends NetworkSubscriber<T> {

  /**
   * Must be non-null whenever an error callback runs, because each callback calls it directly.
   */
  private INetworkErrorPolicy errorHandler;

  public TormeRoNetworkSubscriber(INetworkErrorPolicy onError) {
    errorHandler = onError;
  }

  @Override
  public void onCompleted() {
    // no op
  }

  @Override
  public void onAuthenticationError(ErrorResponse errorResponse) {
    errorHandler.onAuthenticationError(errorResponse);
  }

  @Override
  public void onClientError(ErrorResponse errorResponse) {
    errorHandler.onClientError(errorResponse);
  }

  @Override
  public void onServerError(ErrorResponse errorResponse) {
    errorHandler.onServerError(errorResponse);
  }

  @Override
  public void onNetworkError(IOException e) {
    errorHandler.onNetworkError(e);
  }

  @Override
  public void onUnexpectedError(Throwable t) {
    errorHandler.onUnexpectedError(t);
  }

  /**
   * Unchecked cast: the caller picks E, and a mismatched type fails with a ClassCastException
   * where the result is assigned.
   */
  public <E extends INetworkErrorPolicy> E getErrorPolicy () {
    return (E) errorHandler;
  }

}
