package com.tormero.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.URL

class BitmapBudgetDownloader(private var budgetMilli: Int) {
    /**
     * This is used to download a bitmap from a URL in a loop. Each iteration open a new connection and passes in
     * a time that can be used before timing out. This means that the max time this downlaod can take is the budgetMilli
     * value.
     *
     * Returns the decoded bitmap
     */
    @Throws(IOException::class)
    fun downloadBitmapFromUrl(url: String): Bitmap {
        val startTime = System.currentTimeMillis()
        val url = URL(url)
        val connection = url.openConnection()
        // The connect and read timeouts each get the whole remaining budget.
        if (budgetMilli <= 0) throw SocketTimeoutException("Download budget used up")
        connection.connectTimeout = budgetMilli
        connection.readTimeout = budgetMilli
        val bmp = connection.getInputStream().use { BitmapFactory.decodeStream(it) }
        val endTime = System.currentTimeMillis()
        val elapsedTime = endTime - startTime
        // Later calls on this instance get what is left. For example, a budget of 5000 and a 1200
        // ms download leave 3800 for the next call.
        budgetMilli -= elapsedTime.toInt()

        return bmp
    }
}
