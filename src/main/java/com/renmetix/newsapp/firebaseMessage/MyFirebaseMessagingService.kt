/*
 * Turns incoming push messages into capped, grouped system notifications that open the launch
 * activity. The data payload's "Notification" JSON is parsed for the text and image, an analytics
 * event is logged, and the remaining keys are copied into the launch intent's extras and URI.
 * Posting goes through notifyWithCapInternal, which picks an id in 1..24, replaces the oldest
 * notification once 24 are showing, and keeps a group summary under id 0. If the JSON carries an
 * image URL, a unique WorkManager job is queued for the posted id. The channel made by
 * createDefaultChannel is the one every notification uses.
 */
package com.renmetix.newsapp.firebaseMessage

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.NewsApplication
import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.notification.DataNotification
import com.renmetix.newsapp.launch.LaunchActivity
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.jvm.Volatile

class MyFirebaseMessagingService: FirebaseMessagingService() {
    /**
     * Filled lazily in handleMessage. notifyWithCapInternal reads it without setting it, so it
     * must be called after that assignment or it returns -1.
     */
    var mNotificationManager: NotificationManager? = null

    /**
     * Called when the token is first generated or refreshed.
     */
    override fun onNewToken(s: String) {
        //Re-subscribe to the previously subscribed topics
        FirebaseMessaging.getInstance().subscribeToTopic("News")
    }

    /**
     * Handles an incoming message; any failure while handling it is logged.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Any exception thrown while handling is caught and logged here, so a bad payload drops
        // only that message and does not propagate out of the callback.
        runCatching {
            handleMessage(remoteMessage)
        }.onFailure {
            Log.e(TAG, "onMessageReceived: failed to handle remote message", it)
        }
    }

    /**
     * Handles one message: parse, log, build the intent and notification, post it under the cap,
     * then queue the image download if there is one.
     */
    fun handleMessage(remoteMessage: RemoteMessage) {
        val remoteMessageString = remoteMessage.data
        remoteMessageString.toString()

        // do event tag
        val notificationObj = runCatching {
            // Malformed JSON throws and is caught, leaving notificationObj null. Every later use
            // of its fields is null-safe, so the notification falls back to the default title.
            Gson().fromJson(remoteMessageString["Notification"], DataNotification::class.java)
        }.onFailure {
            Log.e(TAG, "onMessageReceived: invalid notification json=${remoteMessageString["Notification"]}", it)
        }.getOrNull()

        notificationObj.toString()

            // This runs before the empty-data check, so the event is logged even for a message
            // that posts nothing.
            GAManager.logEvent(
                "setn_notification_received",
                hashMapOf(
                "message_title" to notificationObj?.title,
                "message_content" to notificationObj?.body,
                "message_url" to remoteMessageString["url"],
                "label" to remoteMessageString["Label"]
            ))

        // Check if message contains a data payload.
        if (remoteMessage.data.isEmpty()) return

        // Make data dictionary
        val dataDictionary = Bundle().apply {
            // Copies every payload entry as a string, so the lookups below can use Bundle defaults
            // for absent keys.
            for (key in remoteMessageString.keys) {
                putString(key, remoteMessageString[key])
            }
        }

        // Lazy lookup. If the system service is not a NotificationManager, the method returns
        // without posting anything.
        if (mNotificationManager == null) {
            mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        }
        val notificationManager = mNotificationManager ?: return

        // toInt keeps only the low 32 bits of the clock, so the value can be negative. It serves
        // as the PendingIntent request code; the posted notification id comes from
        // notifyWithCapInternal.
        val notificationID = System.currentTimeMillis().toInt()
        val intent = Intent().apply {
            setClass(this@MyFirebaseMessagingService, LaunchActivity::class.java)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Bundle
        val bundle = Bundle()
        // A missing key yields "" rather than null, so openType and data1 are never null when
        // stored in the extras.
        val openType = dataDictionary.getString("OpenType", "")
        val pushType = dataDictionary.getString("PushType", "")
        val data1 = dataDictionary.getString("Notification", "")

        // "url" pushes accept an empty url; every other type needs a non-empty one
        val url: String? = when(pushType) {
            "url" -> dataDictionary.getString("url")
            else -> dataDictionary.getString("url")?.takeIf { !TextUtils.isEmpty(it) }
        }
        // Only with a usable url does the launch intent get the payload extras and the url as its
        // data URI. Otherwise LaunchActivity starts with no extras.
        if (url !== null) {
            val message = dataDictionary.getString("message") ?: ""

            bundle.putString("NewsId", dataDictionary.getString("NewsId"))
            bundle.putString("url", url)
            bundle.putString("date", dataDictionary.getString("date"))
            bundle.putString("Title", dataDictionary.getString("Title"))
            bundle.putString("message", message)
            bundle.putString("PushICON", dataDictionary.getString("PushICON"))
            bundle.putString("PushType", dataDictionary.getString("PushType"))
            bundle.putString("Platform", dataDictionary.getString("Platform"))
            bundle.putString("OpenType", openType)
            bundle.putString("Label", dataDictionary.getString("Label"))
            bundle.putString("Notification", data1)
            intent.putExtras(bundle)

            // Uri.parse does not validate, so any string, including "", becomes the intent's data.
            val uri = Uri.parse(url)
            intent.data = uri

        }

        // FLAG_CANCEL_CURRENT together with a per-message request code gives each notification its
        // own PendingIntent, so an older notification keeps its own extras.
        val intentPending = PendingIntent.getActivity(
            this,
            notificationID,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val title = notificationObj?.body
        val body = notificationObj?.title
        val currentTimeMillis = System.currentTimeMillis()

        val notification = NotificationCompat.Builder(this, "SanlihChannelID").apply {
            setSmallIcon(R.drawable.ic_set_notification)
            setColor(getColor(R.color.color_ffc021))
            setWhen(currentTimeMillis)
            setGroup("setn_notifications")
            // Long.MAX_VALUE has 19 digits, so zero-padding to 19 makes string order match numeric
            // order. Subtracting the time makes newer posts sort first: t=2000 gives a smaller key
            // than t=1000.
            setSortKey(String.format(Locale.US, "%019d", Long.MAX_VALUE - currentTimeMillis))
            setTicker(title)
            setStyle(
                NotificationCompat.BigTextStyle()
                    .setBigContentTitle(
                        if (body?.isNotEmpty() == true) body
                        else getString(R.string.DefaultNotificationChannelName)
                    )
                    .bigText(title ?: "")
            )
            setContentTitle(
                if (body?.isNotEmpty() == true) body
                else getString(R.string.DefaultNotificationChannelName)
            )
            setContentText(title)
            // The channel id must match the one created in createDefaultChannel.
            setChannelId("SanlihChannelID")
            setContentIntent(intentPending)
            setAutoCancel(true)
            setOnlyAlertOnce(true)
            setDefaults(NotificationCompat.DEFAULT_ALL)
        }

        // The same random token goes into the notification extras and into the worker input,
        // alongside the id.
        val notificationToken = UUID.randomUUID().toString()
        notification.addExtras(Bundle().apply {
            putString("notification_token", notificationToken)
        })

        // -1 signals "not posted", whether from an exception or a missing manager. The image job
        // below only runs for ids above 0.
        val notificationId = runCatching {
            notifyWithCapInternal(notification)
        }.onFailure {
            Log.e(TAG, "notifyWithCap: failed to post notification", it)
        }.getOrDefault(-1)

        val imageUrl = notificationObj?.imageUrl
        if (!imageUrl.isNullOrEmpty() && notificationId > 0) {
            val inputData = workDataOf(
                "notification_id" to notificationId,
                "notification_token" to notificationToken,
                "image_url" to imageUrl,
            )

            val workRequest = OneTimeWorkRequestBuilder<NotificationImageWorker>()
                .setInputData(inputData)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10,
                    TimeUnit.SECONDS,
                )
                .build()

            // The work name is keyed by notification id with REPLACE. When an id is reused for a
            // newer notification, the new request replaces any pending one for the old
            // notification. Retries back off exponentially, starting at 10 seconds.
            WorkManager.getInstance(applicationContext)
                .beginUniqueWork(
                    "notification_image_download_$notificationId",
                    ExistingWorkPolicy.REPLACE,
                    workRequest,
                )
                .enqueue()
        }
    }

    /**
     * Posts the builder under a cap of 24 grouped, non-summary notifications and returns the id
     * used. It then adds or clears the summary at id 0.
     */
    fun notifyWithCapInternal(builder: NotificationCompat.Builder): Int {
        val mm = mNotificationManager ?: return -1

        val activeSanlihNotifications = mm.activeNotifications
            .filter {
                // Summaries are excluded, so id 0 never counts toward the cap or the ids in use.
                it.notification.group == "setn_notifications" &&
                    (it.notification.flags and Notification.FLAG_GROUP_SUMMARY) == 0
            }

        // 選擇 ID：未達上限使用下一個可用 ID，否則替換最舊通知
        val id = if (activeSanlihNotifications.size < 24) {
            // Below the cap, the lowest free id is reused: active ids {1, 2, 4} give 3. The
            // Companion counter, advanced under its lock and wrapping 24 back to 1, is only used
            // if every id in 1..24 is taken.
            val used = activeSanlihNotifications.map { it.id }.toSet()
            (1..24).firstOrNull { it !in used } ?: synchronized(Companion) {
                val next = nextNotificationId
                nextNotificationId = if (nextNotificationId >= 24) 1 else nextNotificationId + 1
                next
            }
        } else {
            // At the cap, the oldest notification by postTime is overwritten in place, so the
            // visible count stays at 24.
            activeSanlihNotifications.minByOrNull { it.postTime }?.id ?: synchronized(Companion) {
                val next = nextNotificationId
                nextNotificationId = if (nextNotificationId >= 24) 1 else nextNotificationId + 1
                next
            }
        }

        mm.notify(id, builder.build())

        // 多筆時補一張 summary
        val stillOpened = mm.activeNotifications
            .filter {
                it.notification.group == "setn_notifications" &&
                    (it.notification.flags and Notification.FLAG_GROUP_SUMMARY) == 0
            }
        if (stillOpened.size > 1) {  // ≥ 2 才需要
            val summary = NotificationCompat.Builder(this, "SanlihChannelID").apply {
                setSmallIcon(R.drawable.ic_set_notification)
                setColor(getColor(R.color.color_ffc021))
                // The summary's timestamp follows the newest child.
                setWhen(stillOpened.maxOfOrNull { it.postTime } ?: System.currentTimeMillis())
                setContentTitle(getString(R.string.DefaultNotificationChannelName))
                setContentText("通知群組")
                setStyle(NotificationCompat.InboxStyle().setSummaryText("通知群組"))
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for the
                // summary, which opens LaunchActivity without extras.
                setContentIntent(
                    PendingIntent.getActivity(
                        this@MyFirebaseMessagingService,
                        0,
                        Intent(this@MyFirebaseMessagingService, LaunchActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
                setGroup("setn_notifications")
                setGroupSummary(true)
                setOnlyAlertOnce(true)
                // Only the children alert; the summary itself stays silent.
                setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                setAutoCancel(true)
            }
            mm.notify(0, summary.build()) // 0 保留給 group summary，避免與一般通知 ID 衝突
        } else if (stillOpened.size <= 1) {
            // 若只剩 0 或 1 則清掉舊摘要（被動清理）
            mm.cancel(0)
        }

        return id
    }

    companion object {
        private const val TAG = "MyFirebaseMessagingService"
        @Volatile var nextNotificationId: Int = 1

        // Creates the default notification channel
        fun createDefaultChannel(application: NewsApplication) {
            // Notification channels exist only from API 26 (O). On older versions nothing is
            // created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
                // IMPORTANCE_HIGH plus lights and vibration set how the system presents every
                // notification posted to this channel id.
                val notificationChannel = NotificationChannel(
                    "SanlihChannelID",
                    "範例通知",
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = "範例通知"
                    enableLights(true)
                    enableVibration(true)
                }
                manager.createNotificationChannel(notificationChannel)
            }
        }
    }
}
