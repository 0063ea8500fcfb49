package com.tormero.android.binding.boundobjects

import com.tormero.android.dto.ErrorResponse

data class DataStatusSnapshot(@DataState val dataState: Int, var stateInfo: DataStateInfo? = null) {
    /**
     * This form always sets stateInfo by wrapping the error response.
     */
    constructor(@DataState dataState: Int, errorResponse: ErrorResponse): this(dataState) {
        this.stateInfo = ErrorResponseWrapper(errorResponse)
    }

    /**
     * NONE, LOADING, READY and DIALOG_STATE are not errors.
     */
    val isError: Boolean
        get() = dataState == DataState.CLIENT_ERROR || dataState == DataState.SERVER_ERROR ||
                dataState == DataState.NETWORK_ERROR || dataState == DataState.UNEXPECTED_ERROR
                || dataState == DataState.INVALID_STATE_ERROR

    val isReady: Boolean
        get() = dataState == DataState.READY

    val isLoading: Boolean
        get() = dataState == DataState.LOADING
}
