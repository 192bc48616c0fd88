package kr.co.talvorix.ui.ranking.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.module.data.ConvertedTabModuleData
import app.ranking.RankItemViewHolder
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.ListScreens
import org.junit.After
import org.junit.Assert.assertEquals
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

        // The tab module's brand ranking tab (its title beside the first), by a finger; an unchanged rank hides a brand row's
        // arrow and count (one group) and shows a dash.
        val adapter = list.adapter as PagingAdapter
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset((0 until adapter.itemCount).first { adapter.getItem(it) is ConvertedTabModuleData }, 0)
        AppHost.runFor(300)
        AppHost.touch(AppHost.views(list).first { (it as? TextView)?.text == "브랜드 랭킹" })
        AppHost.runFor(300)
        val row = AppHost.views(list).firstNotNullOf { (it.parent as? RecyclerView)?.getChildViewHolder(it) as? RankItemViewHolder }
        row.bindItem(row.item.copy(rankChangeType = "SAME"))
        AppHost.runFor(100)
        val shown = listOf(R.id.guide, R.id.count_text, R.id.letter_top).map { row.itemView.findViewById<View>(it)!!.let { v -> v.isShown && v.height > 0 } }
        assertEquals(listOf(false, false, true), shown)
    }
}
