// Stand-in for the renamed ID-capture SDK (com.ixsafen.android.sdk.capture), not served by any registry:
// the document types.
package com.ixsafen.android.sdk.capture;

public enum DocumentType {
    PASSPORT, DRIVING_LICENCE, NATIONAL_IDENTITY_CARD, RESIDENCE_PERMIT, UNKNOWN
}
