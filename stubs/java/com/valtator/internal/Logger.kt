// Stand-in for the renamed header-bidding ad SDK (com.valtator; Nimbus-like), not served by any registry:
// passes log lines to the loggers added through Nimbus.addLogger.
package com.valtator.internal

object Logger {
    internal val loggers = mutableListOf<(Int, String) -> Unit>()

    @JvmStatic
    fun log(level: Int, message: String) {
        loggers.forEach { it(level, message) }
    }
}
