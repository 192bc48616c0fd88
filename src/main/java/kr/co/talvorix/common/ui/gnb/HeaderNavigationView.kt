/*
 * Declares what a host implements to place, refresh and drive a header bar. Attaching and updating
 * take identical arguments: a HeaderType, a router that may be null, a status-bar flag that
 * defaults to false, and a builder whose View result may be null. Click handlers receive the
 * clicked View, and the outlet flag defaults to false. Setters take suppliers rather than plain
 * values, and every member from clearViews onward has an empty body or returns null, so a host
 * overrides only what it uses.
 */
package kr.co.talvorix.common.ui.gnb

import android.view.View
import android.widget.TextView
import app.ui.model.HeaderImageViewData
import kr.co.talvorix.common.ui.navigation.NavigationRouter

interface HeaderNavigationView {

    fun attachHeaderNavigationView(
        type: HeaderType,
        navigator: NavigationRouter?,
        isExpandedToStatusBar: Boolean = false,
        builder: () -> View?
    )

    fun updateHeaderNavigationView(
        type: HeaderType,
        navigator: NavigationRouter?,
        isExpandedToStatusBar: Boolean = false,
        builder: () -> View?
    )

    fun setHeaderVisibility(visibility: Boolean)

    /**
     * These three handlers, like attach, update and setHeaderVisibility, have no default body, so
     * every implementer must supply them.
     */
    fun clickHeaderSearch(view: View, isOutlet: Boolean = false)
    fun clickHeaderKeyword(view: View, isOutlet: Boolean = false)
    fun clickHeaderKeywordReset(view: View, isOutlet: Boolean = false)

    /**
     * Header contents and clicks; GnbHeaderView implements them, other hosts may leave them empty.
     */
    fun clearViews() {}
    fun getTitleView(): TextView? = null
    fun setTextSize(function: () -> Int) {}
    fun setIconResource(function: () -> Int) {}
    fun setSubtitleText(function: () -> CharSequence) {}
    fun hideToggle() {}
    fun showToggle() {}
    fun setBackEnabled(function: () -> Boolean) {}
    fun setBrandText(function: () -> String) {}
    fun setHeaderAlpha(function: () -> Float) {}
    fun setDescriptionText(function: () -> String?) {}
    fun setKeywordText(function: () -> String) {}
    fun setBannerImage(function: () -> HeaderImageViewData) {}
    fun toggleIcon() {}
    fun onBackClick(view: View) {}
    fun onBannerClick(view: View) {}
    fun onGuardedClick(view: View) {}
    fun onSearchClick(view: View) {}
    fun onHelpClick() {}
    fun onLogoBackClick(view: View) {}
    fun onCartClick(view: View) {}
}
