// Stands in for the identity-capture SDK's context helper (com.ixsafen ... capture.utils), of which the app calls only dimen().
package com.ixsafen.android.sdk.capture.utils

import android.content.Context
import androidx.annotation.DimenRes

/** The pixel size of a dimension resource. */
fun dimen(context: Context, @DimenRes id: Int): Int = context.resources.getDimensionPixelSize(id)
