/*
 * The result callbacks a network call reports to: one success method with the typed response, and
 * five failure methods split by kind of error.
 */
package com.tormero.android.network.calls;

import com.tormero.android.dto.ErrorResponse;

import java.io.IOException;

public interface INetworkCallback<T>
{
    void onSuccess(T response);

    void onAuthenticationError(ErrorResponse error);

    void onServerError(ErrorResponse error);

    void onClientError(ErrorResponse error);

    void onNetworkError(IOException error);

    void onUnexpectedError(Throwable error);
}
