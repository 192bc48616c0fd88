/*
 * Shows or hides a floating scroll-to-top button from the scroll position of one active source: a
 * RecyclerView, a NestedScrollWebView, or a Compose LazyListState or LazyGridState.
 * attachTopButton must run first, because it captures the app bar, the bottom bar's behavior and
 * the button, and builds the two view listeners that later calls reuse. setTopButtonView,
 * replaceScrollView and attachLazyGrid each detach the previous view listener and clear the other
 * kinds of source, so only one source drives the button. A click scrolls that source to the top,
 * expands the app bar and slides the bottom bar back in.
 */
package kr.co.talvorix.common.ui.floating

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.tracking.firebase.EventBundles
import kr.co.talvorix.common.tracking.trackViewClick
import kr.co.talvorix.common.ui.gnb.BottomViewBehavior
import kr.co.talvorix.view.custom.NestedScrollWebView

class FloatingTopAttachableDelegate : TopButtonController {

    private var floatingButton: View? = null
    private var appBarLayout: AppBarLayout? = null
    private var bottomBehavior: BottomViewBehavior? = null

    private var attachedView: View? = null
    private var lazyListState: LazyListState? = null
    private var lazyGridState: LazyGridState? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var webScrollListener: NestedScrollWebView.OnScrollChangedListener? = null

    /**
     * This flag only gates the next visibility update; changing it through setFloatingEnabled does
     * not hide or show the button by itself.
     */
    private var isFloatingEnabled: Boolean = true

    fun reset() {
        // The listener must be detached before attachedView is nulled, because
        // detachScrollListener returns early once attachedView is null.
        detachScrollListener()
        attachedView = null
        lazyListState = null
        lazyGridState = null
        scrollListener = null
        webScrollListener = null
        floatingButton = null
        appBarLayout = null
        bottomBehavior = null
    }

    override fun attachTopButton(
        parentView: View?,
        topBar: View?,
        bottomBar: View?,
        providesFloatingTopView: () -> View
    ) {
        appBarLayout = topBar?.parent as? AppBarLayout
        val params = (bottomBar?.layoutParams as? CoordinatorLayout.LayoutParams)
        bottomBehavior = params?.behavior as? BottomViewBehavior

        // The cast assumes the provided view already carries MarginLayoutParams, and reassigning
        // layoutParams makes the view lay out again with the new margins.
        val floatingView = providesFloatingTopView().apply {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                rightMargin = dpToPx(12)
                bottomMargin = dpToPx(10)
                layoutParams = this
            }
        }
        floatingButton = floatingView

        // Remove the listener from any earlier view before its reference is replaced below.
        detachScrollListener()

        // Both listeners are built here and reused by setTopButtonView, so calling
        // setTopButtonView before this method leaves the new view without a listener.
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateFloatingButtonVisibility(recyclerView)
            }
        }

        webScrollListener = object : NestedScrollWebView.OnScrollChangedListener {
            override fun onScrollChanged(
                webView: WebView?,
                l: Int,
                t: Int,
                oldl: Int,
                oldt: Int,
            ) {
                updateFloatingButtonVisibility(webView)
            }
        }

        parentView?.let {
            attachScrollListener(it)
        }
        attachedView = parentView

        floatingButton?.apply {
            // The handler is installed only when the button has none, so a repeated call with the
            // same button keeps the first handler; it reads the fields at click time and therefore
            // follows later source changes.
            if (!hasOnClickListeners()) {
                trackViewClick {
                    bundle { EventBundles.FloatingButtonEvents.clickFloatingButtonTop() }
                    onClick {
                        attachedView?.let { scrollToTop(it) }
                        // stopScroll and scrollToItem on the Compose states are suspend functions,
                        // so they run in a new main-thread coroutine; a null state is skipped.
                        CoroutineScope(Dispatchers.Main).launch {
                            lazyListState?.stopScroll()
                            lazyListState?.scrollToItem(0)
                            lazyGridState?.stopScroll()
                            lazyGridState?.scrollToItem(0)
                        }
                        appBarLayout?.setExpanded(true, true)
                        // bottomBar is the one passed to the attachTopButton call that installed
                        // this handler.
                        bottomBehavior?.slide(bottomBar, true, true)
                    }
                }
            }
        }
    }

    @Composable
    fun replaceScrollView(state: LazyListState) {
        detachScrollListener()
        // derivedStateOf changes topVisible only when the first index crosses zero, so the effect
        // restarts only then; scrolling from item 3 to 4 does nothing, while scrolling from 1 to 0
        // hides the button.
        val topVisible by remember { derivedStateOf { state.firstVisibleItemIndex == 0 } }

        lazyListState = state
        // Clearing attachedView after detaching stops a later detachScrollListener from touching
        // the old view again.
        attachedView = null
        lazyGridState = null

        LaunchedEffect(topVisible) {
            floatingButton?.visibility = if (isFloatingEnabled && !topVisible) View.VISIBLE else View.GONE
        }
    }

    @Composable
    override fun attachLazyGrid(state: LazyGridState) {
        detachScrollListener()
        val topVisible by remember { derivedStateOf { state.firstVisibleItemIndex == 0 } }
        lazyGridState = state
        attachedView = null
        lazyListState = null
        LaunchedEffect(topVisible) {
            floatingButton?.visibility =
                if (isFloatingEnabled && !topVisible) View.VISIBLE else View.GONE
        }
    }

    override fun setFloatingEnabled(enabled: Boolean) {
        isFloatingEnabled = enabled
    }

    /**
     * A null view or a view of any other type gets no listener but still becomes attachedView and
     * clears both Compose states.
     */
    override fun setTopButtonView(parentView: View?) {
        detachScrollListener()
        when (parentView) {
            is RecyclerView -> scrollListener?.let { parentView.addOnScrollListener(it) }
            is NestedScrollWebView -> webScrollListener?.let { parentView.scrollListener = it }
        }
        attachedView = parentView
        lazyListState = null
        lazyGridState = null
        updateFloatingButtonVisibility(parentView)
    }

    private fun updateFloatingButtonVisibility(attachedView: View?) {
        attachedView ?: return

        when (attachedView) {
            is RecyclerView -> {
                // With no children, as in an empty list, the visibility stays as it was; otherwise
                // a first child at adapter position 0 hides the button and one at position 1 or
                // later shows it.
                val firstChild = attachedView.getChildAt(0) ?: return
                val firstPosition = attachedView.getChildAdapterPosition(firstChild)
                floatingButton?.visibility = if (isFloatingEnabled && firstPosition > 0) View.VISIBLE else View.GONE
            }

            is NestedScrollWebView -> {
                // Any vertical offset above zero shows the button, e.g. scrollY 1 shows and 0
                // hides.
                floatingButton?.visibility = if (isFloatingEnabled && attachedView.scrollY > 0) View.VISIBLE else View.GONE
            }
        }
    }

    private fun detachScrollListener() {
        attachedView ?: return

        when (val view = attachedView) {
            is RecyclerView -> scrollListener?.let { view.removeOnScrollListener(it) }
            is NestedScrollWebView -> webScrollListener?.let { view.scrollListener = null }
        }
    }

    private fun scrollToTop(attachedView: View) {
        when (attachedView) {
            is RecyclerView -> {
                // Stopping first keeps an ongoing fling from moving the list again after the jump
                // to position 0.
                attachedView.stopScroll()
                attachedView.scrollToPosition(0)
            }
            is NestedScrollWebView -> {
                attachedView.scrollTo(0, 0)
            }
        }
    }

    private fun attachScrollListener(attachedView: View) {
        when (attachedView) {
            is RecyclerView -> scrollListener?.let { attachedView.addOnScrollListener(it) }
            is NestedScrollWebView -> webScrollListener?.let { attachedView.scrollListener = it }
        }
        // Updating at once makes the button match the new view's current position without waiting
        // for a scroll event.
        updateFloatingButtonVisibility(attachedView)
    }
}
