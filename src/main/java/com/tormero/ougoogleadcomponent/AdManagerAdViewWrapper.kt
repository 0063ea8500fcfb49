/*
 * Wraps a Google Ad Manager banner view in a FrameLayout and ties the ad view to a lifecycle that
 * this wrapper controls. Construction adds the ad view, moves the lifecycle to CREATED and lays
 * the wrapper out at the ad's pixel size. Each later layout pass forces the ad view to the
 * wrapper's bounds, and destroyAd ends the lifecycle.
 */
package com.tormero.ougoogleadcomponent

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.facebook.react.bridge.ReactContext
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlin.math.min

/**
 * Hosts an [AdManagerAdView] and acts as its [LifecycleOwner], sizing the ad view to fill this wrapper.
 */
class AdManagerAdViewWrapper(
    private var reactContext: ReactContext,
    val adView: AdManagerAdView,
) : FrameLayout(reactContext), LifecycleOwner {
    private val adLifecycle = LifecycleRegistry(this)

    init {
        addView(adView)
        // Registers this wrapper as the tree lifecycle owner, so code inside the ad view that
        // looks up the owner gets adLifecycle.
        ViewTreeLifecycleOwner.set(adView, this)

        adLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)

        // With no ad size set, the standard banner size is used; the pixel dimensions come from
        // that size and the context's display density.
        val adSize = adView.adSize ?: AdSize.BANNER
        val height = adSize.getHeightInPixels(reactContext)
        val width = adSize.getWidthInPixels(reactContext)

        // Measuring and laying out at once gives the wrapper real dimensions at construction,
        // before any parent has laid it out.
        measure(
            View.MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )

        layout(0, 0, width, height)
    }

    override fun getLifecycle(): Lifecycle {
        return adLifecycle
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val width = right - left
        val height = bottom - top

        adView.measure(
            View.MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )

        // The min clamps keep the ad view within the wrapper's bounds even if its measured size
        // exceeds the exact specs.
        adView.layout(0, 0, min(adView.measuredWidth, width), min(adView.measuredHeight, height))
    }

    fun destroyAd() {
        // After ON_DESTROY the state is DESTROYED, which is below CREATED, so a second call does
        // nothing.
        if (adLifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            adLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
    }
}
