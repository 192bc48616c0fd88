package kr.co.talvorix.ui.srp.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import java.net.URLDecoder
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.data.module.SRPCategoryNavigatorModel
import kr.co.talvorix.data.module.SearchItemV2
import kr.co.talvorix.data.module.SrpRelatedKeywordListModel
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.ListScreens
import kr.co.talvorix.ui.filter_bottom_sheet.ui.FilterBottomSheetFragment
import kr.co.talvorix.ui.module.srp_module.GridSectionViewHolder
import kr.co.talvorix.ui.module.srp_module.SearchItemV2ViewHolder
import kr.co.talvorix.ui.module.srp_module.SrpFilterListViewHolder
import kr.co.talvorix.ui.module.srp_module.SrpRelatedKeywordListViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class SRPFragmentTest {
    @After
    fun tearDown() = AppHost.backend.clearRequests()

    /** The queries the stand-in got for search results since the last clear, decoded. */
    private fun searches(path: String = "/v1/search/items") = AppHost.backend.requests(path).map { URLDecoder.decode(it.query(), "UTF-8") }

    private fun texts(screen: SRPFragment) = AppHost.texts(screen.requireView())

    /**
     * A keyword's result URL opens its results; the sort sheet's choice and a recommended-keyword chip (on, then
     * off) each re-query; a result list with a next URL loads its next page when scrolled to the end. The view model
     * reports the key unchanged for a loaded result with a next URL only.
     */
    @Test
    fun keywordResultsSortRecommendedKeywordsAndPaging() {
        val activity = ListScreens.startHome()
        val screen = ListScreens.open<SRPFragment>(activity, ListScreens.web("/m/product/product_search?keyword=%EC%85%94%EC%B8%A0"))
        assertTrue(AppHost.waitUntil { texts(screen).containsAll(listOf("'셔츠' 검색 결과", "옥스포드 버튼다운 셔츠")) })
        assertTrue(searches().single(), searches().single().contains("keyword=셔츠"))
        assertTrue(!screen.createViewModel().isKeywordUnchanged())

        AppHost.backend.clearRequests()
        assertTrue(ListScreens.tapAny("인기순"))
        AppHost.runFor(500)
        assertTrue(ListScreens.tapAny("낮은가격순"))
        assertTrue(AppHost.waitUntil { searches().any { "sort=low_price" in it } })
        assertTrue(AppHost.waitUntil { "낮은가격순" in texts(screen) })

        AppHost.backend.clearRequests()
        assertTrue(ListScreens.tapIn(screen.requireView(), "노스포트"))
        assertTrue(AppHost.waitUntil { searches().any { "recommendKeyword=노스포트" in it } })
        // Only the brand's shirt is left.
        assertTrue(AppHost.waitUntil { ListScreens.scrollTexts(ListScreens.list(screen)).let { "옥스포드 버튼다운 셔츠" in it && "린넨 반팔 셔츠" !in it } })
        AppHost.backend.clearRequests()
        ListScreens.list(screen).scrollToPosition(0)
        AppHost.runFor(300)
        assertTrue(ListScreens.tapIn(screen.requireView(), "노스포트"))
        assertTrue(AppHost.waitUntil { searches().any { "recommendKeyword=&" in it } })

        // All products (24, pages of 10): the end of the list asks for the next URL, with the ad id.
        val all = ListScreens.open<SRPFragment>(activity, ListScreens.web("/m/product/product_search?sort=new"))
        val list = ListScreens.list(all)
        assertTrue(AppHost.waitUntil { (list.adapter?.itemCount ?: 0) > 10 })
        assertTrue(all.createViewModel().isKeywordUnchanged())
        val firstPage = (list.adapter as PagingAdapter).getCurrentList2()!!.count { it is SearchItemV2 }
        ListScreens.scrollTexts(list)
        assertTrue(AppHost.waitUntil { searches().any { "pageNo=2" in it && "adId=" in it } })
        assertTrue(AppHost.waitUntil { (list.adapter as PagingAdapter).getCurrentList2()!!.count { it is SearchItemV2 } > firstPage })
    }

    /**
     * A category's and the boutique's result URLs open their results from their endpoints; the category's header
     * shows its name; a chosen category is marked.
     */
    @Test
    fun categoryAndBoutiqueResults() {
        val activity = ListScreens.startHome()
        val category = ListScreens.open<SRPFragment>(activity, ListScreens.web("/m/product/product_search?headerCategoryCode=M"))
        assertTrue(AppHost.waitUntil { ListScreens.scrollTexts(ListScreens.list(category)).let { "옥스포드 버튼다운 셔츠" in it && "플로럴 랩 원피스" !in it } })
        assertTrue(searches().single(), "headerCategoryCode=M" in searches().single())
        assertTrue(AppHost.waitUntil { category.requireView().findViewById<TextView>(R.id.headerTitle)!!.let { it.isShown && it.text.toString() == "남성" } })

        AppHost.backend.clearRequests()
        val boutique = ListScreens.open<SRPFragment>(activity, ListScreens.web("/m/product/boutique_search"))
        assertTrue(AppHost.waitUntil { ListScreens.scrollTexts(ListScreens.list(boutique)).containsAll(listOf("미니 숄더백", "울 블렌드 싱글 코트")) })
        assertEquals(listOf("pageNo=1"), searches("/v1/boutique/items"))

        // The chosen middle category (f=ct:M10) shows its marker under its name in the category bar.
        val chosen = ListScreens.open<SRPFragment>(activity, ListScreens.web("/m/product/product_search?headerCategoryCode=M&f=ct%3AM10"))
        assertTrue(AppHost.waitUntil { chosen.view?.findViewById<View>(R.id.myTagList)?.let { "의류" in AppHost.texts(it) } == true })
        val marker = (shown(chosen.requireView().findViewById(R.id.myTagList)!!, "의류").parent as ViewGroup).getChildAt(1)
        assertTrue(marker.isShown && marker.height > 0)
    }

    /**
     * The filter sheet opens on a filter title; a category chosen and applied re-queries with f; the selected
     * filter's chip removes it; a toggle filter re-queries with its token and the bar's reset icon clears it; on the
     * sheet's brand tab a brand-category chip narrows the brands and a chosen brand dots its tab.
     */
    @Test
    fun filterSheetChipsAndToggles() {
        val activity = ListScreens.startHome()
        val screen = ListScreens.open<SRPFragment>(activity, ListScreens.web("/m/product/product_search?keyword=%EC%85%94%EC%B8%A0"))
        assertTrue(AppHost.waitUntil { "카테고리" in texts(screen) })
        // The filter bar's view [id] in the list; with no filter selected its reset icon and count (group, card) are hidden.
        fun bar(id: Int): View = ListScreens.list(screen).let { l -> (0 until l.childCount).map(l::getChildAt).first { l.getChildViewHolder(it) is SrpFilterListViewHolder } }.findViewById<View>(id)!!
        assertTrue(!bar(R.id.end_icon).isShown && !bar(R.id.title_text).isShown)

        assertTrue(ListScreens.tapIn(screen.requireView(), "카테고리"))
        assertTrue(AppHost.waitUntil { ListScreens.allTexts().containsAll(listOf("적용하기", "여성", "남성")) })
        AppHost.backend.clearRequests()
        assertTrue(ListScreens.tapAny("남성"))
        AppHost.runFor(300)
        assertTrue(ListScreens.tapAny("적용하기"))
        assertTrue(AppHost.waitUntil { searches().any { "f=ct:M" in it } })
        assertTrue(AppHost.waitUntil { ListScreens.scrollTexts(ListScreens.list(screen)).let { "옥스포드 버튼다운 셔츠" in it && "린넨 셔츠 원피스" !in it } })

        // The selected filter's chip (in the filter bar's list of selected filters) removes it.
        AppHost.backend.clearRequests()
        ListScreens.list(screen).scrollToPosition(0)
        AppHost.runFor(300)
        val selected = screen.requireView().findViewById<RecyclerView>(R.id.filter_list)!!
        assertTrue(ListScreens.tapIn(selected, "남성"))
        assertTrue(AppHost.waitUntil { searches().isNotEmpty() })
        assertTrue(searches().single(), "f=&" in searches().single() || "f=" !in searches().single())

        AppHost.backend.clearRequests()
        assertTrue(ListScreens.tapIn(screen.requireView(), "할인상품"))
        assertTrue(AppHost.waitUntil { searches().any { "f=dc:only" in it } })
        AppHost.backend.clearRequests()
        AppHost.runFor(300)
        assertTrue(bar(R.id.end_icon).isShown && bar(R.id.title_text).isShown)
        AppHost.touch(bar(R.id.end_icon))
        assertTrue(AppHost.waitUntil { searches().isNotEmpty() })
        assertTrue(searches().single(), "dc:only" !in searches().single())

        // The price title opens the sheet's price tab with its four ranges.
        assertTrue(ListScreens.tapIn(screen.requireView(), "가격"))
        assertTrue(AppHost.waitUntil { ListScreens.allTexts().containsAll(listOf("~30,000원", "30,000원~50,000원", "50,000원~100,000원", "100,000원~")) })

        // A finger on the brand tab, then on its chip L, leaves the L brands; one on a brand chooses it: its tab shows the dot.
        val sheet = screen.childFragmentManager.fragments.filterIsInstance<FilterBottomSheetFragment>().single().requireView()
        val tabs = sheet.findViewById<View>(R.id.category_list)!!
        val options = sheet.findViewById<View>(R.id.options_list)!!
        AppHost.touch(shown(tabs, "브랜드"))
        assertTrue(AppHost.waitUntil { "NORTHPORT" in AppHost.texts(options) })
        AppHost.touch(shown(tabs, "L"))
        assertTrue(AppHost.waitUntil { AppHost.texts(options).let { "LUNAEL" in it && "NORTHPORT" !in it } })
        AppHost.touch(shown(options, "LUNAEL"))
        assertTrue(AppHost.waitUntil { (shown(tabs, "브랜드").parent as View).findViewById<View>(R.id.badge)!!.isShown })
    }

    /** The shown TextView under [root] whose text is [text]. */
    private fun shown(root: View, text: String): View =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown && (it as TextView).text.toString() == text }

    /**
     * A member's brand result page: its header shows the brand's name; the brand banner's heart wishes and unwishes
     * the brand at the stand-in; a finger on a product's heart does the same for the product; one on its options
     * control shows the stand-in's options in the panel and the control's frame as chosen.
     */
    @Test
    fun brandAndProductWishesAndOptions() {
        val activity = ListScreens.startHome()
        ListScreens.loginMember(activity, "tester02", "talvo-02!")
        val screen = ListScreens.open<SRPFragment>(activity, ListScreens.web("/m/product/product_search?brandCode=101"))
        assertTrue(AppHost.waitUntil { AppHost.texts(ListScreens.list(screen)).contains("LUNAEL") })
        assertTrue(searches().single(), searches().single().contains("brandCode=101"))
        assertTrue(AppHost.waitUntil { screen.requireView().findViewById<TextView>(R.id.headerBrand)!!.let { it.isShown && it.text.toString() == "LUNAEL" } })

        val heart = screen.requireView().findViewById<View>(R.id.badge_icon) ?: error("no brand heart")
        heart.performClick()
        assertTrue(AppHost.waitUntil { wishes("wishBrands") == listOf(101) })
        AppHost.runFor(600)
        screen.requireView().findViewById<View>(R.id.badge_icon)!!.performClick()
        assertTrue(AppHost.waitUntil { wishes("wishBrands").isEmpty() })

        val list = ListScreens.list(screen)
        val position = (list.adapter as PagingAdapter).getCurrentList2()!!.indexOfFirst { it is SearchItemV2 }
        val itemNo = ((list.adapter as PagingAdapter).getItem(position) as SearchItemV2).itemNo
        fun product(): View {
            list.scrollToPosition(position)
            AppHost.runFor(300)
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
        // A finger on the heart wishes the product and leaves the results where they are.
        AppHost.touch(product().findViewById<View>(R.id.wish_button)!!)
        assertTrue(AppHost.waitUntil { wishes("wishProducts") == listOf(itemNo) })
        assertTrue(ListScreens.current(activity) === screen)
        // The heart still shows: its "on" animation, or its icon.
        val productHeart = product().findViewById<ViewGroup>(R.id.wish_button)!!
        assertTrue(AppHost.waitUntil {
            (productHeart.getChildAt(0) as ImageView).let { it.isVisible && it.drawable != null } ||
                (productHeart.getChildAt(1) as LottieAnimationView).let { it.isVisible && it.composition != null }
        })
        AppHost.runFor(600)
        AppHost.touch(product().findViewById<View>(R.id.wish_button)!!)
        assertTrue(AppHost.waitUntil { wishes("wishProducts").isEmpty() })

        AppHost.backend.clearRequests()
        assertEquals(R.drawable.defaultBackground, shadowOf(product().findViewById<View>(R.id.frame_view)!!.background).createdFromResId)
        AppHost.touch(product().findViewById<View>(R.id.tracking_view)!!)
        assertTrue(AppHost.waitUntil { AppHost.backend.requests("/v1/item/product-options").isNotEmpty() })
        assertEquals("itemNo=$itemNo", AppHost.backend.requests("/v1/item/product-options").single().query())
        val panel = screen.requireView().findViewById<View>(R.id.toolbar_layout)!!
        // The brand's first product (1019 in the stand-in's catalogue) comes in two sizes.
        assertTrue(AppHost.waitUntil { panel.visibility == View.VISIBLE && AppHost.texts(panel).containsAll(listOf("30ml", "50ml")) })
        // The control shows in its frame, drawn as chosen while the options are open.
        fun box(id: Int) = product().findViewById<View>(id)!!.let { v -> IntArray(2).also(v::getLocationInWindow).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        assertTrue(box(R.id.frame_view).contains(box(R.id.tracking_view).centerX(), box(R.id.tracking_view).centerY()))
        assertEquals(R.drawable.selectedBackground, shadowOf(product().findViewById<View>(R.id.frame_view)!!.background).createdFromResId)
    }

    /** A product wish the backend refuses: the heart, flipped at the tap, goes back and nothing is wished. */
    @Test
    fun aRefusedProductWishRollsTheHeartBack() {
        val activity = ListScreens.startHome()
        ListScreens.loginMember(activity, "tester02", "talvo-02!")
        val screen = ListScreens.open<SRPFragment>(activity, ListScreens.web("/m/product/product_search?brandCode=101"))
        assertTrue(AppHost.waitUntil { AppHost.texts(ListScreens.list(screen)).contains("LUNAEL") })
        val list = ListScreens.list(screen)
        val adapter = list.adapter as PagingAdapter
        val position = adapter.getCurrentList2()!!.indexOfFirst { it is SearchItemV2 }
        fun item() = adapter.getItem(position) as SearchItemV2
        AppHost.backend.failNext("/v1/interest/wish/product/${item().itemNo}/add", 500)
        list.scrollToPosition(position)
        AppHost.runFor(300)
        AppHost.touch(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.wish_button)!!)
        // The add call is sent only for a heart already shown as on; the refusal turns it off again.
        assertTrue(AppHost.waitUntil { AppHost.backend.requests("/v1/interest/wish/product/").isNotEmpty() })
        assertTrue(AppHost.backend.requests("/v1/interest/wish/product/").single().path().endsWith("/add"))
        assertTrue(AppHost.waitUntil { !item().likeStatus })
        assertTrue(wishes("wishProducts").isEmpty())
    }

    /**
     * The results lay the search header on top with the list under it, products two to a row; a related keyword
     * opens its own results, where a category tile reloads the results for its category.
     */
    @Test
    fun layoutRelatedKeywordsAndCategoryTiles() {
        val activity = ListScreens.startHome()
        val screen = ListScreens.open<SRPFragment>(activity, ListScreens.web("/m/product/product_search?keyword=%EC%85%94%EC%B8%A0"))
        assertTrue(AppHost.waitUntil { texts(screen).contains("'셔츠' 검색 결과") })
        val list = ListScreens.list(screen)
        fun top(v: View) = IntArray(2).also(v::getLocationInWindow)[1]
        fun holderView(list: RecyclerView, type: Class<*>) = (0 until list.childCount).map(list::getChildAt).filter { type.isInstance(list.getChildViewHolder(it)) }
        val header = screen.requireView().findViewById<View>(R.id.headerKeyword)!!
        assertTrue(top(list.getChildAt(0)) >= top(header) + header.height)
        val items = (list.adapter as PagingAdapter).getCurrentList2()!!
        list.scrollToPosition(items.indexOfFirst { it is SearchItemV2 } + 1)
        AppHost.runFor(300)
        val products = holderView(list, SearchItemV2ViewHolder::class.java)
        assertTrue(products.size >= 2 && top(products[0]) == top(products[1]) && products[1].left > products[0].left)

        list.scrollToPosition(0)
        AppHost.runFor(300)
        val related = items.filterIsInstance<SrpRelatedKeywordListModel>().single().keywordList!!.first().title
        AppHost.backend.clearRequests()
        assertTrue(ListScreens.tapIn(holderView(list, SrpRelatedKeywordListViewHolder::class.java).single(), related))
        assertTrue(AppHost.waitUntil { ListScreens.current(activity).let { it is SRPFragment && it !== screen && it.view != null } })
        val next = ListScreens.current(activity) as SRPFragment
        assertTrue(AppHost.waitUntil { texts(next).contains("'$related' 검색 결과") })

        val nextList = ListScreens.list(next)
        val tile = (nextList.adapter as PagingAdapter).getCurrentList2()!!.filterIsInstance<SRPCategoryNavigatorModel>().single().categoryList.first()
        val param = URLDecoder.decode(tile.apiUrl.substringAfterLast('&'), "UTF-8")
        AppHost.backend.clearRequests()
        assertTrue(ListScreens.tapIn(holderView(nextList, GridSectionViewHolder::class.java).single(), tile.title))
        assertTrue(AppHost.waitUntil { searches().any { "keyword=$related" in it && param in it } })
    }

    /** The member's wished products or brands at the stand-in. */
    private fun wishes(kind: String): List<Int> =
        AppHost.backend.shop().shoppers().getAsJsonObject("user:tester02")?.getAsJsonArray(kind)?.map { it.asInt } ?: emptyList()
}
