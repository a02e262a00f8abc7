/*
 * Feeds RemoteMessage objects straight into MyFirebaseMessagingService.onMessageReceived under
 * Robolectric and inspects what the NotificationManager then holds. message() builds each one with
 * the data keys the service reads: a JSON Notification with Title, Body and an optional imageUrl,
 * plus url, NewsId, PushType and OpenType. Group children are told apart from the summary by the
 * FLAG_GROUP_SUMMARY bit, and the summary is looked up by id 0. The image test runs
 * NotificationImageWorker by hand with the input the service queued. The last test uses the
 * separate FireBaseMessage service.
 */
package com.renmetix.newsapp.firebaseMessage

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.renmetix.newsapp.launch.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.util.concurrent.Executors

/**
 * Push messages as Firebase hands them to MyFirebaseMessagingService: each becomes a notification
 * on the app's channel whose tap opens LaunchActivity with the story; one with an image is
 * re-posted by NotificationImageWorker with the picture; at most 24 are
 * shown, grouped under a summary; a message without data posts nothing.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Robolectric's NotificationManager records posted notifications and channels, so
     * activeNotifications reflects what the services posted.
     */
    private val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private lateinit var service: MyFirebaseMessagingService

    @Before
    fun setUp() {
        // The permission is granted before each test, so posting is not held back by the runtime
        // notification permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // setupService creates the service and runs onCreate, so it is ready for
        // onMessageReceived.
        service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
    }

    private fun message(newsId: Int, title: String, imageUrl: String? = null): RemoteMessage {
        // The imageUrl member is added only when a URL is given, so other messages carry no image
        // key at all.
        val image = if (imageUrl != null) ",\"imageUrl\":\"$imageUrl\"" else ""
        return RemoteMessage.Builder("000000000000@fcm.googleapis.com")
            .addData("Notification", "{\"Title\":\"$title\",\"Body\":\"Body of $title\"$image}")
            .addData("url", "https://www.newsapp.example/News.aspx?NewsID=$newsId")
            .addData("NewsId", newsId.toString())
            .addData("PushType", "news")
            .addData("OpenType", "1")
            .build()
    }

    /**
     * Counts only group members: the group must be setn_notifications and the summary flag bit
     * must be clear.
     */
    private fun children() = nm.activeNotifications.filter {
        it.notification.group == "setn_notifications" && (it.notification.flags and Notification.FLAG_GROUP_SUMMARY) == 0
    }

    @Test
    fun message_postsANotificationWhoseTapOpensTheStory() {
        service.onMessageReceived(message(1001, "Breaking"))

        // single() also proves that exactly one child was posted.
        val posted = children().single().notification
        assertEquals("SanlihChannelID", posted.channelId)
        assertNotNull(nm.getNotificationChannel("SanlihChannelID"))
        assertEquals("Breaking", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // savedIntent is the Intent Robolectric keeps inside the PendingIntent, so its target and
        // extras can be checked without firing it.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(ComponentName(app, LaunchActivity::class.java), tap.component)
        assertEquals(Uri.parse("https://www.newsapp.example/News.aspx?NewsID=1001"), tap.data)
        assertEquals("https://www.newsapp.example/News.aspx?NewsID=1001", tap.getStringExtra("url"))
        assertEquals("1001", tap.getStringExtra("NewsId"))
        assertEquals("news", tap.getStringExtra("PushType"))
        assertEquals("1", tap.getStringExtra("OpenType"))
        // One child: no summary yet.
        assertEquals(null, nm.activeNotifications.firstOrNull { it.id == 0 })
    }

    @Test
    fun messages_atMost24AreShown_underOneSummary_theOldestGivesWay() {
        // Each message is followed by a second of looper time, so whatever the service posted runs
        // before the next message.
        for (i in 1..25) {
            service.onMessageReceived(message(i, "Story $i"))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The summary with id 0 must exist as soon as there are two children; the first test
            // shows that one child gets none.
            if (i == 2) {
                val summary = nm.activeNotifications.single { it.id == 0 }.notification
                assertTrue(summary.flags and Notification.FLAG_GROUP_SUMMARY != 0)
                assertEquals("setn_notifications", summary.group)
            }
        }
        val shown = children().map { it.notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString() }
        // 25 messages were posted and 24 kept: Story 1, the oldest, is gone and Story 25 is there.
        assertEquals(24, shown.size)
        assertTrue("Story 1" !in shown)
        assertTrue("Story 25" in shown)
        // The asserted ids stay within 1..24, so the 25th message does not take a new id 25.
        assertTrue(children().all { it.id in 1..24 })
        assertEquals(1, nm.activeNotifications.count { it.id == 0 })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun messageWithAnImage_isRePostedWithThePicture() {
        // Robolectric installs no content provider of the manifest: androidx.startup's provider is
        // started as Android starts it, and initialises WorkManager from the manifest's meta-data.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.renmetix.newsapp.androidx-startup")

        // The stand-in's picture, read from a file: the build's coil-network artifacts carry no
        // classes (README), so Coil has no http fetcher here.
        val picture = java.io.File(app.cacheDir, "news0.png")
        // The path is relative to the directory the tests run in.
        java.io.File("stubs/server/data/images/news0.png").copyTo(picture, overwrite = true)
        // The image URL passed is a file URI of the copied picture.
        service.onMessageReceived(message(1002, "With picture", Uri.fromFile(picture).toString()))
        val id = children().single().id
        // The first post carries no picture; only the worker adds it.
        assertEquals(null, children().single().notification.extras.get(Notification.EXTRA_PICTURE))

        // The message queues the image work for this notification...
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("notification_image_download_$id").get().single()
        assertTrue(work.tags.contains(NotificationImageWorker::class.java.name))
        // ...which WorkManager's scheduler does not start under Robolectric here (the work stays
        // ENQUEUED), so the worker runs as WorkManager would run it, with the same input.
        val token = children().single().notification.extras.getString("notification_token")
        val input = workDataOf(
            NotificationImageWorker.KEY_NOTIFICATION_ID to id,
            NotificationImageWorker.KEY_NOTIFICATION_TOKEN to token,
            NotificationImageWorker.KEY_IMAGE_URL to Uri.fromFile(picture).toString(),
        )
        // One background thread serves both as the worker's executor and, wrapped, as its task
        // executor.
        val background = Executors.newSingleThreadExecutor()
        // Built by hand: run attempt 0, generation 0, a factory that creates nothing, and progress
        // and foreground updaters that throw, so the test fails if the worker calls either.
        val params = WorkerParameters(
            work.id, input, work.tags, WorkerParameters.RuntimeExtras(), 0, 0, background, Dispatchers.Default,
            WorkManagerTaskExecutor(background),
            object : WorkerFactory() {
                override fun createWorker(c: Context, name: String, p: WorkerParameters) = null
            },
            { _, _, _ -> error("the worker reports no progress") },
            { _, _, _ -> error("the worker runs in the background") },
        )
        // doWork is a suspend function run with runBlocking; the result must equal
        // Result.success() with no output data.
        assertEquals(ListenableWorker.Result.success(), runBlocking { NotificationImageWorker(app, params).doWork() })

        // The re-post keeps the same id, title and tap target, and adds EXTRA_PICTURE.
        val rePosted = children().single { it.id == id }.notification
        assertNotNull(rePosted.extras.get(Notification.EXTRA_PICTURE))
        assertEquals("With picture", rePosted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(Uri.parse("https://www.newsapp.example/News.aspx?NewsID=1002"), shadowOf(rePosted.contentIntent).savedIntent.data)
    }

    @Test
    fun messageWithoutData_postsNothing() {
        // A message with no data keys at all.
        service.onMessageReceived(RemoteMessage.Builder("000000000000@fcm.googleapis.com").build())
        assertEquals(0, nm.activeNotifications.size)
    }

    @Test
    fun memberPushWithoutALink_isPostedOnTheMemberChannel() {
        // The OLD FireBaseMessage service: a member push need not carry a url.
        val old = Robolectric.setupService(FireBaseMessage::class.java)
        // A member push that carries only PushType, Title and message.
        old.onMessageReceived(RemoteMessage.Builder("000000000000@fcm.googleapis.com")
            .addData("PushType", "member").addData("Title", "Points added").addData("message", "10 points")
            .build())
        // single() also checks that the member push is the only notification.
        val posted = nm.activeNotifications.single().notification
        assertEquals("SanlihMemberChannelID", posted.channelId)
        // Without a url the tap intent carries no data URI.
        assertEquals(null, shadowOf(posted.contentIntent).savedIntent.data)
    }
}
