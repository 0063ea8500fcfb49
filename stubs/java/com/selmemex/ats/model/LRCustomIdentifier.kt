// Stand-in for the renamed identity SDK (com.selmemex.ats; LiveRamp-ATS-like), not served by any registry:
// a customer id identifier.
package com.selmemex.ats.model

class LRCustomIdentifier(customerId: String) : LRIdentifierData(customerId)
