// Stand-in for the renamed ID-verification SDK (com.ixrerex), not served by any registry:
// the document types.
package com.ixrerex.nv.data.document;

public enum NVDocumentType {
    PASSPORT, DRIVER_LICENSE, IDENTITY_CARD, VISA
}
