package kr.co.talvorix.common.tracking

import android.os.Bundle
import org.robolectric.Shadows.shadowOf
import kr.co.talvorix.ui.web_view.ui.CommonWebViewFragment
import kr.co.talvorix.ui.home.ui.tab.HomeTabWebFragment
import kr.co.talvorix.ui.home.ui.HomeTabFragment
import kr.co.talvorix.common.ui.navigation.NavigationController
import android.net.Uri
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin
import com.braze.Braze
import com.facebook.FacebookSdk
import com.google.firebase.analytics.FirebaseAnalytics
import java.lang.reflect.Modifier
import java.util.concurrent.CopyOnWriteArrayList
import kr.co.talvorix.MainApplication
import kr.co.talvorix.R
import kr.co.talvorix.TestMainApplication
import kr.co.talvorix.common.tracking.amplitude.AmplitudeClientHolder
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.LaunchHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentCaptor
import org.mockito.ArgumentMatchers.any
import org.mockito.Mockito
import org.mockito.Mockito.atLeastOnce
import org.mockito.Mockito.verify
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** Tracking (area K): page views, bottom-navigation clicks, the web bridge, user ids and the trace log, each checked at the SDK's boundary. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class TrackingManagerTest {
    private val backend = AppHost.backend
    /** Where FirebaseAnalytics.getInstance and Firebase.analytics keep their one instance: [firebase] while a test runs. */
    private val firebaseInstances = listOf(FirebaseAnalytics::class.java, Class.forName("com.google.firebase.analytics.AnalyticsKt"))
        .map { c -> c.declaredFields.single { it.type == FirebaseAnalytics::class.java && Modifier.isStatic(it.modifiers) }.apply { isAccessible = true } }
    /**
     * JUnit creates a new instance for each test, so each test gets a fresh mock and sees none of
     * the earlier tests' calls.
     */
    private val firebase: FirebaseAnalytics = Mockito.mock(FirebaseAnalytics::class.java)
    /**
     * A copy-on-write list lets the test iterate the events while the plugin keeps appending to
     * it.
     */
    private val amplitudeEvents = CopyOnWriteArrayList<BaseEvent>()

    @Before fun setUp() {
        // What Firebase.analytics answers from here on (the app's tracker takes it on first use).
        firebaseInstances.forEach { it.set(null, firebase) }
        // The plugin returns each event unchanged, so recording it does not stop the event from
        // being delivered.
        AmplitudeClientHolder.getClient(RuntimeEnvironment.getApplication()).add(object : Plugin {
            override val type = Plugin.Type.Before
            override lateinit var amplitude: com.amplitude.core.Amplitude
            override fun execute(event: BaseEvent): BaseEvent { amplitudeEvents += event; return event }
        })
    }

    @After fun tearDown() {
        // Setting the fields back to null keeps this mock from answering as Firebase for later
        // tests.
        firebaseInstances.forEach { it.set(null, null) }
        backend.clearRequests()
    }

    /**
     * The captors collect every call's arguments in call order, so zip pairs each name with its
     * bundle. verify with atLeastOnce throws when logEvent was never called, and the catch turns
     * that into an empty list.
     */
    private fun firebaseEvents(): List<Pair<String, Bundle>> {
        val names = ArgumentCaptor.forClass(String::class.java)
        val bundles = ArgumentCaptor.forClass(Bundle::class.java)
        return try {
            verify(firebase, atLeastOnce()).logEvent(names.capture(), bundles.capture())
            names.allValues.zip(bundles.allValues)
        } catch (e: Throwable) { emptyList() }
    }

    /**
     * Returns the latest event with that name, or null when there is none.
     */
    private fun firebaseEvent(name: String) = firebaseEvents().lastOrNull { it.first == name }?.second

    private fun amplitudeEvent(type: String) = amplitudeEvents.lastOrNull { it.eventType == type }

    /**
     * AppsFlyer's logEvent takes a context first, which any() matches; the raw Map captor is cast
     * to the typed one so the values come back as maps.
     */
    private fun appsFlyerEvents(): List<Pair<String, Map<String, Any?>>> {
        val names = ArgumentCaptor.forClass(String::class.java)
        @Suppress("UNCHECKED_CAST")
        val values = ArgumentCaptor.forClass(Map::class.java) as ArgumentCaptor<Map<String, Any?>>
        return try {
            verify(TestMainApplication.appsFlyer, atLeastOnce()).logEvent(any(), names.capture(), values.capture())
            names.allValues.zip(values.allValues)
        } catch (e: Throwable) { emptyList() }
    }

    /**
     * The Kakao tracker's calls are only visible as log messages under this tag.
     */
    private fun kakaoLogs() = ShadowLog.getLogsForTag("KakaoAdTracker").map { it.msg }

    /**
     * The user id Amplitude holds right now; it is null while a guest uses the app.
     */
    private fun amplitudeUserId() = AmplitudeClientHolder.getClient(RuntimeEnvironment.getApplication()).store.userId

    private fun brazeUserId() = Braze.getInstance(RuntimeEnvironment.getApplication()).currentUser?.userId

    @Test
    fun screensSendTheirPageViewAndABottomTabTapItsFirebaseAndAmplitudeEvents() {
        val activity = LaunchHome.start()
        // The splash's screen_view is already logged by the time start returns.
        assertTrue(firebaseEvents().any { it.first == "screen_view" && it.second.getString("screen_name") == "splash" })

        assertTrue(AppHost.tap(activity, "카테고리"))
        assertTrue(AppHost.waitUntil { activity.navController.currentDestination?.id == R.id.nav_category })
        // The tab tap logs select_content with content_type "click_btn_" followed by the label,
        // and item_id "Bottomtoolbar".
        val click = firebaseEvent("select_content")!!
        assertEquals("click_btn_카테고리", click.getString("content_type"))
        assertEquals("Bottomtoolbar", click.getString("item_id"))
        assertTrue(AppHost.waitUntil { amplitudeEvent("click_bottom_navi") != null })
        assertEquals("카테고리", amplitudeEvent("click_bottom_navi")!!.eventProperties!!["type"])
        assertEquals("카테고리", amplitudeEvent("click_bottom_navi")!!.userProperties!!["clicked_bottom_navi"])

        // the category screen's page view
        assertTrue(AppHost.waitUntil {
            // The page view comes only after navigation has finished, so the check waits for it
            // with its name and class.
            firebaseEvents().any { it.first == "screen_view" && it.second.getString("screen_name") == "category_home" && it.second.getString("screen_class") == "CategoryHomeFragment" }
        })
        assertTrue(AppHost.waitUntil { amplitudeEvent("view_category_home") != null })
    }

    @Test
    fun theWebBridgeAndTheTrackingSchemeReachEachTracker() {
        ShadowLog.clear()
        val activity = LaunchHome.start()
        assertTrue(AppHost.tap(activity, "매거진"))
        val home = LaunchHome.currentFragment(activity) as HomeTabFragment
        // The magazine tab builds its web view after the tap, so the test waits for it before
        // reading its JavaScript interfaces.
        assertTrue(AppHost.waitUntil { (home.getCurrentTabFragment() as? HomeTabWebFragment)?.webView != null })
        val tabPage = shadowOf((home.getCurrentTabFragment() as HomeTabWebFragment).webView)
        // The bridge's type is not named here, so its methods are called by reflection, as the
        // page's script would call them.
        val bridge = tabPage.getJavascriptInterface("talvorixAppJSI")!!
        // Facebook's app events reach the page's pixel through the SDK's own bridge
        assertTrue(tabPage.getJavascriptInterface("fbmq_${FacebookSdk.getApplicationId()}") != null)
        // what the page's script calls (talvorixAppJSI.sendEvent / sendUserId)
        fun sendEvent(target: String, name: String, props: String) =
            bridge.javaClass.getMethod("sendEvent", String::class.java, String::class.java, String::class.java).invoke(bridge, target, name, props)

        // Each call names a target tracker, an event name and the properties as JSON. Firebase and
        // AppsFlyer record the event at once, while Amplitude and Braze are awaited.
        sendEvent("firebase", "web_view_item", """{"item_no":"1001"}""")
        assertEquals("1001", firebaseEvent("web_view_item")!!.getString("item_no"))
        sendEvent("appsflyer", "af_content_view", """{"af_content_id":"1001"}""")
        assertEquals(mapOf("af_content_id" to "1001"), appsFlyerEvents().last { it.first == "af_content_view" }.second)
        sendEvent("amplitude", "view_item_web", """{"item_no":"1001"}""")
        assertTrue(AppHost.waitUntil { amplitudeEvent("view_item_web")?.eventProperties?.get("item_no") == "1001" })
        // The Kakao log line starts with the event name and a space, followed by the properties.
        sendEvent("kakao", "Search", """{"search_string":"니트"}""")
        assertTrue(kakaoLogs().toString(), kakaoLogs().any { it.startsWith("Search ") && "니트" in it })
        sendEvent("braze", "web_braze_event", """{"item_no":"1001"}""")
        assertTrue(AppHost.waitUntil { ShadowLog.getLogs().any { "Braze" in it.tag && "web_braze_event" in it.msg } })
        // sendUserId with the "amplitude" target sets the Amplitude user id to the given value.
        bridge.javaClass.getMethod("sendUserId", String::class.java, String::class.java).invoke(bridge, "amplitude", "WEB-USER-7")
        assertTrue(AppHost.waitUntil { amplitudeUserId() == "WEB-USER-7" })

        // talvorix://tracking from a web page reaches Firebase, AppsFlyer and Kakao
        NavigationController(activity).goWeb("${backend.baseUrl()}m/event/view?no=3")
        assertTrue(AppHost.waitUntil { (LaunchHome.currentFragment(activity) as? CommonWebViewFragment)?.webView != null })
        val page = (LaunchHome.currentFragment(activity) as CommonWebViewFragment).webView!!
        val value = Uri.encode("""{"search_string":"운동화"}""")
        // Calling the client's shouldOverrideUrlLoading directly makes the scheme URL arrive as a
        // page navigation would.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "talvorix://tracking?eventName=Search&eventValue=$value")
        assertEquals("운동화", firebaseEvent("Search")!!.getString("search_string"))
        assertEquals("운동화", appsFlyerEvents().last { it.first == "Search" }.second["search_string"])
        assertTrue(kakaoLogs().any { it.startsWith("Search ") && "운동화" in it })
    }

    @Test
    fun loginSetsAndLogoutClearsTheUserIdAndAppStartLoginLogoutPostTheirTrace() {
        val activity = LaunchHome.start()
        // The app_start trace is posted while the app starts.
        assertTrue(backend.requests("/facade/v1/log_trace").any { "app_start" in it.body() })
        // a guest is known by the nid (Braze, Firebase) and by no user id (Amplitude); the start's lookups settle first
        val nid = { MainApplication.getInstance().appPref.getString2("KEY_USER_NID")?.let { Regex("\"nid\":\"([^\"]+)\"").find(it)?.groupValues?.get(1) } }
        assertTrue("nid=${nid()} braze=${brazeUserId()} amp=${amplitudeUserId()}", AppHost.waitUntil { nid() != null && brazeUserId() == nid() && amplitudeUserId() == null })
        // Running one more second and checking again shows that lookups finishing late do not
        // replace Braze's nid.
        AppHost.runFor(1000)
        assertTrue(AppHost.waitUntil { brazeUserId() == nid() })

        LaunchHome.logIn(activity)
        val eid = "EID-7001-A1"
        assertTrue("braze=${brazeUserId()} amp=${amplitudeUserId()}", AppHost.waitUntil { amplitudeUserId() == eid && brazeUserId() == eid })
        verify(firebase, atLeastOnce()).setUserId(eid)
        assertTrue(AppHost.waitUntil { backend.requests("/facade/v1/log_trace").any { "\"login\"" in it.body() } })

        // logout: the user id goes (Amplitude) or becomes the guest's nid (Braze, Firebase)
        MainApplication.getInstance().authSessionHelper.launchLogout(activity) { _, _ -> }
        // Logout ends when the helper reports no login and Amplitude's user id has been cleared.
        assertTrue("in=${MainApplication.getInstance().authSessionHelper.isUserLoggedIn()} braze=${brazeUserId()} nid=${nid()} amp=${amplitudeUserId()}", AppHost.waitUntil { !MainApplication.getInstance().authSessionHelper.isUserLoggedIn() && amplitudeUserId() == null })
        // After logout Braze takes the new guest nid, which starts with "N".
        assertTrue(AppHost.waitUntil { brazeUserId()?.startsWith("N") == true })
        // Firebase gets the same id that Braze now holds.
        verify(firebase, atLeastOnce()).setUserId(brazeUserId())
        assertTrue(AppHost.waitUntil { backend.requests("/facade/v1/log_trace").any { "\"logout\"" in it.body() } })
    }
}
