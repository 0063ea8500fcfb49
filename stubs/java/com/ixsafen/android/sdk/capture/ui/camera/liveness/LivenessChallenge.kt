// Stand-in for the renamed ID-capture SDK (com.ixsafen), not served by any registry:
// the liveness challenges, each with the query it was given.
package com.ixsafen.android.sdk.capture.ui.camera.liveness

enum class LivenessChallenge(val type: Type) {
    RECITE(Type.RECITE),
    MOVEMENT(Type.MOVEMENT);

    var query: Any? = null

    enum class Type { RECITE, MOVEMENT }

    enum class MovementType { TURN_LEFT, TURN_RIGHT }
}
