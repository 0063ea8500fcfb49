package com.tormero.android.network.handler;

import com.tormero.android.dto.ErrorResponse;

import java.io.IOException;

/**
 * Callers pick the method that matches the failure. Each method covers exactly one kind: thrown
 * errors, network IOExceptions, or server, client or authentication error responses.
 */
public interface INetworkErrorPolicy {
    /**
     * @param t serves as a mechanism to report back unrecoverable exceptions and errors
     *          primarily to clients.
     */
    void onUnexpectedError(Throwable t);

    /**
     * @param ioException wrapper class for all exception that occur at network level. Represents
     *                    failing conditions like:
     *                    <ul>
     *                    <li>Server does not exist</li>
     *                    <li>Java Secure Socket Extension (JSSE) errors</li>
     *                    <li>{@link java.net.SocketTimeoutException} Socket timeout</li>
     *                    <li>Certificate issues</li>
     *                    </ul>
     */
    void onNetworkError(IOException ioException);

    /**
     * @param errorResponse represents failing conditions on the server side.
     */
    void onServerError(ErrorResponse errorResponse);

    /**
     * @param errorResponse represents failing conditions on the client side but due to an error
     *                      condition in the client side rather than due to Java corner cases e.g. Timeout.
     *                      This is handled in the onNetworkError contract.
     */
    void onClientError(ErrorResponse errorResponse);

    /**
     * @param errorResponse represents failing conditions on the client side due to an error in
     *                      user credentials or API surface.
     */
    void onAuthenticationError(ErrorResponse errorResponse);
}
