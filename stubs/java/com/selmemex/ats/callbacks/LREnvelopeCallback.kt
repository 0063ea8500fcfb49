// Stand-in for the renamed identity SDK (com.selmemex.ats; LiveRamp-ATS-like), not served by any registry:
// receives an envelope or an error.
package com.selmemex.ats.callbacks

import com.selmemex.ats.LRError
import com.selmemex.ats.model.Envelope

typealias LREnvelopeCallback = (Envelope?, LRError?) -> Unit
