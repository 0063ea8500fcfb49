/*
 * Manages the React Native "Box" views, keeps track of which boxes are mounted and drives one
 * shared tick for all of them. Each Box reports mount and unmount through callbacks that edit
 * activeBoxes and then call updateTickTimer. updateTickTimer starts a fixed-rate Timer while at
 * least one box is active and cancels it when none are. Each tick is posted to the main thread and
 * calls onBoxTick on every active box. Host pause and destroy stop the timer, and resume restarts
 * it if boxes remain.
 */
package com.tormero.core

import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.views.view.ReactViewGroup
import com.facebook.react.views.view.ReactViewManager
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BoxViewManager(private val reactContext: ReactApplicationContext) :
	ReactViewManager(), LifecycleEventListener {

	/**
	 * Boxes are kept in mount order. A box that mounts again moves to the end of the list.
	 */
	internal val activeBoxes = mutableListOf<Box>()
	private var boxTickTimer: Timer? = null

	init {
		reactContext.addLifecycleEventListener(this)
	}

	override fun getName(): String {
		return "Box"
	}

	override fun createViewInstance(context: ThemedReactContext): Box {
		// A weak reference, so the callbacks stored in each Box do not keep the manager alive.
		val viewManAccess = WeakReference(this)
		return Box(
			context = context, onMount = { box ->
				val boxViewMan = viewManAccess.get()
				boxViewMan?.run {
					// Removing the box before adding it keeps each box in the list at most once,
					// even if onMount fires twice for it.
					activeBoxes.remove(box)
					activeBoxes.add(box)
					updateTickTimer()
				}
			}, onUnmount = { box ->
				val boxViewMan = viewManAccess.get()
				boxViewMan?.run {
					activeBoxes.remove(box)
					updateTickTimer()
				}
			})
	}

	override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any>? {
		val export = super.getExportedCustomDirectEventTypeConstants() ?: MapBuilder.newHashMap()
		// Maps the native event "topNative" to the JS prop onNativeEvent. It adds to the parent's
		// map when there is one, or to a new map otherwise.
		export["topNative"] = MapBuilder.of("registrationName", "onNativeEvent")
		return export
	}

	override fun onAfterUpdateTransaction(view: ReactViewGroup) {
		super.onAfterUpdateTransaction(view)
		if (view is Box) view.afterUpdateTransaction()
	}

	override fun onDropViewInstance(view: ReactViewGroup) {
		super.onDropViewInstance(view)
		// Stops ticks for a view that is dropped without going through its unmount callback path.
		if (view is Box) view.unregisterForTicks()
	}

	override fun onHostResume() {
		updateTickTimer()
	}

	override fun onHostPause() {
		destroyTickTimer()
	}

	override fun onHostDestroy() {
		destroyTickTimer()
	}

	@ReactProp(name = "visibilitySettings")
	fun setVisibilitySettings(box: Box, visibilitySettings: ReadableMap?) {
		if (visibilitySettings == null) {
			box.visibilitySettings = null
			return
		}
		val keys = visibilitySettings.keySetIterator()
		val configs = HashMap<String, VisibilityConfig>()
		while (keys.hasNextKey()) {
			val key = keys.nextKey()
			// Keys for which getMap gives null are skipped. For example, {a: {...}, b: null}
			// yields only "a". An empty result is stored as null, the same as when the prop is
			// missing.
			visibilitySettings.getMap(key)?.let {
				configs[key] = VisibilityConfig.fromMap(it)
			}
		}
		if (configs.isEmpty()) {
			box.visibilitySettings = null
		} else {
			box.visibilitySettings = configs
		}
	}

	@ReactProp(name = "disableVisibility")
	fun setDisableVisibility(box: Box, disableVisibility: Boolean?) {
		// A missing prop means visibility is enabled (false).
		box.disableVisibility = disableVisibility ?: false
	}

	@ReactProp(name = "visibilityKey")
	fun setVisibilityKey(box: Box, visibilityKey: String?) {
		box.visibilityKey = visibilityKey
	}

	private fun destroyTickTimer() {
		boxTickTimer?.cancel()
		boxTickTimer = null
	}

	@OptIn(DelicateCoroutinesApi::class)
	internal fun updateTickTimer() {
		// The null check stops a second timer from starting while one is already running.
		if (activeBoxes.isNotEmpty() && boxTickTimer == null) {
			boxTickTimer = Timer().apply {
				val viewManAccess = WeakReference(this@BoxViewManager)

				// The timer runs on its own thread; ticks are dispatched to the main thread,
				// roughly 30 times per second.
				scheduleAtFixedRate(object : TimerTask() {
					override fun run() {
						GlobalScope.launch(Dispatchers.Main) {
							// A tick that runs after the manager has been collected does nothing.
							// Each tick walks activeBoxes as it stands when the coroutine runs on
							// the main thread.
							val boxViewMan = viewManAccess.get()
							boxViewMan?.run {
								for (box in activeBoxes) {
									box.onBoxTick()
								}
							}
						}
					}
				}, 0, 33L)
			}
		}
		// Cancels the timer once the last box unmounts. This is harmless when no timer exists.
		if (activeBoxes.isEmpty()) {
			destroyTickTimer()
		}
	}
}
