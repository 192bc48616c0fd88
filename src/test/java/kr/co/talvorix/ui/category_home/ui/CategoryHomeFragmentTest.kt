package kr.co.talvorix.ui.category_home.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.font.FontWeight
import kr.co.talvorix.R
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.MainScreen
import kr.co.talvorix.testing.MainScreen.args
import kr.co.talvorix.testing.MainScreen.destination
import kr.co.talvorix.testing.MainScreen.navigator
import kr.co.talvorix.testing.MainScreen.textLayout
import kr.co.talvorix.testing.MainScreen.waitFor
import kr.co.talvorix.testing.MainScreen.waitForText
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class CategoryHomeFragmentTest {
    private val backend = AppHost.backend

    @After fun tearDown() {
        backend.failNext("/v1/categories/all-categories", 0)
        backend.clearRequests()
    }

    private fun NewMainActivity.openCategoryHome(viaBottomNav: Boolean = false) {
        if (viaBottomNav) assertTrue(AppHost.tap(this, "카테고리")) else navigator().goCategoryHome()
        assertTrue(waitFor(R.id.nav_category))
    }

    @Test
    fun categoryTabShowsTheStandInsCategoriesAndEachEntryOpensItsLanding() {
        val activity = MainScreen.launch()
        backend.clearRequests()
        activity.openCategoryHome(viaBottomNav = true)
        assertTrue(activity.waitForText("봄 신상 모음"))
        assertEquals(1, backend.requests("/v1/categories/all-categories").size)
        val texts = AppHost.texts(activity)
        // shortcuts, bookmarks, the key menu, the banners and the overview with its sub-categories
        for (t in listOf("랭킹", "MODEBAY", "여성", "남성", "라이프", "리빙 기획전", "가방", "뷰티")) assertTrue(t, t in texts)

        val web = backend.baseUrl().trimEnd('/')
        // Each entry opens its landing (checked as the tap navigates, before the landing screen loads).
        fun landing(text: String): Pair<Int?, String?> {
            assertTrue(text, AppHost.waitUntil { AppHost.tap(activity, text) })
            val where = activity.destination to (activity.args?.getString("urlString") ?: activity.args?.getString("targetUrl"))
            activity.openCategoryHome()
            return where
        }
        assertEquals(R.id.nav_search_result_2 to "$web/m/product/product_search?category1=W20", landing("가방"))
        assertEquals(R.id.nav_search_result_2 to "$web/m/product/product_search?brand=102", landing("MODEBAY"))
        assertEquals(R.id.nav_search_result_2 to "$web/m/product/product_search?header_category=W", landing("봄 신상 모음"))
        // The hot-deal shortcut's landing is the home tab with that URL.
        assertEquals(R.id.nav_main_home to null, landing("핫딜"))
        assertEquals(R.id.nav_search to null, landing("검색어를 입력해 주세요"))
        // The cart icon (the header's second clickable) opens the cart page.
        assertTrue(MainScreen.tapClickable(activity.window.decorView, 1))
        assertEquals(R.id.nav_web, activity.destination)
        assertEquals("$web/m/order/basket", activity.args?.getString("targetUrl"))
    }

    /** On a short screen the overview list scrolls. */
    @Test
    @Config(qualifiers = "w360dp-h480dp-xhdpi")
    fun keyMenuFollowsTheListAndATapMovesTheList() {
        val activity = MainScreen.launch()
        activity.openCategoryHome()
        assertTrue(activity.waitForText("봄 신상 모음"))
        val root = activity.window.decorView
        val menu = listOf("여성", "남성", "라이프")
        // The menu's entries are the first nodes with these titles; the overview's titles follow.
        fun titles() = MainScreen.composeNodes(root).filter { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text in menu }
        fun selected(): String? = titles().take(3).firstOrNull { it.textLayout()?.layoutInput?.style?.fontWeight == FontWeight.Bold }
            ?.config?.get(SemanticsProperties.Text)?.first()?.text
        val list = MainScreen.composeNodes(root).last { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null && it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        assertEquals("여성", selected())

        // The list scrolled to the men's category (after the banner row): the menu follows.
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(2)
        assertTrue(AppHost.waitUntil { selected() == "남성" })

        // A tap on the menu's first entry moves the list back to that category's overview (its title row at the top).
        assertTrue(AppHost.tap(activity, "여성"))
        assertTrue(AppHost.waitUntil {
            val overviewTitle = titles().drop(3).firstOrNull { it.config[SemanticsProperties.Text].first().text == "여성" }
            overviewTitle != null && overviewTitle.boundsInRoot.top - list.boundsInRoot.top in 0f..60f
        })
        assertEquals("여성", selected())
    }

    @Test
    fun failedLoadShowsTheErrorModuleAndRetryReloads() {
        val activity = MainScreen.launch()
        backend.clearRequests()
        backend.failNext("/v1/categories/all-categories", 504)
        activity.openCategoryHome()
        assertTrue(activity.waitForText("재시도"))
        assertTrue("잠시 후 다시 시도해 주세요!" in AppHost.texts(activity))
        assertTrue(AppHost.tap(activity, "재시도"))
        assertTrue(activity.waitForText("봄 신상 모음"))
        assertEquals(2, backend.requests("/v1/categories/all-categories").size)
    }
}
