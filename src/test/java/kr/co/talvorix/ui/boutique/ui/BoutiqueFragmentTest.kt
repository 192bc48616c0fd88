package kr.co.talvorix.ui.boutique.ui

import app.module.data.TitleModuleData
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.data.module.CategoryBestData2
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.ListScreens
import kr.co.talvorix.ui.all_item_list.ui.AllItemListFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class BoutiqueFragmentTest {
    @After
    fun tearDown() = AppHost.backend.clearRequests()

    /**
     * The boutique's URL opens v1/boutique/main's modules; a category best tab shows its category's products; a title
     * module's "see all" opens its set's item list.
     */
    @Test
    fun boutiqueShowsItsModules() {
        val activity = ListScreens.startHome()
        val screen = ListScreens.open<BoutiqueFragment>(activity, ListScreens.web("/m/etc/boutique"))
        val list = ListScreens.list(screen)
        assertTrue(AppHost.waitUntil { (list.adapter?.itemCount ?: 0) > 5 })
        val texts = ListScreens.scrollTexts(list)
        // Titles of the module sets, a boutique product, the brand corner.
        assertTrue(texts.toString(), texts.containsAll(listOf("부티크 셀렉션", "캐시미어 블렌드 가디건", "ATELIER RI CORNER")))

        // The category best module: its category tabs over pages of their products; a tab moves the pages to its own.
        val adapter = list.adapter as PagingAdapter
        val bestAt = (0 until adapter.itemCount).first { adapter.getItem(it) is CategoryBestData2 }
        list.scrollToPosition(bestAt)
        AppHost.runFor(300)
        val best = list.findViewHolderForAdapterPosition(bestAt)!!.itemView
        assertTrue(AppHost.texts(best).toString(), AppHost.texts(best).containsAll(listOf("여성", "남성", "캔버스 토트백")))
        assertTrue(AppHost.tap(best, "남성"))
        assertTrue(AppHost.waitUntil { "경량 패딩 점퍼" in AppHost.texts(best) })

        list.scrollToPosition((0 until adapter.itemCount).first { adapter.getItem(it) is TitleModuleData })
        AppHost.runFor(300)
        assertTrue(AppHost.tap(activity, "전체보기"))
        assertTrue(AppHost.waitUntil { ListScreens.current(activity) is AllItemListFragment })
    }
}
