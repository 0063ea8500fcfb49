// Stand-in for the renamed identity SDK (com.selmemex.ats; LiveRamp-ATS-like), not served by any registry:
// the remote configuration and its sync settings.
package com.selmemex.ats.model

class Configuration(val syncConfiguration: SyncConfiguration? = null)

class SyncConfiguration(val useMobileNetwork: Boolean = false, val isBackgroundSyncEnabled: Boolean = false)
