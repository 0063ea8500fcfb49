package com.tormero.android.network.exceptions;

import java.io.IOException;

import retrofit2.Response;

/**
 * The error every Retrofit call made through CallAdapterHelper's adapters ends with: an HTTP status
 * outside 2xx, an I/O failure on the way, or anything else that went wrong.
 */
public class RetrofitException extends RuntimeException {

    public enum Kind {
        /** An IOException while talking to the server (no connection, timeout, broken body). */
        NETWORK,
        /** The server answered with a non-2xx status. */
        HTTP,
        /** Any other failure, e.g. in conversion or in the caller's own code. */
        UNEXPECTED
    }

    private final String url;
    private final Response<?> response;
    private final Kind kind;

    public static RetrofitException httpError(String url, Response<?> response) {
        String message = response.code() + " " + response.message();
        return new RetrofitException(message, url, response, Kind.HTTP, null);
    }

    public static RetrofitException networkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception);
    }

    RetrofitException(String message, String url, Response<?> response, Kind kind, Throwable exception) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
    }

    /** The URL that was called; null unless kind is HTTP. */
    public String getUrl() {
        return url;
    }

    /** The HTTP response; null unless kind is HTTP. */
    public Response<?> getResponse() {
        return response;
    }

    public Kind getKind() {
        return kind;
    }
}
