/*
 * Robolectric tests of ErrorActivity's reload button. Each test builds the activity with
 * CLEAR_TASK and NEW_TASK flags and clicks errorBtReload. The first test checks that the intent
 * passed as EXTRA_INTENT is started unchanged and the activity finishes. The second checks that,
 * without that extra, nothing is started and the activity still finishes.
 */
package kr.co.talvorix.view

import android.content.Intent
import kr.co.talvorix.R
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The legacy crash screen (area L), started as TalvorixExceptionHandler starts it. */
@RunWith(RobolectricTestRunner::class)
class ErrorActivityTest {
    @Test
    fun reloadStartsTheCrashedActivitysIntentAndFinishes() {
        val app = RuntimeEnvironment.getApplication()
        // The crashed activity's intent carries a url extra, so the test can check that its extras
        // reach the restarted activity.
        val crashed = Intent(app, NewMainActivity::class.java).putExtra("url", "https://www.shop.example/m/main")
        val intent = Intent(app, ErrorActivity::class.java)
            .putExtra(ErrorActivity.EXTRA_INTENT, crashed)
            .putExtra(ErrorActivity.EXTRA_ERROR_TEXT, "java.lang.IllegalStateException: boom")
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        // setup() takes the activity through create, start, resume and becoming visible, so its
        // views exist before the click.
        val activity = Robolectric.buildActivity(ErrorActivity::class.java, intent).setup().get()

        activity.findViewById<android.view.View>(R.id.errorBtReload)!!.performClick()

        // The class name and the url extra are compared, which shows the started intent is the
        // EXTRA_INTENT value.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(NewMainActivity::class.java.name, started.component?.className)
        assertEquals("https://www.shop.example/m/main", started.getStringExtra("url"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun reloadWithoutTheCrashedActivitysIntentJustFinishes() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ErrorActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = Robolectric.buildActivity(ErrorActivity::class.java, intent).setup().get()

        activity.findViewById<android.view.View>(R.id.errorBtReload)!!.performClick()

        // nextStartedActivity is null when the activity started nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}
