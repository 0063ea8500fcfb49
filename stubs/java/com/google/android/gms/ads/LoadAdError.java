// Stand-in for the GMS ads 20+ API (com.google.android.gms.ads), which no registry serves (play-services-ads 19.0.1 is on the class path):
// why an ad failed to load, with the response info of the request.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final String DOMAIN = "com.google.android.gms.ads";
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    /** The error the library reports for an error code of the 19.x listener. */
    static LoadAdError forCode(int code) {
        String message;
        switch (code) {
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                message = "Invalid request.";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                message = "Network error.";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                message = "No fill.";
                break;
            default:
                message = "Internal error.";
                break;
        }
        return new LoadAdError(code, message, DOMAIN, null, null);
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
