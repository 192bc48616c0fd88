/*
 * One test taps a hot-deal sale-start alarm on home's 핫딜 tab while logged out. The app asks for
 * login, and after signing in it registers the alarm it was asked for. The test checks for one
 * request under /v3/hotdeal/, the confirmation dialog and the backend's alarm list for the device
 * id. Teardown removes that device's alarms and clears the log, so a later run does not find the
 * alarm already registered.
 */
package kr.co.talvorix.ui.home.ui.tab

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kr.co.talvorix.R
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.MainScreen
import kr.co.talvorix.testing.MainScreen.answerPushDialog
import kr.co.talvorix.testing.MainScreen.destination
import kr.co.talvorix.testing.MainScreen.signInOnLoginScreen
import kr.co.talvorix.testing.MainScreen.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The sale-start alarm from the home screen's hot-deal tab (TabContentScreen). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class HotDealTabAlarmTest {
    private val backend = AppHost.backend

    @After fun tearDown() {
        // Alarms are removed by the shared device id that the app registers under.
        backend.shop().removeAlarms(MainScreen.deviceId)
        backend.clearRequests()
    }

    @Test
    fun alarmFromTheHomeHotDealTabAsksForLoginAndIsRegisteredAfterIt() {
        val activity = MainScreen.launch()
        // The push consent dialog is answered first so it does not cover the tab's taps.
        activity.answerPushDialog(agree = true)
        assertTrue(AppHost.tap(activity, "핫딜"))
        assertTrue(activity.waitForText("진행 중인 핫딜"))
        // The tab's list scrolled down to the upcoming deals.
        val list = MainScreen.composeNodes(activity.window.decorView).first {
            // The vertical scrollable node is the tab's list, not a horizontal chip row.
            it.config.getOrNull(SemanticsActions.ScrollToIndex) != null && it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null
        }
        val alarm = activity.getString(R.string.receive_alarm)
        // Up to 20 indices are tried, stopping once the localized receive_alarm label is shown.
        assertTrue((0 until 20).any { i ->
            list.config[SemanticsActions.ScrollToIndex].action!!.invoke(i)
            AppHost.runFor(100)
            alarm in AppHost.texts(activity)
        })
        // The log is cleared so that the single request awaited below is the one made after login.
        backend.clearRequests()
        assertTrue(AppHost.tap(activity, alarm))
        assertTrue(MainScreen.waitForDialog(activity.getString(R.string.login_required)))
        assertTrue(MainScreen.tapInDialog(activity.getString(R.string.confirm)))
        activity.signInOnLoginScreen()
        // Back on home, the alarm asked for before the login is registered for the first upcoming deal.
        assertEquals(R.id.nav_main_home, activity.destination)
        // The registration must be the only request under /v3/hotdeal/.
        assertTrue(AppHost.waitUntil { backend.requests("/v3/hotdeal/").size == 1 })
        assertTrue(MainScreen.waitForDialog(activity.getString(R.string.hot_deal_alarm_registered)))
        // The path "/v3/hotdeal/<serial>/..." splits into ["", "v3", "hotdeal", "<serial>", ...],
        // so index 3 is the deal's serial.
        val serial = backend.requests("/v3/hotdeal/")[0].path().split("/")[3]
        // The backend keeps alarms as a JSON object keyed by serial, and this device id must be in
        // that serial's array.
        assertTrue(backend.shop().alarms().getAsJsonArray(serial).any { it.asString == MainScreen.deviceId })
    }
}
