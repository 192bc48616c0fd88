package kr.co.talvorix.ui.ranking.ui

import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.ListScreens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class RankingFragmentTest {
    @After
    fun tearDown() = AppHost.backend.clearRequests()

    /**
     * The ranking link opens v1/ranking/main's tabs, categories and ranked products; the brand tab and a category
     * each reload the list from their URL (getModuleByUrl) with that tab's or category's items.
     */
    @Test
    fun rankingTabsAndCategoriesReloadTheList() {
        val activity = ListScreens.startHome()
        // The stand-in's home has a tab for the ranking page's web URL, so that URL opens the tab; the link name opens the screen.
        val screen = ListScreens.open<RankingFragment>(activity, "ranking")
        val list = ListScreens.list(screen)
        assertTrue(AppHost.waitUntil { "데일리 선크림" in ListScreens.scrollTexts(list) })

        AppHost.backend.clearRequests()
        assertTrue(AppHost.tap(activity, "브랜드"))
        assertTrue(AppHost.waitUntil { AppHost.backend.requests("/v1/ranking/main").any { it.query() == "tab=brand" } })
        // Brand rows (with their products) in place of the category chips and ranked products.
        assertTrue(AppHost.waitUntil { ListScreens.scrollTexts(list).let { "LUNAEL" in it && "전체" !in it } })

        assertTrue(AppHost.tap(activity, "상품"))
        assertTrue(AppHost.waitUntil { ListScreens.scrollTexts(list).let { "전체" in it && "LUNAEL" !in it } })
        list.scrollToPosition(0)
        AppHost.runFor(300)
        AppHost.backend.clearRequests()
        assertTrue(AppHost.tap(activity, "여성"))
        assertTrue(AppHost.waitUntil { AppHost.backend.requests("/v1/ranking/main").any { it.query() == "tab=item&category=W" } })
        assertTrue(AppHost.waitUntil { ListScreens.scrollTexts(list).let { "플로럴 랩 원피스" in it && "데일리 선크림" !in it && "LUNAEL" !in it } })
    }
}
