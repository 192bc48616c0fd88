/*
 * Runs the outlet search flow in Robolectric, from outlet home through search, autocomplete,
 * outlet results, sorting, category and related-keyword taps, and the outlet recent keywords. The
 * tests share AppHost.backend. tearDown clears its recorded requests after each test. Checks read
 * those requests through queries(), which decodes them so Korean keywords compare as plain text.
 * Each step lets navigation and loading settle with AppHost.waitUntil or runFor before it asserts.
 * keywords() reads the shopper record the backend stored, and chip() searches the activity's view
 * tree for a keyword chip.
 */
package kr.co.talvorix.ui.outlet_search.ui

import android.content.DialogInterface
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.google.android.material.chip.Chip
import com.google.gson.JsonArray
import java.net.URLDecoder
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.common.ui.navigation.NavigationController
import kr.co.talvorix.data.module.SRPCategoryNavigatorModel
import kr.co.talvorix.data.module.SearchItemV2
import kr.co.talvorix.data.module.SrpRelatedKeywordListModel
import kr.co.talvorix.databinding.ListRefreshBinding
import kr.co.talvorix.databinding.SearchItemV2Binding
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.ListScreens
import kr.co.talvorix.ui.module.srp_module.GridSectionViewHolder
import kr.co.talvorix.ui.module.srp_module.SearchItemV2ViewHolder
import kr.co.talvorix.ui.module.srp_module.SrpRelatedKeywordListViewHolder
import kr.co.talvorix.ui.outlet_home.ui.OutletHomeFragment
import kr.co.talvorix.ui.outlet_srp.ui.OutletSRPFragment
import kr.co.talvorix.ui.srp.ui.SRPFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Layout checks depend on this fixed screen of 360 by 740 dp at xhdpi: the whole-input check and
 * the two-to-a-row check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class OutletSearchFragmentTest {
    /**
     * Clearing the recorded requests means the next test's queries() sees only the requests that
     * test made.
     */
    @After
    fun tearDown() = AppHost.backend.clearRequests()

    /**
     * Each request the backend recorded for path, with its query string URL-decoded as UTF-8. This
     * lets checks match text like "keyword=캔버스" rather than percent escapes.
     */
    private fun queries(path: String) = AppHost.backend.requests(path).map { URLDecoder.decode(it.query(), "UTF-8") }

    /**
     * The outlet's search bar opens outlet search; typing asks the outlet's autocomplete; the IME search opens the
     * outlet results (v2, pageType=outlet), whose sort re-queries; searched words come back as outlet recent
     * keywords, deleted one by its chip and then all after the confirm dialog.
     */
    @Test
    fun outletSearchResultsAndRecentKeywords() {
        val activity = ListScreens.startHome()
        val outlet = ListScreens.open<OutletHomeFragment>(activity, ListScreens.web("/m/etc/outlet"))
        // A click on the outlet home's search bar is what should navigate to OutletSearchFragment.
        outlet.requireView().findViewById<View>(R.id.headerSearch)!!.performClick()
        // waitUntil returns false if the condition never holds, so assertTrue fails the test on a
        // timeout.
        assertTrue(AppHost.waitUntil { ListScreens.current(activity) is OutletSearchFragment })
        val search = ListScreens.current(activity) as OutletSearchFragment
        // The screen draws before a user types: its first frame binds the input (text from the keyword, then its watcher).
        AppHost.runFor(100)

        val input = search.requireView().findViewById<EditText>(R.id.headerOutletKeyword)!!
        // The search bar is laid out below the status bar, its input whole.
        val shown = Rect()
        // getGlobalVisibleRect is false when no part of the view is visible. A visible height
        // equal to the view's own height means no part is clipped. A height above zero rules out a
        // collapsed input.
        assertTrue(input.getGlobalVisibleRect(shown) && shown.height() == input.height && input.height > 0)
        // Setting the text fires the watcher bound during the first frame, and that watcher
        // requests autocomplete.
        input.setText("캔버스")
        assertTrue(AppHost.waitUntil { AppHost.texts(search.requireView()).containsAll(listOf("캔버스 토트백", "캔버스 하이탑 스니커즈")) })
        // The list must hold exactly this one query, so a repeated autocomplete call or one for
        // empty text fails the check.
        assertEquals(listOf("keyword=캔버스"), queries("/v1/outlet/auto-complete-keywords"))

        // Sends the keyboard's search action straight to the input, as the IME would on its search
        // key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(AppHost.waitUntil { ListScreens.current(activity) is OutletSRPFragment })
        val results = ListScreens.current(activity) as OutletSRPFragment
        assertTrue(AppHost.waitUntil { ListScreens.scrollTexts(ListScreens.list(results)).containsAll(listOf("캔버스 토트백", "캔버스 하이탑 스니커즈")) })
        // single() throws unless the results screen requested v2 search exactly once.
        assertTrue(queries("/v2/search/items").single().let { "keyword=캔버스" in it && "pageType=outlet" in it })

        // Clearing here means the check at 84 sees only requests caused by the sort taps.
        AppHost.backend.clearRequests()
        // Scrolls to the top so the sort control is on screen before tapAny looks for its text.
        ListScreens.list(results).scrollToPosition(0)
        AppHost.runFor(300)
        // The first tap opens the sort choices and the second picks one. The tap on "낮은가격순" must
        // produce sort=low_price while keeping pageType=outlet.
        assertTrue(ListScreens.tapAny("인기순"))
        AppHost.runFor(500)
        assertTrue(ListScreens.tapAny("낮은가격순"))
        // any() is used because the sort change can send more than one search request.
        assertTrue(AppHost.waitUntil { queries("/v2/search/items").any { "sort=low_price" in it && "pageType=outlet" in it } })

        // Opens the results from a web link whose keyword is percent-encoded in the query.
        ListScreens.open<OutletSRPFragment>(activity, ListScreens.web("/m/product/outlet_search?keyword=%ED%8C%A8%EB%94%A9"))
        assertTrue(AppHost.waitUntil { queries("/v2/search/items").any { "keyword=패딩" in it } })
        // Takes the guest id from the last search request: the text after "nid=" up to the next
        // '&', or to the end. For "keyword=x&nid=ab12&sort=y" it gives "ab12".
        val shopper = AppHost.backend.requests("/v2/search/items").last().query().substringAfter("nid=").substringBefore('&')
        // The stand-in logs a request before it records the keyword.
        assertTrue(AppHost.waitUntil { keywords(shopper) == listOf("패딩", "캔버스") })

        NavigationController(activity).goOutletSearch()
        assertTrue(AppHost.waitUntil { ListScreens.current(activity) is OutletSearchFragment && chip(activity, "캔버스") != null })
        // A visible close icon is what lets a single chip be deleted, and the section title must
        // also show.
        assertTrue(chip(activity, "캔버스")!!.isCloseIconVisible && "최근 검색어" in AppHost.texts(activity))
        // Deleting one chip must remove that keyword from the backend (96) and its chip from the
        // screen (97), while the other keyword's chip stays.
        chip(activity, "캔버스")!!.performCloseIconClick()
        assertTrue(AppHost.waitUntil { keywords(shopper) == listOf("패딩") })
        assertTrue(AppHost.waitUntil { chip(activity, "캔버스") == null && chip(activity, "패딩") != null })

        // "전체 삭제" opens a confirm dialog. runFor lets it show before its positive button is
        // clicked, and only that confirmation clears every keyword.
        assertTrue(AppHost.tap(activity, "전체 삭제"))
        AppHost.runFor(300)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppHost.waitUntil { keywords(shopper).isEmpty() })
        assertTrue(AppHost.waitUntil { chip(activity, "패딩") == null && "최근 검색어가 없습니다." in AppHost.texts(activity) })
    }

    /** A finger on the keyword on the outlet results opens outlet search with it in the box and its autocomplete. */
    @Test
    fun resultsKeywordOpensOutletSearchWithIt() {
        val activity = ListScreens.startHome()
        val results = ListScreens.open<OutletSRPFragment>(activity, ListScreens.web("/m/product/outlet_search?keyword=%ED%8C%A8%EB%94%A9"))
        // Waits until the results header has bound the keyword from the link.
        assertTrue(AppHost.waitUntil { results.requireView().findViewById<TextView>(R.id.headerOutletKeyword)?.text.toString() == "패딩" })
        // A touch on the header rather than a performClick opens outlet search.
        AppHost.touch(results.requireView().findViewById<View>(R.id.headerOutletKeyword)!!)
        // Waits for the view as well as the screen, because the text lookups below need
        // requireView.
        assertTrue(AppHost.waitUntil { (ListScreens.current(activity) as? OutletSearchFragment)?.view != null })
        val search = ListScreens.current(activity) as OutletSearchFragment
        assertTrue(AppHost.waitUntil { "경량 패딩 점퍼" in AppHost.texts(search.requireView()) })
        // The box must hold the keyword unchanged, with nothing added to it.
        assertEquals("패딩", search.requireView().findViewById<EditText>(R.id.headerOutletKeyword)!!.text.toString())
    }

    /**
     * The outlet results lay products two to a row; a category tile reloads the outlet results for its category, and
     * a related keyword opens that keyword's results.
     */
    @Test
    fun productsTwoToARowCategoryTilesAndRelatedKeywords() {
        val activity = ListScreens.startHome()
        val results = ListScreens.open<OutletSRPFragment>(activity, ListScreens.web("/m/product/outlet_search?keyword=%EC%BA%94%EB%B2%84%EC%8A%A4"))
        // The header text is the sign that the first results page has bound.
        assertTrue(AppHost.waitUntil { "'캔버스' 검색 결과" in AppHost.texts(results.requireView()) })
        val list = ListScreens.list(results)
        // getLocationInWindow fills x then y, so index 1 is the view's top in window coordinates.
        fun top(v: View) = IntArray(2).also(v::getLocationInWindow)[1]
        // Only attached child views are searched, so a holder must be scrolled on screen before
        // this finds it.
        fun holderViews(type: Class<*>) = (0 until list.childCount).map(list::getChildAt).filter { type.isInstance(list.getChildViewHolder(it)) }
        // The adapter's current items are searched below by model type to find the product,
        // category and related-keyword entries.
        val items = (list.adapter as PagingAdapter).getCurrentList2()!!
        // Scrolls to one past the first product. If the first product is at index 3, this scrolls
        // to index 4.
        list.scrollToPosition(items.indexOfFirst { it is SearchItemV2 } + 1)
        AppHost.runFor(300)
        val products = holderViews(SearchItemV2ViewHolder::class.java)
        // Equal tops with the second view further right place the two products in the same row.
        assertTrue(products.size >= 2 && top(products[0]) == top(products[1]) && products[1].left > products[0].left)
        // A product's options show over the dim: a finger on them leaves them open.
        DataBindingUtil.getBinding<SearchItemV2Binding>(products[0])!!.trackingView.performClick()
        val options = DataBindingUtil.getBinding<ListRefreshBinding>(results.requireView())!!.loadingView
        assertTrue(AppHost.waitUntil { options.root.isShown })
        AppHost.runFor(300)
        // A touch on the options list must not dismiss the options, so they are still shown
        // afterwards.
        AppHost.touch(options.recyclerView)
        assertTrue(options.root.isShown)

        list.scrollToPosition(0)
        AppHost.runFor(300)
        // single() requires exactly one category navigator in the list, and its first tile is
        // used.
        val tile = items.filterIsInstance<SRPCategoryNavigatorModel>().single().categoryList.first()
        // The tile's filter is the last '&'-separated part of its apiUrl, decoded. For
        // "...?keyword=a&category=X" it gives "category=X". The reload must send that filter
        // together with the keyword and pageType=outlet.
        val param = URLDecoder.decode(tile.apiUrl.substringAfterLast('&'), "UTF-8")
        // Clearing before the tap means the check at 150 sees only requests caused by the tap.
        AppHost.backend.clearRequests()
        assertTrue(ListScreens.tapIn(holderViews(GridSectionViewHolder::class.java).single(), tile.title))
        assertTrue(AppHost.waitUntil { queries("/v2/search/items").any { "keyword=캔버스" in it && param in it && "pageType=outlet" in it } })

        // Waits for the reloaded list to bind before scrolling again.
        assertTrue(AppHost.waitUntil { "'캔버스' 검색 결과" in AppHost.texts(results.requireView()) })
        list.scrollToPosition(0)
        AppHost.runFor(300)
        // The list is read again because the category reload replaced its items.
        val related = (list.adapter as PagingAdapter).getCurrentList2()!!.filterIsInstance<SrpRelatedKeywordListModel>().single().keywordList!!.first().title
        assertTrue(ListScreens.tapIn(holderViews(SrpRelatedKeywordListViewHolder::class.java).single(), related))
        // A related keyword opens the general SRPFragment, not the outlet results, with that
        // keyword's header.
        assertTrue(AppHost.waitUntil { (ListScreens.current(activity) as? SRPFragment)?.view?.let { "'$related' 검색 결과" in AppHost.texts(it) } == true })
    }

    /** The stand-in's outlet recent keywords of the guest [nid]. */
    private fun keywords(nid: String): List<String> =
        (AppHost.backend.shop().shoppers().getAsJsonObject("nid:$nid")?.getAsJsonArray("outletKeywords") ?: JsonArray())
            .map { it.asJsonObject.get("keyword").asString }

    /**
     * A depth-first walk from the activity's decor view returns the first Chip whose text matches,
     * in child order, or null when none does.
     */
    private fun chip(activity: android.app.Activity, text: String): Chip? {
        fun find(v: View): Chip? = when {
            v is Chip && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)
    }
}
