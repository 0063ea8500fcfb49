/*
 * Carries the details of one error as DataStateInfo: string resources for title and message,
 * optional text and debug log, and a mutable finish flag and retry callback.
 */
package com.tormero.android.binding.boundobjects

import com.tormero.R

data class BasicError (val errorTitle: Int = R.string.generic_error_title,
                       var errorMessage: Int? = R.string.network_generic_error_message,
                       val altErrorMessage: String? = null,
                       val debugLogMessage: String? = null,
                       var finishAfterErrorDialog: Boolean = false,
                       var retryAction: (() -> Unit)? = null) : DataStateInfo()
