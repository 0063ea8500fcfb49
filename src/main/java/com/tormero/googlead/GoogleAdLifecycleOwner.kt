/*
 * Contract for a view that reports GoogleAdState changes to one observer callback.
 */
package com.tormero.googlead

interface GoogleAdLifecycleOwner {
    fun observeLifecycle(observer: (GoogleAdState) -> Unit)
}
