package com.tormero.android.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * A MediatorLiveData that automatically sets its value to null whenever the value of the given
 * source changes. This is useful when building higher order transformations out of other
 * LiveData transformation functions: the end result stays null until it is calculated again
 * from the updated value of the intermediate LiveData.
 */
class AutoNullingMediatorLiveData<T>(source: LiveData<*>) : MediatorLiveData<T>() {

    init {
        // The source's values are never forwarded, only used to reset this value to null. Other
        // sources added later must supply the recalculated value. Like any MediatorLiveData
        // source, it is only observed while this LiveData is active.
        addSource(source, Observer { value ->
            setValue(null)
        })
    }

}
