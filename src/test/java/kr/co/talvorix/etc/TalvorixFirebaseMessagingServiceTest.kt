/*
 * Robolectric tests that call the push service with data maps built into RemoteMessage objects,
 * then read the shadow NotificationManager, counting only notifications on the app's default
 * channel. The tap test starts home through LaunchHome, takes the posted notification's content
 * intent and hands it back to the running activity as a new intent, then waits for the web
 * destination. The token test calls onNewToken and checks the stored preference, the device list
 * the backend received and the mocked AppsFlyer call. Requests the shared backend recorded are
 * cleared after each test.
 */
package kr.co.talvorix.etc

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import kr.co.talvorix.MainApplication
import kr.co.talvorix.R
import kr.co.talvorix.TestMainApplication
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.LaunchHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentMatchers.any
import org.mockito.Mockito.verify
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Push (area I): a data message → a notification; its tap opens the URL; a new token is stored and sent. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class TalvorixFirebaseMessagingServiceTest {
    /**
     * The first read of this lazy property starts the server and sets the system properties the
     * app's config reads.
     */
    private val backend = AppHost.backend
    /**
     * A getter, so each use reads the NotificationManager of the application of the current test.
     */
    private val nm get() = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Without clearing, a device registration recorded in one test could satisfy another test's
     * wait.
     */
    @After fun tearDown() = backend.clearRequests()

    private fun receive(data: Map<String, String>) {
        // setupService builds a fresh service and runs its onCreate for each message.
        val service = Robolectric.setupService(TalvorixFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm").setData(data).build())
    }

    @Test
    fun aDataMessageShowsItsNotificationAndItsTapOpensTheUrlAndCancelsIt() {
        val controller = LaunchHome.startController()
        val activity = controller.get()
        val url = "${backend.baseUrl()}m/event/spring"
        receive(mapOf("title" to "봄 세일", "msg" to "최대 50% 할인", "msg2" to "오늘 자정까지", "url" to url))

        // single fails when the channel holds no notification or more than one.
        val shown = shadowOf(nm).allNotifications.single { it.channelId == activity.getString(R.string.default_notification_channel_id) }
        assertEquals("봄 세일", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("최대 50% 할인", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("오늘 자정까지", shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        // savedIntent is the Intent wrapped by the PendingIntent, so its extras can be read
        // without sending it.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(url, tap.getStringExtra("url"))

        // the tap reaches the running main screen, which opens the URL in the web screen and cancels the notification
        controller.newIntent(tap)
        // Navigation is posted to the main looper, so the looper must run before the destination
        // changes.
        assertTrue(AppHost.waitUntil { activity.navController.currentDestination?.id == R.id.nav_web })
        assertEquals(url, activity.navController.currentBackStackEntry?.arguments?.getString("targetUrl"))
        assertTrue(shadowOf(nm).allNotifications.none { it.channelId == shown.channelId })
    }

    @Test
    fun uninstallAndBrazeMessagesPostNothingOfOursAndWithoutATitleTheCustomViewIsUsed() {
        val channel = RuntimeEnvironment.getApplication().getString(R.string.default_notification_channel_id)
        // A local function, so each call reads the current notification list again.
        fun ours() = shadowOf(nm).allNotifications.filter { it.channelId == channel }
        receive(mapOf("af-uinstall-tracking" to "true"))
        receive(mapOf("_ab" to "true", "t" to "braze", "a" to "from braze"))
        assertTrue(ours().isEmpty())

        // This message has no title key, and pull_flag is N.
        receive(mapOf("msg" to "제목 없는 알림", "url" to "${backend.baseUrl()}m/main", "pull_flag" to "N"))
        val shown = ours().single()
        assertNotNull(shown.contentView)
        assertTrue(shown.extras.getCharSequence(Notification.EXTRA_TITLE).isNullOrEmpty())
    }

    @Test
    fun aNewTokenIsStoredAndSentToTheDeviceRegistration() {
        val app = MainApplication.getInstance()
        // The device id is the Firebase installation id, which arrives asynchronously after the start.
        assertTrue(AppHost.waitUntil { app.deviceInfoHelper.getDeviceUuid().isNotBlank() })
        val deviceId = app.deviceInfoHelper.getDeviceUuid()
        Robolectric.setupService(TalvorixFirebaseMessagingService::class.java).onNewToken("fcm-token-123")

        assertEquals("fcm-token-123", AppPrefs.getFcmToken(app))
        // The registration is sent in the background, so this polls the recorded devices; the
        // token field may be absent, hence the safe call.
        assertTrue(AppHost.waitUntil {
            backend.sessions().devices().map { it.asJsonObject }
                .any { it.get("deviceId").asString == deviceId && it.get("token")?.asString == "fcm-token-123" }
        })
        verify(TestMainApplication.appsFlyer).updateServerUninstallToken(any(), org.mockito.ArgumentMatchers.eq("fcm-token-123"))
    }
}
