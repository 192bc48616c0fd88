package kr.co.talvorix.common.ui.gnb

import android.view.View
import kr.co.talvorix.common.ui.navigation.NavigationRouter

/**
 * Attach and update share one signature; isExpandedToStatusBar defaults to false.
 */
interface HeaderNavigationView {

    fun attachHeaderNavigationView(
        type: HeaderType,
        navigator: NavigationRouter,
        isExpandedToStatusBar: Boolean = false,
        builder: () -> View
    )

    fun updateHeaderNavigationView(
        type: HeaderType,
        navigator: NavigationRouter,
        isExpandedToStatusBar: Boolean = false,
        builder: () -> View
    )

    fun setHeaderVisibility(visibility: Boolean)

    /**
     * The isOutlet flag defaults to false on every header click handler.
     */
    fun clickHeaderSearch(view: View, isOutlet: Boolean = false)
    fun clickHeaderKeyword(view: View, isOutlet: Boolean = false)
    fun clickHeaderKeywordReset(view: View, isOutlet: Boolean = false)
}
