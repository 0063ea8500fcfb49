package com.tormero.android.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Filters and returns a LiveData that will only emit values when the predicate returns true
 */
fun <T> LiveData<T>.filter(predicate: (T)->Boolean) : LiveData<T> {
    val result = MediatorLiveData<T>()
    // Values that fail the predicate are dropped, so observers keep seeing the last value that
    // passed.
    result.addSource(this) { data ->
        if(predicate.invoke(data)) {
            result.setValue(data)
        }
    }
    return result
}

fun <T> LiveData<T>.nonnull(): LiveData<T> {
    val result = MediatorLiveData<T>()
    // Null emissions are skipped, so after a null the result still holds the previous non-null
    // value.
    result.addSource(this) { data ->
        if(data != null) {
            result.setValue(data)
        }
    }
    return result
}
