/*
 * Robolectric test that opens the all-items list from home through a boutique web URL. It checks,
 * in order, the backend request, the card texts and the zoom overlay opened from the card's
 * picture. It then checks that back closes that overlay before the screen, and that the banner
 * image opens the product page. The two private helpers find the overlay by searching the visible
 * view tree for a WebView.
 */
package kr.co.talvorix.ui.all_item_list.ui

import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kr.co.talvorix.R
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.ListScreens
import kr.co.talvorix.ui.web_view.ui.CommonWebViewFragment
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
class AllItemListFragmentTest {
    /**
     * Clears the backend's recorded requests so that requests made here are not counted by later
     * tests.
     */
    @After
    fun tearDown() = AppHost.backend.clearRequests()

    /**
     * A boutique module's "see all" URL opens the set's items (v1/boutique/main/{sn}/isAllBrowse) under the set's title; an item's zoom button opens its zoom page in the inner web overlay, and back closes that overlay before the screen;
     * a finger on a product's picture opens the product, and its like/review row holds just the count and score.
     */
    @Test
    fun allItemListShowsTheSetAndOpensAnItemsZoomPage() {
        val activity = ListScreens.startHome()
        // moduleSetSerialNo 7001 becomes the path segment, and specialDisplayPlanV2SerialNo 31
        // becomes the serialNo query checked below.
        val screen = ListScreens.open<AllItemListFragment>(activity, ListScreens.web("/m/product/boutiques?moduleSetSerialNo=7001&specialDisplayPlanV2SerialNo=31"))
        val list = ListScreens.list(screen)
        assertTrue(AppHost.waitUntil { (list.adapter?.itemCount ?: 0) > 2 })
        // single() also fails if the set was requested more than once.
        assertEquals("serialNo=31", AppHost.backend.requests("/v1/boutique/main/7001/isAllBrowse").single().query())
        val texts = AppHost.texts(screen.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("부티크 셀렉션", "미니 숄더백", "캐시미어 블렌드 가디건")))

        val card = (0 until list.childCount).map(list::getChildAt).single { it.findViewById<TextView>(R.id.banner_title)?.text == "미니 숄더백" }
        // The card's like/review row must hold exactly the count and then the score, with no other
        // text.
        assertEquals(listOf("21", "4.0"), AppHost.texts(card.findViewById<View>(R.id.root_layout)!!))

        // A card's zoom button lies on its picture.
        AppHost.touch(card.findViewById<View>(R.id.card_image)!!)
        AppHost.runFor(500)
        val overlay = webView(screen.requireView())
        assertTrue(shadowOf(overlay).lastLoadedUrl, shadowOf(overlay).lastLoadedUrl.orEmpty().contains("zoom"))

        // The first back closes only the zoom overlay: the list stays current and no visible
        // WebView remains.
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.runFor(500)
        assertTrue(ListScreens.current(activity) is AllItemListFragment)
        assertTrue(webViewOrNull(screen.requireView()) == null)
        AppHost.touch(card.findViewById<View>(R.id.banner_image)!!)
        assertTrue(AppHost.waitUntil { ListScreens.current(activity) is CommonWebViewFragment })
        assertEquals(ListScreens.web("/m/product/product_detail?product_number=1005"), ListScreens.current(activity)!!.requireArguments().getString("targetUrl"))
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppHost.waitUntil { ListScreens.current(activity) is AllItemListFragment })
        // After returning from the product, one more back leaves the list screen.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppHost.waitUntil { ListScreens.current(activity) !is AllItemListFragment })
    }

    private fun webView(root: View): WebView = checkNotNull(webViewOrNull(root)) { "no web overlay" }

    /**
     * Searches depth-first in child order, skipping each non-visible view together with its whole
     * subtree, and returns the first WebView found.
     */
    private fun webViewOrNull(v: View): WebView? = when {
        v.visibility != View.VISIBLE -> null
        v is WebView -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webViewOrNull(v.getChildAt(it)) }
        else -> null
    }
}
