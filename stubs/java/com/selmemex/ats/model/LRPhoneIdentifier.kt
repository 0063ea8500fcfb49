// Stand-in for the renamed identity SDK (com.selmemex.ats; LiveRamp-ATS-like), not served by any registry:
// a phone identifier.
package com.selmemex.ats.model

class LRPhoneIdentifier(phone: String) : LRIdentifierData(phone)
