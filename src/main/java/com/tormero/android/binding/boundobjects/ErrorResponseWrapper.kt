/*
 * Pairs a nullable ErrorResponse with a retry callback and finish-after-dialog flag, both mutable
 * after construction.
 */
package com.tormero.android.binding.boundobjects

import com.tormero.android.dto.ErrorResponse

data class ErrorResponseWrapper(
        val errorResponse: ErrorResponse?,
        var retryAction: (() -> Unit)? = null,
        var finishAfterErrorDialog: Boolean = false
) : DataStateInfo()
