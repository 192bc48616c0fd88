/*
 * Drives the search screen under Robolectric against the app's in-process backend. Each test
 * starts the home activity through ListScreens and reaches SearchFragment by a header click, a
 * NavigationController call or a touch on the results header. It then polls AppHost.waitUntil
 * until the rendered texts, the chips or the backend's recorded requests and shopper data match.
 * Because the request log builds up across steps, tearDown empties it after every test, and the
 * nested opens helper empties it between steps.
 */
package kr.co.talvorix.ui.search.ui

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.chip.Chip
import com.google.gson.JsonArray
import kr.co.talvorix.R
import kr.co.talvorix.common.ui.navigation.NavigationController
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.ListScreens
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
 * The fixed 360x740dp xhdpi qualifier keeps the layout the same on every run, so the same rows are
 * laid out and can be tapped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class SearchFragmentTest {
    /**
     * Empties the backend's request log, so that request counts and single() checks in the next
     * test start from nothing.
     */
    @After
    fun tearDown() = AppHost.backend.clearRequests()

    /**
     * The home header's search bar opens search with the recommended, trend and rapid-rise lists; typing asks for
     * autocomplete and lists its rows, clearing brings the lists back; the IME search opens the results for the word.
     */
    @Test
    fun searchListsAutocompletesAndSubmits() {
        val activity = ListScreens.startHome()
        activity.findViewById<View>(R.id.headerSearch)!!.performClick()
        // Navigation is asynchronous, so the test waits for SearchFragment to become current
        // before the cast on the next line; casting earlier could throw ClassCastException.
        assertTrue(AppHost.waitUntil { ListScreens.current(activity) is SearchFragment })
        val screen = ListScreens.current(activity) as SearchFragment
        // A recommended keyword, the first trend keyword, a rapid-rise keyword, each list's title.
        assertTrue(AppHost.waitUntil { AppHost.texts(screen.requireView()).containsAll(listOf("봄 원피스", "원피스", "크로스백")) })
        assertTrue(AppHost.texts(screen.requireView()).containsAll(listOf("추천 검색어", "인기 검색어", "급상승 검색어")))
        // A snapshot of the intro texts. After the box is cleared, the screen must come back to
        // exactly this snapshot.
        val intro = AppHost.texts(screen.requireView())

        val input = screen.requireView().findViewById<EditText>(R.id.headerKeyword)!!
        // Setting the text alone starts autocomplete, with no key event. The wait covers both the
        // request and the rendering of its rows.
        input.setText("니트")
        assertTrue(AppHost.waitUntil { AppHost.texts(screen.requireView()).containsAll(listOf("니트 러닝화", "케이블 라운드 니트")) })
        // single() also proves that the one setText sent exactly one autocomplete request, with
        // the typed word percent-encoded in the query.
        assertEquals("keyword=%EB%8B%88%ED%8A%B8", AppHost.backend.requests("/v1/search/auto_complete_keywords").single().query())
        // While autocomplete rows show, the intro lists are hidden, so the recommended keyword
        // must be absent.
        assertTrue("봄 원피스" !in AppHost.texts(screen.requireView()))

        input.setText("")
        assertTrue(AppHost.waitUntil { AppHost.texts(screen.requireView()) == intro })

        input.setText("니트")
        // IME_ACTION_SEARCH submits the word typed again just above. The results screen is then
        // checked by its title and by an items request that carries the same encoded keyword.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(AppHost.waitUntil { ListScreens.current(activity) is SRPFragment })
        assertTrue(AppHost.waitUntil { "'니트' 검색 결과" in AppHost.texts(ListScreens.current(activity)!!.requireView()) })
        assertTrue(AppHost.backend.requests("/v1/search/items").single().query().contains("keyword=%EB%8B%88%ED%8A%B8"))
    }

    /** A rapid-rise keyword, the brand shortcut and an autocomplete row each open their results. */
    @Test
    fun rowsWithALandingOpenTheirResults() {
        val activity = ListScreens.startHome()
        // Each call opens search again and waits until the current screen is a SearchFragment with
        // a view, so requireView on the returned fragment cannot throw.
        fun search(): SearchFragment {
            NavigationController(activity).goSearch()
            assertTrue(AppHost.waitUntil { (ListScreens.current(activity) as? SearchFragment)?.view != null })
            return ListScreens.current(activity) as SearchFragment
        }
        // Waits for the results screen and for an items request whose UTF-8-decoded query contains
        // the expected fragment. It then empties the log so that the next step only sees its own
        // requests.
        fun opens(keyword: String) {
            assertTrue(AppHost.waitUntil { ListScreens.current(activity) is SRPFragment })
            assertTrue(AppHost.waitUntil { AppHost.backend.requests("/v1/search/items").any { keyword in java.net.URLDecoder.decode(it.query(), "UTF-8") } })
            AppHost.backend.clearRequests()
        }

        val view = search().requireView()
        // The list needs at least two children so that index 1 exists before it is read and
        // clicked.
        assertTrue(AppHost.waitUntil { (view.findViewById<ViewGroup>(R.id.contentView)?.childCount ?: 0) > 1 })
        val rapid = view.findViewById<ViewGroup>(R.id.contentView)!!
        // The expected keyword is the last text inside that row, and clicking the row must search
        // for exactly that word.
        val second = AppHost.texts(rapid.getChildAt(1)).last()
        rapid.getChildAt(1).performClick()
        opens("keyword=$second")

        var screen = search()
        // Typing a brand name brings up a brand shortcut row. That row opens results by brandCode,
        // not by keyword.
        screen.requireView().findViewById<EditText>(R.id.headerKeyword)!!.setText("루나엘")
        assertTrue(AppHost.waitUntil { "LUNAEL 브랜드관" in AppHost.texts(screen.requireView()) })
        assertTrue(AppHost.tap(screen.requireView(), "LUNAEL 브랜드관"))
        opens("brandCode=101")

        screen = search()
        screen.requireView().findViewById<EditText>(R.id.headerKeyword)!!.setText("니트")
        assertTrue(AppHost.waitUntil { "케이블 라운드 니트" in AppHost.texts(screen.requireView()) })
        assertTrue(AppHost.tap(screen.requireView(), "케이블 라운드 니트"))
        // The autocomplete row searches for its full text, spaces included, which is why the check
        // runs on the decoded query.
        opens("keyword=케이블 라운드 니트")
    }

    /** A finger on the keyword on the results opens search with it in the box and its autocomplete. */
    @Test
    fun resultsKeywordOpensSearchWithIt() {
        val activity = ListScreens.startHome()
        // Opening results straight from a web URL means the header's keyword comes from the URL's
        // encoded query.
        val results = ListScreens.open<SRPFragment>(activity, ListScreens.web("/m/product/product_search?keyword=%EB%8B%88%ED%8A%B8"))
        assertTrue(AppHost.waitUntil { results.requireView().findViewById<TextView>(R.id.headerKeyword)?.text.toString() == "니트" })
        AppHost.touch(results.requireView().findViewById<View>(R.id.headerKeyword)!!)
        assertTrue(AppHost.waitUntil { (ListScreens.current(activity) as? SearchFragment)?.view != null })
        val screen = ListScreens.current(activity) as SearchFragment
        assertTrue(AppHost.waitUntil { "케이블 라운드 니트" in AppHost.texts(screen.requireView()) })
        assertEquals("니트", screen.requireView().findViewById<EditText>(R.id.headerKeyword)!!.text.toString())
        // Search opens with the keyword already in the box, so it shows autocomplete rows instead
        // of the intro lists.
        assertTrue("추천 검색어" !in AppHost.texts(screen.requireView()))
    }

    /** A keyword that the view model takes after the box is bound shows in the box. */
    @Test
    fun keywordSetLaterShowsInTheBox() {
        val activity = ListScreens.startHome()
        NavigationController(activity).goSearch()
        // Waiting for the recommended title ensures the box is bound before the keyword is set,
        // which is the case under test.
        assertTrue(AppHost.waitUntil { ListScreens.current(activity) is SearchFragment && "추천 검색어" in AppHost.texts(activity) })
        val screen = ListScreens.current(activity) as SearchFragment
        // The keyword goes into the view model's keywordFlow rather than into the EditText, so
        // only a binding from the flow to the box can satisfy the wait.
        screen.createViewModel().keywordFlow.value = "니트"
        assertTrue(AppHost.waitUntil { screen.requireView().findViewById<EditText>(R.id.headerKeyword)!!.text.toString() == "니트" })
    }

    /** Searched words come back as recent keywords: one is deleted by its chip, then all after the confirm dialog. */
    @Test
    fun recentKeywordsAreDeletedOneAndAll() {
        val activity = ListScreens.startHome()
        // Each results page saves its keyword as recent. Waiting for each word's items request
        // keeps the two searches in order.
        for (word in listOf("니트", "코트")) {
            ListScreens.open<SRPFragment>(activity, ListScreens.web("/m/product/product_search?keyword=$word"))
            assertTrue(AppHost.waitUntil { AppHost.backend.requests("/v1/search/items").any { it.query().contains("keyword=") && word in java.net.URLDecoder.decode(it.query(), "UTF-8") } })
        }
        // The guest's nid is the last items query's value after "nid=", up to the next '&' or the
        // end of the query.
        val shopper = AppHost.backend.requests("/v1/search/items").last().query().substringAfter("nid=").substringBefore('&')
        // The expected order puts the word searched last first, so the list is newest first.
        assertTrue(AppHost.waitUntil { keywords(shopper) == listOf("코트", "니트") })

        NavigationController(activity).goSearch()
        assertTrue(AppHost.waitUntil { ListScreens.current(activity) is SearchFragment && chip(activity, "니트") != null })
        // A recent keyword chip has a visible close icon. Its close action, not a tap on the chip,
        // deletes that one keyword.
        assertTrue(chip(activity, "니트")!!.isCloseIconVisible && "최근 검색어" in AppHost.texts(activity))
        chip(activity, "니트")!!.performCloseIconClick()
        assertTrue(AppHost.waitUntil { keywords(shopper) == listOf("코트") })
        assertTrue(AppHost.waitUntil { chip(activity, "니트") == null && chip(activity, "코트") != null })

        assertTrue(AppHost.tap(activity, "전체 삭제"))
        // Gives the confirm dialog time to show before getLatestDialog is read. The positive
        // button then confirms deleting all keywords.
        AppHost.runFor(300)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppHost.waitUntil { keywords(shopper).isEmpty() })
        assertTrue(AppHost.waitUntil { chip(activity, "코트") == null })
    }

    /** The stand-in's recent keywords of the guest [nid]. */
    private fun keywords(nid: String): List<String> =
        (AppHost.backend.shop().shoppers().getAsJsonObject("nid:$nid")?.getAsJsonArray("keywords") ?: JsonArray())
            .map { it.asJsonObject.get("keyword").asString }

    /**
     * A depth-first search from the window's decor view for the first Chip whose text equals the
     * given text. It returns null when there is none, which the tests use to prove that a chip is
     * gone.
     */
    private fun chip(activity: android.app.Activity, text: String): Chip? {
        fun find(v: View): Chip? = when {
            v is Chip && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)
    }
}
