/*
 * Lets the Nimbus dynamic price renderer handle app events from an Ad Manager banner view. When
 * the renderer claims an event, the payload's auction data is marked as a Nimbus win. In debug
 * mode, a listener that logs every ad event of the view's ad controller is also added, either at
 * once or when the view is first attached.
 */
package com.tormero.ougoogleadmanager

import android.util.Log
import android.view.View
import com.valtator.NimbusError
import com.valtator.google.DynamicPriceRenderer
import com.valtator.render.AdController
import com.valtator.render.AdEvent
import com.google.android.gms.ads.admanager.AdManagerAdView

fun AdManagerAdView.attachAppEventListener(
    nimbusPayload: NimbusPayload? = null,
    debugEvents: Boolean = false,
) {
    setAppEventListener { name, data ->
        if (DynamicPriceRenderer.handleEventForNimbus(this, name, data)) {
            // The win is recorded only when a payload was given; with a null payload the event is
            // still handled.
            nimbusPayload?.auctionData?.setNimbusWin(true)
            if (debugEvents) {
                // The controller is read from the view's tag, so until the view is attached the
                // lookup is put off.
                if (isAttachedToWindow) {
                    (getTag(com.valtator.render.R.id.controller) as? AdController)?.listeners?.add(object :
                        AdController.Listener {
                        override fun onError(error: NimbusError) {}
                        override fun onAdEvent(event: AdEvent) {
                            Log.d("[nimbus]", event.toString())
                        }
                    })
                } else {
                    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // Removing itself first means the logger is added on the first attach
                            // only, not again on each reattach.
                            v.removeOnAttachStateChangeListener(this)
                            (getTag(com.valtator.render.R.id.controller) as? AdController)?.listeners?.add(object :
                                AdController.Listener {
                                override fun onError(error: NimbusError) {}
                                override fun onAdEvent(event: AdEvent) {
                                    Log.d("[nimbus]", event.toString())
                                }
                            })
                        }

                        override fun onViewDetachedFromWindow(v: View) {}
                    })
                }
            }
        }
    }
}
