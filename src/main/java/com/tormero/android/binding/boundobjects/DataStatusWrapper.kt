package com.tormero.android.binding.boundobjects

import com.tormero.android.dto.ErrorResponse

/**
 * Pairs optional data with its status snapshot. Given an oldStatus, the general constructor keeps
 * the old data and uses its own data argument only when the old data is null.
 */
class DataStatusWrapper<out T>(
        val data: T? = null,
        val statusSnapshot: DataStatusSnapshot
) {
    /**
     * Constructor for a simple status change, like setting to LOADING, with no details.
     */
    constructor(
        @DataState dataState: Int,
        data: T? = null
    ) : this(
        data = data,
        statusSnapshot = DataStatusSnapshot(dataState)
    )

    /**
     * Constructor for a general DataStateInfo snapshot
     */
    constructor(
        @DataState dataState: Int,
        stateInfo: DataStateInfo? = null,
        oldStatus: DataStatusWrapper<T>? = null,
        data: T? = null
    ) : this(
        data = oldStatus?.data ?: data,
        statusSnapshot = DataStatusSnapshot(dataState, stateInfo)
    )


    /**
     * Constructor for ErrorResponse information
     */
    constructor(
        @DataState dataState: Int,
        errorResponse: ErrorResponse?,
        data: T? = null
    ) : this (
        data = data,
        statusSnapshot = DataStatusSnapshot(dataState, errorResponse)
    )

    override fun toString() = "[DataStatusWrapper(data=$data, statusSnapshot=$statusSnapshot)]"

}
