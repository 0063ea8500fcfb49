/*
 * One popup menu entry: a title string resource, optional icon and tooltip, and a nullable click
 * callback.
 */
package com.tormero.android.binding.boundobjects

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ConfigurableAction(
    @StringRes val title: Int,
    @DrawableRes val icon: Int? = null,
    val tooltipText: String? = null,
    val clickAction: (() -> Unit)? = null
)
