package kr.co.talvorix.ui.hot_deal.ui

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.R
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.MainScreen
import kr.co.talvorix.testing.MainScreen.navigator
import kr.co.talvorix.testing.MainScreen.screen
import kr.co.talvorix.testing.MainScreen.waitFor
import kr.co.talvorix.testing.MainScreen.waitForText
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
import kr.co.talvorix.ui.sort_bottom_sheet.SortBottomSheet2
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
    private val backend = AppHost.backend
    private val web = backend.baseUrl().trimEnd('/')

    @After fun tearDown() = backend.clearRequests()

    /** The hot-deal URL as the router opens it when no home tab takes it (goNative's hot-deal branch). */
    private fun NewMainActivity.openHotDeal(): HotDealFragment {
        assertTrue(navigator().goNative("$web/m/product/hot_deal", findTab = false))
        assertTrue(waitFor(R.id.nav_sub_2depth))
        assertTrue(waitForText("진행 중인 핫딜"))
        return screen as HotDealFragment
    }

    private fun listQueries() = backend.requests("/v2/hotdeal/main").map { it.query() }

    @Test
    fun hotDealUrlOpensTheListAndAChipAndASortReloadWithTheirParams() {
        val activity = MainScreen.launch()
        backend.clearRequests()
        val hotDeal = activity.openHotDeal()
        assertEquals(listOf("category=0&sort=0"), listQueries())
        assertTrue("레더 로우탑 스니커즈" in AppHost.texts(activity))

        // Scrolled past the chip row, its sticky copy shows over the list.
        val list = hotDeal.requireView().findViewById<RecyclerView>(R.id.orientationAwareList)!!
        val sticky = hotDeal.requireView().findViewById<View>(R.id.rv)!!
        assertFalse(sticky.isShown)
        list.scrollBy(0, 2000)
        AppHost.runFor(300)
        assertTrue(sticky.isShown)
        assertEquals(listOf("전체", "여성", "남성", "라이프"), AppHost.texts(sticky))
        list.scrollBy(0, -2000)
        AppHost.runFor(300)
        assertFalse(sticky.isShown)
        // A category chip reloads the list below the chip row with its id.
        assertTrue(AppHost.tap(activity, "남성"))
        assertTrue(AppHost.waitUntil { listQueries().size == 2 })
        assertEquals("category=2&sort=0", listQueries()[1])

        // The sort control opens the sort sheet; a pick reloads with it (the category kept).
        assertTrue(AppHost.tap(activity, "인기순"))
        val sheet = AppHost.waitUntil { hotDeal.childFragmentManager.fragments.any { it is SortBottomSheet2 } }
        assertTrue(sheet)
        val sheetView = (hotDeal.childFragmentManager.fragments.first { it is SortBottomSheet2 } as DialogFragment).dialog!!.window!!.decorView
        assertEquals(listOf("인기순", "신상품순", "낮은가격순", "높은가격순", "할인율순"), AppHost.texts(sheetView))
        assertTrue(MainScreen.tapIn(sheetView, "신상품순"))
        assertTrue(AppHost.waitUntil { listQueries().size == 3 })
        assertEquals("category=2&sort=new", listQueries()[2])
        assertTrue(activity.waitForText("신상품순"))

    }
}
