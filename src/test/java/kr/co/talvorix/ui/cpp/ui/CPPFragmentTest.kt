/*
 * Robolectric tests drive the main activity to the CPP page through its web URL and check both
 * what the page shows and which requests reach AppHost.backend. The openCpp helper routes the URL,
 * waits for the sub-popup destination and returns the fragment's RefreshListBinding. The tests
 * read the header, the `empty` include (the header category grid) and the `loadingState` include
 * (the options panel) from that binding. One test follows the header title into the grid and from
 * a category into the search result screen. The other checks that a wish needs login, then toggles
 * a product's wish and opens its options panel.
 */
package kr.co.talvorix.ui.cpp.ui

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kr.co.talvorix.data.module.SearchItemV2
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.R
import kr.co.talvorix.databinding.RefreshListBinding
import kr.co.talvorix.databinding.SearchItemV2Binding
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.MainScreen
import kr.co.talvorix.testing.MainScreen.args
import kr.co.talvorix.testing.MainScreen.back
import kr.co.talvorix.testing.MainScreen.destination
import kr.co.talvorix.testing.MainScreen.logIn
import kr.co.talvorix.testing.MainScreen.navigator
import kr.co.talvorix.testing.MainScreen.screen
import kr.co.talvorix.testing.MainScreen.waitFor
import kr.co.talvorix.testing.MainScreen.waitForText
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class CPPFragmentTest {
    /**
     * The backend object is shared through AppHost, so its request log carries over between tests
     * unless tearDown clears it.
     */
    private val backend = AppHost.backend
    /**
     * The trailing slash is dropped so that "$web/m/..." joins with exactly one slash.
     */
    private val web = backend.baseUrl().trimEnd('/')

    @After fun tearDown() = backend.clearRequests()

    /**
     * The page is reached through the navigator's web routing rather than a navigation id, so the
     * URL-to-screen mapping is part of the test. The binding is read only after the destination is
     * confirmed, and getBinding(...)!! fails if the shown root view is not bound.
     */
    private fun NewMainActivity.openCpp(code: String): RefreshListBinding {
        navigator().goWeb("$web/m/etc/cpp?cppCode=$code")
        assertTrue(waitFor(R.id.nav_sub_popup_url))
        return DataBindingUtil.getBinding(screen!!.requireView())!!
    }

    @Test
    fun cppUrlOpensThePageForItsCodeAndAHeaderCategoryOpensItsLanding() {
        val activity = MainScreen.launch()
        // Home's own requests made during launch are cleared so that the assertion below sees only
        // the CPP page's fetch.
        backend.clearRequests()
        val page = activity.openCpp("men")
        assertTrue(activity.waitForText("경량 패딩 점퍼"))
        // The list must match exactly, so a second fetch under /v1/cpp/ would fail it: code "men"
        // must give the single path /v1/cpp/men/main.
        assertEquals(listOf("/v1/cpp/men/main"), backend.requests("/v1/cpp/").map { it.path() })
        assertEquals("남성", page.header.nameText.text.toString())

        // The title opens the header category grid; a finger on the dim under it closes it.
        assertFalse(page.empty.root.isShown)
        // The grid is checked hidden first, so the isShown right after the tap proves that the tap
        // opened it.
        assertTrue(AppHost.tap(activity, "남성"))
        assertTrue(page.empty.root.isShown)
        // The clock runs 300 ms so the grid finishes opening before the touch on its dim area.
        AppHost.runFor(300)
        AppHost.touch(page.empty.contentView)
        assertFalse(page.empty.root.isShown)
        // Opened again, a category there opens its landing.
        assertTrue(AppHost.tap(activity, "남성"))
        AppHost.runFor(300)
        // The grid must list exactly these two categories, in this order.
        assertEquals(listOf("의류", "신발"), AppHost.texts(page.empty.root))
        assertTrue(MainScreen.tapIn(page.empty.root, "신발"))
        assertEquals(R.id.nav_search_result_2, activity.destination)
        // Choosing "신발" must carry its category code into the search URL, here category1=M20.
        assertEquals("$web/m/product/product_search?category1=M20", activity.args?.getString("urlString"))
    }

    @Test
    fun wishNeedsLoginThenWishAndUnwishAProductAndItsOptionsPanel() {
        val activity = MainScreen.launch()
        activity.openCpp("men")
        assertTrue(activity.waitForText("경량 패딩 점퍼"))
        // The helpers below look up the binding again on every call, because the page's views are
        // rebuilt after the login screen returns.
        val cpp = activity.screen as CPPFragment
        // The page's views (made again when the page shows again)
        fun page(): RefreshListBinding = DataBindingUtil.getBinding(cpp.requireView())!!
        // Products come from the view model's results, keeping only SearchItemV2 rows, so this
        // reflects model state and not the drawn cards.
        fun products() = cpp.createViewModel().results.value.orEmpty().filterIsInstance<SearchItemV2>()
        // An unliked product is chosen so that the first tap adds a wish and the second removes
        // it.
        val product = products().first { !it.likeStatus }
        fun card(): SearchItemV2Binding {
            val list = page().orientationRecyclerView
            // The product's index in the whole results list, other row kinds included, is used as
            // the scroll position. The card is then found among the laid-out children by its name
            // text, and first throws if it is not on screen.
            list.scrollToPosition(cpp.createViewModel().results.value!!.indexOfFirst { (it as? SearchItemV2)?.itemNo == product.itemNo })
            AppHost.runFor(300)
            return (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? SearchItemV2Binding }
                .first { it.nameText.text.toString() == product.name }
        }
        fun liked() = products().first { it.itemNo == product.itemNo }.likeStatus

        // Logged out, the wish opens the login.
        card().wishClickArea.performClick()
        // While logged out, the tap goes to the login destination instead of sending a wish
        // request.
        assertTrue(activity.waitFor(R.id.nav_login))
        activity.back()
        activity.logIn()
        // The log is cleared after login so that the add and delete counts below start from zero.
        backend.clearRequests()

        // Logged in: the heart flips at once, then the stand-in records the wish; a second tap removes it.
        card().wishClickArea.performClick()
        // Only 100 ms pass before the model is checked, ahead of any wait on the backend request.
        AppHost.runFor(100)
        assertTrue(liked())
        assertTrue(AppHost.waitUntil { backend.requests("/v1/interest/wish/product/${product.itemNo}/add").size == 1 })
        card().wishClickArea.performClick()
        assertTrue(AppHost.waitUntil { backend.requests("/v1/interest/wish/product/${product.itemNo}/delete").size == 1 })
        assertFalse(liked())

        // A tap on the product shows its options panel (the stand-in's options); its title closes it.
        card().trackingView.performClick()
        assertTrue(AppHost.waitUntil { page().loadingState.root.isShown })
        // Exactly one options request is expected, with the query itemNo=<product number>.
        assertEquals(listOf("itemNo=${product.itemNo}"), backend.requests("/v1/item/product-options").map { it.query() })
        // More than one text in the panel shows that option rows were drawn besides its title.
        assertTrue(AppHost.texts(page().loadingState.root).size > 1)
        page().loadingState.titleTextView.performClick()
        assertFalse(page().loadingState.root.isShown)
    }
}
