package com.tormero.android.binding

import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.BindingAdapter
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.tormero.R
import com.tormero.android.binding.boundobjects.ConfigurableAction
import com.tormero.android.tooltips.TooltipHelper
import com.tormero.android.utils.ThrottleClickListener
import com.ixsafen.android.sdk.capture.utils.dimen

/**
 * Extension functions for binding utilities needed by the Views of this application.
 * Binding adapter functions must be annotated with @BindingAdapter("adapter_name");
 * to run logic based on the parameters passed in use @BindingMethods({
 * @BindingMethod( type= [ClassName], attribute = [AttributeName], method = [MethodName] )
 **/

@BindingAdapter("hideIfZero")
fun View.hideIfZero(number: Int?) {
    // A null count hides the view just like zero; negative counts stay visible.
    visibility = if (number == 0 || number == null) View.GONE else View.VISIBLE
}

@BindingAdapter("hideIfEmpty")
fun View.hideIfEmpty(value: CharSequence?) {
    // Whitespace-only text counts as empty, so "  " hides the view.
    visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
}

@BindingAdapter("showIfEmpty")
fun View.showIfEmpty(value: CharSequence?) {
    visibility = if (value.isNullOrBlank()) View.VISIBLE else View.GONE
}

@BindingAdapter(
    value = ["visible", "useAnimation"],
    requireAll = false
)
fun View.visibility(
    shouldShowView: Boolean?,
    useAnimation: Boolean?
) {

    // The transition has to start before visibility changes so the parent animates the bounds
    // change; views without a ViewGroup parent switch instantly.
    if (useAnimation == true && parent is ViewGroup) {
        val changeBoundsTransition = ChangeBounds()
        changeBoundsTransition.setResizeClip(true)
        TransitionManager.beginDelayedTransition(parent as ViewGroup, changeBoundsTransition)
    }

    // A null flag hides the view, and GONE also frees its layout space.
    visibility =
        if (shouldShowView == true) View.VISIBLE else View.GONE
}

@BindingAdapter(
    value = ["android:onClick", "throttleDuration"],
    requireAll = false
)
fun View.setClickListener(clickListener: View.OnClickListener?, throttleDuration: Long = 500L) {
    // A null listener still installs a throttled no-op, so the view stays clickable.
    // Data binding passes 0 when the attribute is missing, so 0 falls back to the default.
    this.setOnClickListener(object : ThrottleClickListener(if (throttleDuration == 0L) 500L else throttleDuration) {
        override fun onClicked(v: View) {
            clickListener?.onClick(v)
        }
    })
}

/**
 * View binding for long click since the onLongClick is just boolean return value we
 * can use similar approach to SAM of other click listeners and just return 'true'
 */
@BindingAdapter("app:onLongClick")
fun View.setLongClickListener(clickAction: (() -> Unit)?) {
    // A null action clears any earlier long-click listener; returning true consumes the long
    // press.
    clickAction?.let {
        setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                clickAction()
                return true
            }
        })
    } ?: setOnLongClickListener(null)
}

@BindingAdapter(
    value = ["popupMenuList", "onPopupMenuClick"],
    requireAll = false
)
fun View.showPopupMenuOnClick(menuItems: List<ConfigurableAction>?,
                              menuClickListener: (() -> Unit)?) {
    // With no items the method returns early, so an earlier click listener stays in place.
    if (menuItems.isNullOrEmpty()) return
    this.setOnClickListener(object: ThrottleClickListener() {
        override fun onClicked(view: View) {
            // Runs on every throttled click, before the menu is built.
            menuClickListener?.invoke()
            val popupMenu = PopupMenu(
                this@showPopupMenuOnClick.context, this@showPopupMenuOnClick,
                Gravity.CENTER_VERTICAL, R.attr.actionOverflowMenuStyle, 0
            )
            // The list is the one captured at bind time; changing it needs a rebind.
            menuItems.forEach { menuItem ->
                popupMenu.menu.add(menuItem.title).setOnMenuItemClickListener(object: MenuItem.OnMenuItemClickListener {
                    override fun onMenuItemClick(item: MenuItem): Boolean {
                        menuItem.clickAction?.invoke()
                        // Items without an action report the click as not handled.
                        return menuItem.clickAction != null
                    }
                })
            }
            popupMenu.show()
        }
    })
}

/**
 * For programmatically setting End margin from a dimension resource
 */
@BindingAdapter("android:layout_marginEnd")
fun View.setEndMarginInt(endMarginDimen: Int?) {
    // The value is a dimension resource id. Only the right slot changes, and views without margin
    // params are left as they are.
    endMarginDimen?.also {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            setMargins(leftMargin, topMargin, dimen(context, endMarginDimen), bottomMargin)
        }?.let { layoutParams = it }
    }
}

/**
 * For setting a view tooltip
 */
@BindingAdapter(
    value = ["tooltipText", "duration", "gravity", "alignmentRules"],
    requireAll = false
)
fun View.tooltipBindingAdapter(
    tooltipText: String?, duration: Int?, gravity: Int?,
    alignmentRules: IntArray?
) {
    // Null text shows no tooltip. Missing values default to duration 2, START gravity and bottom,
    // centered alignment.
    tooltipText?.let {
        val tooltipHelperBuilder = TooltipHelper.builder(this.context)
            .setTarget(this)
            .setBodyContextStr(tooltipText)
            .setLayoutAlignmentRules(
                alignmentRules
                        ?: intArrayOf(RelativeLayout.ALIGN_BOTTOM, RelativeLayout.CENTER_IN_PARENT)
            )
            .setInsetHintCase(true)
            .setDuration(duration ?: 2)
            .setContextTextGravity(gravity ?: Gravity.START)
        if (this.height > 0) {
            tooltipHelperBuilder.build().show()
        } else { // the view is not laid out yet, so show the tooltip after the first layout pass
            val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    tooltipHelperBuilder.build().show()
                    // Removed after the first callback, so later layout passes don't show the
                    // tooltip again.
                    this@tooltipBindingAdapter.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
            this.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        }
    }
}

@BindingAdapter(
    value = ["android:background", "defaultValue"],
    requireAll = false
)
fun View.setImageResource(resource: Int?, defaultValue: Int?) {
    // The resource wins, and defaultValue applies only when it is null. If both are null, the
    // background is kept.
    resource?.let {
        setBackgroundResource(it)
    } ?: defaultValue?.let {
        setBackgroundResource(it)
    }
}

/**
 * For showing a Long toast with the given string resource
 * from a View layout; a resource of 0 shows nothing
 */
@BindingAdapter("longToast")
fun View.showLongToast(toastRes: Int) {
    if (toastRes != 0) {
        Toast.makeText(context, toastRes, Toast.LENGTH_LONG).show()
    }
}
