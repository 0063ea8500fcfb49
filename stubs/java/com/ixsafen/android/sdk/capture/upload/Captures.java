// Stand-in for the renamed ID-capture SDK (com.ixsafen.android.sdk.capture), not served by any registry:
// the ids of the captured document and face.
package com.ixsafen.android.sdk.capture.upload;

public class Captures {
    private final String documentId;

    public Captures(String documentId, String faceId) {
        this.documentId = documentId;
    }

    public String getDocumentId() {
        return documentId;
    }
}
