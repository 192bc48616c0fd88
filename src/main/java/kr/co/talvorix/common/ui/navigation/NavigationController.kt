/*
 * Routes URLs and named link strings to destinations in the activity's navigation graph, and
 * reports with a Boolean whether each request was taken. goWeb is the main entry point. It first
 * lets the activity's trusted-URL handler try, then goNative, which matches the URL against
 * patterns and link strings and dispatches to one of the go* or navigateTo* methods. Only when
 * both decline does it fall back to the login, refresh and my-page links, or to the web
 * destination. Most methods share one guard: home on the back stack, a known current destination,
 * and the caller's additionalChecker. Home tabs are chosen from the stored AppMainInfo tab list
 * and passed to the home destination as a "TAB_INDEX" result.
 */
package kr.co.talvorix.common.ui.navigation

import android.annotation.SuppressLint
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope
import kr.co.talvorix.R
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.arch.ArkBaseFragment
import kr.co.talvorix.arklibrary.arch.ArkComposeFragment
import kr.co.talvorix.arklibrary.arch.ArkListFragment
import kr.co.talvorix.arklibrary.arch.ArkWebFragment
import kr.co.talvorix.arklibrary.arch.BaseBindingFragment
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel
import kr.co.talvorix.arklibrary.arkson.Arkson
import kr.co.talvorix.arklibrary.util.extentions.isHttpUrl
import kr.co.talvorix.etc.extension.TransitionType
import kr.co.talvorix.etc.extension.handleTrustedUrl
import kr.co.talvorix.etc.extension.isBoutiqueEtcUrl
import kr.co.talvorix.etc.extension.isBoutiqueSearchOrItemsUrl
import kr.co.talvorix.etc.extension.isBoutiquesUrl
import kr.co.talvorix.etc.extension.isCppUrl
import kr.co.talvorix.etc.extension.isHeaderAllSearchUrl
import kr.co.talvorix.etc.extension.isHotDealUrl
import kr.co.talvorix.etc.extension.isLoginUrl
import kr.co.talvorix.etc.extension.isMainUrl
import kr.co.talvorix.etc.extension.isNotNull
import kr.co.talvorix.etc.extension.isNull
import kr.co.talvorix.etc.extension.isOutletSearchUrl
import kr.co.talvorix.etc.extension.isOutletUrl
import kr.co.talvorix.etc.extension.isProductOutletSearchUrl
import kr.co.talvorix.etc.extension.isProductSearchUrl
import kr.co.talvorix.etc.extension.isRankingUrl
import kr.co.talvorix.etc.extension.isSettingUrl
import kr.co.talvorix.etc.extension.navOptions
import kr.co.talvorix.etc.extension.putResultForDestination
import kr.co.talvorix.ui.home.data.EventLinkType
import kr.co.talvorix.ui.home.ui.HomeTabFragment
import kr.co.talvorix.ui.home.ui.tab.TabContentFragment
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
import app.diff.AppMainInfo
import app.logging.AppLogger
import appevent.AppEvent
import appevent.EventBus
import config.Config
import com.google.gson.reflect.TypeToken

/**
 * Wraps one activity's NavHostFragment and NavController, both looked up once at construction. If
 * the container holds no NavHostFragment, both stay null and every navigate or pop call here does
 * nothing through the safe calls. The Boolean results still follow each method's own checks.
 */
@SuppressLint("RestrictedApi")
class NavigationController(private val activity: NewMainActivity) : NavigationRouter {
    /**
     * Found by container id when the controller is built, so the activity's fragment manager must
     * already hold the host at that point. A fragment of another type yields null.
     */
    private val navHostFragment =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? NavHostFragment

    /**
     * Null whenever the host fragment is missing. It is exposed to callers through
     * NavigationRouter.
     */
    override val navController = navHostFragment?.findNavController()

    private val resources: Resources = activity.resources

    /**
     * Pops everything from the topmost home entry upward, including that entry, then pushes home
     * again. The stack therefore ends with a single fresh home entry, shown with the default
     * enter, exit, pop-enter and pop-exit animations. refreshCurrentFragment uses this for screens
     * that are not tab content.
     */
    private fun navigateHome() {
        navController?.navigate(
            R.id.nav_main_home,
            null,
            NavOptions.Builder()
                .setPopUpTo(R.id.nav_main_home, true)
                .setEnterAnim(R.anim.nav_default_enter_anim)
                .setExitAnim(R.anim.nav_default_exit_anim)
                .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                .build()
        )
    }

    /**
     * Acts only when the shown fragment is one of the five listed base types; any other fragment
     * is left untouched. Auth state is observed with the fragment as the scope. Web fragments pass
     * refreshIfFailed as false. When the callback fires, tab content fragments get a
     * TabRefresh(false) event and every other screen is sent back home.
     */
    private fun refreshCurrentFragment() {
        val currentFragment = getCurrentFragment()
        if (currentFragment is ArkListFragment<*, *> || currentFragment is BaseBindingFragment<*, *> || currentFragment is ArkBaseFragment<*> || currentFragment is ArkWebFragment<*> || currentFragment is ArkComposeFragment<*, *>) {
            // The fragment itself is handed over as the coroutine scope, and the callback ignores
            // both of its parameters.
            MainApplication.instance.authSessionHelper.observeAuthState(
                scope = currentFragment as CoroutineScope,
                refreshIfFailed = currentFragment !is ArkWebFragment<*>
            ) { _, _ ->
                if (currentFragment is TabContentFragment) {
                    EventBus.post(AppEvent.TabRefresh(false))
                } else {
                    navigateHome()
                }
            }
        }
    }

    /**
     * -1 means there is no controller or no current destination. Nearly every navigation method
     * below refuses to act when it sees -1.
     */
    private fun getCurrentDestinationId() = navController?.currentDestination?.id ?: -1

    /**
     * Screens are identified by comparing this label with string resources. Without a destination
     * it is empty, so it never equals a non-empty resource string.
     */
    private fun getCurrentDestinationLabel(): CharSequence =
        navController?.currentDestination?.label ?: ""

    /**
     * Only the web destination has a URL. The entry's "currentUrl" argument is preferred;
     * otherwise the "targetUrl" that goWeb and goMyPage store is used. Any other destination gives
     * null, so in goWeb the comparison with a real URL always differs and a web page is pushed.
     */
    private fun getCurrentWebUrl(): String? {
        return if (getCurrentDestinationId() == R.id.nav_web) {
            val currentUrl = navController?.currentBackStackEntry?.arguments?.getString("currentUrl")
            if (currentUrl != null) return currentUrl
            navController?.currentBackStackEntry?.arguments?.getString("targetUrl")
        } else {
            null
        }
    }

    /**
     * Pops nothing; the current screen is reloaded in place instead. A web fragment reloads its
     * WebView and scrolls to the top. List and base fragments ask their RepositoryViewModel to
     * refresh(true). Other types are ignored. goWeb and goMyPage call this when the requested URL
     * is already shown and enableReload is set.
     */
    override fun clearBackStack() {
        getCurrentFragment()?.let {
            when (it) {
                is ArkWebFragment<*> -> {
                    it.webView?.reload()
                    it.webView?.scrollTo(0, 0)
                }
                is ArkListFragment<*, *> -> {
                    (it.createViewModel() as? RepositoryViewModel<*, *>)?.refresh(true)
                }
                is ArkBaseFragment<*> -> {
                    (it.getViewModel() as? RepositoryViewModel<*, *>)?.refresh(true)
                }
            }
        }
    }

    /**
     * For a web fragment, its backPressHandler runs if one is set, and nothing is popped.
     * Otherwise exactly one entry is popped, but only when home is on the stack and the current
     * destination is known and is not home. Home itself is never removed here.
     */
    override fun reloadCurrent() {
        val currentFragment = getCurrentFragment()
        if (currentFragment is ArkWebFragment<*>) {
            currentFragment.backPressHandler?.invoke()
        } else if (isHomeOnBackStack() && getCurrentDestinationId() != -1 && getCurrentDestinationId() != R.id.nav_main_home) {
            navController?.popBackStack()
        }
    }

    /**
     * Pushes nav_sub_2depth unless its label is already current. Returns false when the guard
     * fails or that screen is already shown. goNative sends hot-deal URLs here.
     */
    fun navigateToSubPage(
        args: Bundle?, navAnimation: TransitionType, additionalChecker: () -> Boolean,
    ): Boolean {
        // Shared guard. Because the checks short-circuit, additionalChecker is not invoked at all
        // when home is missing from the stack or there is no current destination.
        if (!isHomeOnBackStack() || getCurrentDestinationId() == -1 || !additionalChecker()) {
            return false
        }

        // Read before navigate, because it depends on the current destination's label, which the
        // navigation replaces.
        val isRootTitle = isRootTitle()
        val e2Title =
            resources.getString(kr.co.talvorix.R.string.label_sub_2depth)

        return if (getCurrentDestinationLabel() != e2Title) {
            navController?.navigate(
                R.id.nav_sub_2depth,
                args,
                navOptions(getCurrentDestinationId(), isRootTitle, navAnimation)
            )
            true
        } else {
            false
        }
    }

    /**
     * True only when the shown screen is one of the three search roots: search, outlet search or
     * boutique search, matched by label text. The flag goes into navOptions for the next push,
     * alongside the current destination id.
     */
    fun isRootTitle(): Boolean {
        val title = getCurrentDestinationLabel()
        val searchRootTitle =
            resources.getString(kr.co.talvorix.R.string.label_search)
        val outletSearchRootTitle =
            resources.getString(kr.co.talvorix.R.string.label_outlet_search)
        val boutiqueSearchRootTitle =
            resources.getString(kr.co.talvorix.R.string.label_boutique_search)

        return title == searchRootTitle || title == outletSearchRootTitle || title == boutiqueSearchRootTitle
    }

    /**
     * Pushes nav_e2_5 with the URL under "urlString". Any non-http URL returns false before
     * navigating. The duplicate check compares against label_main_item, the same resource
     * goExhibitionAll checks. goNative routes boutiques URLs here.
     */
    fun navigateToFileUrl(
        url: String, args: Bundle?, navAnimation: TransitionType,
        additionalChecker: () -> Boolean,
    ): Boolean {
        if (!isHomeOnBackStack() || getCurrentDestinationId() == -1 || !additionalChecker()) {
            return false
        }

        val isRootTitle = isRootTitle()
        val urlArgs = when {
            isNull(args) && url.isHttpUrl() -> {
                Bundle().apply {
                    putString("urlString", url)
                }
            }
            args != null && url.isHttpUrl() -> {
                args.apply {
                    putString("urlString", url)
                }
            }
            else -> return false
        }
        val boutiqueHomeTitle =
            resources.getString(kr.co.talvorix.R.string.label_main_item)

        return if (getCurrentDestinationLabel() != boutiqueHomeTitle) {
            navController?.navigate(
                R.id.nav_e2_5,
                urlArgs,
                navOptions(getCurrentDestinationId(), isRootTitle, navAnimation)
            )
            true
        } else {
            false
        }
    }

    /**
     * Pushes nav_cs_setting unless label_cs_setting is current. Unlike goSettings, it does not
     * check login. goNative sends boutique-etc URLs and the matching link string here.
     */
    fun navigateToSettings(
        args: Bundle?,
        navAnimation: TransitionType,
        additionalChecker: () -> Boolean,
    ): Boolean {
        if (!isHomeOnBackStack() || getCurrentDestinationId() == -1 || !additionalChecker()) {
            return false
        }

        val isRootTitle = isRootTitle()
        val e8Title =
            resources.getString(kr.co.talvorix.R.string.label_cs_setting)

        return if (getCurrentDestinationLabel() != e8Title) {
            navController?.navigate(
                R.id.nav_cs_setting,
                args,
                navOptions(getCurrentDestinationId(), isRootTitle, navAnimation)
            )
            true
        } else {
            false
        }
    }

    /**
     * Pushes nav_sub_2depth_2 unless label_sub_2depth_2 is current. goNative sends ranking URLs
     * and the ranking link string here.
     */
    fun navigateToSubPageTwo(
        args: Bundle?,
        navAnimation: TransitionType,
        additionalChecker: () -> Boolean,
    ): Boolean {
        if (!isHomeOnBackStack() || getCurrentDestinationId() == -1 || !additionalChecker()) {
            return false
        }

        val isRootTitle = isRootTitle()
        val e2_2Title =
            resources.getString(kr.co.talvorix.R.string.label_sub_2depth_2)

        return if (getCurrentDestinationLabel() != e2_2Title) {
            navController?.navigate(
                R.id.nav_sub_2depth_2,
                args,
                navOptions(getCurrentDestinationId(), isRootTitle, navAnimation)
            )
            true
        } else {
            false
        }
    }

    /**
     * Same bundle handling as navigateToFileUrl, but there is no same-label check. A second cpp
     * link while the popup is shown pushes another popup entry. After the guard, only a non-http
     * URL makes it return false.
     */
    fun navigateToPopup(
        url: String, args: Bundle?, navAnimation: TransitionType,
        additionalChecker: () -> Boolean,
    ): Boolean {
        if (!isHomeOnBackStack() || getCurrentDestinationId() == -1 || !additionalChecker()) {
            return false
        }

        val isRootTitle = isRootTitle()
        val urlArgs = when {
            isNull(args) && url.isHttpUrl() -> {
                Bundle().apply {
                    putString("urlString", url)
                }
            }
            args != null && url.isHttpUrl() -> {
                args.apply {
                    putString("urlString", url)
                }
            }
            else -> return false
        }

        navController?.navigate(
            R.id.nav_sub_popup_url,
            urlArgs,
            navOptions(getCurrentDestinationId(), isRootTitle, navAnimation)
        )
        return true
    }

    /**
     * No back-stack or destination guard applies; additionalChecker alone decides. After
     * navigating home, the first tab whose webUrl is a main URL is suggested as the tab to show.
     */
    override fun goHome(
        args: Bundle?,
        navAnimation: TransitionType,
        additionalChecker: () -> Boolean,
    ): Boolean {
        val appPref = MainApplication.instance.appPref
        val appMainInfo: AppMainInfo? = try {
            val type = object : TypeToken<AppMainInfo>() {}.type
            // The stored JSON is parsed with a TypeToken so the generic type of AppMainInfo is
            // kept. A missing preference gives null without parsing.
            appPref.getString2("APP_MAIN_INFO")?.let { Arkson.fromJson(it, type) as? AppMainInfo }
        } catch (e: Exception) {
            AppLogger.logAndRethrow(e)
            null
        }
        // Null when nothing is stored or parsing gave no AppMainInfo; -1 when no tab's URL is a
        // main URL. Only null skips the tab result below.
        val firstIndex = appMainInfo?.tabList?.indexOfFirst { it.webUrl.isMainUrl() }
        val mainHomeTitle = resources.getString(kr.co.talvorix.R.string.label_main_home)

        // If the current screen is nav_e1_5, that entry is popped inclusively. Otherwise popping
        // runs up to and including the existing home entry, so a single home entry ends up on top.
        val destinationId =
            if (getCurrentDestinationId() == R.id.nav_e1_5) getCurrentDestinationId()
            else R.id.nav_main_home

        // Returns false only when additionalChecker refuses. Otherwise it returns true, even when
        // navController is null.
        if (additionalChecker()) {
            navController?.navigate(
                R.id.nav_main_home,
                args,
                NavOptions.Builder().setPopUpTo(destinationId, true).build()
            )
            // A stored link run on reaching home (IntentRouter) may already have chosen its tab.
            if (firstIndex != null && navController?.currentBackStackEntry?.savedStateHandle?.contains("TAB_INDEX") != true) {
                // The index is delivered as a Triple with no URL and no bundle, keyed "TAB_INDEX"
                // for the destination labelled as main home.
                navController?.putResultForDestination(
                    mainHomeTitle,
                    "TAB_INDEX",
                    Triple(firstIndex, null, null)
                )
            }
            return true
        }

        return false
    }

    /**
     * Treats the first child of the host's fragment manager as the shown fragment. When that child
     * is the home tab host, it descends one level to the current tab fragment. Returns null when
     * the host is missing or has no children.
     */
    fun getCurrentFragment(): Fragment? {
        var currentFragment: Fragment? = null

        if ((navHostFragment?.childFragmentManager?.fragments?.size ?: 0) > 0) {
            currentFragment = navHostFragment?.childFragmentManager?.fragments?.get(0)

            if (currentFragment is HomeTabFragment) {
                currentFragment = currentFragment.getCurrentTabFragment()
            }
        }

        return currentFragment
    }

    /**
     * getBackStackEntry throws when no entry has the given id, so a successful call means home is
     * on the stack. With no controller, the let block is skipped and the lines below find no
     * stack, giving false.
     */
    fun isHomeOnBackStack(): Boolean {
        // The live back stack: currentBackStack is updated only after the destination listeners ran.
        navController?.let { controller -> return runCatching { controller.getBackStackEntry(R.id.nav_main_home) }.isSuccess }
        val backQueue = navController?.currentBackStack?.value
        if (backQueue != null && backQueue.isNotEmpty()) {
            return backQueue.any { it.destination.id == R.id.nav_main_home }
        }

        return false
    }

    /**
     * Returns false for a blank URL or a failed guard. Past that point it always returns true,
     * whichever branch handles the URL and even when a sub-route declined or nothing was pushed.
     */
    override fun goWeb(
        url: String,
        args: Bundle?,
        navAnimation: TransitionType,
        findTab: Boolean,
        enableReload: Boolean,
        additionalChecker: () -> Boolean,
    ): Boolean {
        if (url.isBlank() || !isHomeOnBackStack() || getCurrentDestinationId() == -1 || !additionalChecker()) {
            return false
        }

        // The order is fixed. The activity's trusted-URL handling runs first and goNative second.
        // Only when both return false do the login, refresh and my-page link strings or the web
        // destination get a turn. The link comparisons ignore case.
        if (!activity.handleTrustedUrl(url) && !goNative(
                url,
                args,
                navAnimation,
                findTab,
                additionalChecker
            )
        ) {

            // A login-pattern URL or the login link string goes to goLogin with its default
            // redirect flag and animation.
            if (url.isLoginUrl() || url.equals(
                    activity.getString(kr.co.talvorix.R.string.link_login),
                    true
                )
            ) {
                goLogin(url)
            } else if (url.equals(
                    activity.getString(kr.co.talvorix.R.string.link_refresh),
                    true
                )
            ) {
                // The refresh link string pushes nothing. The current fragment re-checks auth and
                // is refreshed or sent home.
                refreshCurrentFragment()
            } else if (url.equals(
                    activity.getString(kr.co.talvorix.R.string.link_my_page),
                    true
                )
            ) {
                goMyPage()
            } else {
                if (getCurrentWebUrl() != url) {
                    val isRootTitle = isRootTitle()

                    navController?.navigate(
                        R.id.nav_web,
                        (args ?: bundleOf()).apply { putString("targetUrl", url) },
                        navOptions(getCurrentDestinationId(), isRootTitle, navAnimation)
                    )
                } else if (enableReload) {
                    clearBackStack()
                }
            }
        }

        return true
    }

    /**
     * The my-page target is Config's main URL. Logged-in users get it in the web destination,
     * reloaded in place when it is already shown and enableReload is set. Everyone else goes to
     * login with that URL as the redirect and redirectToNewPage true. After the guard it always
     * returns true.
     */
    override fun goMyPage(
        args: Bundle?,
        navAnimation: TransitionType,
        enableReload: Boolean,
        additionalChecker: () -> Boolean,
    ): Boolean {
        if (!isHomeOnBackStack() || getCurrentDestinationId() == -1 || !additionalChecker()) {
            return false
        }

        val isRootTitle = isRootTitle()

        // Login state is read at call time from the application's auth session helper.
        if (MainApplication.instance.authSessionHelper.isUserLoggedIn()) {
            val myPageUrl = Config.UrlProvider.mainUrl()

            if (getCurrentWebUrl() != myPageUrl) {
                navController?.navigate(
                    R.id.nav_web,
                    (args ?: bundleOf()).apply { putString("targetUrl", Config.UrlProvider.mainUrl()) },
                    navOptions(getCurrentDestinationId(), isRootTitle, navAnimation)
                )
            } else if (enableReload) {
                clearBackStack()
            }
        } else {
            goLogin(Config.UrlProvider.mainUrl(), true)
        }

        return true
    }

    /**
     * Checks only additionalChecker, not the back stack. The login screen receives its URL as
     * "LOGIN_EXT_URL" and is pushed with the root flag false.
     */
    override fun goLogin(
        url: String,
        redirectToNewPage: Boolean,
        navAnimation: TransitionType,
        args: Bundle?,
        additionalChecker: () -> Boolean,
    ): Boolean {
        if (!additionalChecker()) {
            return false
        }

        val redirectUrl = when {
            url.equals(
                activity.getString(kr.co.talvorix.R.string.link_login),
                true
            ) -> Config.UrlProvider.loginUrl()
            url.isLoginUrl() -> {
                url
            }
            else -> "${Config.UrlProvider.loginUrl()}?redirect=${Uri.encode(url)}&redirectToNewPage=$redirectToNewPage"
        }

        // A caller's bundle is changed in place rather than copied.
        val nextArgs = if (isNull(args)) {
            Bundle().apply {
                putString("LOGIN_EXT_URL", redirectUrl)
            }
        } else {
            args?.apply {
                putString("LOGIN_EXT_URL", redirectUrl)
            }
        }

        navController?.navigate(
            R.id.nav_login,
            nextArgs,
            navOptions(getCurrentDestinationId(), false, navAnimation)
        )

        return true
    }

    /**
     * Returns true when it either opens settings or sends a logged-out user to login with the
     * settings login URL. It returns false only on a failed guard or when the setting label is
     * already current.
     */
    override fun goSettings(
        args: Bundle?,
        navAnimation: TransitionType,
        additionalChecker: () -> Boolean,
    ): Boolean {
        if (!isHomeOnBackStack() || getCurrentDestinationId() == -1 || !additionalChecker()) {
            return false
        }

        val isRootTitle = isRootTitle()
        val e8Title =
            resources.getString(kr.co.talvorix.R.string.label_setting)

        return if (getCurrentDestinationLabel() != e8Title) {
            if (MainApplication.instance.authSessionHelper.isUserLoggedIn()) {
                navController?.navigate(
                    R.id.nav_setting,
                    args,
                    navOptions(getCurrentDestinationId(), isRootTitle, navAnimation)
                )
            } else {
                goLogin(Config.UrlProvider.settingsLoginUrl())
            }

            true
        } else {
            false
        }
    }

    /**
     * Pushes nav_e3 unless the outlet home label is current. goNative sends outlet URLs and the
     * outlet link string here.
     */
    override fun goOutletHome(
        args: Bundle?,
        navAnimation: TransitionType,
        additionalChecker: () -> Boolean,
    ): Boolean {
        if (!isHomeOnBackStack() || getCurrentDestinationId() == -1 || !additionalChecker()) {
            return false
        }

        val isRootTitle = isRootTitle()
        val e3Title =
            resources.getString(kr.co.talvorix.R.string.label_outlet_home)

        return if (getCurrentDestinationLabel() != e3Title) {
            navController?.navigate(
                R.id.nav_e3,
                args,
                navOptions(getCurrentDestinationId(), isRootTitle, navAnimation)
            )
            true
        } else {
            false
        }
    }

    /**
     * Pops to the current entry without removing it, so the current screen stays below the new
     * one. No transition type is used, and the root-title flag is not consulted.
     */
    override fun goOutletSearch(
        args: Bundle?,
        additionalChecker: () -> Boolean,
    ): Boolean {
        if (!isHomeOnBackStack() || getCurrentDestinationId() == -1 || !additionalChecker()) {
            return false
        }

        val outletTitle =
            resources.getString(kr.co.talvorix.R.string.label_outlet_search)

        return if (getCurrentDestinationLabel() != outletTitle) {
            navController?.navigate(
                R.id.nav_outlet_search_2,
                args,
                NavOptions.Builder().setPopUpTo(getCurrentDestinationId(), false).build()
            )
            true
        } else {
            false
        }
    }

    /**
     * Pushes an outlet result screen with the URL under "urlString", written into the caller's
     * bundle when one is given. If the previous entry already shows the same keyword, it returns
     * to that entry instead. After the guard it always returns true.
     */
    override fun goOutletSearchResult(
        url: String,
        args: Bundle?,
        additionalChecker: () -> Boolean,
    ): Boolean {
        if (!isHomeOnBackStack() || getCurrentDestinationId() == -1 || !additionalChecker()) {
            return false
        }

        val isRootTitle = isRootTitle()
        val outletResultArgs = (args ?: Bundle()).apply {
            this.putString("urlString", url)
        }

        // Default options pop to the current destination, inclusively only when it is a search
        // root, with no animations set.
        var navOptions = NavOptions.Builder().setPopUpTo(getCurrentDestinationId(), isRootTitle)
            .build()

        val urlUri = Uri.parse(url)
        val keyword = urlUri.getQueryParameter("keyword")

        if (keyword.isNullOrEmpty() && getCurrentDestinationId() != R.id.nav_outlet_search_product_2) {
            navOptions =
                navOptions(getCurrentDestinationId(), isRootTitle, TransitionType.LEFT)
        }

        // Going back replaces pushing. If the previous entry is an outlet result with the same
        // non-empty keyword, for example "...?keyword=bag" then "...?keyword=bag", one pop returns
        // to it. The previous entry's urlString is left unchanged here.
        val prevEntry = navController?.previousBackStackEntry
        if (prevEntry != null && prevEntry.destination.id == R.id.nav_outlet_search_product_2) {
            val prevUrlString = prevEntry.arguments?.getString("urlString")
            val prevUri = prevUrlString?.let { Uri.parse(it) }
            val prevKeyword = prevUri?.getQueryParameter("keyword")
            if (!prevKeyword.isNullOrEmpty() && prevUri?.getQueryParameter("keyword") == urlUri.getQueryParameter(
                    "keyword"
                )
            ) {
                navController?.popBackStack()
                return true
            }
        }

        navController?.navigate(
            R.id.nav_outlet_search_product_2,
            outletResultArgs,
            navOptions
        )
        return true
    }

    /**
     * Pushes nav_search unless the search label is current, always with the root flag false.
     */
    override fun goSearch(
        args: Bundle?,
        navAnimation: TransitionType,
        additionalChecker: () -> Boolean,
    ): Boolean {
        if (!isHomeOnBackStack() || getCurrentDestinationId() == -1 || !additionalChecker()) {
            return false
        }

        val outletTitle =
            resources.getString(kr.co.talvorix.R.string.label_search)

        return if (getCurrentDestinationLabel() != outletTitle) {
            navController?.navigate(
                R.id.nav_search,
                args,
                navOptions(getCurrentDestinationId(), false, navAnimation)
            )
            true
        } else {
            false
        }
    }

    /**
     * Pushes a search result with the URL under "urlString". From the search root it can instead
     * reuse the previous result entry. After the guard it always returns true.
     */
    override fun goSearchResult(
        url: String,
        args: Bundle?,
        navAnimation: TransitionType,
        additionalChecker: () -> Boolean,
    ): Boolean {
        if (!isHomeOnBackStack() || getCurrentDestinationId() == -1 || !additionalChecker()) {
            return false
        }

        val isRootTitle = isRootTitle()
        val searchResultArgs = (args ?: Bundle()).apply {
            this.putString("urlString", url)
        }
        val isSearchRoot = getCurrentDestinationLabel() ==
            activity.getString(kr.co.talvorix.R.string.label_search)
        // This root check compares the label with the product-search link string, not with a label
        // resource.
        val isBrandSearchRoot = getCurrentDestinationLabel() ==
            activity.getString(kr.co.talvorix.R.string.link_product_search)
        val hasKeyword = isNotNull(Uri.parse(url).getQueryParameter("keyword"))

        var navOptions = navOptions(getCurrentDestinationId(), isRootTitle, navAnimation)

        // Leaving either search root with a keyword fades in and out instead of using the caller's
        // transition.
        if ((isSearchRoot || isBrandSearchRoot) && hasKeyword) {
            navOptions =
                navOptions(getCurrentDestinationId(), isRootTitle, TransitionType.FADE_IN_OUT)
        }

        // Reuse happens only from the search root, when the previous entry is a search result. A
        // matching non-empty keyword is checked first, then a matching brand. The previous entry's
        // urlString is overwritten with the new url and the stack pops back to it. For example,
        // previous "...?keyword=shoes&page=2" and new "...?keyword=shoes" leaves the previous
        // entry holding the new url.
        val prevEntry = navController?.previousBackStackEntry
        if (prevEntry != null && prevEntry.destination.id == R.id.nav_search_result_2 &&
            isSearchRoot
        ) {
            val prevUrlString = prevEntry.arguments?.getString("urlString")
            val prevUri = prevUrlString?.let { Uri.parse(it) }
            val urlUri = Uri.parse(url)

            val prevKeyword = prevUri?.getQueryParameter("keyword")
            if (!prevKeyword.isNullOrEmpty() && prevUri?.getQueryParameter("keyword") == urlUri.getQueryParameter(
                    "keyword"
                )
            ) {
                prevEntry.arguments?.putString("urlString", url)
                navController?.popBackStack()
                return true
            }

            val prevBrandString = prevUri?.getQueryParameter("brand")
            if (!prevBrandString.isNullOrEmpty() && prevUri?.getQueryParameter("brand") == urlUri.getQueryParameter(
                    "brand"
                )
            ) {
                prevEntry.arguments?.putString("urlString", url)
                navController?.popBackStack()
                return true
            }
        }

        navController?.navigate(
            R.id.nav_search_result_2,
            searchResultArgs,
            navOptions
        )

        return true
    }

    /**
     * Delegates everything to goWeb with the cart URL and goWeb's defaults for findTab and
     * enableReload. goWeb therefore applies the guard, and the cart may resolve through goNative
     * before reaching the web destination.
     */
    override fun goCart(
        args: Bundle?,
        navAnimation: TransitionType,
        additionalChecker: () -> Boolean,
    ): Boolean {
        val cartUrl = Config.UrlProvider.cartUrl()

        return goWeb(cartUrl, args, navAnimation, additionalChecker = additionalChecker)
    }

    /**
     * Pushes nav_main_item unless label_main_item is current. Returns false when the guard fails
     * or the screen is already shown.
     */
    override fun goExhibitionAll(
        args: Bundle?,
        navAnimation: TransitionType,
        additionalChecker: () -> Boolean,
    ): Boolean {
        if (!isHomeOnBackStack() || getCurrentDestinationId() == -1 || !additionalChecker()) {
            return false
        }

        val isRootTitle = isRootTitle()
        val e1_9Title =
            resources.getString(kr.co.talvorix.R.string.label_main_item)

        return if (getCurrentDestinationLabel() != e1_9Title) {
            navController?.navigate(
                R.id.nav_main_item,
                args,
                navOptions(getCurrentDestinationId(), isRootTitle, navAnimation)
            )
            true
        } else {
            false
        }
    }

    /**
     * This guard omits the -1 destination check. When category is not shown it navigates and
     * returns true. When it is shown and enableReload is set, it navigates to category again with
     * the root flag true, yet still returns false. Without enableReload nothing happens.
     */
    override fun goCategoryHome(
        args: Bundle?,
        navAnimation: TransitionType,
        enableReload: Boolean,
        additionalChecker: () -> Boolean,
    ): Boolean {
        if (!isHomeOnBackStack() || !additionalChecker()) {
            return false
        }

        if (getCurrentDestinationLabel() != resources.getString(kr.co.talvorix.R.string.label_category)) {
            navController?.navigate(
                R.id.nav_category,
                args,
                navOptions(getCurrentDestinationId(), isRootTitle(), navAnimation)
            )
            return true
        }

        if (enableReload) {
            navController?.navigate(
                R.id.nav_category,
                args,
                navOptions(getCurrentDestinationId(), true, navAnimation)
            )
        }

        return false
    }

    override fun goHomeTab(
        url: String, args: Bundle?,
        navAnimation: TransitionType,
        additionalChecker: () -> Boolean,
    ): Boolean {
        val appPref = MainApplication.instance.appPref
        // Parsed the same way as in goHome. A missing preference or a non-AppMainInfo result
        // returns false straight away through the elvis.
        val appMainInfo = try {
            val type = object : TypeToken<AppMainInfo>() {}.type
            appPref.getString2("APP_MAIN_INFO")?.let { Arkson.fromJson(it, type) as? AppMainInfo }
        } catch (e: Exception) {
            AppLogger.logAndRethrow(e)
            null
        } ?: return false

        //url이 hotdeal이면 핫딜 URL을 가진 첫번째 탭의 인덱스.
        if (url == "hotdeal") {
            // First match wins; -1 means no tab qualifies and the method falls through to false.
            val hotDealIndex = appMainInfo.tabList.indexOfFirst { it.webUrl.isHotDealUrl() }
            if (hotDealIndex != -1) {
                val mainHomeTitle =
                    resources.getString(kr.co.talvorix.R.string.label_main_home)
                // With home on the stack, home is pushed, popping up to and including the existing
                // home entry, unless home is already shown. Either way, the tab result carries the
                // index, the bundle's "url" string and the bundle itself.
                if (isHomeOnBackStack()) {
                    if (getCurrentDestinationLabel() != mainHomeTitle) {
                        navController?.navigate(
                            R.id.nav_main_home,
                            args,
                            navOptions(
                                R.id.nav_main_home,
                                true,
                                navAnimation
                            )
                        )
                        navController?.putResultForDestination(
                            mainHomeTitle,
                            "TAB_INDEX",
                            Triple(hotDealIndex, args?.getString("url"), args)
                        )
                    } else {
                        navController?.putResultForDestination(
                            mainHomeTitle,
                            "TAB_INDEX",
                            Triple(hotDealIndex, args?.getString("url"), args)
                        )
                    }
                    return true
                } else if (!isHomeOnBackStack() && getCurrentDestinationId() != -1) {
                    navController?.navigate(
                        R.id.nav_main_home,
                        args,
                        navOptions(
                            R.id.nav_main_home,
                            true,
                            navAnimation
                        )
                    )
                    navController?.putResultForDestination(
                        mainHomeTitle,
                        "TAB_INDEX",
                        Triple(hotDealIndex, args?.getString("url"), args)
                    )
                    return true
                }
            }
        } else {
            // Tabs of type OPEN are never chosen. Otherwise the first tab whose matchesUrl accepts
            // the url is chosen.
            val tabIndex = appMainInfo.tabList.indexOfFirst {
                it.type != EventLinkType.OPEN && it.matchesUrl(url)
            }

            if (tabIndex != -1) {
                val mainHomeTitle =
                    resources.getString(kr.co.talvorix.R.string.label_main_home)
                if (isHomeOnBackStack()) {
                    if (getCurrentDestinationLabel() != mainHomeTitle) {
                        navController?.navigate(
                            R.id.nav_main_home,
                            args,
                            navOptions(
                                R.id.nav_main_home,
                                true,
                                navAnimation
                            )
                        )
                        navController?.putResultForDestination(
                            mainHomeTitle,
                            "TAB_INDEX",
                            Triple(tabIndex, args?.getString("url"), args)
                        )
                    } else {
                        navController?.putResultForDestination(
                            mainHomeTitle,
                            "TAB_INDEX",
                            Triple(tabIndex, args?.getString("url"), args)
                        )
                    }
                    return true
                } else if (!isHomeOnBackStack() && getCurrentDestinationId() != -1) {
                    navController?.navigate(
                        R.id.nav_main_home,
                        args,
                        navOptions(
                            R.id.nav_main_home,
                            true,
                            navAnimation
                        )
                    )
                    navController?.putResultForDestination(
                        mainHomeTitle,
                        "TAB_INDEX",
                        Triple(tabIndex, args?.getString("url"), args)
                    )
                    return true
                }
            }
        }

        return false
    }

    /**
     * Branches are tried in order, and the first true condition decides; its route's result is
     * returned as is. With findTab, tab lookup comes first and a miss falls through to the
     * patterns. Without it, tab lookup runs only after every pattern misses, called without
     * passing additionalChecker.
     */
    override fun goNative(
        url: String, args: Bundle?, navAnimation: TransitionType,
        findTab: Boolean, additionalChecker: () -> Boolean,
    ): Boolean {
        if (url.isBlank() || !isHomeOnBackStack() || getCurrentDestinationId() == -1 || !additionalChecker()) {
            return false
        }

        return when {
            (findTab && goHomeTab(
                url,
                args,
                navAnimation,
                additionalChecker
            )) -> {
                true
            }

            // Once a pattern matches, its route's answer is final. For example, a settings URL
            // while settings is shown returns false here, and goWeb then opens it in the web
            // destination rather than trying later branches. Main URLs are resolved as the tab
            // matching Config's home URL.
            url.isMainUrl() || url.equals(
                activity.getString(kr.co.talvorix.R.string.link_main),
                true
            ) -> {
                goHomeTab(
                    Config.UrlProvider.homeUrl(),
                    args,
                    navAnimation,
                    additionalChecker
                )
            }

            url.isSettingUrl() || url.equals(
                activity.getString(kr.co.talvorix.R.string.link_setting),
                true
            ) -> {
                goSettings(args, navAnimation, additionalChecker)
            }

            url.isOutletUrl() || url.equals(
                activity.getString(kr.co.talvorix.R.string.link_outlet),
                true
            ) -> {
                goOutletHome(args, navAnimation, additionalChecker)
            }

            url.isOutletSearchUrl() || url.equals(
                activity.getString(kr.co.talvorix.R.string.link_outlet_search),
                true
            ) -> {
                goOutletSearch(args, additionalChecker)
            }

            url.isProductOutletSearchUrl() || url.equals(
                activity.getString(kr.co.talvorix.R.string.link_product_outlet_search),
                true
            ) -> {
                goOutletSearchResult(url, args, additionalChecker)
            }

            url.isHeaderAllSearchUrl() || url.equals(
                activity.getString(kr.co.talvorix.R.string.link_header_all_search),
                true
            ) -> {
                goSearch(args, navAnimation, additionalChecker)
            }

            url.isProductSearchUrl() || url.equals(
                activity.getString(kr.co.talvorix.R.string.link_product_search),
                true
            ) -> {
                goSearchResult(url, args, navAnimation, additionalChecker)
            }

            url.isCppUrl() || url.equals(
                activity.getString(kr.co.talvorix.R.string.link_cpp),
                true
            ) -> {
                navigateToPopup(url, args, navAnimation, additionalChecker)
            }

            // Boutique search and items URLs share the search-result route. Because of the order,
            // any URL also matching an earlier product-search pattern has already been taken
            // above.
            url.isBoutiqueSearchOrItemsUrl() -> {
                goSearchResult(url, args, navAnimation, additionalChecker)
            }

            // Boutiques URLs open in nav_e2_5, so they must be http URLs to be accepted.
            url.isBoutiquesUrl() -> {
                navigateToFileUrl(url, args, navAnimation, additionalChecker)
            }

            url.isHotDealUrl() || url.equals(
                activity.getString(kr.co.talvorix.R.string.link_hot_deal),
                true
            ) -> {
                navigateToSubPage(args, navAnimation, additionalChecker)
            }

            url.isBoutiqueEtcUrl() || url.equals(
                activity.getString(kr.co.talvorix.R.string.link_boutique_etc),
                true
            ) -> {
                navigateToSettings(args, navAnimation, additionalChecker)
            }

            url.isRankingUrl() || url.equals(
                activity.getString(kr.co.talvorix.R.string.link_ranking),
                true
            ) -> {
                navigateToSubPageTwo(args, navAnimation, additionalChecker)
            }

            (!findTab && goHomeTab(
                url,
                args,
                navAnimation
            )) -> {
                true
            }

            else -> {
                // An unmatched URL returns false, which lets goWeb try the login, refresh and
                // my-page links or push the web destination.
                false
            }
        }
    }
}
