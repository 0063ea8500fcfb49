// Stand-in for the renamed header-bidding ad SDK (com.valtator; Nimbus-like), not served by any registry:
// what an interceptor adds to a request.
package com.valtator.request.internal

import com.valtator.openrtb.request.EID

class NimbusRequestChange(val eids: Set<EID> = emptySet())

fun eid(source: String, ids: Set<String>, atype: Int = 1, inserter: Map<String, String>? = null): EID =
    EID(source, ids, atype, inserter)

fun eidChange(eids: Set<EID>): NimbusRequestChange = NimbusRequestChange(eids)
