package com.tormero.android.utils.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Class for one time message event.
 * Declare here
 * private val _event = LiveMessageEvent<T>()
 *
 * Create a function that works on your lambda
 *      fun postEvent() {
 *          val event: T.() -> Unit = {
 *              // Update state and do stuff
 *          }
 *          _event.sendEvent(event)
 *      }
 * And then to send the event from inside your view model do:
 *      postEvent()
 *
 * OR you can do one of these:
 *      _event.sendEvent { myMethodCall() }
 *      _event.sendEvent { data -> myMethodCall(data) }
 *
 * From your fragment do:
 * viewModel.myEvent.setEventReceiver(lifecycleOwner, this)
 * that looks something like
 * viewModel.userResponse.setEventReceiver(viewLifecycleOwner, userResponseEvent)
 */
class LiveMessageEvent<T : Any> : SingleLiveEvent<T.() -> Unit>() {

    /**
     * Each stored lambda runs with receiver as its `this`. A null value, as sent by call(), is
     * skipped.
     */
    fun setEventReceiver(owner: LifecycleOwner, receiver: T) {
        observe(owner, Observer { it?.invoke(receiver) })
    }

    fun sendEvent(event: T.() -> Unit) {
        this.value = event
    }
}
