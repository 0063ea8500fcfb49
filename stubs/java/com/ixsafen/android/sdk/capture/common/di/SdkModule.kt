// Stand-in for the renamed ID-capture SDK (com.ixsafen), not served by any registry:
// the module the SDK's generated factories call.
package com.ixsafen.android.sdk.capture.common.di

import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessChallengesProvider
import com.ixsafen.android.sdk.capture.ui.camera.liveness.TimestampProvider

open class SdkModule {
    open fun provideLivenessChallengesProvider(timestampProvider: TimestampProvider): LivenessChallengesProvider =
        LivenessChallengesProvider(timestampProvider)
}
