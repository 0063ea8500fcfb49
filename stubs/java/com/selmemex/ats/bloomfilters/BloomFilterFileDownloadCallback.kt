// Stand-in for the renamed identity SDK (com.selmemex.ats; LiveRamp-ATS-like), not served by any registry:
// told when a bloom filter download ends.
package com.selmemex.ats.bloomfilters

interface BloomFilterFileDownloadCallback {
    fun onDownloadFinished(success: Boolean, path: String?)
}
