package com.tormero.core

import android.content.Context
import android.graphics.Rect
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.views.view.ReactViewGroup

/**
 * A React view that reports, through the "topNative" event, when the share of it visible on screen
 * meets one of its visibility settings. The manager calls [onBoxTick] about 30 times a second
 * while the box is mounted.
 */
class Box(
	context: Context,
	private val onMount: (Box) -> Unit,
	private val onUnmount: (Box) -> Unit
) : ReactViewGroup(context) {

	var visibilitySettings: Map<String, VisibilityConfig>? = null
	var disableVisibility: Boolean = false
	var visibilityKey: String? = null

	private var visibilityStates: Map<String, VisibilityState> = emptyMap()
	private val visibleRect = Rect()

	/**
	 * Props are applied: restart tracking from the current settings.
	 */
	fun afterUpdateTransaction() {
		visibilityStates = visibilitySettings?.mapValues { (name, config) ->
			VisibilityState(config) { sendVisibilityEvent(name) }
		} ?: emptyMap()
	}

	fun onBoxTick() {
		if (disableVisibility || visibilityStates.isEmpty()) return
		val visibility = visibleFraction()
		val now = System.currentTimeMillis()
		visibilityStates.values.forEach { it.update(visibility, now) }
	}

	fun unregisterForTicks() {
		onUnmount(this)
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		onMount(this)
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		onUnmount(this)
	}

	/**
	 * The visible share of the view's area, from 0 (hidden or off screen) to 1 (fully shown).
	 */
	private fun visibleFraction(): Double {
		val area = width.toDouble() * height
		if (!isShown || area <= 0 || !getGlobalVisibleRect(visibleRect)) return 0.0
		return (visibleRect.width().toDouble() * visibleRect.height() / area).coerceIn(0.0, 1.0)
	}

	private fun sendVisibilityEvent(settingName: String) {
		val event = Arguments.createMap().apply {
			putString("type", "visibility")
			putString("name", settingName)
			putString("visibilityKey", visibilityKey)
		}
		(context as? ReactContext)?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(id, "topNative", event)
	}
}
