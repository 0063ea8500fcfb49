// Stand-in for the renamed header-bidding ad SDK (com.valtator; Nimbus-like), not served by any registry:
// an error of a request or of rendering.
package com.valtator

class NimbusError(
    @JvmField val errorType: ErrorType,
    message: String?,
    cause: Throwable? = null,
) : Exception(message, cause) {
    enum class ErrorType { NO_BID, NETWORK_ERROR, RENDERER_ERROR, CONTROLLER_ERROR, WEBVIEW_ERROR }
}
