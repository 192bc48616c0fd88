package kr.co.talvorix.testing

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kr.co.talvorix.R
import kr.co.talvorix.common.ui.navigation.NavigationController
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
import org.robolectric.Robolectric

/** Areas D and E: the app launched to its home, screens opened from their URLs as the app's navigator does. */
object ListScreens {
    /** The web base the app's URL rules match (Config's talvorix.web.baseUrl). */
    fun web(path: String) = System.getProperty("talvorix.web.baseUrl") + path

    /** Launches the launcher activity, goes past the first-run access notice ("확인") and waits for the home tabs. */
    fun startHome(): NewMainActivity {
        AppHost.backend
        val activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        var confirmed = false
        val home = AppHost.waitUntil(30_000) {
            if (!confirmed) confirmed = AppHost.tap(activity, "확인")
            confirmed && "베스트" in AppHost.texts(activity)
        }
        check(home) { "home did not show: ${AppHost.texts(activity)}" }
        return activity
    }

    /** The screen the nav host shows. */
    fun current(activity: NewMainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment

    /** Opens [url] through the app's navigator (goNative, as links do) and waits for a screen of type [T]. */
    inline fun <reified T : Fragment> open(activity: NewMainActivity, url: String): T {
        check(NavigationController(activity).goNative(url)) { "the navigator took no route for $url" }
        check(AppHost.waitUntil { current(activity) is T && current(activity)?.view != null }) { "no ${T::class.simpleName} for $url: ${current(activity)}" }
        return current(activity) as T
    }

    /** The screen's module list: the first RecyclerView in its SwipeRefreshLayout. */
    fun list(screen: Fragment): RecyclerView = checkNotNull(recycler(checkNotNull(swipeLayout(screen.requireView())))) { "no list" }

    private fun swipeLayout(v: View): SwipeRefreshLayout? = when (v) {
        is SwipeRefreshLayout -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { swipeLayout(v.getChildAt(it)) }
        else -> null
    }

    /** The first RecyclerView under [root] (depth first). */
    fun recycler(root: View): RecyclerView? {
        if (root is RecyclerView) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) recycler(root.getChildAt(i))?.let { return it }
        return null
    }

    /** Scrolls [list] through all its items, laying each out, and gathers the texts shown on the way. */
    fun scrollTexts(list: RecyclerView): Set<String> {
        val seen = linkedSetOf<String>()
        val count = list.adapter?.itemCount ?: 0
        for (i in 0 until count) {
            list.scrollToPosition(i)
            AppHost.runFor(30)
            seen += AppHost.texts(list)
        }
        return seen
    }

    /** A user's pull on the screen's SwipeRefreshLayout: its refresh listener runs. */
    fun pullToRefresh(screen: Fragment) {
        val layout = checkNotNull(swipeLayout(screen.requireView())) { "no SwipeRefreshLayout" }
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        layout.isRefreshing = true
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
