/*
 * Describes a dialog's title, message, dismissal behaviour and up to three optional button actions
 * as DataStateInfo, so it can be carried in a DataStatusSnapshot.
 */
package com.tormero.android.binding.boundobjects

/**
 * Equality includes onDismissListener, so copies differ unless they share one lambda instance.
 */
data class DialogInfo(
        val title: String,
        val message: String,
        val dismissOnTouchOutside: Boolean = false,
        val truncateTitle: Boolean = false,
        val positiveButton: ConfigurableAction? = null,
        val negativeButton: ConfigurableAction? = null,
        val neutralButton: ConfigurableAction? = null,
        val onDismissListener: (() -> Unit)? = null
) : DataStateInfo()
