/*
 * Runs the hot-deal screen under Robolectric against the shared test backend. It covers opening
 * the list from its URL, chip and sort reloads (checked through the recorded query strings of
 * /v2/hotdeal/main), the alarm tap on upcoming-deal cards, and the start-time dialog. The helpers
 * chain together: openHotDeal routes to the screen, upcomingCards scrolls to the upcoming module
 * and collects its card bindings, and upcomingDeal matches a card to its data in the view model by
 * the deal's name. The backend keeps its state across tests, so tearDown removes this device's
 * alarms and clears recorded requests.
 */
package kr.co.talvorix.ui.hot_deal.ui

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kr.co.talvorix.databinding.CardItemBinding3
import app.module.data.UpNextItemData
import app.module.data.UpNextModuleData
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.MainApplication
import kr.co.talvorix.R
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.MainScreen
import kr.co.talvorix.testing.MainScreen.answerPushDialog
import kr.co.talvorix.testing.MainScreen.args
import kr.co.talvorix.testing.MainScreen.back
import kr.co.talvorix.testing.MainScreen.logIn
import kr.co.talvorix.testing.MainScreen.navigator
import kr.co.talvorix.testing.MainScreen.screen
import kr.co.talvorix.testing.MainScreen.signInOnLoginScreen
import kr.co.talvorix.testing.MainScreen.destination
import kr.co.talvorix.testing.MainScreen.waitFor
import kr.co.talvorix.testing.MainScreen.waitForText
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
import kr.co.talvorix.ui.sort_bottom_sheet.SortBottomSheet2
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class HotDealFragmentTest {
    /**
     * Shared by every test in the JVM, which is why tearDown resets what the tests leave on it.
     */
    private val backend = AppHost.backend
    private val web = backend.baseUrl().trimEnd('/')

    @After fun tearDown() {
        // Alarms registered for MainScreen.deviceId are removed so no test starts with a deal
        // already registered for this device.
        backend.shop().removeAlarms(MainScreen.deviceId)
        backend.clearRequests()
    }

    /** The hot-deal URL as the router opens it when no home tab takes it (goNative's hot-deal branch). */
    private fun NewMainActivity.openHotDeal(): HotDealFragment {
        // findTab = false sends the URL down the router's non-tab branch. The two waits then hold
        // until the 2-depth destination and the section title show, so the cast below sees the
        // settled screen.
        assertTrue(navigator().goNative("$web/m/product/hot_deal", findTab = false))
        assertTrue(waitFor(R.id.nav_sub_2depth))
        assertTrue(waitForText("진행 중인 핫딜"))
        return screen as HotDealFragment
    }

    /**
     * Every recorded request to the list endpoint, reduced to its query string in call order, so
     * index 0 is the first load.
     */
    private fun listQueries() = backend.requests("/v2/hotdeal/main").map { it.query() }

    @Test
    fun hotDealUrlOpensTheListAndAChipAndASortReloadWithTheirParams() {
        val activity = MainScreen.launch()
        // Requests made while home launched are dropped, so listQueries holds only the hot-deal
        // loads.
        backend.clearRequests()
        val hotDeal = activity.openHotDeal()
        // The first load asks for category 0 and sort 0.
        assertEquals(listOf("category=0&sort=0"), listQueries())
        assertTrue("레더 로우탑 스니커즈" in AppHost.texts(activity))

        // Scrolled past the chip row, its sticky copy shows over the list.
        val list = hotDeal.requireView().findViewById<RecyclerView>(R.id.orientationAwareList)!!
        val sticky = hotDeal.requireView().findViewById<View>(R.id.rv)!!
        assertFalse(sticky.isShown)
        // A 2000 px scroll carries the chip row off screen. The 300 ms run lets the scroll
        // listeners update the sticky row's visibility.
        list.scrollBy(0, 2000)
        AppHost.runFor(300)
        assertTrue(sticky.isShown)
        assertEquals(listOf("전체", "여성", "남성", "라이프"), AppHost.texts(sticky))
        list.scrollBy(0, -2000)
        AppHost.runFor(300)
        assertFalse(sticky.isShown)
        // A category chip reloads the list below the chip row with its id.
        assertTrue(AppHost.tap(activity, "남성"))
        // Polls until the chip's reload is recorded as the second request.
        assertTrue(AppHost.waitUntil { listQueries().size == 2 })
        // This chip sends category=2 while the sort stays at its default 0.
        assertEquals("category=2&sort=0", listQueries()[1])

        // The sort control opens the sort sheet; a pick reloads with it (the category kept).
        assertTrue(AppHost.tap(activity, "인기순"))
        // The sort sheet is a child fragment of the hot-deal screen, not of the activity.
        val sheet = AppHost.waitUntil { hotDeal.childFragmentManager.fragments.any { it is SortBottomSheet2 } }
        assertTrue(sheet)
        // A DialogFragment draws in its own window, so the sheet's texts are read from that dialog
        // window's decor view.
        val sheetView = (hotDeal.childFragmentManager.fragments.first { it is SortBottomSheet2 } as DialogFragment).dialog!!.window!!.decorView
        assertEquals(listOf("인기순", "신상품순", "낮은가격순", "높은가격순", "할인율순"), AppHost.texts(sheetView))
        assertTrue(MainScreen.tapIn(sheetView, "신상품순"))
        assertTrue(AppHost.waitUntil { listQueries().size == 3 })
        // The pick keeps category=2 and changes only the sort, which is sent as the word "new"
        // rather than a number.
        assertEquals("category=2&sort=new", listQueries()[2])
        assertTrue(activity.waitForText("신상품순"))

    }

    /** The upcoming deals' cards, the list scrolled down to them. */
    private fun HotDealFragment.upcomingCards(): List<CardItemBinding3> {
        val list = requireView().findViewById<RecyclerView>(R.id.orientationAwareList)!!
        // A 3000 px scroll brings the upcoming module's cards into the laid-out views before they
        // are collected.
        list.scrollBy(0, 3000)
        AppHost.runFor(300)
        val cards = mutableListOf<CardItemBinding3>()
        // Depth-first walk over the whole tree. DataBindingUtil.getBinding yields a binding only
        // for a bound layout's root, so cards nested in inner lists are found, and they come back
        // in tree order.
        fun walk(v: View) {
            (DataBindingUtil.getBinding<ViewDataBinding>(v) as? CardItemBinding3)?.let(cards::add)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(list)
        return cards
    }

    /** The deal a card shows. */
    private fun HotDealFragment.upcomingDeal(card: CardItemBinding3): UpNextItemData =
        createViewModel().results.value!!.filterIsInstance<UpNextModuleData>().first().items.first { it.name in AppHost.texts(card.root) }

    /**
     * Alarm requests for one deal serial, so a test can count tries per deal.
     */
    private fun alarmRequests(serial: Int) = backend.requests("/v3/hotdeal/$serial/alarm")

    @Test
    fun alarmWhenLoggedOutAsksForLoginAndIsRegisteredAfterIt() {
        val activity = MainScreen.launch()
        // Push is agreed to here, unlike the next test, so after login the alarm goes through
        // without the push-agreement alert.
        activity.answerPushDialog(agree = true)
        val hotDeal = activity.openHotDeal()
        val card = hotDeal.upcomingCards().first()
        val deal = hotDeal.upcomingDeal(card)
        // A finger on the card's title: the card's tap (the alarm).
        AppHost.touch(card.titleText)
        // The logged-out tap shows the login dialog and sends no alarm request yet.
        assertTrue(MainScreen.waitForDialog(activity.getString(R.string.login_required)))
        assertTrue(alarmRequests(deal.hotdealSerialNo).isEmpty())
        assertTrue(MainScreen.tapInDialog(activity.getString(R.string.dialog_positive)))
        activity.signInOnLoginScreen()
        // Back on the list, the alarm asked for before the login is registered.
        assertEquals(R.id.nav_sub_2depth, activity.destination)
        // Back on the list, the alarm requested before login is sent exactly once, carrying this
        // device's id in its body.
        assertTrue(AppHost.waitUntil { alarmRequests(deal.hotdealSerialNo).size == 1 })
        assertTrue(alarmRequests(deal.hotdealSerialNo)[0].body().contains("\"deviceId\":\"${MainScreen.deviceId}\""))
        assertTrue(MainScreen.waitForDialog(activity.getString(R.string.hot_deal_alarm_registered)))
        // The backend keys its alarm store by the serial as a string; the device must appear in
        // that serial's array.
        assertTrue(backend.shop().alarms().getAsJsonArray("${deal.hotdealSerialNo}").any { it.asString == MainScreen.deviceId })
    }

    @Test
    fun alarmWhenLoggedInNeedsPushAgreementThenRegistersWithItsCountThenIsAlreadyRegistered() {
        val activity = MainScreen.launch()
        // Push is declined before login, so the logged-in tap gets the 412 no-agreement answer.
        activity.answerPushDialog(agree = false)
        activity.logIn()
        var hotDeal = activity.openHotDeal()
        val deal = hotDeal.upcomingDeal(hotDeal.upcomingCards().first())
        // Re-finds the card on each call, by name rather than position, because hotDeal is
        // replaced after going back and views rebind.
        fun card() = hotDeal.upcomingCards().first { deal.name in AppHost.texts(it.root) }

        // 412: no push agreement on this device; the alert's confirm opens the settings.
        card().cardView.performClick()
        assertTrue(MainScreen.waitForDialog("앱 푸시 수신에 동의해 주세요"))
        assertTrue(activity.getString(R.string.CANCEL) in MainScreen.dialogTexts())
        assertTrue(MainScreen.tapInDialog(activity.getString(R.string.CONFIRM)))
        assertTrue(activity.waitFor(R.id.nav_setting))

        // Agreed there (as the settings' event switch does), back on the list: 200 shows the count and "registered".
        var agreed = false
        // Calls the push-agreement update directly in the activity's scope. Its callback sets
        // agreed, which the next line polls.
        activity.lifecycleScope.launch { MainApplication.instance.deviceInfoHelper.updatePushAgreement(null, true, null) { agreed = true } }
        assertTrue(AppHost.waitUntil { agreed })
        activity.back()
        // hotDeal is replaced after back, because card() reads from it.
        hotDeal = activity.screen as HotDealFragment
        card().cardView.performClick()
        assertTrue(MainScreen.waitForDialog(activity.getString(R.string.hot_deal_alarm_registered)))
        MainScreen.tapInDialog(activity.getString(R.string.CONFIRM))
        // If deal.alarmCount is 12, the title must read "13" followed by ALARM_COUNT_SUFFIX, since
        // the 200 answer adds this device's alarm.
        assertEquals("${deal.alarmCount.toInt() + 1}${activity.getString(R.string.ALARM_COUNT_SUFFIX)}", card().titleText.text.toString())

        // 409: asked again, "already registered".
        card().cardView.performClick()
        assertTrue(MainScreen.waitForDialog("이미 알림을 신청한 상품입니다."))
        // Three requests for this serial: the 412, the 200 and the 409.
        assertEquals(3, alarmRequests(deal.hotdealSerialNo).size)
    }

    @Test
    fun upcomingItemsTapShowsItsLocalStartTime() {
        val zone = TimeZone.getDefault()
        // The default zone is saved and then set to Seoul, because the dialog formats the start
        // time in the default zone. The finally block puts the saved zone back for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"))
        try {
            val activity = MainScreen.launch()
            val hotDeal = activity.openHotDeal()
            val card = hotDeal.upcomingCards().first()
            val deal = hotDeal.upcomingDeal(card)
            // A tap on the card's body, not its title, shows the opening-time dialog instead of
            // the alarm.
            card.constraintLayout.performClick()
            // The stand-in's UTC start, in Seoul (UTC+9): e.g. 2025-03-04T15:30:00Z -> 03월 05일(수) 00:30
            val local = Instant.parse(deal.startTime).atZone(ZoneId.of("Asia/Seoul"))
            // dayOfWeek.value runs from 1 (Monday) to 7 (Sunday), so minus one indexes the
            // seven-character string; Wednesday, 3, picks index 2.
            val day = "월화수목금토일"[local.dayOfWeek.value - 1]
            val expected = "이 상품은 " + local.format(DateTimeFormatter.ofPattern("MM월 dd일($day) HH:mm")) + "에 오픈됩니다."
            // The expected text is also the failure message, so a failed run shows the string that
            // was waited for.
            assertTrue(expected, MainScreen.waitForDialog(expected))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
