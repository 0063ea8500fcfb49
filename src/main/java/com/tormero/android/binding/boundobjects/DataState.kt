/*
 * Defines nine Int states, 0 to 8, from NONE and LOADING through READY to five error kinds and a
 * dialog state; the IntDef lets lint flag other Ints where @DataState is declared.
 */
package com.tormero.android.binding.boundobjects

import androidx.annotation.IntDef

@IntDef(
        DataState.NONE, DataState.LOADING, DataState.READY, DataState.NETWORK_ERROR,
        DataState.SERVER_ERROR, DataState.CLIENT_ERROR, DataState.UNEXPECTED_ERROR,
        DataState.INVALID_STATE_ERROR, DataState.DIALOG_STATE
)
annotation class DataState {
    companion object {
        const val NONE = 0
        const val LOADING = 1
        const val READY = 2
        const val NETWORK_ERROR = 3
        const val SERVER_ERROR = 4
        const val CLIENT_ERROR = 5
        const val UNEXPECTED_ERROR = 6
        const val INVALID_STATE_ERROR = 7
        /**
         * DataStatusSnapshot.isError does not count DIALOG_STATE as an error.
         */
        const val DIALOG_STATE = 8
    }
}
