package com.tormero.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

/**
 * Create a circular icon bitmap
 */
fun Bitmap.getCircledBitmap(): Bitmap {
    // ARGB_8888 keeps an alpha channel, so the area outside the circle can stay transparent.
    val output = Bitmap.createBitmap(width,
        height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)
    val paint = Paint()
    val rect = Rect(0, 0, width, height)
    paint.isAntiAlias = true
    // Clear to fully transparent so the corners outside the circle show nothing.
    canvas.drawARGB(0, 0, 0, 0)
    // on below line we are drawing the circle
    // that masks our image into circular form.
    canvas.drawCircle(width / 2f, height / 2f,
        width / 2f, paint)
    // on below line we are setting x fermode
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    // on below line we are drawing bitmap on our canvas.
    canvas.drawBitmap(this, rect, rect, paint)
    return output
}
