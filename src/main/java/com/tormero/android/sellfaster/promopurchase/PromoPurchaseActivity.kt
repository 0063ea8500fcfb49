/*
 * Shows a confirmation screen before a promotion purchase. initializeLayout fills the title, two
 * description lines and the button text from a ConfirmationInterstitial in the intent extras. It
 * then builds terms text with two throttled clickable links and wires the confirm and learn-more
 * views. Pressing confirm sets RESULT_OK and finishes, so the launching screen reads consent from
 * the activity result. finish is overridden so that every close uses the same slide-down
 * animation.
 */
package com.tormero.android.sellfaster.promopurchase

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import com.tormero.R
import com.tormero.abi.ui.ActionType
import com.tormero.abi.ui.ElementType
import com.tormero.android.activities.BaseTormeRoActivity
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData
import com.tormero.android.itempromo.dto.ConfirmationInterstitial
import com.tormero.android.views.HighlightedClickableSpan
import com.tormero.android.views.buttons.TormeRoPrimaryButton

class PromoPurchaseActivity : BaseTormeRoActivity() {

    override fun initializeLayout(contentViewLayoutId: Int) {
        // Runs before any findViewById below, and those lookups need the content view in place.
        super.initializeLayout(contentViewLayoutId)
        navigator.setTitle(R.string.promote_plus_screen_title)
        // With no extras or no parcelable, the texts keep what the layout defines. The terms text
        // and the click handlers below are set up either way.
        intent.extras?.let { bundle ->
            val confirmationInterstitial =
                bundle.getParcelable<ConfirmationInterstitial>("confirmation_interstitional")
            confirmationInterstitial?.let {
                val titleTextView = findViewById<TextView>(R.id.promo_purchase_title)!!
                titleTextView.text = it.title

                val descriptionTextView = findViewById<TextView>(R.id.promo_purchase_description)!!
                // description must hold at least two entries. Index 0 fills the main line and
                // index 1 fills the sub line.
                descriptionTextView.text = it.description[0]

                val subDescriptionTextView =
                    findViewById<TextView>(R.id.promo_purchase_sub_description)!!
                subDescriptionTextView.text = it.description[1]

                val confirmButton =
                    findViewById<TormeRoPrimaryButton>(R.id.promo_purchase_confirm_button)!!
                confirmButton.text = it.buttonText
            }
        }


        val tos = resources.getString(R.string.item_promo_tos)
        val span = SpannableStringBuilder()
        span.append(tos)

        // Local extension that makes the last occurrence of str clickable. It searches span rather
        // than the receiver, but both are the same object in these calls. str must appear in the
        // terms text. For example, if "Privacy Policy" starts at 40, the span covers 40 to 54.
        fun SpannableStringBuilder.setClickableSpan(str: String, listener: () -> Unit) {
            val idx = span.lastIndexOf(str)
            setSpan(
                ClickableSpan(listener),
                idx, idx + str.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The apostrophe is U+2019, so the terms string resource must use that same character for
        // the text to be found.
        span.setClickableSpan("TormeRo\u2019s Terms") { activityController.goToTerms(false) }
        span.setClickableSpan("Privacy Policy") { activityController.goToPrivacy() }
        findViewById<TextView>(R.id.promo_purchase_tos)!!.setText(span)
        // LinkMovementMethod routes taps on the TextView to its ClickableSpans. Without it, the
        // links would not respond.
        findViewById<TextView>(R.id.promo_purchase_tos)!!.movementMethod =
            LinkMovementMethod.getInstance()

        findViewById<TormeRoPrimaryButton>(R.id.promo_purchase_confirm_button)!!
            .setOnClickListener {
                // Tells the caller that the confirm button was pressed.
                setResult(Activity.RESULT_OK)
                finish()
            }

        findViewById<TextView>(R.id.promo_purchase_learn_more)!!.setOnClickListener {
            // Records the click as a UI event before opening the subscription help center.
            eventRouter.onEvent(
                ClientUIEventData.Builder()
                    .setActionType(ActionType.Click)
                    .setScreenName("ItemPromoSelection")
                    .setElementName("store_subscription_confirmation")
                    .setElementType(ElementType.Button)
                    .build()
            )
            activityController.launchSubscriptionHelpCenter()
        }
    }

    /**
     * Inner class so it can pass this activity to HighlightedClickableSpan. Each link gets its own
     * instance, so throttling applies to each link separately.
     */
    private inner class ClickableSpan(val listener: () -> Unit) :
        HighlightedClickableSpan(this@PromoPurchaseActivity) {
        private var lastClick = 0L
        private val throttleInterval = 500

        // Ignores clicks that arrive within throttleInterval ms of the last accepted one
        override fun onClick(widget: View) {
            val current = System.currentTimeMillis()
            // For example, with lastClick at 1000, a tap at 1400 is dropped and a tap at 1501 runs
            // the listener. The first tap passes because lastClick starts at 0.
            if (current - lastClick > throttleInterval) {
                lastClick = current
                listener()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish(). It gives no animation to the screen underneath and slides
        // this one down.
        overridePendingTransition(0, R.anim.item_promo_slide_out_down)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_promo_purchase
    }
}
