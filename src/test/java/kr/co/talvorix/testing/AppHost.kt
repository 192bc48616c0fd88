package kr.co.talvorix.testing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import shopapi.ShopApiServer

/** The host's part for the app under Robolectric: the backend stand-in, waiting, and reading the screen. */
object AppHost {
    /** Starts the shop-api stand-in once per JVM and points the app's Config at it. */
    val backend: ShopApiServer by lazy { ShopApiServer.start(0).also { useBackend(it) } }

    /**
     * Points the app's Config (system properties, so JVM-wide) at [server]. Each Robolectric sandbox (another SDK or
     * graphics mode) loads its own AppHost and stand-in, so the app's start calls this for the sandbox it runs in.
     */
    fun useBackend(server: ShopApiServer = backend) {
        System.setProperty("talvorix.api.baseUrl", server.baseUrl())
        System.setProperty("talvorix.web.baseUrl", server.baseUrl().trimEnd('/'))
    }

    /** Runs the main looper (its clock too) until [done] holds; background threads run meanwhile. */
    fun waitUntil(timeoutMs: Long = 15_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Lets the app run for [ms] of its clock (the main looper) while real time passes for the network. */
    fun runFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** The texts the screen shows: visible TextViews, then the Compose texts, in view order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            when {
                v is ViewRootForTest -> composeTexts(v.laidOut().semanticsOwner.unmergedRootSemanticsNode, out)
                v is TextView -> v.text?.toString()?.takeIf { it.isNotBlank() }?.let(out::add)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Taps what shows [text] (a clickable view, or a Compose node with a click action); false when nothing does. */
    fun tap(activity: Activity, text: String): Boolean = tap(activity.window.decorView, text)

    /** As [tap], under [root] (a dialog's or a screen's view). */
    fun tap(root: View, text: String): Boolean {
        fun clickable(v: View): View? = if (v.isClickable) v else (v.parent as? View)?.let(::clickable)
        fun walk(v: View): Boolean {
            if (v.visibility != View.VISIBLE) return false
            if (v is TextView && v.text?.toString() == text) return clickable(v)?.performClick() == true
            if (v is ViewRootForTest && tapNode(v.laidOut().semanticsOwner.unmergedRootSemanticsNode, text, null)) return true
            return v is ViewGroup && (0 until v.childCount).any { walk(v.getChildAt(it)) }
        }
        return walk(root)
    }

    /** [root] and every view under it. */
    fun views(root: View): List<View> = listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /**
     * A finger's tap at the centre of [view] as it shows on screen: the touch goes to the view's window, which hands it
     * to whatever lies under that point (not necessarily [view]); then the app's clock runs so the click is handled.
     */
    fun touch(view: View) {
        val at = IntArray(2).also(view::getLocationInWindow)
        touchAt(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f)
    }

    /** A finger's tap at ([x], [y]) of the window whose root is [root]. */
    fun touchAt(root: View, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            root.dispatchTouchEvent(e)
            e.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun tapNode(node: SemanticsNode, text: String, parentClick: SemanticsNode?): Boolean {
        val click = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else parentClick
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && click != null) {
            return click.config[SemanticsActions.OnClick].action?.invoke() == true
        }
        return node.children.any { tapNode(it, text, click) }
    }

    /** Compose lays out its lazy lists' items in the frame; under the paused looper that frame is run here. */
    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    private fun ViewRootForTest.laidOut() = apply { measureAndLayoutForTest() }

    private fun composeTexts(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { composeTexts(it, out) }
    }

    /** Draws the activity's window into a PNG. */
    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val w = view.width.takeIf { it > 0 } ?: 1080
        val h = view.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
