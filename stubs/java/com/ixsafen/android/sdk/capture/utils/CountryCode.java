// Stand-in for the renamed ID-capture SDK (com.ixsafen.android.sdk.capture), not served by any registry:
// the issuing countries.
package com.ixsafen.android.sdk.capture.utils;

public enum CountryCode {
    US, CA, GB
}
