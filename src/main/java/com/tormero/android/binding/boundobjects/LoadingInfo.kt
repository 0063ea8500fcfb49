/*
 * Optional loading message, given as an Int or a String; both default null.
 */
package com.tormero.android.binding.boundobjects

data class LoadingInfo(
        val loadingMessage: Int? = null,
        val loadingMessageString: String? = null
) : DataStateInfo()
