/*
 * Tests the settings screen against the in-process backend. openSettings launches home, logs a
 * member in and sends the my-page settings web URL, which routes to the native settings
 * destination. The push switches are Compose toggles, so switches walks every Compose root under
 * the window and collects the semantics nodes that carry a ToggleableState; taps run their OnClick
 * action. Each tap is checked by the POST body it sends, by the states the screen shows and by the
 * device's push flags stored at the backend.
 */
package kr.co.talvorix.ui.setting.ui

import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonParser
import kr.co.talvorix.MainApplication
import kr.co.talvorix.R
import kr.co.talvorix.common.ui.navigation.NavigationController
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.AppToast
import kr.co.talvorix.testing.LaunchHome
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Settings (area I): user id, logout, the three push switches and their rules, the permission notice, the version. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class SettingFragmentTest {
    private val backend = AppHost.backend

    @After fun tearDown() = backend.clearRequests()

    /** Home → member logs in → the my-page setting URL opens the settings screen, as the app routes it. */
    private fun openSettings(): NewMainActivity {
        val activity = LaunchHome.start()
        LaunchHome.logIn(activity)
        NavigationController(activity).goWeb("${backend.baseUrl()}m/mypage/setting")
        // Waits for both the settings destination and the member's id in the texts, so member data
        // has loaded before any test reads it.
        assertTrue(AppHost.waitUntil { activity.navController.currentDestination?.id == R.id.nav_setting && "tester01" in AppHost.texts(activity) })
        return activity
    }

    /**
     * Views are walked depth-first and each node is collected before its children. The tests rely
     * on index 0, 1 and 2 being the app, event and night switches.
     */
    private fun switches(activity: NewMainActivity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun collect(n: SemanticsNode) {
            if (n.config.getOrNull(SemanticsProperties.ToggleableState) != null) out += n
            n.children.forEach(::collect)
        }
        fun walk(v: View) {
            // unmergedRootSemanticsNode keeps each toggle as its own node instead of merging it
            // into its parent.
            if (v is ViewRootForTest) collect(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** system, event, night switches: on/off as the screen shows them. */
    private fun shown(activity: NewMainActivity) = switches(activity).map { it.config[SemanticsProperties.ToggleableState] == ToggleableState.On }

    /**
     * Finds this device's record among the backend sessions by its UUID and returns its push
     * flags. first throws if the device was never registered.
     */
    private fun devicePush(): Map<String, Boolean> {
        val id = MainApplication.getInstance().deviceInfoHelper.getDeviceUuid()
        val d = backend.sessions().devices().map { it.asJsonObject }.first { it.get("deviceId").asString == id }
        return d.getAsJsonObject("push").entrySet().associate { it.key to it.value.asBoolean }
    }

    /**
     * Empties the log, runs the switch's click action, then waits for exactly expectPosts POSTs to
     * the device endpoint. The runFor afterwards lets the response update the switches and the
     * toast.
     */
    private fun tapSwitch(activity: NewMainActivity, index: Int, expectPosts: Int) {
        backend.clearRequests()
        switches(activity)[index].config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(AppHost.waitUntil { backend.requests("/v1/device/").count { it.method() == "POST" } == expectPosts })
        AppHost.runFor(300)
    }

    /**
     * Parses the last device POST body into a flat map from flag to boolean, so a test can see
     * exactly which flags one tap sent.
     */
    private fun lastPushBody() = JsonParser.parseString(backend.requests("/v1/device/").last { it.method() == "POST" }.body()).asJsonObject
        .entrySet().associate { it.key to it.value.asBoolean }

    @Test
    fun settingsShowMemberAndSwitchesPostTheirRulesAndLogoutGoesHomeAsGuest() {
        val activity = openSettings()
        val deviceId = MainApplication.getInstance().deviceInfoHelper.getDeviceUuid()
        assertTrue("a device id is used", deviceId.isNotBlank())
        assertTrue(backend.requests("/v1/device/$deviceId/push").any { it.method() == "GET" })
        assertTrue(AppHost.texts(activity).containsAll(listOf("로그인 정보", "알림 설정", "앱 버전", "4.30.0")))
        // Waits until three switches exist and none of them carries the Disabled property, so the
        // taps below are not ignored.
        AppHost.waitUntil { switches(activity).size == 3 && switches(activity).all { it.config.getOrNull(SemanticsProperties.Disabled) == null } }
        assertEquals(listOf(false, false, false), shown(activity))

        // night on while event is off: event is turned on with it
        tapSwitch(activity, 2, 1)
        // One POST carries both flags set to true. The app push flag is not sent and stays false
        // at the backend.
        assertEquals(mapOf("isEventPushAgreed" to true, "isNightPushAgreed" to true), lastPushBody())
        assertEquals(listOf(false, true, true), shown(activity))
        assertEquals(mapOf("isSystemPushAgreed" to false, "isEventPushAgreed" to true, "isNightPushAgreed" to true), devicePush())
        assertTrue(AppToast.latest()!!, AppToast.latest()!!.startsWith("이벤트·혜택 및 야간 혜택 알림 수신 동의 ("))

        // event off while night is on: night is turned off with it
        tapSwitch(activity, 1, 1)
        assertEquals(mapOf("isEventPushAgreed" to false, "isNightPushAgreed" to false), lastPushBody())
        assertEquals(listOf(false, false, false), shown(activity))
        assertTrue(AppToast.latest()!!.startsWith("이벤트·혜택 및 야간 혜택 알림 수신 거부 ("))

        // the app push switch sends only its own flag
        tapSwitch(activity, 0, 1)
        assertEquals(mapOf("isSystemPushAgreed" to true), lastPushBody())
        assertEquals(listOf(true, false, false), shown(activity))
        assertEquals(mapOf("isSystemPushAgreed" to true, "isEventPushAgreed" to false, "isNightPushAgreed" to false), devicePush())

        // logout: the token is deleted, a guest credential follows, and home shows
        assertTrue(AppHost.tap(activity, "로그아웃"))
        assertTrue(AppHost.waitUntil { LaunchHome.onHome(activity) })
        assertFalse(MainApplication.getInstance().authSessionHelper.isUserLoggedIn())
        // Logging out must send a DELETE to the token endpoint.
        assertTrue(backend.requests("/auth/v1/token").any { it.method() == "DELETE" })
    }

    @Test
    fun withNotificationsOffTheNoticeShowsAndOpensTheSystemSettings() {
        val nm = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notifications are turned off before the screen opens, so the screen starts in its
        // permission-off state.
        shadowOf(nm).setNotificationsEnabled(false)
        val activity = openSettings()
        val title = activity.getString(R.string.setting_push_disabled_notice_title)
        assertTrue(title in AppHost.texts(activity))
        // the switches' descriptions are hidden while the permission is off
        assertFalse(activity.getString(R.string.pushAgreeDescription) in AppHost.texts(activity))
        // the switches can't be changed while the permission is off
        backend.clearRequests()
        // Every switch's click action is run where one exists; the wait afterwards shows that no
        // POST was sent.
        switches(activity).forEach { it.config[SemanticsActions.OnClick].action?.invoke() }
        AppHost.runFor(500)
        assertTrue(backend.requests("/v1/device/").none { it.method() == "POST" })
        assertTrue(AppHost.tap(activity, title))
        // Tapping the notice title must start the app notification settings intent, which is read
        // from the activity's shadow.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.action)
    }
}
