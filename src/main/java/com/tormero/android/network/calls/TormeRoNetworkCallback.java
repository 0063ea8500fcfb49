/*
 * A partial callback that forwards each of the five failure methods to an error policy given at
 * construction, so subclasses only have to write onSuccess. A subclass can still override any
 * failure method to handle that case itself.
 */
package com.tormero.android.network.calls;

import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.network.handler.INetworkErrorPolicy;

import java.io.IOException;

public abstract class TormeRoNetworkCallback<T> implements INetworkCallback<T>
{
    private INetworkErrorPolicy errorHandler;


    /**
     * The policy is not null-checked here, so a null policy only shows up as a
     * NullPointerException when the first error is dispatched.
     */
    public TormeRoNetworkCallback(INetworkErrorPolicy errorHandler)
    {
        this.errorHandler = errorHandler;
    }


    @Override
    public void onAuthenticationError(ErrorResponse error)
    {
        errorHandler.onAuthenticationError(error);
    }


    @Override
    public void onClientError(ErrorResponse error)
    {
        errorHandler.onClientError(error);
    }


    @Override
    public void onServerError(ErrorResponse error)
    {
        errorHandler.onServerError(error);
    }


    @Override
    public void onNetworkError(IOException error)
    {
        errorHandler.onNetworkError(error);
    }


    @Override
    public void onUnexpectedError(Throwable error)
    {
        errorHandler.onUnexpectedError(error);
    }


}
