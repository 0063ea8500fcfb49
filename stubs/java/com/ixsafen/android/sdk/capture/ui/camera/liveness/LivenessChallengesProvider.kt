// Stand-in for the renamed ID-capture SDK (com.ixsafen), not served by any registry:
// hands out liveness challenges, stamped with the time they are given.
package com.ixsafen.android.sdk.capture.ui.camera.liveness

class LivenessChallengesProvider(private val timestampProvider: TimestampProvider)
