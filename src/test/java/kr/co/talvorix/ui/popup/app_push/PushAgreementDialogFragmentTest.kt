/*
 * Checks the push-agreement dialog that the home start offers, by reading the device record the
 * backend stores once the app sends the choice. storedPush returns null until the app has
 * requested /v1/device/{id}/push, so polling it waits for that report. toast() reads the app's
 * custom toast text. The recorded requests are cleared after each test.
 */
package kr.co.talvorix.ui.popup.app_push

import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import kr.co.talvorix.MainApplication
import kr.co.talvorix.R
import kr.co.talvorix.common.ui.navigation.NavigationController
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.ui.home.ui.HomeScreen
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The push-agreement dialog that the first screen after the splash offers once: its answer goes to the device's settings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PushAgreementDialogFragmentTest {
    private val backend = AppHost.backend

    @After
    fun resetStandIn() = backend.clearRequests()

    /**
     * single() on this list asserts that exactly one dialog was offered.
     */
    private fun NewMainActivity.dialogs() = supportFragmentManager.fragments.filterIsInstance<PushAgreementDialogFragment>()

    /** The push settings the stand-in holds for this install's device, once it has them. */
    private fun storedPush(): JsonObject? {
        val id = MainApplication.instance.deviceInfoHelper.getDeviceUuid()
        // With no device id or no push request yet, this returns null, so waitUntil keeps polling.
        if (id.isEmpty() || backend.requests("/v1/device/$id/push").isEmpty()) return null
        // Finds the first device entry whose deviceId matches and returns its "push" object, or
        // null if there is none.
        return backend.sessions().devices().map { it.asJsonObject }.firstOrNull { it["deviceId"].asString == id }?.getAsJsonObject("push")
    }

    /** The text of the app's toast (a custom view), once one shows. */
    private fun toast(): String {
        assertTrue(AppHost.waitUntil { ShadowToast.getLatestToast() != null })
        // The toast uses a custom view, so its text is read from messageText rather than the
        // toast's own text.
        return ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.messageText)!!.text.toString()
    }

    /**
     * Builds the expected push object that assertEquals compares with the stored one.
     */
    private fun push(system: Boolean, event: Boolean, night: Boolean) = JsonObject().apply {
        addProperty("isEventPushAgreed", event)
        addProperty("isSystemPushAgreed", system)
        addProperty("isNightPushAgreed", night)
    }

    @Test
    fun agreeWithoutNightPushIsStoredForTheDeviceAndTheDialogIsNotOfferedAgain() {
        val activity = HomeScreen.start()
        val window = activity.dialogs().single().requireDialog().window!!.decorView
        // The tap on the night label turns off night push before agreeing, so night is expected
        // false while system and event are true.
        window.findViewById<View>(R.id.night_push_label)!!.performClick()
        window.findViewById<View>(R.id.agree_button)!!.performClick()

        assertTrue(AppHost.waitUntil { storedPush() != null })
        assertEquals(push(system = true, event = true, night = false), storedPush())
        assertTrue(toast().startsWith("이벤트·혜택 알림(야간 제외) 수신 동의"))
        // Agreeing must dismiss the dialog.
        assertTrue(activity.dialogs().isEmpty())

        NavigationController(activity).goHome()
        assertTrue(AppHost.waitUntil { HomeScreen.home(activity)?.view != null })
        // Waits a fixed second after the new home appears, then checks that the dialog was not
        // offered again.
        AppHost.runFor(1000)
        assertTrue(activity.dialogs().isEmpty())
    }

    @Test
    fun closingTheDialogDeclinesEventAndNightPush() {
        val activity = HomeScreen.start()
        // Closing instead of agreeing stores event and night as declined. System push stays true.
        activity.dialogs().single().requireDialog().window!!.decorView.findViewById<View>(R.id.close_button)!!.performClick()

        assertTrue(AppHost.waitUntil { storedPush() != null })
        assertEquals(push(system = true, event = false, night = false), storedPush())
        assertTrue(toast().startsWith("이벤트·혜택 알림 수신 거부"))
    }
}
