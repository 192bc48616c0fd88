package kr.co.talvorix.ui.home.ui

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import kr.co.talvorix.R
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
import org.robolectric.Robolectric

/**
 * Area C's host helpers: the app launched to its home tabs (past the splash's access notice), the Compose nodes of
 * the screen with their places, and a finger's drag.
 */
object HomeScreen {
    /** Launches the app as the launcher does, taps the splash's "확인" and waits until the home tab list shows. */
    fun start(): NewMainActivity {
        val activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        check(AppHost.waitUntil { AppHost.tap(activity, "확인") }) { "no access notice: ${AppHost.texts(activity)}" }
        check(AppHost.waitUntil(20_000) { home(activity) != null && "오늘의 인기 상품" in AppHost.texts(activity) }) {
            "home did not show: ${AppHost.texts(activity)}"
        }
        return activity
    }

    fun navHost(activity: NewMainActivity): NavHostFragment =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment

    /** The fragment the main graph shows now. */
    fun current(activity: NewMainActivity): Fragment? = navHost(activity).childFragmentManager.primaryNavigationFragment

    fun home(activity: NewMainActivity): HomeTabFragment? = current(activity) as? HomeTabFragment

    /** A Compose node that shows a text, with its place in the window. */
    class Node(val node: SemanticsNode, val root: ViewRootForTest) {
        val text: String get() = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }.orEmpty()
        val bounds: Rect get() = node.boundsInWindow
        /** Taps it: its own click action or the nearest clickable parent's. */
        fun click(): Boolean {
            var n: SemanticsNode? = node
            while (n != null) {
                n.config.getOrNull(SemanticsActions.OnClick)?.let { return it.action?.invoke() == true }
                n = n.parent
            }
            return false
        }
    }

    /** Every Compose node under [root] (unmerged), in tree order, that holds a text. */
    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    fun textNodes(root: View): List<Node> {
        val out = mutableListOf<Node>()
        fun walkNodes(n: SemanticsNode, r: ViewRootForTest) {
            if (n.config.getOrNull(SemanticsProperties.Text) != null) out += Node(n, r)
            n.children.forEach { walkNodes(it, r) }
        }
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is ViewRootForTest) {
                v.measureAndLayoutForTest()
                walkNodes(v.semanticsOwner.unmergedRootSemanticsNode, v)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun textNodes(activity: Activity): List<Node> = textNodes(activity.window.decorView)

    /** The root views of every window the app shows (the activity's, dialogs', bottom sheets', popups'). */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.toList()
    }

    /** The Compose text nodes of the windows over the activity's own (dialogs, sheets). */
    fun overlayNodes(activity: Activity): List<Node> =
        windows().filter { it !== activity.window.decorView }.flatMap { textNodes(it) }

    /** The nodes showing exactly [text]. */
    fun nodes(activity: Activity, text: String): List<Node> = textNodes(activity).filter { it.text == text }

    /** Runs the screen's lazy grid through every [step]th index (ScrollToIndex) to its end, calling [each] at each. */
    fun scrollThrough(activity: Activity, step: Int = 2, each: (Int) -> Unit = {}): Int {
        var i = 0
        while (true) {
            val action = scrollable(activity)?.config?.get(SemanticsActions.ScrollToIndex)?.action ?: return i
            try {
                action(i)
            } catch (e: IllegalArgumentException) {
                return i // past the last item
            }
            AppHost.runFor(150)
            each(i)
            i += step
        }
    }

    /** Scrolls the screen's lazy grid to [index]. */
    fun scrollTo(activity: Activity, index: Int) {
        scrollable(activity)?.config?.get(SemanticsActions.ScrollToIndex)?.action?.invoke(index)
        AppHost.runFor(300)
    }

    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    private fun scrollable(activity: Activity): SemanticsNode? {
        var found: SemanticsNode? = null
        fun walkNodes(n: SemanticsNode) {
            if (found != null) return
            if (n.config.getOrNull(SemanticsActions.ScrollToIndex) != null && n.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null) {
                found = n; return
            }
            n.children.forEach(::walkNodes)
        }
        fun walk(v: View) {
            if (found != null || v.visibility != View.VISIBLE) return
            if (v is ViewRootForTest) {
                v.measureAndLayoutForTest()
                walkNodes(v.semanticsOwner.unmergedRootSemanticsNode)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    /** A finger's drag on the window from (x0, y0) to (x1, y1) in [steps] moves, the app's clock running between. */
    fun drag(activity: Activity, x0: Float, y0: Float, x1: Float, y1: Float, steps: Int = 12) {
        val root = activity.window.decorView
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, y: Float, t: Long) {
            val e = MotionEvent.obtain(down, t, action, x, y, 0)
            root.dispatchTouchEvent(e)
            e.recycle()
        }
        send(MotionEvent.ACTION_DOWN, x0, y0, down)
        var t = down
        for (i in 1..steps) {
            AppHost.runFor(16)
            t = SystemClock.uptimeMillis()
            send(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps, t)
        }
        AppHost.runFor(16)
        send(MotionEvent.ACTION_UP, x1, y1, SystemClock.uptimeMillis())
    }
}
