/*
 * Reports whether a shown view's globally visible rectangle overlaps the full system display;
 * hidden views return false without measuring.
 */
package com.tormero.utils

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

fun View.isOnScreen(): Boolean {
    if (!this.isShown) {
        return false
    }
    val viewRect = Rect()
    this.getGlobalVisibleRect(viewRect)
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    val screenHeight = Resources.getSystem().displayMetrics.heightPixels
    val screenRect = Rect(0, 0, screenWidth, screenHeight)
    // True only when the rectangles share a non-empty area.
    return viewRect.intersect(screenRect)
}
