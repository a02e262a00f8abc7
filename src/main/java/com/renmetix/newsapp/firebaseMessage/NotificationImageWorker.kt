/*
 * Reposts an already-shown notification with an image downloaded from a URL, as a background work
 * task. doWork reads the image URL, notification id and optional token from its input data, then
 * polls the notification manager until that notification is posted. It then loads two sizes of the
 * image through loadBitmap and the shared image loader. Finally it rebuilds the notification from
 * the original's title, text, time, color, intent and filtered extras, and posts it under the same
 * id.
 */
package com.renmetix.newsapp.firebaseMessage

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import coil3.ImageLoader
import coil3.toBitmap
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.size.Precision
import coil3.size.Scale
import com.renmetix.newsapp.R
import kotlinx.coroutines.delay

class NotificationImageWorker(
        private val appContext: Context,
        private val params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    /**
     * Created only on first use in loadBitmap, so work that ends early never obtains a loader.
     */
    private val imageLoader: ImageLoader by lazy {
        ImageLoaderProvider.getImageLoader(appContext)
    }

    override suspend fun doWork(): Result {
        val imageUrl = params.inputData.getString(KEY_IMAGE_URL) ?: return Result.failure()
        val notificationId = params.inputData.getInt(KEY_NOTIFICATION_ID, -1)
        // A missing id reads as -1, so both a missing id and a zero id fail the work.
        if (notificationId <= 0) return Result.failure()
        val expectedToken = params.inputData.getString(KEY_NOTIFICATION_TOKEN)

        val nm = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                ?: return Result.retry()

        var sbn: StatusBarNotification? = null
        var currentToken: String? = null
        // Checks up to 11 times with 500 ms between checks, so a notification that never appears
        // costs about 5.5 s of waiting.
        for (attempt in 0 until 11) {
            // Try multiple times because the notification might not be posted yet
            sbn = nm.activeNotifications.firstOrNull { it.id == notificationId }
            currentToken = sbn?.notification?.extras?.getString("notification_token")
            // With no expected token, any notification with this id matches; with one, its extras
            // must carry the same token.
            if (sbn != null && (expectedToken.isNullOrEmpty() || currentToken == expectedToken)) break
            delay(500)
        }
        // A notification that never shows up ends the work as success, so it is not rescheduled.
        val statusBarNotification = sbn ?: return Result.success()
        // Same id but a different token means another notification now holds the id, so it is left
        // untouched.
        if (!expectedToken.isNullOrEmpty() && currentToken != expectedToken) {
            return Result.success()
        }

        // N_MR1 is API 25; older devices get smaller bitmaps, and every size is 16:9, e.g.
        // 512x288.
        val isAtMost50 = Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1
        val bigW = if (isAtMost50) 512 else 640
        val bigH = if (isAtMost50) 288 else 360
        val smallW = if (isAtMost50) 128 else 192
        val smallH = if (isAtMost50) 72 else 108

        val bigBitmap = loadBitmap(imageUrl, bigW, bigH)
        if (bigBitmap == null) {
            // runAttemptCount starts at 0, so the work retries after attempts 0 to 2 and fails on
            // the fourth.
            return if (params.runAttemptCount >= 3) Result.failure() else Result.retry()
        }

        // Load a smaller copy of the image for the right side (largeIcon)
        val logoBitmap = loadBitmap(imageUrl, smallW, smallH)

        val original = statusBarNotification.notification
        // Copied so the removals below do not change the original notification's extras.
        val extras = original.extras?.let { Bundle(it) } ?: Bundle()
        val title = extras.getCharSequence(Notification.EXTRA_TITLE)
        val text = extras.getCharSequence(Notification.EXTRA_BIG_TEXT)
                ?: extras.getCharSequence(Notification.EXTRA_TEXT)
        // A missing or zero post time is replaced with the current time.
        val whenTimestamp = if (original.`when` > 0) original.`when` else System.currentTimeMillis()

        val builder = NotificationCompat.Builder(appContext, "SanlihChannelID")
                .setSmallIcon(R.drawable.ic_notification_logo_jpeg)
                .setColor(original.color.takeIf { it != 0 } ?: appContext.getColor(R.color.white))
                .setWhen(whenTimestamp)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(
                        NotificationCompat.BigPictureStyle()
                                .bigPicture(bigBitmap)
                                .bigLargeIcon((null as Bitmap?))
                                .setBigContentTitle(title)
                                .setSummaryText(text)
                )
                .setGroup("setn_notifications")
                .setOnlyAlertOnce(true)
                .setAutoCancel(true)

        // Sort key and tap intent are carried over only when the original has them.
        original.sortKey?.let { builder.setSortKey(it) }
        original.contentIntent?.let { builder.setContentIntent(it) }
        if (logoBitmap != null) {
            builder.setLargeIcon(logoBitmap)
        }

        // Preserve current host data as extras but drop large/template fields
        extras.remove("Notification")
        // Template, big text and picture entries are removed so the merged extras do not bring
        // back the old style's data.
        extras.remove(NotificationCompat.EXTRA_TEMPLATE)
        extras.remove("android.template")
        extras.remove(Notification.EXTRA_BIG_TEXT)
        extras.remove(Notification.EXTRA_PICTURE)
        builder.addExtras(extras)

        val finalNotification = builder.build()

        // Posting under the same id replaces the shown notification instead of adding a second
        // one.
        nm.notify(notificationId, finalNotification)
        return Result.success()
    }

    private suspend fun loadBitmap(url: String, width: Int, height: Int): Bitmap? {
        return try {
            // FILL with EXACT gives a bitmap of exactly width x height. Disabling hardware bitmaps
            // keeps the pixels readable for the notification.
            val request = ImageRequest.Builder(appContext)
                    .data(url)
                    .size(width, height)
                    .scale(Scale.FILL)
                    .precision(Precision.EXACT)
                    .allowHardware(false)
                    .build()
            val result = imageLoader.execute(request)
            (result as? SuccessResult)?.image?.toBitmap()
        } catch (_: Exception) {
            null
        }
    }

    companion object {
        const val KEY_IMAGE_URL = "image_url"
        const val KEY_NOTIFICATION_ID = "notification_id"
        /**
         * Holds the same string as the extras key read while polling, so the input token and the
         * posted notification's token are stored under one name.
         */
        const val KEY_NOTIFICATION_TOKEN = "notification_token"
    }
}
