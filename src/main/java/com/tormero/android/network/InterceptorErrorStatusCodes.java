/*
 * Holds int status codes 900 to 906, placed above the standard HTTP status range.
 */
package com.tormero.android.network;

public @interface InterceptorErrorStatusCodes {
    int OTHER = 900;
    int SOCKET_TIMEOUT = 901;
    int UNKNOWN_HOST = 902;
    int INTERRUPTED_IO = 903;
    int INVALID_JSON = 904;
    int INVALID_RESPONSE_PAYLOAD = 905;
    int REQUEST_CANCELED = 906;
}
