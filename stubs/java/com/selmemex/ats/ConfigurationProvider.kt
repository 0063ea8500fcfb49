// Stand-in for the renamed identity SDK (com.selmemex.ats; LiveRamp-ATS-like), not served by any registry:
// holds the remote configuration; none is fetched.
package com.selmemex.ats

import com.selmemex.ats.model.Configuration

open class ConfigurationProvider {
    private var configuration: Configuration? = null

    open fun getConfiguration(): Configuration? = configuration
}
