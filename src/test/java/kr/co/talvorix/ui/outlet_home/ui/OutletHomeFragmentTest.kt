package kr.co.talvorix.ui.outlet_home.ui

import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.ListScreens
import kr.co.talvorix.ui.web_view.ui.CommonWebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class OutletHomeFragmentTest {
    @After
    fun tearDown() = AppHost.backend.clearRequests()

    /** The outlet's URL opens its module list from v1/outlet/main; a pull reloads it; a product tap opens its page. */
    @Test
    fun outletHomeShowsItsModules() {
        val activity = ListScreens.startHome()
        val screen = ListScreens.open<OutletHomeFragment>(activity, ListScreens.web("/m/etc/outlet"))
        val list = ListScreens.list(screen)
        assertTrue(AppHost.waitUntil { (list.adapter?.itemCount ?: 0) > 10 })
        val texts = ListScreens.scrollTexts(list)
        // A title module, a product row's product, the deal info's sort option, a time sale's label.
        assertTrue(texts.toString(), texts.containsAll(listOf("아울렛 특가", "레더 로우탑 스니커즈", "인기순", "타임세일")))
        assertEquals(1, AppHost.backend.requests("/v1/outlet/main").size)

        ListScreens.pullToRefresh(screen)
        assertTrue(AppHost.waitUntil { AppHost.backend.requests("/v1/outlet/main").size == 2 })

        list.scrollToPosition(0)
        AppHost.runFor(300)
        assertTrue(AppHost.tap(activity, "레더 로우탑 스니커즈"))
        assertTrue(AppHost.waitUntil { ListScreens.current(activity) is CommonWebViewFragment })
        val target = ListScreens.current(activity)!!.requireArguments().getString("targetUrl")
        assertTrue(target, target!!.startsWith(ListScreens.web("/m/product/product_detail?product_number=")))
    }
}
