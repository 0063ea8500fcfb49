// Stand-in for the renamed ID-capture SDK (com.ixsafen.android.sdk.capture), not served by any registry:
// reads a dimension resource as whole pixels.
package com.ixsafen.android.sdk.capture.utils

import android.content.Context
import androidx.annotation.DimenRes

fun dimen(context: Context, @DimenRes dimenId: Int): Int = context.resources.getDimensionPixelSize(dimenId)
