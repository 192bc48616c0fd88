/*
 * Lets a header inside an AppBarLayout and a bottom bar inside a CoordinatorLayout react to
 * scrolling together. attachSlidableGnbView first detaches the listener from any earlier app bar,
 * then stores the new views and takes the header's parent as the app bar. It wraps the three
 * callbacks in an AppBarStateListener that maps EXPANDED, COLLAPSED and IDLE to them, then binds
 * the header's scroll flags and the bottom bar's behavior. unbind undoes these steps, and
 * setBottomVisible hands sliding to the bottom bar's BottomViewBehavior.
 */
package kr.co.talvorix.common.ui.gnb

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.appbar.AppBarStateListener
import com.google.android.material.appbar.AppBarLayout

/**
 * 헤더를 AppBarLayout 에, 바텀바를 CoordinatorLayout behavior 에 연결한다.
 */
class AppBarBinder: SlidableGnbView {

    private var headerView: View? = null

    private var appBar: AppBarLayout? = null

    private var offsetListener: AppBarStateListener? = null

    private var bottomView: View? = null

    private fun bindBottomBar(bottomBar: View?, headerView: View?) {
        if (bottomBar == null) {
            return
        }
        // The bottom bar must be a direct child of a CoordinatorLayout, or this cast throws.
        val bottomParams = bottomBar.layoutParams as CoordinatorLayout.LayoutParams
        // An existing BottomViewBehavior is kept and only given the new header, so the behavior
        // instance is not replaced on each attach.
        if (bottomParams.behavior as? BottomViewBehavior == null) {
            bottomParams.behavior = BottomViewBehavior().apply { setHeaderView(headerView) }
        } else {
            (bottomParams.behavior as BottomViewBehavior).setHeaderView(headerView)
        }
        // Assigning the params back makes the view request a layout, so the behavior change takes
        // effect.
        bottomBar.layoutParams = bottomParams
    }

    private fun bindAppBar(topBar: View?) {
        if (topBar == null) {
            return
        }

        // The header must be a direct child of an AppBarLayout, or this cast throws.
        val topParams = topBar.layoutParams as AppBarLayout.LayoutParams
        // The header scrolls off with content, comes back as soon as scrolling reverses, and snaps
        // to fully shown or hidden when scrolling stops.
        topParams.scrollFlags =
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        topBar.layoutParams = topParams

        appBar?.let {
            // 중복 등록을 막기 위해 제거 후 다시 등록한다.
            it.removeOnOffsetChangedListener(offsetListener)
            it.addOnOffsetChangedListener(offsetListener)
        }
    }

    fun unbind() {
        headerView = null
        // The listener is removed before its reference is cleared; otherwise it could no longer be
        // removed and would stay registered.
        appBar?.removeOnOffsetChangedListener(offsetListener)
        offsetListener = null
        appBar = null
        // Passing a null header clears the behavior's header reference; bottomView is cleared only
        // afterwards because this call still needs it.
        bindBottomBar(bottomView, null)
        bottomView = null
    }

    fun setBottomVisible(isVisible: Boolean, animated: Boolean) {
        bottomView?.let {
            (it.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                (behavior as? BottomViewBehavior)?.run {
                    slide(bottomView, isVisible, animated)
                }
            }
        }
    }

    override fun attachSlidableGnbView(
        headerView: View?,
        bottomView: View?,
        whenIdle: (() -> Unit)?,
        whenCollapsed: (() -> Unit)?,
        whenExpended: (() -> Unit)?
    ) {
        // The old app bar is detached before the fields are replaced, because afterwards it can no
        // longer be reached.
        appBar?.removeOnOffsetChangedListener(offsetListener)
        this.headerView = headerView
        // A null header or a parent that is not an AppBarLayout leaves appBar null, and then no
        // offset listener is registered.
        appBar = headerView?.parent as? AppBarLayout
        this.bottomView = bottomView

        val statusListener = object : AppBarStateListener() {
            override fun onStateChanged(appBar: AppBarLayout?, state: AppBarStateListener.AppBarState) {
                when (state) {
                    AppBarStateListener.AppBarState.EXPANDED -> whenExpended?.invoke()
                    AppBarStateListener.AppBarState.COLLAPSED -> whenCollapsed?.invoke()
                    AppBarStateListener.AppBarState.IDLE -> whenIdle?.invoke()
                    else -> {
                        /**
                         * 존재하지 않는 state
                         */
                    }
                }
            }
        }
        offsetListener = statusListener

        // offsetListener is assigned above before this call, so bindAppBar registers the new
        // listener.
        bindAppBar(headerView)
        bindBottomBar(bottomView, headerView)
    }
}
