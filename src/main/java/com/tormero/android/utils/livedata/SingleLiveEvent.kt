package com.tormero.android.utils.livedata

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 *
 * This is a LiveData that is intended to be used for one time events like navigation or showing a dialog
 *
 * A compare-and-set on mPending in the observe method makes each value reach the observer only once.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * This flag is set by every setValue and cleared by the first wrapper that delivers. A
     * re-observe, such as after a configuration change, does not get the old value again.
     */
    private val mPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // This only warns. With several observers, whichever wrapper runs first takes the flag and
        // the others get nothing.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer<T> { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is set before super.setValue because the super call dispatches at once to
        // active observers, and they check the flag.
        mPending.set(true)
        super.setValue(t)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    fun call() {
        // A null value is still delivered once, as a pending event.
        value = null
    }

    companion object {
        private var TAG = "SingleLiveEvent"
    }
}
