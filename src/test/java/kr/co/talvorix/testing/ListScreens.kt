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

/** Areas D and E: the app launched to its home, screens opened from their URLs as the app's navigator does. */
object ListScreens {
    /** The web base the app's URL rules match (Config's talvorix.web.baseUrl). */
    fun web(path: String) = System.getProperty("talvorix.web.baseUrl") + path

    /** Launches the launcher activity, goes past the first-run access notice ("확인") and waits for the home tabs. */
    fun startHome(): NewMainActivity = LaunchHome.start()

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

    /** The root views of the app's windows, the activity's first, then its dialogs' (sheets, alerts). */
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<String>
        return names.map { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View }
    }

    /** Texts of every window's TextViews (dialogs included). */
    fun allTexts(): List<String> = windows().flatMap { AppHost.texts(it) }

    /**
     * Logs a member in the way the login page does: the app's login screen (goLogin) gets the page's redirect to
     * talvorix://auth?... (the stand-in's POST /m/member/login answer) in its web view client; waits until the app
     * holds the member's credential and the login screen has closed.
     */
    fun loginMember(activity: NewMainActivity, userId: String, password: String) = LaunchHome.logIn(activity, userId, password)

    /** Taps what shows [text] under [root] (its nearest clickable view); false when nothing does. */
    fun tapIn(root: View, text: String): Boolean = AppHost.tap(root, text)

    /** Taps what shows [text] in any window (the last window first: dialogs are on top); false when nothing does. */
    fun tapAny(text: String): Boolean {
        fun clickable(v: View): View? = if (v.isClickable) v else (v.parent as? View)?.let(::clickable)
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is android.widget.TextView && v.text?.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val view = windows().asReversed().firstNotNullOfOrNull(::find) ?: return false
        return clickable(view)?.performClick() == true
    }
}
