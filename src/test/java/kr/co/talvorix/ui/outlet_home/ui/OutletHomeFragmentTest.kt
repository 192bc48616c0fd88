package kr.co.talvorix.ui.outlet_home.ui

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.diff.AppMainInfo
import app.module.data.BottomButtonModuleV2Data
import app.module.data.ConvertedTabModuleData
import app.module.data.TimeDealData
import app.module.data.TimeDealItemData
import app.module.data.TimeDealV2Data
import app.module.data.TimeSaleModuleV2Data
import app.ranking.RankItemViewHolder
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.data.module.BrandPickV2Data
import kr.co.talvorix.data.module.CategoryBestData
import kr.co.talvorix.data.module.ExhibitionData
import kr.co.talvorix.data.module.LazyRequestData
import kr.co.talvorix.data.module.ModuleType
import kr.co.talvorix.data.module.ModulesData
import kr.co.talvorix.data.module.SearchCategoryNavigatorV2Model
import kr.co.talvorix.databinding.ThumbnailBindingBase
import kr.co.talvorix.databinding.HomeSectionBinding
import kr.co.talvorix.databinding.ImageListBinding2
import kr.co.talvorix.databinding.PagerListBinding3
import kr.co.talvorix.data.module.v2.BigBannerData
import kr.co.talvorix.databinding.BigBannerBinding
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.ListScreens
import kr.co.talvorix.ui.module.time_deal_module.TimeDealItemViewHolder
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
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

    /** The holder of [list]'s first module of type [T], scrolled near the top of the screen. */
    private inline fun <reified T> moduleOn(list: RecyclerView): RecyclerView.ViewHolder {
        val adapter = list.adapter as PagingAdapter
        val position = (0 until adapter.itemCount).first { adapter.getItem(it) is T }
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 200)
        AppHost.runFor(300)
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /** A finger on [view] opens [url] (the opened screen's argument [key]); back on the outlet, its list (made anew) is returned. */
    private fun touchOpens(activity: NewMainActivity, view: View, url: String, key: String = "targetUrl"): RecyclerView {
        AppHost.touch(view)
        assertTrue(url, AppHost.waitUntil { ListScreens.current(activity)?.arguments?.getString(key) == url })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppHost.waitUntil { ListScreens.current(activity) is OutletHomeFragment })
        val list = ListScreens.list(ListScreens.current(activity)!!)
        assertTrue(AppHost.waitUntil { (list.adapter?.itemCount ?: 0) > 10 })
        return list
    }

    /**
     * The outlet's URL opens its module list from v1/outlet/main; a finger on the time sale's page, and on 소이 캔들 세트's
     * card in the time deal pager, opens its landing; a pull reloads the list; a product tap opens its page.
     */
    @Test
    fun outletHomeShowsItsModules() {
        val activity = ListScreens.startHome()
        val screen = ListScreens.open<OutletHomeFragment>(activity, ListScreens.web("/m/etc/outlet"))
        var list = ListScreens.list(screen)
        assertTrue(AppHost.waitUntil { (list.adapter?.itemCount ?: 0) > 10 })
        val texts = ListScreens.scrollTexts(list)
        // A title module, a product row's product, the deal info's sort option, a time sale's label.
        assertTrue(texts.toString(), texts.containsAll(listOf("아울렛 특가", "레더 로우탑 스니커즈", "인기순", "타임세일")))
        assertEquals(1, AppHost.backend.requests("/v1/outlet/main").size)

        val pager = moduleOn<TimeSaleModuleV2Data>(list).itemView.findViewById<ViewPager2>(R.id.pager)!!
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        val sale = DataBindingUtil.getBinding<ThumbnailBindingBase>(page)!!
        list = touchOpens(activity, sale.clickArea, sale.thumbnailData!!.landingUrl)
        val deals = moduleOn<TimeDealData>(list).itemView.findViewById<RecyclerView>(R.id.contentView)!!
        val items = deals.adapter as PagingAdapter
        val candle = (0 until items.itemCount).first { (items.getItem(it) as TimeDealItemData).name == "소이 캔들 세트" }
        deals.scrollToPosition(candle)
        AppHost.runFor(300)
        val card = deals.findViewHolderForAdapterPosition(candle) as TimeDealItemViewHolder
        list = touchOpens(activity, card.binding.progressRl, card.item.landingUrl)

        ListScreens.pullToRefresh(screen)
        assertTrue(AppHost.waitUntil { AppHost.backend.requests("/v1/outlet/main").size == 2 })

        list.scrollToPosition(0)
        AppHost.runFor(300)
        assertTrue(AppHost.tap(activity, "레더 로우탑 스니커즈"))
        assertTrue(AppHost.waitUntil { ListScreens.current(activity) is CommonWebViewFragment })
        val target = ListScreens.current(activity)!!.requireArguments().getString("targetUrl")
        assertTrue(target, target!!.startsWith(ListScreens.web("/m/product/product_detail?product_number=")))
    }

    /** A brand pick answers a finger: a brand's logo turns to its page, a product there opens it, the brand's name the brand. */
    @Test
    fun aBrandPickAnswersAFinger() {
        val activity = ListScreens.startHome()
        ListScreens.open<OutletHomeFragment>(activity, ListScreens.web("/m/etc/outlet"))
        fun brandPick(): PagerListBinding3 {
            val list = ListScreens.list(ListScreens.current(activity)!!)
            assertTrue(AppHost.waitUntil { (list.adapter?.itemCount ?: 0) > 10 })
            val position = (0 until list.adapter!!.itemCount).first { (list.adapter as PagingAdapter).getItem(it) is BrandPickV2Data }
            (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
            AppHost.runFor(300)
            return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
        }
        fun page() = brandPick().pager.let { DataBindingUtil.getBinding<HomeSectionBinding>((it.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(it.currentItem)!!.itemView)!! }

        AppHost.touch(brandPick().listView.getChildAt(1))
        assertTrue(AppHost.waitUntil { brandPick().pager.currentItem == 1 })
        AppHost.touch(page().recyclerView.getChildAt(0))
        assertTrue(AppHost.waitUntil { ListScreens.current(activity) is CommonWebViewFragment })
        assertTrue(ListScreens.current(activity)!!.requireArguments().getString("targetUrl")!!.startsWith(ListScreens.web("/m/product/product_detail?product_number=")))

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppHost.waitUntil { ListScreens.current(activity) is OutletHomeFragment })
        val brand = page()
        AppHost.touch(brand.titleText)
        assertTrue(AppHost.waitUntil { ListScreens.current(activity)?.arguments?.getString("urlString") == brand.item!!.landingUrl })
    }

    /**
     * The outlet page holds every module type the server sends that the list registry (createListingAdapter) maps;
     * walked to its end, each gets its holder and shows (has a height). The registry has no holder for these: the
     * home's Compose lists show LazyRequest and ProductDeal008, the SRP's list SearchCategoryNavigatorV2; the
     * boutique converts CategoryBest, Modules is spread into its modules, and MainNavigation is the splash's app data.
     * The V2 bottom button opens its landing, the selected category's search.
     */
    @Test
    fun everyModuleTypeOfTheRegistryRenders() {
        val notListed = setOf(LazyRequestData::class.java, ModulesData::class.java, CategoryBestData::class.java, AppMainInfo::class.java,
            TimeDealV2Data::class.java, SearchCategoryNavigatorV2Model::class.java)
        val activity = ListScreens.startHome()
        val list = ListScreens.list(ListScreens.open<OutletHomeFragment>(activity, ListScreens.web("/m/etc/outlet")))
        assertTrue(AppHost.waitUntil { (list.adapter?.itemCount ?: 0) > 10 })
        val adapter = list.adapter as PagingAdapter
        val shown = mutableSetOf<Class<*>>()
        for (position in 0 until adapter.itemCount) {
            list.scrollToPosition(position)
            AppHost.runFor(30)
            if ((list.findViewHolderForAdapterPosition(position)?.itemView?.height ?: 0) > 0) shown += adapter.getItem(position)!!.javaClass
        }
        val served = ModuleType.values().mapNotNull { ModuleType.classFor(it.type) }.toSet() - notListed
        assertEquals(emptySet<Class<*>>(), served - shown)

        // The v1 big banner's page counter, the box its show-all tap is on, shows the page and the banner count.
        val banner = (0 until adapter.itemCount).first { adapter.getItem(it) is BigBannerData }
        list.scrollToPosition(banner)
        AppHost.runFor(300)
        val counter = DataBindingUtil.getBinding<BigBannerBinding>(list.findViewHolderForAdapterPosition(banner)!!.itemView)!!.container
        assertEquals(listOf(" / ", "${(adapter.getItem(banner) as BigBannerData).items.size}"), AppHost.texts(counter).drop(1))
        // The exhibition's banner (its main image, widened to the screen) shows its whole (square) picture.
        val exhibition = moduleOn<ExhibitionData>(list).itemView
        val icon = DataBindingUtil.getBinding<ImageListBinding2>(exhibition)!!.icon
        assertTrue("${icon.width}x${icon.height}", AppHost.waitUntil { icon.height == icon.width })
        // A finger on a brand's name in the tab module's brand ranking opens the brand's products (the row is its card).
        val tabs = moduleOn<ConvertedTabModuleData>(list).itemView
        val row = AppHost.views(tabs).firstNotNullOf { (it.parent as? RecyclerView)?.getChildViewHolder(it) as? RankItemViewHolder }
        val again = touchOpens(activity, AppHost.views(row.itemView).first { (it as? TextView)?.text == row.item.koreanBrand }, row.item.landingUrl, "urlString")

        again.scrollToPosition((0 until adapter.itemCount).first { adapter.getItem(it) is BottomButtonModuleV2Data })
        AppHost.runFor(300)
        assertTrue(AppHost.tap(activity, "여성 상품 더보기"))
        assertTrue(AppHost.waitUntil { ListScreens.current(activity)?.arguments?.getString("urlString") == ListScreens.web("/m/product/product_search?header_category=W") })
    }

    /** A failed load shows the error module with the server's message; its button opens the error page; a pull reloads. */
    @Test
    fun aFailedLoadShowsTheErrorModule() {
        val activity = ListScreens.startHome()
        AppHost.backend.setOutage("/v1/outlet/main")
        val screen = ListScreens.open<OutletHomeFragment>(activity, ListScreens.web("/m/etc/outlet"))
        val list = ListScreens.list(screen)
        assertTrue(AppHost.waitUntil { "일시적으로 서비스를 이용할 수 없습니다." in AppHost.texts(list) })
        assertTrue(AppHost.tap(list, "다시 시도"))
        assertTrue(AppHost.waitUntil { ListScreens.current(activity) is CommonWebViewFragment })
        assertEquals(ListScreens.web("/m/board/service_error"), ListScreens.current(activity)!!.requireArguments().getString("targetUrl"))

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppHost.waitUntil { ListScreens.current(activity) === screen })
        AppHost.backend.setOutage(null)
        ListScreens.pullToRefresh(screen)
        assertTrue(AppHost.waitUntil { (ListScreens.list(screen).adapter?.itemCount ?: 0) > 10 })
    }
}
