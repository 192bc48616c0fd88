/*
 * Launches NewMainActivity under Robolectric and follows its splash against the in-process
 * backend. Each test sets the backend to a required version, maintenance, an outage on one
 * endpoint, or no network. It then waits for the navigation destination, for the dialog or
 * fragment the splash shows, and for the number of app info requests. Helper extensions read the
 * current destination, the fragments of the nav host's child fragment manager and the tab titles
 * of its primary fragment. resetBackend turns every backend switch off after each test, so none of
 * them carries into the next test.
 */
package kr.co.talvorix.ui.splash.ui

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.ui.dialog.ConfirmDialogFragment
import com.google.android.material.tabs.TabLayout
import kr.co.talvorix.MainApplication
import kr.co.talvorix.R
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.AppHost.backend
import kr.co.talvorix.testing.AppHost.waitUntil
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
import kr.co.talvorix.ui.web_view.ui.SiteOffWebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The start: NewMainActivity's splash against the backend stand-in, to home or to the screens that stop it. */
@RunWith(RobolectricTestRunner::class)
class SplashFragmentTest {
    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun resetBackend() {
        backend.setRequiredVersion(null)
        backend.setMaintenance(false)
        backend.setOutage(null)
        backend.clearRequests()
    }

    @Test
    fun firstRunConfirmsTheNoticeThenHomeShowsTheStandInsTabs() {
        val activity = launch().get()
        // The access-privilege notice is recognised by its confirm text. The activity stays on the
        // first excluded destination while the notice shows.
        assertTrue("access-privilege notice", waitUntil { AppHost.texts(activity).contains("확인") })
        assertEquals(R.id.firstPushDialogExcludedDestination, activity.destination())

        assertTrue(AppHost.tap(activity, "확인"))
        assertTrue("home tabs", waitUntil { activity.tabTitles().isNotEmpty() })
        assertEquals(listOf("홈", "베스트", "핫딜", "브랜드", "매거진", "이벤트"), activity.tabTitles())
        // Confirming stores access_privilege_confirmed, which a later launch reads to skip the
        // notice.
        assertTrue(MainApplication.instance.appPref.getBoolean2("access_privilege_confirmed"))
        assertTrue("bottom navigation", activity.findViewById<android.view.View>(R.id.firstTab)!!.isShown)
        assertTrue(AppHost.texts(activity).containsAll(listOf("카테고리", "최근본")))
        // Each info endpoint is called once on a first run, even with the notice in between.
        assertEquals(1, backend.requests("/v1/app/info").size)
        assertEquals(1, backend.requests("/v1/app/main/info").size)
    }

    @Test
    fun secondRunGoesHomeWithoutTheNotice() {
        // Setting the flag beforehand skips the notice. The wait also records whether the confirm
        // text ever appeared, so even a briefly shown notice fails the test.
        MainApplication.instance.appPref.putBoolean("access_privilege_confirmed", true)
        val activity = launch().get()
        var noticeShown = false
        assertTrue(waitUntil { noticeShown = noticeShown || AppHost.texts(activity).contains("확인"); activity.destination() == R.id.nav_main_home })
        assertFalse(noticeShown)
        assertTrue(waitUntil { activity.tabTitles().isNotEmpty() })
    }

    @Test
    fun forcedUpdateShowsTheDialogWhoseButtonOpensTheMarketAndFinishes() {
        // A required version of 9.0.0 makes the splash show the forced update dialog instead of
        // the notice.
        backend.setRequiredVersion("9.0.0")
        val activity = launch().get()
        assertTrue(waitUntil { activity.fragment<ConfirmDialogFragment>() != null })
        val dialog = activity.fragment<ConfirmDialogFragment>()!!.requireDialog() as AlertDialog
        assertTrue(AppHost.texts(dialog.window!!.decorView).containsAll(listOf("업데이트 안내", "새로운 버전이 출시되었습니다. 원활한 이용을 위해 업데이트해 주세요.")))
        assertFalse("no notice behind it", AppHost.texts(activity).contains("확인"))

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.runFor(200)
        // nextStartedActivity pops one started intent per call and returns null when none remain,
        // so generateSequence drains every intent started after the click.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.map { it.dataString }.toList()
        assertTrue(opened.toString(), "market://details?id=kr.co.talvorix" in opened)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun forcedUpdateDialogSurvivesRecreationOnceAndItsButtonStillOpensTheMarket() {
        backend.setRequiredVersion("9.0.0")
        val controller = launch()
        assertTrue(waitUntil { controller.get().fragment<ConfirmDialogFragment>() != null })

        // recreate rebuilds the activity. The count then checks that the restored dialog appears
        // exactly once, not once restored and once added again.
        controller.recreate()
        val activity = controller.get()
        AppHost.runFor(500)
        val dialogs = activity.fragments<ConfirmDialogFragment>()
        assertEquals(1, dialogs.size)
        val dialog = dialogs.single().requireDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(AppHost.texts(dialog.window!!.decorView).containsAll(listOf("업데이트 안내", "새로운 버전이 출시되었습니다. 원활한 이용을 위해 업데이트해 주세요.")))

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.runFor(200)
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.map { it.dataString }.toList()
        assertTrue(opened.toString(), "market://details?id=kr.co.talvorix" in opened)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun maintenanceShowsTheSiteOffPageUntilItEndsThenResumeGoesHome() {
        backend.setMaintenance(true)
        val controller = launch()
        val activity = controller.get()
        assertTrue(waitUntil { activity.fragment<SiteOffWebViewFragment>()?.view != null })
        val web = activity.fragment<SiteOffWebViewFragment>()!!.requireView().findViewById<WebView>(R.id.webContents)
        assertEquals(backend.baseUrl() + "m/board/service_error", shadowOf(web).lastLoadedUrl)

        // pause().resume() runs the check again. While maintenance stays on, the activity stays on
        // the second excluded destination.
        controller.pause().resume()
        AppHost.runFor(1000)
        assertEquals("still off", R.id.secondPushDialogExcludedDestination, activity.destination())

        backend.setMaintenance(false)
        controller.pause().resume()
        assertTrue(waitUntil { activity.destination() == R.id.nav_main_home })
    }

    @Test
    fun withoutNetworkTheSplashStopsAtTheNetworkDialog() {
        MainApplication.instance.appPref.putBoolean("access_privilege_confirmed", true)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the device look offline before launch.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = launch().get()
        val message = app.getString(R.string.NETWORK_DISCONNECT_CONTENT)
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.let { message in AppHost.texts(it.window!!.decorView) } == true })
        // Running for a second shows that the splash does not move on while the network dialog
        // stays up.
        AppHost.runFor(1000)
        assertEquals(R.id.firstPushDialogExcludedDestination, activity.destination())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun whenAppInfoFailsTheErrorDialogRetries() {
        MainApplication.instance.appPref.putBoolean("access_privilege_confirmed", true)
        // The outage makes the app info call fail, so the splash shows its data error dialog.
        backend.setOutage("/v1/app/info")
        val activity = launch().get()
        val message = app.getString(R.string.error_splash_data)
        assertTrue(waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { message in AppHost.texts(it.window!!.decorView) } == true })
        assertEquals(R.id.firstPushDialogExcludedDestination, activity.destination())

        backend.setOutage(null)
        // Emptying the log after the outage ends lets the count below prove that the retry makes
        // exactly one new app info call.
        backend.clearRequests()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitUntil { activity.destination() == R.id.nav_main_home })
        assertEquals(1, backend.requests("/v1/app/info").size)
    }

    /**
     * setup creates, starts, resumes and shows the activity, so the splash begins straight away.
     */
    private fun launch(): ActivityController<NewMainActivity> = Robolectric.buildActivity(NewMainActivity::class.java).setup()

    private fun NewMainActivity.destination() = navController.currentDestination?.id

    /**
     * Searches only the nav host's child fragment manager and returns the first fragment of type
     * T, or null.
     */
    private inline fun <reified T : Fragment> NewMainActivity.fragment(): T? =
        navHostFragment.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    private inline fun <reified T : Fragment> NewMainActivity.fragments(): List<T> =
        navHostFragment.childFragmentManager.fragments.filterIsInstance<T>()

    /**
     * Reads the tabs of the nav host's primary navigation fragment. It returns an empty list while
     * that fragment or its tabs view is missing, so the waits on isNotEmpty keep polling.
     */
    private fun NewMainActivity.tabTitles(): List<String> =
        navHostFragment.childFragmentManager.primaryNavigationFragment?.view?.findViewById<TabLayout>(R.id.tabs)
            ?.let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } }.orEmpty()
}
