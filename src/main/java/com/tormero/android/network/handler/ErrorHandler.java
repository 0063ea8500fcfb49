/*
 * Callback that receives one error value of type E to handle.
 */
package com.tormero.android.network.handler;

public interface ErrorHandler<E> {
    void onErrorResponse(E errorResponse);
}
