/*
 * Drives a five-tab bottom bar: attachBottomNavigationView builds the bar view, wires each tab's
 * click tracking and navigation, and registers a destination listener on the router's
 * NavController. On every destination change that listener first decides whether the bar is shown,
 * then marks the selected tab. Native screens are matched by destination id, and the web screen is
 * matched by its URL arguments. Selection lives in each tab's isSelected flag and label weight,
 * which getScreenName reads back. A keyboard observer hides the bar while the IME is up, and
 * release removes the listener and drops every view reference.
 */
package kr.co.talvorix.common.ui.gnb

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import config.Config
import kr.co.talvorix.R
import kr.co.talvorix.common.tracking.amplitude.EventPairBuilder.WishEventFactory
import kr.co.talvorix.common.tracking.firebase.EventBundles.Gnb.ToolbarClickEvents
import kr.co.talvorix.common.tracking.trackViewClick
import kr.co.talvorix.common.ui.navigation.NavigationRouter
import kr.co.talvorix.etc.PretendardFont
import kr.co.talvorix.etc.setFontType
import kr.co.talvorix.etc.extension.TransitionType
import kr.co.talvorix.etc.extension.observeImeVisibility
import kr.co.talvorix.ui.web_view.etc.UrlRoute

/**
 * 바텀 네비게이션(gnb)을 관리합니다.
 */
internal class GnbController(
) : BottomNavHost {
    /**
     * Bar view returned by the builder; every tab lookup and behavior lookup starts from it
     * through getHeaderView.
     */
    private var rootView: View? = null
    private var navigator: NavigationRouter? = null
    /**
     * Kept so release can remove this exact listener instance from the NavController.
     */
    private var destinationListener: NavController.OnDestinationChangedListener? = null
    private var tabFirst: ConstraintLayout? = null
    private var tabSecond: ConstraintLayout? = null
    private var tabThird: ConstraintLayout? = null
    private var tabFourth: ConstraintLayout? = null
    private var tabFifth: ConstraintLayout? = null
    /**
     * translationY captured just before the keyboard pushes the bar off screen, restored when the
     * keyboard closes.
     */
    private var savedTranslationY: Float = 0f
    private var useColorFilter: Boolean = true

    private fun getTextView(constraintLayout: ConstraintLayout): TextView? {
        // Uses the first direct TextView child as the tab label; when there is none, the font
        // change is skipped.
        return constraintLayout.children.filterIsInstance<TextView>().firstOrNull()
    }

    private fun findBottomBehavior(): BottomViewBehavior? {
        // Yields null unless the bar sits in a CoordinatorLayout with a BottomViewBehavior, making
        // every slide and enable call a no-op otherwise.
        return getHeaderView()?.layoutParams
            ?.let { it as? CoordinatorLayout.LayoutParams }
            ?.behavior
            ?.let { it as? BottomViewBehavior }
    }

    /**
     * Passing null deselects all five tabs; passing one tab selects it and deselects the others,
     * so at most one tab is selected.
     */
    private fun updateSelection(selectedView: View?) {
        tabFirst?.also {
            it.changeTabSelection(selectedView)
        }

        tabSecond?.also {
            it.changeTabSelection(selectedView)
        }
        tabThird?.also {
            it.changeTabSelection(selectedView)
        }
        tabFourth?.also {
            it.changeTabSelection(selectedView)
        }
        tabFifth?.also {
            it.changeTabSelection(selectedView)
        }
    }

    private fun ConstraintLayout.changeTabSelection(selectedView: View?) {
        // Reference equality decides both isSelected and the label weight, semi-bold when selected
        // and regular otherwise.
        val isSelected = this == selectedView
        this.isSelected = isSelected
        getTextView(this)?.setFontType(
            when (isSelected) {
                true -> PretendardFont.PRETENDARD_SEMI_BOLD
                false -> PretendardFont.PRETENDARD_REGULAR
            },
        )
    }

    private fun updateSelectedTab(
        destination: NavDestination,
        argument: Bundle?,
    ) {
        // Native destinations map straight to a tab, while the web destination defers to openUrl,
        // which compares the URL with the tab URLs.
        when (destination.id) {
            R.id.nav_category -> updateSelection(tabFirst)
            R.id.nav_main_home -> updateSelection(tabThird)
            // currentUrl is preferred; targetUrl is used only when currentUrl is absent.
            R.id.nav_web -> openUrl(argument?.getString("currentUrl") ?: argument?.getString("targetUrl"))
            else -> {
                updateSelection(null)
            }
        }
    }

    private fun updateVisibility(destination: NavDestination, argument: Bundle?) {
        when (destination.id) {
            // These four destinations always hide the bar.
            R.id.firstPushDialogExcludedDestination,
            R.id.secondPushDialogExcludedDestination,
            R.id.nav_login,
            R.id.nav_search,
            -> {
                setVisible(false)
            }

            R.id.nav_web -> {
                // currentUrl 이 없을 때만 targetUrl 로 노출 여부를 정한다.
                val targetUrl = if (argument?.getString("currentUrl") == null) argument?.getString("targetUrl") else null
                targetUrl?.let { url ->
                    val shouldShow = !UrlRoute.matches(url)
                    setVisible(shouldShow)
                    if (shouldShow) {
                        // Only a shown bar is slid, so a hidden bar keeps its offset.
                        findBottomBehavior()?.slide(getHeaderView(), true, false)
                    }
                }
            }

            else -> {
                setVisible(true)
                findBottomBehavior()?.slide(getHeaderView(), true, false)
            }
        }
    }

    override fun attachBottomNavigationView(navigator: NavigationRouter, useColorFilter: Boolean, builder: () -> View) {
        val newRootView = builder()
        // While the keyboard is visible, the behavior is disabled and the bar is made transparent
        // and moved down by its own height; on close, the behavior, opacity and saved offset are
        // restored.
        newRootView.observeImeVisibility { isShow ->
            when (isShow) {
                true -> {
                    findBottomBehavior()?.setEnabled(false)
                    newRootView.alpha = 0F
                    // Saving before moving matters: the close branch restores this value, so a
                    // partly slid bar returns to the same offset.
                    savedTranslationY = newRootView.translationY
                    newRootView.translationY = newRootView.height.toFloat()
                }

                false -> {
                    findBottomBehavior()?.setEnabled(true)
                    newRootView.alpha = 1F
                    newRootView.translationY = savedTranslationY
                }
            }
        }
        // The root view must be set before the tab lookups below, because they all go through
        // getHeaderView.
        this.setRootView(newRootView)

        // 네비게이션 이동 시 바텀바 노출 여부와 선택된 탭을 갱신한다.
        navigator?.also {
            // Visibility is updated before selection on each destination change, and the listener
            // is stored so release can remove it.
            NavController.OnDestinationChangedListener { _, destination, arguments ->
                updateVisibility(destination, arguments)
                updateSelectedTab(destination, arguments)
            }.also { listener ->
                it.navController?.addOnDestinationChangedListener(listener)
                this.destinationListener = listener
            }
        }

        this.navigator = navigator

        this.useColorFilter = useColorFilter
        // The first tab navigates to category home through onTabThreeClick, and nav_category
        // selects it.
        tabFirst = getHeaderView()?.findViewById<ConstraintLayout>(R.id.firstTab)?.also {
            it.trackViewClick {
                firebaseEvent {
                    ToolbarClickEvents.instance.clickSecondButton()
                }
                amplitudeEvent {
                    WishEventFactory.BottomNaviEvents.instance.categoryNaviEvent()
                }
                vibrateClickEvent(10L) { view ->
                    onTabThreeClick(view)
                }
            }
        }

        // The second tab opens secondTabUrl through onTabOneClick, and openUrl selects it when
        // that URL is shown.
        tabSecond = getHeaderView()?.findViewById<ConstraintLayout>(R.id.secondTab)?.also {
            it.trackViewClick {
                firebaseEvent {
                    ToolbarClickEvents.instance.clickFirstButton()
                }
                amplitudeEvent {
                    WishEventFactory.BottomNaviEvents.instance.brandNaviEvent()
                }
                vibrateClickEvent(10L) { view ->
                    onTabOneClick(view)
                }
            }
        }

        // The third tab goes home through onTabTwoClick, and nav_main_home selects it.
        tabThird = getHeaderView()?.findViewById<ConstraintLayout>(R.id.thirdTab)?.also {
            it.trackViewClick {
                firebaseEvent {
                    ToolbarClickEvents.instance.clickThirdButton()
                }
                amplitudeEvent {
                    WishEventFactory.BottomNaviEvents.instance.homeNaviEvent()
                }
                vibrateClickEvent(10L) { view ->
                    onTabTwoClick(view)
                }
            }
        }

        // The fourth tab calls onTabFourClick, and it is selected only when openUrl matches
        // fourthTabUrl.
        tabFourth = getHeaderView()?.findViewById<ConstraintLayout>(R.id.fourthTab)?.also {
            it.trackViewClick {
                firebaseEvent {
                    ToolbarClickEvents.instance.clickFourthButton()
                }
                amplitudeEvent {
                    WishEventFactory.BottomNaviEvents.instance.myPageNaviEvent()
                }
                vibrateClickEvent(10L) { view ->
                    onTabFourClick(view)
                }
            }
        }

        // The fifth tab opens fifthTabUrl, and openUrl selects it for both fifthTabUrl and
        // fifthTabSubUrl.
        tabFifth = getHeaderView()?.findViewById<ConstraintLayout>(R.id.fifthTab)?.also {
            it.trackViewClick {
                firebaseEvent {
                    ToolbarClickEvents.instance.clickFifthButton()
                }
                amplitudeEvent {
                    WishEventFactory.BottomNaviEvents.instance.recentProductNaviEvent()
                }
                vibrateClickEvent(10L) { view ->
                    onTabFiveClick(view)
                }
            }
        }
    }

    override fun getHeaderView(): View? = rootView

    override fun openUrl(url: String?) {
        // Ignores calls unless the nav controller's current destination is nav_web, leaving the
        // selection as it is.
        if (navigator?.navController?.currentDestination?.id != R.id.nav_web) {
            return
        }
        when (url) {
            Config.UrlProvider.secondTabUrl() -> updateSelection(tabSecond)
            Config.UrlProvider.fourthTabUrl() -> updateSelection(tabFourth)
            Config.UrlProvider.fifthTabUrl(), Config.UrlProvider.fifthTabSubUrl() -> updateSelection(tabFifth)
            else -> updateSelection(null)
        }
    }

    override fun getScreenName(): String? {
        val context = getHeaderView()?.context

        // Picks the first tab whose isSelected is true; a null tab gives null and never matches,
        // so the result is null when nothing is selected.
        return when (true) {
            tabFirst?.isSelected -> context?.getString(R.string.firstTabScreenName)
            tabSecond?.isSelected -> context?.getString(R.string.secondTabScreenName)
            tabThird?.isSelected -> context?.getString(R.string.thirdTabScreenName)
            tabFourth?.isSelected -> context?.getString(R.string.fourthTabScreenName)
            tabFifth?.isSelected -> context?.getString(R.string.fifthTabScreenName)
            else -> null
        }
    }

    override fun setAnimate(isAnimate: Boolean) {
        // Passes false where updateVisibility passes true, with the animation flag chosen by the
        // caller.
        findBottomBehavior()?.slide(getHeaderView(), false, isAnimate)
    }

    override fun setVisible(visibility: Boolean) {
        getHeaderView()?.run {
            // Changes view visibility only and leaves the slide offset to the behavior calls.
            isVisible = visibility
        }
    }

    /**
     * None of the five handlers reads the view argument; each navigates through the router with a
     * fade transition and does nothing once release has cleared the navigator.
     */
    fun onTabOneClick(view: View) {
        navigator?.goWeb(
            url = Config.UrlProvider.secondTabUrl(),
            navAnimation = TransitionType.FADE_IN_OUT,
            enableReload = true,
        )
    }

    fun onTabTwoClick(view: View) {
        navigator?.goHome(navAnimation = TransitionType.FADE_IN_OUT)
    }

    fun onTabThreeClick(view: View) {
        navigator?.goCategoryHome(
            navAnimation = TransitionType.FADE_IN_OUT,
            enableReload = true,
        )
    }

    fun onTabFourClick(view: View) {
        navigator?.goMyPage(
            navAnimation = TransitionType.FADE_IN_OUT,
            enableReload = true,
        )
    }

    fun onTabFiveClick(view: View) {
        navigator?.goWeb(
            url = Config.UrlProvider.fifthTabUrl(),
            navAnimation = TransitionType.FADE_IN_OUT,
            enableReload = true,
        )
    }

    fun release() {
        // The listener must be removed before navigator is cleared, because the NavController is
        // reached through it.
        destinationListener?.let { listener ->
            navigator?.navController?.removeOnDestinationChangedListener(listener)
        }
        destinationListener = null
        navigator = null
        // With the root view gone, setVisible and setAnimate do nothing and getScreenName returns
        // null.
        setRootView(null)
        tabFirst = null
        tabSecond = null
        tabThird = null
        tabFourth = null
        tabFifth = null
    }

    /**
     * Replacing the root view does not repeat the tab lookups, so the tab fields keep pointing at
     * the views from the last attach.
     */
    fun setRootView(rootView: View?) {
        this.rootView = rootView
    }
}
