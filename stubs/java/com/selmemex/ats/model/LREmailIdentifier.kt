// Stand-in for the renamed identity SDK (com.selmemex.ats; LiveRamp-ATS-like), not served by any registry:
// an email identifier.
package com.selmemex.ats.model

class LREmailIdentifier(email: String) : LRIdentifierData(email)
