/*
 * Declares the navigation contract that screens call to move between destinations, either by URL
 * (login, native, web, home tab, search result) or through fixed shortcuts such as settings, cart
 * and my page. Each go method takes an optional Bundle that defaults to null and an
 * additionalChecker lambda that defaults to returning true, and each returns a Boolean. Methods
 * that offer a navAnimation parameter give it a default TransitionType, so callers can omit it.
 */
package kr.co.talvorix.common.ui.navigation

import android.os.Bundle
import androidx.navigation.NavController
import config.Config
import kr.co.talvorix.etc.extension.TransitionType

interface NavigationRouter {
    /**
     * Nullable, so callers cannot assume a controller is attached when they read it.
     */
    val navController: NavController?

    fun reloadCurrent()

    /**
     * The default url is a call to Config's provider, and Kotlin evaluates default arguments on
     * each call, so the current login URL is fetched every time. TOP2 is the default transition
     * only here.
     */
    fun goLogin(
        url: String = Config.UrlConfig2.UrlProvider.getLoginUrl(),
        redirectToNewPage: Boolean = false,
        navAnimation: TransitionType = TransitionType.TOP2,
        args: Bundle? = null,
        additionalChecker: () -> Boolean = { true },
    ): Boolean
    /**
     * findTab defaults to true here and in goWeb, so callers must pass false to opt out.
     */
    fun goNative(
        url: String,
        args: Bundle? = null,
        navAnimation: TransitionType = TransitionType.LEFT,
        findTab: Boolean = true,
        additionalChecker: () -> Boolean = { true },
    ): Boolean
    /**
     * Unlike goNative, goWeb also takes enableReload, which defaults to false.
     */
    fun goWeb(
        url: String,
        args: Bundle? = null,
        navAnimation: TransitionType = TransitionType.LEFT,
        findTab: Boolean = true,
        enableReload: Boolean = false,
        additionalChecker: () -> Boolean = { true },
    ): Boolean
    fun goHomeTab(
        url: String,
        args: Bundle? = null,
        navAnimation: TransitionType = TransitionType.LEFT,
        additionalChecker: () -> Boolean = { true },
    ): Boolean
    fun goHome(
        args: Bundle? = null,
        navAnimation: TransitionType = TransitionType.LEFT,
        additionalChecker: () -> Boolean = { true },
    ): Boolean
    fun goSettings(
        args: Bundle? = null,
        navAnimation: TransitionType = TransitionType.LEFT,
        additionalChecker: () -> Boolean = { true },
    ): Boolean
    fun goCart(
        args: Bundle? = null,
        navAnimation: TransitionType = TransitionType.LEFT,
        additionalChecker: () -> Boolean = { true },
    ): Boolean
    fun goMyPage(
        args: Bundle? = null,
        navAnimation: TransitionType = TransitionType.LEFT,
        enableReload: Boolean = false,
        additionalChecker: () -> Boolean = { true },
    ): Boolean
    fun goExhibitionAll(
        args: Bundle? = null,
        navAnimation: TransitionType = TransitionType.TOP,
        additionalChecker: () -> Boolean = { true },
    ): Boolean
    /**
     * FADE_IN_OUT is the default transition only here.
     */
    fun goSearch(
        args: Bundle? = null,
        navAnimation: TransitionType = TransitionType.FADE_IN_OUT,
        additionalChecker: () -> Boolean = { true },
    ): Boolean
    fun goSearchResult(
        url: String,
        args: Bundle? = null,
        navAnimation: TransitionType = TransitionType.LEFT,
        additionalChecker: () -> Boolean = { true },
    ): Boolean
    fun goCategoryHome(
        args: Bundle? = null,
        navAnimation: TransitionType = TransitionType.LEFT,
        enableReload: Boolean = false,
        additionalChecker: () -> Boolean = { true },
    ): Boolean
    fun goOutletHome(
        args: Bundle? = null,
        navAnimation: TransitionType = TransitionType.LEFT,
        additionalChecker: () -> Boolean = { true },
    ): Boolean
    /**
     * Neither outlet search method accepts navAnimation, so callers cannot choose a transition for
     * them.
     */
    fun goOutletSearch(
        args: Bundle? = null,
        additionalChecker: () -> Boolean = { true },
    ): Boolean
    fun goOutletSearchResult(
        url: String,
        args: Bundle? = null,
        additionalChecker: () -> Boolean = { true },
    ): Boolean

    fun clearBackStack()
}
