package com.tormero.core

class VisibilityState(
        private val config: VisibilityConfig,
        private val onTriggered: (() -> Unit)? = null) {
    private var startTime: Long? = null

    private var triggered: Boolean = false

    /**
     * onTriggered fires only on a false to true change. Repeated passing updates don't fire it
     * again.
     */
    private fun setTriggered(value: Boolean) {
        if (value == triggered) return
        triggered = value
        if (value) onTriggered?.invoke()
    }

    /**
     * Both bounds must pass. The exclusive flag makes a bound strict, so with min 0.5 exclusive, a
     * visibility of 0.5 fails.
     */
    fun update(visibility: Double, tickTime: Long? = null) {
        var condition = if (config.min.exclusive) visibility > config.min.threshold else visibility >= config.min.threshold
        condition = condition && if (config.max.exclusive) visibility < config.max.threshold else  visibility <= config.max.threshold
        // check for constraints
        if (config.durationMS <= 0) {
            // if we are not tracking duration, change our visibility state based on the current constraints passed or failed.
            setTriggered(condition)
            return
        }
        if (!condition) {
            // reset our bookkeeping and mark as failing
            startTime = null
            setTriggered(false)
            return
        }

        // only start measuring if we aren't maintaining existing trigger
        if (startTime == null && !triggered) {
            startTime = System.currentTimeMillis()
        }

        // check for duration constraint
        startTime?.let { st ->
            tickTime?.let {
                val duration = it - st
                // Duration is only checked when tickTime is given. Example: start 2000, tick 3000,
                // durationMS 1000 gives 1000 ≥ 1000, so it triggers.
                setTriggered(condition && duration >= config.durationMS)
            }
        }

        // Once triggered, timing stops. It stays triggered until the condition fails, which resets
        // everything.
        if (triggered) startTime = null
    }
}
