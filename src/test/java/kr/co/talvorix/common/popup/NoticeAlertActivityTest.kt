/*
 * Builds NoticeAlertActivity from an intent filled by NoticeIntentInitializer and checks the
 * AlertDialog it shows. The title, the body and 확인 appear, Back leaves the dialog open, and the
 * positive button finishes the activity. When the body is missing, the activity finishes during
 * setup.
 */
package kr.co.talvorix.common.popup

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import kr.co.talvorix.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** NoticeAlertActivity (area I): its intent's title and body in a dialog that only 확인 closes. */
@RunWith(RobolectricTestRunner::class)
class NoticeAlertActivityTest {
    /**
     * The initializer is invoked on the intent like a function, after its title and body are set.
     */
    private fun intent(title: String?, body: String?) =
        Intent(RuntimeEnvironment.getApplication(), NoticeAlertActivity::class.java).also { NoticeIntentInitializer().apply { this.title = title; this.body = body }(it) }

    @Test
    fun showsTitleAndBodyAndClosesOnConfirmOnly() {
        val activity = Robolectric.buildActivity(NoticeAlertActivity::class.java, intent("점검 안내", "오늘 02시부터 04시까지 점검합니다.")).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(AppHost.texts(dialog.window!!.decorView).containsAll(listOf("점검 안내", "오늘 02시부터 04시까지 점검합니다.", "확인")))
        assertFalse(activity.isFinishing)
        // Back must not dismiss the dialog: it has to be still showing afterwards.
        dialog.onBackPressed()
        assertTrue("not cancelable", dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the work the click queued, so isFinishing is read after it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutTitleOrBodyItClosesAtOnce() {
        // A title with a null body: the activity is already finishing when setup returns.
        assertTrue(Robolectric.buildActivity(NoticeAlertActivity::class.java, intent("제목", null)).setup().get().isFinishing)
    }
}
