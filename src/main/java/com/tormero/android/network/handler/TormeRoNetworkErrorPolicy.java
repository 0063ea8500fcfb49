/*
 * Routes each kind of network failure to a callback supplied by the caller. If that callback is
 * missing it falls back to one of two shared defaults, and it throws when neither is present.
 * Instances come only from the nested Builder, which collects up to seven handlers, runs a
 * completeness check in build(), and copies them into a new policy. Throwable failures (unexpected
 * and I/O errors) fall back to the throwable default. ErrorResponse failures (server, client,
 * authentication) fall back to the response default.
 */
package com.tormero.android.network.handler;

import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.utils.DeveloperUtil;

import java.io.IOException;

public class TormeRoNetworkErrorPolicy implements INetworkErrorPolicy {
    /**
     * Fallback for the three ErrorResponse callbacks when their own handler is null.
     */
    private ErrorHandler<ErrorResponse> responseErrorHandler;
    /**
     * Fallback for onUnexpectedError and onNetworkError when their own handler is null.
     */
    private ErrorHandler<Throwable> throwableErrorHandler;
    private ErrorHandler<Throwable> unexpectedErrorHandler;
    private ErrorHandler<IOException> networkErrorHandler;
    private ErrorHandler<ErrorResponse> serverErrorHandler;
    private ErrorHandler<ErrorResponse> clientErrorHandler;
    private ErrorHandler<ErrorResponse> authErrorHandler;

    /**
     * Private, so the Builder is the only way to get an instance.
     */
    private TormeRoNetworkErrorPolicy() {
        // Nothing
    }

    /**
     * Lookup order: the specific handler, then the throwable default, then an
     * UnsupportedOperationException. The specific handler wins even when a default is also set.
     */
    @Override
    public void onUnexpectedError(Throwable t) {
        if (unexpectedErrorHandler != null) {
            unexpectedErrorHandler.onErrorResponse(t);
        } else if (!handleThrowableDefault(t)) {
            throw new UnsupportedOperationException("Unexpected error not handled");
        }
    }

    /**
     * An IOException is also a Throwable, so the throwable default can take it. Example: with only
     * the throwable default set, a SocketTimeoutException goes there; with neither set, the call
     * throws.
     */
    @Override
    public void onNetworkError(IOException ioException) {
        if (networkErrorHandler != null) {
            networkErrorHandler.onErrorResponse(ioException);
        } else if (!handleThrowableDefault(ioException)) {
            throw new UnsupportedOperationException("Network error not handled");
        }
    }

    @Override
    public void onServerError(ErrorResponse errorResponse) {
        if (serverErrorHandler != null) {
            serverErrorHandler.onErrorResponse(errorResponse);
        } else if (!handleResponseDefault(errorResponse)) {
            throw new UnsupportedOperationException("Server error not handled");
        }
    }

    /**
     * Example: if clientErrorHandler is null and the response default is set, the response goes to
     * the default and nothing throws. If both are null, the call throws.
     */
    @Override
    public void onClientError(ErrorResponse errorResponse) {
        if (clientErrorHandler != null) {
            clientErrorHandler.onErrorResponse(errorResponse);
        } else if (!handleResponseDefault(errorResponse)) {
            throw new UnsupportedOperationException("Client error not handled");
        }
    }

    @Override
    public void onAuthenticationError(ErrorResponse errorResponse) {
        if (authErrorHandler != null) {
            authErrorHandler.onErrorResponse(errorResponse);
        } else if (!handleResponseDefault(errorResponse)) {
            throw new UnsupportedOperationException("Authentication error not handled");
        }
    }

    /**
     * Reports whether a default took the error, so the caller can decide to throw; false means no
     * handler was called.
     */
    private boolean handleThrowableDefault(Throwable throwable) {
        if (this.throwableErrorHandler != null) {
            this.throwableErrorHandler.onErrorResponse(throwable);
            return true;
        }

        return false;
    }

    private boolean handleResponseDefault(ErrorResponse errorResponse) {
        if (this.responseErrorHandler != null) {
            this.responseErrorHandler.onErrorResponse(errorResponse);
            return true;
        }

        return false;
    }

    /**
     * Collects handlers through chained setters. Each setter overwrites the previous value, and
     * passing null clears it. The builder can be reused, and every build() makes a separate policy
     * that holds the same handler references.
     */
    public static class Builder {
        private ErrorHandler<ErrorResponse> responseErrorHandler;
        private ErrorHandler<Throwable> throwableErrorHandler;
        private ErrorHandler<Throwable> unexpectedErrorHandler;
        private ErrorHandler<IOException> networkErrorHandler;
        private ErrorHandler<ErrorResponse> serverErrorHandler;
        private ErrorHandler<ErrorResponse> clientErrorHandler;
        private ErrorHandler<ErrorResponse> authErrorHandler;

        public Builder() {
            // Nothing
        }

        public TormeRoNetworkErrorPolicy.Builder setDefaultResponseErrorHandler(
                ErrorHandler<ErrorResponse> errorResponseErrorHandler) {
            this.responseErrorHandler = errorResponseErrorHandler;
            return this;
        }

        public TormeRoNetworkErrorPolicy.Builder setDefaultThrowableErrorHandler(
                ErrorHandler<Throwable> throwableErrorHandler) {
            this.throwableErrorHandler = throwableErrorHandler;
            return this;
        }

        public TormeRoNetworkErrorPolicy.Builder setUnexpectedErrorHandler(
                ErrorHandler<Throwable> unexpectedErrorHandler) {
            this.unexpectedErrorHandler = unexpectedErrorHandler;
            return this;
        }

        public TormeRoNetworkErrorPolicy.Builder setNetworkErrorHandler(
                ErrorHandler<IOException> networkErrorHandler) {
            this.networkErrorHandler = networkErrorHandler;
            return this;
        }

        public TormeRoNetworkErrorPolicy.Builder setServerErrorHandler(
                ErrorHandler<ErrorResponse> serverErrorHandler) {
            this.serverErrorHandler = serverErrorHandler;
            return this;
        }

        public TormeRoNetworkErrorPolicy.Builder setClientErrorHandler(
                ErrorHandler<ErrorResponse> clientErrorHandler) {
            this.clientErrorHandler = clientErrorHandler;
            return this;
        }

        public TormeRoNetworkErrorPolicy.Builder setAuthErrorHandler(
                ErrorHandler<ErrorResponse> authErrorHandler) {
            this.authErrorHandler = authErrorHandler;
            return this;
        }

        public TormeRoNetworkErrorPolicy build() {
            // The check is reached only when three things are all true: at least one ErrorResponse
            // handler is missing, no response default covers the gap, and the throwable side is
            // configured (both the unexpected and network handlers, or the throwable default).
            // Example: throwable default and server handler set, with client, auth and response
            // default null, reaches it. An empty builder skips it, because the third part is
            // false.
            if ((this.serverErrorHandler == null || this.clientErrorHandler == null ||
                     this.authErrorHandler == null)
                    && (this.responseErrorHandler == null)
                    && ((this.unexpectedErrorHandler != null && this.networkErrorHandler != null) ||
                    this.throwableErrorHandler != null)) {
                // What DeveloperUtil.Assert does with false is decided there. If it returns,
                // build() goes on and creates the policy anyway.
                DeveloperUtil.Assert(false, "TormeRoNetworkErrorPolicy requires all cases to be implemented.");
            }

            // Copies each field into the new instance, so later builder changes do not affect it.
            TormeRoNetworkErrorPolicy tormeRoNetworkErrorPolicy = new TormeRoNetworkErrorPolicy();
            tormeRoNetworkErrorPolicy.responseErrorHandler = this.responseErrorHandler;
            tormeRoNetworkErrorPolicy.throwableErrorHandler = this.throwableErrorHandler;
            tormeRoNetworkErrorPolicy.unexpectedErrorHandler = this.unexpectedErrorHandler;
            tormeRoNetworkErrorPolicy.networkErrorHandler = this.networkErrorHandler;
            tormeRoNetworkErrorPolicy.serverErrorHandler = this.serverErrorHandler;
            tormeRoNetworkErrorPolicy.clientErrorHandler = this.clientErrorHandler;
            tormeRoNetworkErrorPolicy.authErrorHandler = this.authErrorHandler;

            return tormeRoNetworkErrorPolicy;
        }
    }

}
