/*
 * Tests run home's tabs against AppHost.backend. They read modules through the Compose text nodes
 * under the current tab fragment's view and check requests by path and exact query. Most tests
 * start at home, then scroll, tap, drag or switch tabs, waiting for texts or requests. Others
 * mount one module composable in a ComposeView added over the activity, feeding it hand-built data
 * to check its drawing. got() is the shared request check. The log is cleared after each test and
 * often in the middle of one, so a check sees only requests made since the last clear.
 */
package kr.co.talvorix.ui.home.ui.tab

import android.graphics.Bitmap
import android.graphics.Canvas
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import app.module.data.BottomButtonModuleV2Data
import app.module.data.CategoryKeyModuleData
import app.module.data.RankingItemData
import app.module.data.RankingItemPageData
import app.module.data.SimpleItemData
import app.module.data.SimpleItemListData
import app.module.data.SimpleItemListModuleV2Data
import app.module.data.TabModuleCategoryRankingItemPageData
import app.module.data.TimeSaleModuleData
import kr.co.talvorix.R
import kr.co.talvorix.data.module.LazyRequestData
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.MainScreen.textLayout
import kr.co.talvorix.ui.home.ui.HomeScreen
import kr.co.talvorix.ui.module_compose.product_module.TimeSaleModule
import kr.co.talvorix.ui.module_compose.ranking_module.tab.CategoryRankingContent
import kr.co.talvorix.ui.module_compose.simple_item_list_module.SimpleItemListModuleV2
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The home tabs as the app shows them: a tab's module page from the stand-in, its taps, refresh and filters. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class TabContentScreenTest {
    private val backend = AppHost.backend
    private val web = backend.baseUrl().trimEnd('/')

    /**
     * The shared request log is cleared after each test.
     */
    @After
    fun resetStandIn() = backend.clearRequests()

    /**
     * Both !! fail when home is not shown or has no current tab fragment.
     */
    private fun NewMainActivity.tab() = HomeScreen.home(this)!!.getCurrentTabFragment()!!
    /**
     * Nodes are limited to the tab's own view, so the tab bar and other windows add no texts.
     */
    private fun NewMainActivity.tabNodes() = HomeScreen.textNodes(tab().requireView())
    private fun NewMainActivity.tabTexts() = tabNodes().map { it.text }
    /**
     * The exact path is checked again on each returned request. When a query is given, the whole
     * query string must match in the same order: "category=2" does not match
     * "category=2&sort=popular".
     */
    private fun got(path: String, query: String? = null) =
        backend.requests(path).any { it.path() == path && (query == null || it.query() == query) }

    @Test
    fun homeTabShowsItsModulesAndTheSecondTabItsPage() {
        val activity = HomeScreen.start()
        // The lazy grid composes only the rows near its scroll position, so texts are gathered at
        // each step, in first-seen order.
        val seen = LinkedHashSet<String>()
        HomeScreen.scrollThrough(activity) { seen += activity.tabTexts() }
        // One text of each kind of module on the main page, top to bottom.
        listOf(
            "여성 기획전", "오늘의 인기 상품", "전체 상품", "데일리 선크림", "여성 상품 더보기", "지금 마감 임박 특가", "한정 수량 특가",
            "타임세일 1", "오늘의 타임딜", "오픈 예정 핫딜", "지금 뜨는 브랜드", "MODEBAY", "리빙 전체보기", "새로 들어온 상품",
            "라이프 셀렉션", "할인 중인 상품", "첫 구매 10% 쿠폰 받기", "봄 원피스 스타일링", "스니커즈 위크",
            "핏이 예쁘고 소재가 가벼워요.", "고객센터",
        ).forEach { assertTrue("$it not shown in $seen", it in seen) }
        // The lazy module was fetched with the ad id and shopper id filled in, and took its placeholder's place.
        val lazy = backend.requests("/v1/modules/for-you").single().query()
        // The ":adid" and ":uid" placeholders must be gone, and uid must be "N" followed by word
        // characters. The query itself is the failure message.
        assertTrue(lazy, !lazy.contains(":adid") && !lazy.contains(":uid") && Regex("uid=N\\w+").containsMatchIn(lazy))
        val items = (activity.tab() as TabContentFragment).viewModel.resultLiveData.value!!
        // No LazyRequestData row may remain in the results after the lazy fetch.
        assertTrue(items.none { it is LazyRequestData })
        // The row right after the bottom-button module must be a SimpleItemListData.
        assertTrue(items[items.indexOfFirst { it is BottomButtonModuleV2Data } + 1] is SimpleItemListData)

        assertTrue(AppHost.tap(activity, "베스트"))
        // Switching to 베스트 fetches that tab's ranking page.
        assertTrue(AppHost.waitUntil { got("/v1/pages/ranking") })
        val ranking = LinkedHashSet<String>()
        // scrollThrough returns the first index that fails or finds no grid. With step 5, a result
        // above 20 means index 20 was accepted. The whole pass repeats until the page is that
        // long.
        assertTrue(AppHost.waitUntil { HomeScreen.scrollThrough(activity, step = 5) { ranking += activity.tabTexts() } > 20 })
        assertTrue("$ranking", "카테고리 랭킹" in ranking)
    }

    @Test
    fun moduleTapOpensItsLandingUrl() {
        val activity = HomeScreen.start()
        val opened = mutableListOf<Pair<Int, String?>>()
        HomeScreen.navHost(activity).navController.addOnDestinationChangedListener { _, destination, args ->
            opened += destination.id to args?.getString("targetUrl")
        }
        // click() runs the text's own click action or that of the nearest clickable ancestor.
        assertTrue(activity.tabNodes().first { it.text == "데일리 선크림" }.click())
        AppHost.runFor(1000)
        // Only nav_web entries are compared, and there must be exactly one, with
        // product_number=1020.
        assertEquals(listOf("$web/m/product/product_detail?product_number=1020"), opened.filter { it.first == R.id.nav_web }.map { it.second })
    }

    @Test
    fun categoryKeyChipAndGridSwipeSelectEachOtherAndTheBottomButton() {
        val activity = HomeScreen.start()
        val viewModel = (activity.tab() as TabContentFragment).viewModel
        // The grid is scrolled to the category key module's position in the results.
        HomeScreen.scrollTo(activity, viewModel.resultLiveData.value!!.indexOfFirst { it is CategoryKeyModuleData })
        backend.clearRequests()

        // The chip moves the grid to its page, and the tab is reloaded for that category.
        activity.tabNodes().last { it.text == "남성" }.click()
        assertTrue(AppHost.waitUntil { "남성 상품 더보기" in activity.tabTexts() })
        // The 남성 chip reloads the main page with category=2.
        assertTrue(got("/v1/pages/main", "category=2"))
        assertTrue("경량 패딩 점퍼" in activity.tabTexts())

        // A swipe of the grid to the next category's page selects its chip, which reloads the tab for it.
        val row = activity.tabNodes().first { it.text == "경량 패딩 점퍼" }.bounds
        HomeScreen.drag(activity, 680f, row.center.y, 40f, row.center.y)
        assertTrue(AppHost.waitUntil { "라이프 상품 더보기" in activity.tabTexts() })
        // The next category's page reloads the main page with category=3.
        assertTrue(got("/v1/pages/main", "category=3"))
        val chips = viewModel.resultLiveData.value!!.filterIsInstance<CategoryKeyModuleData>().single().items!!
        // Exactly one chip may be selected after the swipe, and it must be 라이프.
        assertEquals(listOf("라이프"), chips.filter { it.isSelected }.map { it.title })
    }

    /** A time sale module whose item list comes empty still shows its title and description. */
    @Test
    fun timeSaleWithNoItemsShowsItsTitle() {
        val activity = HomeScreen.start()
        // The module gets an empty item list and is added over the activity's content, so only its
        // own texts are checked.
        val module = ComposeView(activity).apply { setContent { TimeSaleModule(TimeSaleModuleData("타임세일 마감", "다음 세일을 기다려 주세요", emptyList())) } }
        activity.addContentView(module, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        assertTrue(AppHost.waitUntil { AppHost.texts(module).containsAll(listOf("타임세일 마감", "다음 세일을 기다려 주세요")) })
    }

    /** A V2 item row shows V2 cards: the rate, the struck-through normal price and the sale price. */
    @Test
    fun simpleItemListV2ShowsV2Cards() {
        val activity = HomeScreen.start()
        // The price fields are text as given: sale "90,000", rate "25", normal "120,000".
        val item = SimpleItemData("", "", "브랜드", "봄 원피스", "90,000", "25", "120,000", 0, "", true, false)
        val module = ComposeView(activity).apply { setContent { SimpleItemListModuleV2(SimpleItemListModuleV2Data(listOf(item))) } }
        activity.addContentView(module, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The rate and its "%" are separate texts. The texts are the failure message.
        assertTrue("${AppHost.texts(module)}", AppHost.waitUntil { AppHost.texts(module).containsAll(listOf("봄 원피스", "25", "%", "120,000", "90,000")) })
    }

    /** A ranked product's loaded picture shows in front of its gray image background. */
    @Test
    fun categoryRankingShowsItsLoadedImage() {
        val activity = HomeScreen.start()
        // baseUrl() already ends with a slash, so the image path is appended without one.
        val item = RankingItemData("봄 원피스", "${backend.baseUrl()}images/banner/spring.png", "브랜드", "90,000", null, null, "25", "1", "")
        val page = TabModuleCategoryRankingItemPageData(true, 1, "카테고리 랭킹", "item", emptyList(), listOf(RankingItemPageData(1, 0, 1, listOf(item))))
        val module = ComposeView(activity).apply { setContent { CategoryRankingContent(page) } }
        activity.addContentView(module, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // pixels() draws the module into an ARGB bitmap and returns every pixel as an Int.
        fun pixels() = Bitmap.createBitmap(module.width, module.height, Bitmap.Config.ARGB_8888).also { module.draw(Canvas(it)) }
            .let { b -> IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) } }
        // The height is checked first because createBitmap rejects a zero size. The Long literal
        // is converted to Int so it compares with the signed values from getPixels, and it must
        // appear somewhere in the drawing.
        assertTrue(AppHost.waitUntil { module.height > 0 && 0xFFF4A7B9.toInt() in pixels() })
    }

    @Test
    fun pullToRefreshFetchesTheTabAgain() {
        val activity = HomeScreen.start()
        backend.clearRequests()
        // A downward pull of 800 px (400dp at xhdpi) in 20 moves starts the refresh.
        HomeScreen.drag(activity, 300f, 500f, 300f, 1300f, steps = 20)
        assertTrue(AppHost.waitUntil { got("/v1/pages/main") })
        // The refresh fetches both the main page and the lazy module again.
        assertTrue(AppHost.waitUntil { got("/v1/modules/for-you") })
        assertTrue("오늘의 인기 상품" in activity.tabTexts())
    }

    @Test
    fun hotDealTabCategoryChipAndSortSheetFetchWithThoseParams() {
        val activity = HomeScreen.start()
        assertTrue(AppHost.tap(activity, "핫딜"))
        assertTrue(AppHost.waitUntil { "진행 중인 핫딜" in activity.tabTexts() })
        backend.clearRequests()

        activity.tabNodes().first { it.text == "남성" }.click()
        // The chip keeps the default sort, so the query is category=2&sort=popular.
        assertTrue(AppHost.waitUntil { got("/v2/hotdeal/main", "category=2&sort=popular") })

        // The list header's sort opens the sort sheet; a choice there fetches the tab sorted so.
        assertTrue(AppHost.waitUntil { activity.tabNodes().first { it.text == "인기순" }.click() })
        // The sort sheet is its own window, so its options are looked up among the overlay nodes.
        assertTrue(AppHost.waitUntil { HomeScreen.overlayNodes(activity).any { it.text == "낮은가격순" } })
        HomeScreen.overlayNodes(activity).first { it.text == "낮은가격순" }.click()
        // The chosen sort keeps the category: category=2&sort=low_price.
        assertTrue(AppHost.waitUntil { got("/v2/hotdeal/main", "category=2&sort=low_price") })
        // The sheet must close after the choice.
        assertTrue(AppHost.waitUntil { HomeScreen.overlayNodes(activity).none { it.text == "낮은가격순" } })
    }

    /** A tapped category chip shows as chosen (white on its dark fill), on the 핫딜 tab and the 베스트 tab's ranking chips. */
    @Test
    fun tappedCategoryChipShowsAsChosen() {
        val activity = HomeScreen.start()
        val chips = setOf("전체", "여성", "남성", "라이프")
        // A chip counts as chosen when its laid-out text style is white.
        fun chosen() = activity.tabNodes().filter { it.text in chips && it.node.textLayout()?.layoutInput?.style?.color == Color.White }.map { it.text }
        assertTrue(AppHost.tap(activity, "핫딜"))
        assertTrue(AppHost.waitUntil { "진행 중인 핫딜" in activity.tabTexts() && chosen() == listOf("전체") })
        activity.tabNodes().first { it.text == "남성" }.click()
        assertTrue(AppHost.waitUntil { got("/v2/hotdeal/main", "category=2&sort=popular") })
        assertTrue(AppHost.waitUntil { "진행 중인 핫딜" in activity.tabTexts() && chosen() == listOf("남성") })

        assertTrue(AppHost.tap(activity, "베스트"))
        // The 베스트 tab's ranking chips start with 전체 chosen.
        assertTrue(AppHost.waitUntil { chosen() == listOf("전체") })
        activity.tabNodes().first { it.text == "여성" }.click()
        // The ranking fetch sends tab=item with its own category code, category=W.
        assertTrue(AppHost.waitUntil { got("/v1/pages/ranking", "tab=item&category=W") })
        assertTrue(AppHost.waitUntil { "플로럴 랩 원피스" in activity.tabTexts() && chosen() == listOf("여성") })
    }

    @Test
    fun webTabLoadsItsPage() {
        val activity = HomeScreen.start()
        backend.clearRequests()
        assertTrue(AppHost.tap(activity, "매거진"))
        // The 매거진 tab is shown by a HomeTabWebFragment.
        assertTrue(AppHost.waitUntil { activity.tab() is HomeTabWebFragment })
        val webView = findWebView(activity.tab().requireView())!!
        // Robolectric's WebView shadow records the last URL the tab loaded.
        assertTrue(AppHost.waitUntil { shadowOf(webView).lastLoadedUrl == "$web/m/etc/magazine" })
        // Loading the web tab also requests an auth token.
        assertTrue(got("/auth/v1/token"))
    }

    /**
     * The search is depth first and returns the first WebView found, or null when there is none.
     */
    private fun findWebView(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findWebView(g.getChildAt(it)) } }
}
