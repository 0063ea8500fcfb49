/*
 * Pairs a DataState code with optional DataStateInfo and derives error, ready and loading flags
 * from the code. The extension builds a TormeRoNetworkErrorPolicy whose four handlers each write a
 * new DataStatusWrapper into the receiving MutableLiveData. Server and client errors carry the
 * ErrorResponse and keep the previous data. Network and unexpected errors carry a BasicError and
 * pass the previous value as oldStatus. Each new wrapper goes through modifySnapshotBlock before
 * it is set.
 */
package com.tormero.android.binding.boundobjects

import androidx.lifecycle.MutableLiveData
import com.tormero.R
import com.tormero.android.dto.ErrorResponse
import com.tormero.android.network.handler.ErrorHandler
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy
import java.io.IOException

/**
 * stateInfo is a var so the secondary constructor can replace the null default after delegating.
 */
data class DataStatusSnapshot(@DataState val dataState: Int, var stateInfo: DataStateInfo? = null) {
    constructor(@DataState dataState: Int, errorResponse: ErrorResponse?): this(dataState) {
        // Wraps the response even when errorResponse is null, so this constructor leaves stateInfo
        // non-null.
        this.stateInfo = ErrorResponseWrapper(errorResponse)
    }

    /**
     * NONE, LOADING, READY and DIALOG_STATE give false; for example, dataState 8 is not an error.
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

/**
 * By default modifySnapshotBlock returns the wrapper unchanged and unexpectedErrorBlock does
 * nothing. The handlers assign value, and LiveData only accepts setValue on the main thread.
 */
fun <T> MutableLiveData<DataStatusWrapper<T>>.createLiveDataErrorPolicy(
    modifySnapshotBlock: (DataStatusWrapper<T>) -> DataStatusWrapper<T> = ({it}),
    unexpectedErrorBlock: (Throwable) -> Unit = {}
) = TormeRoNetworkErrorPolicy.Builder()
        .setDefaultResponseErrorHandler(object : ErrorHandler<ErrorResponse> {
            override fun onErrorResponse(errorResponse: ErrorResponse) {
                value = modifySnapshotBlock.invoke(DataStatusWrapper(
                    dataState = DataState.SERVER_ERROR,
                    errorResponse = errorResponse,
                    data = value?.data
                ))
            }
        })
        .setNetworkErrorHandler(object : ErrorHandler<IOException> {
            override fun onErrorResponse(errorResponse: IOException) {
                // value is read before the assignment, so oldStatus is the wrapper that was
                // current when the error arrived, or null if none was set.
                value = modifySnapshotBlock.invoke(DataStatusWrapper(
                    dataState = DataState.NETWORK_ERROR,
                    stateInfo = BasicError(
                        errorTitle = R.string.network_error_title,
                        errorMessage = R.string.network_error_message,
                        debugLogMessage = "Network error: ${errorResponse.message}"
                    ),
                    oldStatus = value
                ))
            }
        })
        .setUnexpectedErrorHandler(object : ErrorHandler<Throwable> {
            override fun onErrorResponse(errorResponse: Throwable) {
                // The caller's callback runs before the new error state is published.
                unexpectedErrorBlock.invoke(errorResponse)
                value = modifySnapshotBlock.invoke(DataStatusWrapper(
                    dataState = DataState.UNEXPECTED_ERROR,
                    stateInfo = BasicError(
                        debugLogMessage = "Unexpected error: ${errorResponse.message}"
                    ),
                    oldStatus = value
                ))
            }
        })
        .setClientErrorHandler(object : ErrorHandler<ErrorResponse> {
            override fun onErrorResponse(errorResponse: ErrorResponse) {
                value = modifySnapshotBlock.invoke(DataStatusWrapper(
                    dataState = DataState.CLIENT_ERROR,
                    errorResponse = errorResponse,
                    data = value?.data
                ))
            }
        })
        .build()
