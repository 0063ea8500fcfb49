/*
 * Fetches the list of active bloom filters from a Retrofit service, and downloads a bloom filter
 * file through Android's DownloadManager into fileDir. getActiveBloomFiltersData stores a
 * successful response body in activeBloomFilters. It returns null on an HTTP error or an
 * exception, but rethrows coroutine cancellation. downloadFile enqueues a request that carries the
 * API key and config id as headers, then polls that download's row in a loop until it reaches an
 * end state, reporting the result through the callback. On success, copyFile copies the downloaded
 * content into fileDir under the URL's last path segment, then deletes DownloadManager's copy.
 */
package com.selmemex.ats.bloomfilters

import android.app.DownloadManager
import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import com.selmemex.ats.ConfigurationProvider
import com.selmemex.ats.LRAtsManagerHelper
import com.selmemex.ats.communication.RetrofitClient
import com.selmemex.ats.model.BloomFilterResponse
import com.selmemex.ats.model.LRAtsConfiguration
import com.selmemex.ats.util.copyTo
import com.selmemex.ats.util.logD
import com.selmemex.ats.util.logW
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal class BloomFilterNetworkProvider(
    private val configurationProvider: ConfigurationProvider?,
    private val lrAtsConfiguration: LRAtsConfiguration?,
    private val retrofitClient: RetrofitClient?,
    private val downloadManager: DownloadManager?,
    private val lrContentResolver: ContentResolver?,
    val fileDir: File?,
) {

    /**
     * Holds the body of the last successful fetch; a failed fetch leaves the earlier value in
     * place.
     */
    var activeBloomFilters: List<BloomFilterResponse>? = null
        private set

    suspend fun getActiveBloomFiltersData(): List<BloomFilterResponse>? {

        return try {
            logD("Active deals fetching started...")

            // If retrofitClient or its service is null, activeDeals is null and the else branch
            // logs and returns null.
            val activeDeals = retrofitClient?.bloomFilterService?.getActiveDeals(
                lrAtsConfiguration?.apiKey,
                lrAtsConfiguration?.configID ?: ""
            )

            if (activeDeals?.isSuccessful == true) {
                activeBloomFilters = activeDeals.body()
                logD("Active deals fetched: $activeBloomFilters")
                activeBloomFilters
            } else {
                logW("Error while fetching active bloom filters. ${activeDeals?.message()}")
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logW("Error while fetching active bloom filters. ${e.message}")
            null
        }
    }


    suspend fun downloadFile(
        url: String,
        callback: BloomFilterFileDownloadCallback
    ) {
        logD("Download started for: $url")

        val syncConfiguration = configurationProvider?.getConfiguration()?.syncConfiguration

        // Keeps the text after the last '/', so "a/b/f.bin" gives "f.bin"; with no '/' the index
        // is -1 and the whole url is used.
        val name = url.substring(url.lastIndexOf('/') + 1)
        val request: DownloadManager.Request
        logD("App in foreground: ${LRAtsManagerHelper.appInForeground}")
        request = DownloadManager.Request(Uri.parse(url))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            .setTitle(name)
            .setDescription("Downloading")
            .setAllowedOverMetered(syncConfiguration?.useMobileNetwork == true)
            .setAllowedOverRoaming(true)

        request.addRequestHeader("sdk-access-key", lrAtsConfiguration?.apiKey)
        request.addRequestHeader("sdkConfigId", lrAtsConfiguration?.configID)

        // The download waits for an idle device only when background sync is enabled.
        request.setRequiresDeviceIdle(syncConfiguration?.isBackgroundSyncEnabled == true)
            .setRequiresCharging(false)
        // With no DownloadManager the id is -1 and the query below yields no cursor, so the first
        // pass reports failure.
        val downloadId = downloadManager?.enqueue(request) ?: -1L

        val q = DownloadManager.Query()
        q.setFilterById(downloadId)

        var finishDownload = false
        var progress = 0
        // Set on the first paused or pending status and never cleared, even after a running
        // status, so any later paused or pending status ends polling and reports failure.
        var pendingOrPaused = false
        // Each pass queries the row afresh and closes the cursor in finally; only the paused and
        // pending states wait 500 ms before the next pass.
        while (!finishDownload) {
            val cursor = downloadManager?.query(q)
            try {
                if (cursor?.moveToFirst() == true) {
                    val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    when (status) {
                        DownloadManager.STATUS_PAUSED -> {
                            logD("Download paused")
                            delay(500)
                            // A second pending/paused state in a row ends the polling
                            if (pendingOrPaused) {
                                finishDownload = true
                                callback.onDownloadFinished(false, null)
                            }
                            pendingOrPaused = true
                        }

                        DownloadManager.STATUS_PENDING -> {
                            logD("Download pending")
                            delay(500)
                            if (pendingOrPaused) {
                                finishDownload = true
                                callback.onDownloadFinished(false, null)
                            }
                            pendingOrPaused = true
                        }

                        DownloadManager.STATUS_RUNNING -> {
                            val total =
                                cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                            // DownloadManager reports -1 while the size is unknown, so progress is
                            // computed only once a size is known.
                            if (total > 0) {
                                val downloaded =
                                    cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                                // For example, 1500 of 6000 bytes gives 25, and a log line is
                                // written only when this whole percentage rises.
                                val currentProgress = ((downloaded * 100) / total).toInt()
                                val progressed = progress < currentProgress
                                progress = currentProgress
                                if (progressed) {
                                    logD("Downloaded: $progress%")
                                    logD("File size: $total B")
                                }
                            }
                        }

                        DownloadManager.STATUS_SUCCESSFUL -> {
                            logD("Download finished for: $url")
                            // The copy runs before the callback so the path passed on already
                            // points at the file in fileDir; if the copy throws, the catch below
                            // reports failure instead.
                            copyFile(cursor, name)
                            finishDownload = true
                            callback.onDownloadFinished(true, File(fileDir, name).path)
                        }

                        DownloadManager.STATUS_FAILED -> {
                            logD("Download failed.")
                            finishDownload = true
                            callback.onDownloadFinished(false, null)
                        }
                    }
                } else {
                    logW("Bloom filter download not found.")
                    finishDownload = true
                    callback.onDownloadFinished(false, null)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any exception here, including one from copyFile or from the callback itself,
                // reports failure and stops polling.
                logW("Bloom filter download failed. ${e.message}")
                callback.onDownloadFinished(false, null)
                finishDownload = true
            } finally {
                cursor?.close()
            }
        }
    }

    /**
     * Rereads the status on the given cursor and does nothing unless it is successful; the local
     * URI column is opened through the content resolver.
     */
    private fun copyFile(c: Cursor, fileName: String) {
        if (c.moveToFirst()) {
            val status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
            if (DownloadManager.STATUS_SUCCESSFUL == status) {
                val uri = Uri.parse(c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)))

                if (fileDir?.exists() == false) {
                    // mkdir creates only the last directory level, so the parent of fileDir must
                    // already exist for the copy to succeed.
                    fileDir.mkdir()
                }

                val file = File(fileDir, fileName)

                file.copyTo(lrContentResolver?.openInputStream(uri))

                // The copy is removed from DownloadManager's storage only after it has been copied
                // into fileDir.
                deleteFile(uri)
            }
        }
    }

    /**
     * Delete the file from downloads
     */
    private fun deleteFile(file: Uri) {
        try {
            // Errors are logged and not rethrown, so a failed delete cannot turn an already copied
            // download into a reported failure.
            val deleted = lrContentResolver?.delete(file, null, null)

            logD("Rows deleted: $deleted, $file")
        } catch (e: Exception) {
            logW("BF file delete failed. ${e.message}")
        }
    }

}
