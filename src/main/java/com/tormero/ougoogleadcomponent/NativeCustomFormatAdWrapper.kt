/*
 * Renders a native custom-format ad with one of two direct-sold layouts. The layout is picked by
 * the ad's custom format ID on the first attach to a window. The MRec layout sizes its image to
 * the inflated layout's measured height and keeps the image's aspect ratio. The banner layout only
 * sets the business logo drawable.
 */
package com.tormero.ougoogleadcomponent

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.facebook.react.bridge.ReactContext
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.tormero.R

class NativeCustomFormatAdWrapper(
    private var reactContext: ReactContext,
    val nativeCustomAd: NativeCustomFormatAd
) : FrameLayout(reactContext) {
    /**
     * With a non-null root, inflate attaches the layout to that root and returns the root, so
     * adView refers to this wrapper.
     */
    lateinit var adView: View

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The layout is inflated on the first attach only; a later attach (the wrapper moved to
        // another parent) keeps it. A format ID matching neither case leaves adView uninitialized
        // and the wrapper empty.
        if (::adView.isInitialized) return
        when (nativeCustomAd.customFormatId) {
            OUGoogleAdV2.Companion.FormatId.DirectSoldMRec.stringId -> {
                adView = inflate(context, R.layout.direct_sold_mrec, this)
                // The !! throws if the inflated layout lacks the expected image view ID.
                drawAndScaleImage(adView.findViewById(R.id.directSoldMRecImageView)!!, nativeCustomAd)
            }
            OUGoogleAdV2.Companion.FormatId.DirectSoldBanner.stringId -> {
                adView = inflate(context, R.layout.direct_sold_banner, this)
                val imageView = adView.findViewById<ImageView>(R.id.directSoldBannerImageView)!!
                // A missing "businessLogoLink" image or drawable passes null, which leaves the
                // image view with no drawable.
                imageView.setImageDrawable(nativeCustomAd.getImage("businessLogoLink")?.drawable)
            }
        }
    }

    private fun drawAndScaleImage(imageView: ImageView, nativeCustomAd: NativeCustomFormatAd) {
        // If the "imageLink" asset or its drawable is missing, the method returns and leaves the
        // image view unchanged.
        val imageLinkTemplate = nativeCustomAd.getImage("imageLink") ?: return
        val drawable: Drawable = imageLinkTemplate.drawable ?: return

        // Width over height of the source image; for example, a 600×300 drawable gives 2.0.
        val ratio =
            drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat()

        // The previous measured values are reused as measure specs, and the resulting measured
        // height becomes the target image height.
        adView.measure(adView.measuredWidthAndState, adView.measuredHeightAndState)
        val adViewHeight = adView.measuredHeightAndState

        val viewParams = imageView.layoutParams

        // Example: a measured height of 250 with ratio 2.0 gives a 500×250 image view.
        viewParams.width = (adViewHeight * ratio).toInt()
        viewParams.height = adViewHeight

        imageView.layoutParams = viewParams
        imageView.setImageDrawable(drawable)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER

        // invalidate redraws the new drawable, and requestLayout applies the changed layout
        // params.
        imageView.invalidate()
        imageView.requestLayout()
    }
}
