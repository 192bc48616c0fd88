/*
 * Decides whether a URL loaded in a web fragment should open as a new navigation destination.
 * resolvePageType turns a URL into a PageType in two stages. First, UrlPath.findByUrl picks the
 * first path entry that the query-stripped URL starts with, trying the path with and without the
 * "/m/" prefix. Then a per-path branch checks the full URL with a regex, a query parameter or the
 * login state, and falls back to NONE. navigateIfNeeded compares the target's type with the
 * instance's current type and with the type of the previous WebView history entry, and navigates
 * to R.id.nav_web only for a known, different type. The currentUrl and currentType fields hold
 * state across calls and are filled only while currentUrl is blank.
 */
package kr.co.talvorix.ui.web_view.etc

import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import config.Config
import kr.co.talvorix.MainApplication
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.ArkWebFragment
import kr.co.talvorix.arklibrary.util.extentions.getQueryParam
import kr.co.talvorix.arklibrary.widget.canNavigateBack
import kr.co.talvorix.arklibrary.widget.getPreviousPageUrl
import kr.co.talvorix.etc.extension.TransitionType
import kr.co.talvorix.etc.extension.navOptions
import kr.co.talvorix.etc.extension.isKnownHostUrl
import kr.co.talvorix.etc.extension.isMainUrl
import kr.co.talvorix.etc.extension.startsWithPath
import kr.co.talvorix.etc.extension.toLowerCaseLocale

/**
 * Without a fragment, navigateIfNeeded cannot get a NavController and always returns false.
 */
class WebUrlNavigator(
    private val fragment: Fragment? = null
) {

    /**
     * NONE means the URL matched no path or failed its branch's checks, and navigateIfNeeded never
     * navigates to a NONE target.
     */
    enum class PageType {
        LP_BASIC,
        LP_BRAND,
        LP_BUNDLED_DELIVERY,
        SRP,
        SEARCH,

        VIP,
        VIP_ACCUSE,
        VIP_ZOOM_SELLER_INTRO_IMAGE,
        VIP_SELLER_QNA,

        VIEW_SURPRISE_DELIVERY_DETAIL,

        CART,
        AS,
        SERVICE_ERROR,
        CUSTOMER_SERVICE,

        PURCHASE_SAFETY_CAMPAIGN,
        TERMS_OF_SERVICE,
        PRIVACY_POLICY_CURRENT,
        PROCESS_COUNTERFEIT_PRODUCT,
        PARTNERSHIP,
        BRAND_SEARCH,

        MY_PAGE_MAIN,
        LIKE_ITEMS,
        RECENT_VIEW_ITEMS,

        EXHIBITION_DETAIL,
        EXHIBITION,

        REVIEW_LIST,
        REVIEW_CATEGORY,
        WRITE_REVIEW,

        EVENT_NOTICE,
        EVENT_WINNER_LIST,
        EVENT_DETAIL,
        EVENT,

        MAGAZINE,
        MAGAZINE_STORY,
        MAGAZINE_TREND_REPORT,

        SHOP,
        SHOP_MAP_SEARCH,
        SHOP_MAP_SELECTION,
        SHOP_IMAGE,
        SHOP_YOUTUBE,
        MINI_SHOP,
        NOTICE_QUICK_DELIVERY,
        PLATFORM_RELIABILITY,

        NONE
    }

    /**
     * Written together only through updateCurrentUrl, so currentType is
     * resolvePageType(currentUrl) as of the moment it was set.
     */
    private var currentType = PageType.NONE
    private var currentUrl = ""

    /**
     * From these types navigateIfNeeded only continues toward a different type that is in
     * searchTypes; both entries are also in searchTypes.
     */
    private val mainTypes = listOf(
        PageType.MY_PAGE_MAIN,
        PageType.MINI_SHOP
    )

    /**
     * Targets allowed when leaving a main type: from MINI_SHOP a CART target may navigate, but a
     * VIP target returns false.
     */
    private val searchTypes = listOf(
        PageType.SEARCH,
        PageType.CART,
        PageType.BRAND_SEARCH,
        PageType.MY_PAGE_MAIN,
        PageType.LIKE_ITEMS,
        PageType.RECENT_VIEW_ITEMS,
        PageType.MINI_SHOP
    )

    enum class UrlPath(val path: String) {
        // Order matters because findByUrl returns the first match. AS and SERVICE_ERROR come
        // before CUSTOMER_SERVICE, whose path is a string prefix of both. MINI_SHOP's "/m" is a
        // string prefix of every "/m/" path, so findByUrl also requires the mini shop regex for
        // it.
        VIP("/product/product_detail"),
        VIP_ACCUSE("/m/product/statement"),
        VIP_ZOOM_IMAGE("/m/product/product_zoom"),
        VIP_SELLER_QNA("/m/product/qna_seller"),
        BOARD_PURCHASE_NOTICE("/m/board/notice_read_customer"),
        CART("/m/order/basket"),
        AS("/m/board/service_as"),
        SERVICE_ERROR("/m/board/service_error"),
        CUSTOMER_SERVICE("/m/board/service"),
        PURCHASE_SAFETY_CAMPAIGN("/m/board/purchasing_safety_campaign"),
        TERMS_OF_SERVICE("/m/etc/user_stipulation"),
        PRIVACY_POLICY("/m/etc/user_defend"),
        PROCESS_COUNTERFEIT_PRODUCT("/m/etc/user_forgery"),
        PARTNERSHIP("/m/etc/other_partnership"),
        BRAND_SEARCH("/m/etc/brand"),
        MY_PAGE_MAIN("/m/mypage/main"),
        LIKE_ITEMS("/m/mypage/wishlist/dibs"),
        RECENT_VIEW_ITEMS("/m/mypage/wishlist/recent"),
        EXHIBITION("/m/etc/selling_event"),
        REVIEW_LIST("/m/review/list"),
        REVIEW_CATEGORY("/m/review/category"),
        WRITE_REVIEW("/m/community/review_photo_choice"),
        EVENT("/m/etc/event"),
        MAGAZINE("/m/community/trend"),
        MAGAZINE_STORY("/m/community/blog_read"),
        MAGAZINE_TREND_REPORT("/m/community/report_read"),
        SHOP("/m/shop/shop_main"),
        SHOP_MAP_SEARCH("/m/shop/shop_map_ignore"),
        SHOP_IMAGE("/m/layer/shop_image_view_ignore"),

        MINI_SHOP("/m"),

        NOTICE_QUICK_DELIVERY("/m/board/notice_quick_delivery"),
        PLATFORM_RELIABILITY("/m/etc/platform_reliability"),
        NONE("NONE");

        companion object {
            // Matches the path as is, or with the "/m/" mobile prefix added or removed
            fun findByUrl(url: String): UrlPath? {
                // Returns the first entry whose path fits, or null when none does; findUrlPath
                // turns null into NONE.
                return entries.firstOrNull {
                    when {
                        url.startsWithPath(it.path) -> {

                            when (it) {
                                MINI_SHOP -> {
                                    // The base URL, "/m/", a 4 to 12 character name from the
                                    // listed set (no slash), then an optional slash and query. For
                                    // example, base + "/m/abcd" matches. Base +
                                    // "/m/board/notice_quick_delivery" fails, because after
                                    // "board" the slash is only allowed as the final character.
                                    val miniShopUrlRegex = "${Config.UrlConfig.baseUrl()}/m/[0-9a-zA-Z!@#\$%^*()\\-_=+\\\\|\\[\\]{};:'\",.<>?]{4,12}[/]?([?][\\S]*)?".toRegex()
                                    url.matches(miniShopUrlRegex)
                                }

                                else -> true
                            }
                        }

                        // Paths declared with "/m/" also accept the form without it:
                        // "/m/order/basket" also matches a URL starting with "/order/basket".
                        it.path.startsWith("/m/", ignoreCase = true) && url.startsWithPath(it.path.replaceFirst("/m/", "/")) -> true
                        // replaceRange swaps the first character for "/m/", so
                        // "/product/product_detail" becomes "/m/product/product_detail", and
                        // MINI_SHOP's "/m" becomes "/m/m".
                        !it.path.startsWith("/m/", ignoreCase = true) && url.startsWithPath(it.path.replaceRange(0, 1, "/m/").toString()) -> true

                        else -> false
                    }
                }
            }
        }

    }

    /**
     * Drops everything from the first "?" and applies toLowerCaseLocale before the lookup; the
     * branch regexes in resolvePageType still test the unchanged url.
     */
    private fun findUrlPath(url: String?): UrlPath {
        val nullOrBlank = (url == null || url.isBlank())
        return when {
            nullOrBlank -> UrlPath.NONE
            else -> UrlPath.findByUrl(url.substringBefore("?").toLowerCaseLocale())
                ?: UrlPath.NONE
        }
    }

    /**
     * Main, null and blank URLs give NONE before any lookup. The common branch regex
     * "<base><path>[/]?([?][\\S]*)?" accepts the exact path, one optional trailing slash and an
     * optional query. So base + "/m/order/basket/?tab=1" is CART, but base +
     * "/m/order/basket/list" is NONE.
     */
    private fun resolvePageType(url: String?): PageType {
        if (url.isNullOrBlank() || url.isMainUrl()) return PageType.NONE

        // The branch regexes must match the whole URL starting with this base, so a URL with
        // another prefix fails them even if its path was recognized.
        val baseUrl = Config.UrlConfig.baseUrl()

        val urlPath = findUrlPath(url)

        return when (urlPath) {
            // region vip
            UrlPath.VIP -> {
                // Strips a leading "/m/" so the "(/m)?" group can add it back; the current VIP
                // path has none and is used unchanged.
                val productDetailPath = UrlPath.VIP.path.let {
                    if (it.startsWith("/m/")) {
                        it.replaceFirst("/m/", "/")
                    } else {
                        it
                    }
                }
                // Needs a numeric id, then optionally "/" or "?" followed by any non-space text.
                // Both base + "/m/product/product_detail/123?x=1" and base +
                // "/product/product_detail/123" are VIP.
                val productDetailUrlRegex = "${baseUrl}(/m)?$productDetailPath/[0-9]+([/?][\\S]*)?".toRegex()

                if (url.matches(productDetailUrlRegex)) {
                    PageType.VIP
                } else {
                    PageType.NONE
                }
            }

            UrlPath.VIP_ACCUSE -> {
                val accusePath = UrlPath.VIP_ACCUSE.path
                // Only the "/m/" form passes here; a URL without the prefix reaches this branch
                // through findByUrl but resolves to NONE.
                val productAccuseUrlRegex = "$baseUrl$accusePath/[0-9]+[/]?([?][\\S]*)?".toRegex()

                if (url.matches(productAccuseUrlRegex)) {
                    PageType.VIP_ACCUSE
                } else {
                    PageType.NONE
                }
            }

            UrlPath.VIP_ZOOM_IMAGE -> {
                // Only seller intro zooms count: type must equal "seller_intro" ignoring case, and
                // number must be non-blank. No regex is applied.
                val type = url.getQueryParam("type")
                val hasNumber = url.getQueryParam("number").isNotBlank()
                val isValidType = type.equals("seller_intro", true)

                if (isValidType && hasNumber) {
                    PageType.VIP_ZOOM_SELLER_INTRO_IMAGE
                } else {
                    PageType.NONE
                }
            }

            UrlPath.VIP_SELLER_QNA -> {
                val productQnaPath = UrlPath.VIP_SELLER_QNA.path
                // Requires a numeric id followed by a 4 to 12 character segment drawn from the
                // same set as the mini shop name.
                val productQnaUrlRegex = "$baseUrl$productQnaPath/[0-9]+/[0-9a-zA-Z!@#\$%^*()\\-_=+\\\\|\\[\\]{};:'\",.<>?]{4,12}[/]?([?][\\S]*)?".toRegex()

                if (url.matches(productQnaUrlRegex)) {
                    PageType.VIP_SELLER_QNA
                } else {
                    PageType.NONE
                }
            }
            // endregion

            // region board
            UrlPath.BOARD_PURCHASE_NOTICE -> {
                // Any URL on this path with a non-blank number parameter counts; no regex is
                // applied.
                val number = url.getQueryParam("number")

                if (number.isBlank()) PageType.NONE else PageType.VIEW_SURPRISE_DELIVERY_DETAIL
            }

            UrlPath.CART -> {
                val basketUrlRegex = "$baseUrl${UrlPath.CART.path}[/]?([?][\\S]*)?".toRegex()

                if (url.matches(basketUrlRegex)) PageType.CART else PageType.NONE
            }

            UrlPath.AS -> {
                val asRegex = "$baseUrl${UrlPath.AS.path}[/]?([?][\\S]*)?".toRegex()

                if (url.matches(asRegex)) PageType.AS else PageType.NONE
            }

            UrlPath.SERVICE_ERROR -> {
                val regex = "$baseUrl${UrlPath.SERVICE_ERROR.path}[/]?([?][\\S]*)?".toRegex()

                if (url.matches(regex)) PageType.SERVICE_ERROR else PageType.NONE
            }

            UrlPath.CUSTOMER_SERVICE -> {
                val regex = "$baseUrl${UrlPath.CUSTOMER_SERVICE.path}[/]?([?][\\S]*)?".toRegex()

                if (url.matches(regex)) PageType.CUSTOMER_SERVICE else PageType.NONE
            }

            UrlPath.PURCHASE_SAFETY_CAMPAIGN -> {
                val regex = "$baseUrl${UrlPath.PURCHASE_SAFETY_CAMPAIGN.path}[/]?([?][\\S]*)?".toRegex()

                if (url.matches(regex)) PageType.PURCHASE_SAFETY_CAMPAIGN else PageType.NONE
            }

            UrlPath.TERMS_OF_SERVICE -> {
                val termsOfServiceUrlRegex = "$baseUrl${UrlPath.TERMS_OF_SERVICE.path}[/]?([?][\\S]*)?".toRegex()

                if (url.matches(termsOfServiceUrlRegex)) PageType.TERMS_OF_SERVICE else PageType.NONE
            }

            UrlPath.PRIVACY_POLICY -> {
                val oldQueryParam = url.getQueryParam("old")

                // A non-blank "old" parameter resolves to NONE; otherwise the URL is not checked
                // further.
                if (oldQueryParam.isBlank()) PageType.PRIVACY_POLICY_CURRENT else PageType.NONE
            }

            UrlPath.PROCESS_COUNTERFEIT_PRODUCT -> {
                val regex = "$baseUrl${UrlPath.PROCESS_COUNTERFEIT_PRODUCT.path}[/]?([?][\\S]*)?".toRegex()

                if (url.matches(regex)) PageType.PROCESS_COUNTERFEIT_PRODUCT else PageType.NONE
            }

            UrlPath.PARTNERSHIP -> {
                val regex = "$baseUrl${UrlPath.PARTNERSHIP.path}[/]?([?][\\S]*)?".toRegex()

                if (url.matches(regex)) PageType.PARTNERSHIP else PageType.NONE
            }

            UrlPath.BRAND_SEARCH -> {
                val regex = "$baseUrl${UrlPath.BRAND_SEARCH.path}[/]?([?][\\S]*)?".toRegex()

                if (url.matches(regex)) PageType.BRAND_SEARCH else PageType.NONE
            }
            // endregion

            // region mypage
            UrlPath.MY_PAGE_MAIN -> if (MainApplication.getInstance().authSessionHelper.isUserLoggedIn()) PageType.MY_PAGE_MAIN else PageType.NONE

            // Like MY_PAGE_MAIN, this depends only on the login state, so the same URL can resolve
            // differently before and after login.
            UrlPath.LIKE_ITEMS -> if (MainApplication.getInstance().authSessionHelper.isUserLoggedIn()) PageType.LIKE_ITEMS else PageType.NONE

            UrlPath.RECENT_VIEW_ITEMS -> {
                val regex = "$baseUrl${UrlPath.RECENT_VIEW_ITEMS.path}[/]?([?][\\S]*)?".toRegex()

                if (url.matches(regex)) PageType.RECENT_VIEW_ITEMS else PageType.NONE
            }
            // endregion

            // region event
            UrlPath.EXHIBITION -> {
                // Both exhibition regexes also accept a "#" fragment where the others accept only
                // a query.
                val exhibitionUrlRegex = "$baseUrl${UrlPath.EXHIBITION.path}[/]?([?#][\\S]*)?".toRegex()
                // Detail pages extend the path text with "_view/<number>", so base +
                // "/m/etc/selling_event_view/42#top" is EXHIBITION_DETAIL.
                val exDetailUrlRegex = "$baseUrl${UrlPath.EXHIBITION.path}_view/[0-9]+[/]?([?#][\\S]*)?".toRegex()

                when {
                    url.matches(exhibitionUrlRegex) -> PageType.EXHIBITION
                    url.matches(exDetailUrlRegex) -> PageType.EXHIBITION_DETAIL
                    else -> PageType.NONE
                }
            }

            UrlPath.REVIEW_LIST -> {
                val regex = "$baseUrl${UrlPath.REVIEW_LIST.path}[/]?([?][\\S]*)?".toRegex()

                if (url.matches(regex)) PageType.REVIEW_LIST else PageType.NONE
            }

            UrlPath.REVIEW_CATEGORY -> {
                val regex = "$baseUrl${UrlPath.REVIEW_CATEGORY.path}[/]?([?][\\S]*)?".toRegex()

                if (url.matches(regex)) PageType.REVIEW_CATEGORY else PageType.NONE
            }

            UrlPath.WRITE_REVIEW -> {
                val regex = "$baseUrl${UrlPath.WRITE_REVIEW.path}[/]?([?][\\S]*)?".toRegex()

                if (url.matches(regex)) PageType.WRITE_REVIEW else PageType.NONE
            }

            UrlPath.EVENT -> {
                val eventUrlRegex = "$baseUrl${UrlPath.EVENT.path}[/]?([?][\\S]*)?".toRegex()
                // The next three regexes cover sibling pages whose paths begin with the EVENT
                // path's text.
                val winnerNoticeUrlRegex = "$baseUrl/m/etc/event_result/[0-9]+[/]?([?][\\S]*)?".toRegex()
                // Accepts any non-space suffix directly after "event_winner_list", including none.
                val winnerListUrlRegex = "$baseUrl/m/etc/event_winner_list([\\S]*)?".toRegex()
                val eventDetailUrlRegex = "$baseUrl/m/etc/event_view[/]?([?][\\S]*)?".toRegex()

                when {
                    url.matches(eventUrlRegex) -> PageType.EVENT
                    url.matches(winnerNoticeUrlRegex) -> PageType.EVENT_NOTICE
                    url.matches(winnerListUrlRegex) -> PageType.EVENT_WINNER_LIST
                    // The detail page also needs a non-empty number parameter, otherwise it is
                    // NONE.
                    url.matches(eventDetailUrlRegex) -> {
                        val number = url.getQueryParam("number")
                        if (number.isNotEmpty()) { PageType.EVENT_DETAIL } else { PageType.NONE }
                    }
                    else -> PageType.NONE
                }
            }
            // endregion

            // region magazine
            UrlPath.MAGAZINE -> {
                val regex = "$baseUrl${UrlPath.MAGAZINE.path}[/]?([?][\\S]*)?".toRegex()

                if (url.matches(regex)) PageType.MAGAZINE else PageType.NONE
            }

            UrlPath.MAGAZINE_STORY -> {
                val number = url.getQueryParam("number")

                if (number.isNotEmpty()) PageType.MAGAZINE_STORY else PageType.NONE
            }

            UrlPath.MAGAZINE_TREND_REPORT -> {
                val number = url.getQueryParam("number")

                if (number.isNotEmpty()) PageType.MAGAZINE_TREND_REPORT else PageType.NONE
            }
            // endregion

            // region shop
            UrlPath.SHOP -> {
                val regex = "$baseUrl${UrlPath.SHOP.path}[/]?([?][\\S]*)?".toRegex()

                if (url.matches(regex)) PageType.SHOP else PageType.NONE
            }

            UrlPath.SHOP_MAP_SEARCH -> {
                val mapSearchRegex = "$baseUrl${UrlPath.SHOP_MAP_SEARCH.path}[/]?([?][\\S]*)?".toRegex()
                // Tried only after mapSearchRegex fails, so a numeric segment such as base +
                // "/m/shop/shop_map_ignore/7" gives SHOP_MAP_SELECTION.
                val mapSelectionRegex = "$baseUrl${UrlPath.SHOP_MAP_SEARCH.path}/[0-9]+[/]?([?][\\S]*)?".toRegex()

                when {
                    url.matches(mapSearchRegex) -> PageType.SHOP_MAP_SEARCH
                    url.matches(mapSelectionRegex) -> PageType.SHOP_MAP_SELECTION
                    else -> PageType.NONE
                }
            }

            UrlPath.SHOP_IMAGE -> {
                val shopImageUrlRegex = "$baseUrl${UrlPath.SHOP_IMAGE.path}/[0-9]+[/]?([?][\\S]*)?".toRegex()

                when {
                    url.matches(shopImageUrlRegex) -> {
                        // The same image URL gives SHOP_YOUTUBE when onyoutube equals "y" ignoring
                        // case, and SHOP_IMAGE otherwise.
                        val onYoutube = url.getQueryParam("onyoutube")
                        if (onYoutube.equals("y", true)) { PageType.SHOP_YOUTUBE } else { PageType.SHOP_IMAGE }
                    }

                    else -> PageType.NONE
                }
            }
            // endregion

            UrlPath.MINI_SHOP -> {
                // The same pattern as in findByUrl, now applied to the full URL including its
                // query.
                val miniShopUrlRegex = "$baseUrl${UrlPath.MINI_SHOP.path}/[0-9a-zA-Z!@#\$%^*()\\-_=+\\\\|\\[\\]{};:'\",.<>?]{4,12}[/]?([?][\\S]*)?".toRegex()

                if (url.matches(miniShopUrlRegex)) PageType.MINI_SHOP else PageType.NONE
            }

            UrlPath.NOTICE_QUICK_DELIVERY-> {
                val quickDelivery = "$baseUrl${UrlPath.NOTICE_QUICK_DELIVERY.path}[/]?([?][\\S]*)?".toRegex()

                if (url.matches(quickDelivery)) PageType.NOTICE_QUICK_DELIVERY else PageType.NONE
            }

            UrlPath.PLATFORM_RELIABILITY -> {
                val platformReliability = "$baseUrl${UrlPath.PLATFORM_RELIABILITY.path}[/]?([?][\\S]*)?".toRegex()

                if (url.matches(platformReliability)) PageType.PLATFORM_RELIABILITY else PageType.NONE
            }
            UrlPath.NONE -> PageType.NONE
        }
    }

    private fun isSearchType(type: PageType) = searchTypes.contains(type)

    private fun isMainType(type: PageType) = mainTypes.contains(type)

    /**
     * Keeps the two fields in step; it is called only from navigateIfNeeded.
     */
    private fun updateCurrentUrl(url: String) {
        currentUrl = url
        currentType = resolvePageType(url)
    }

    /**
     * Returns true only after navigating to R.id.nav_web. startingUrl seeds the current state when
     * the instance has none yet.
     */
    fun navigateIfNeeded(url: String?, startingUrl: String? = null): Boolean {
        // With no fragment or no current destination, it returns false before any state changes.
        val navController = fragment?.findNavController() ?: return false
        val fromDestId = navController.currentDestination?.id ?: return false
        // Null for fragments that are not ArkWebFragment; canNavigateBack and getPreviousPageUrl
        // then receive null.
        val webView = (fragment as? ArkWebFragment<*>)?.webView

        // currentUrl 초기화
        if (startingUrl.isKnownHostUrl() && currentUrl.isBlank()) {
            updateCurrentUrl(startingUrl ?: "")
        }

        // Resolved before the fallback below. When url becomes the first current URL, currentType
        // equals targetType, and step 1 returns false if the WebView has no back history.
        val targetType = resolvePageType(url)
        // Filled only while blank, so after the first known-host URL, later calls never move the
        // current state forward.
        if (currentUrl.isBlank() && url.isKnownHostUrl()) {
            updateCurrentUrl(url ?: "")
        }

        // 1. WebView 히스토리 분석 및 조기 종료
        if (!canNavigateBack(webView) && currentType == targetType) return false
        // 2. 메인 페이지 특수 처리
        if (isMainType(currentType)) {
            // With currentType MY_PAGE_MAIN, a MY_PAGE_MAIN or VIP target returns false, while a
            // CART target continues.
            if (currentType == targetType || !isSearchType(targetType)) return false
        }

        // 3. 이전 페이지 타입 확인
        val previousUrl = getPreviousPageUrl(webView).orEmpty().ifEmpty { currentUrl }
        val previousType = resolvePageType(previousUrl)

        // 4. 네비게이션 필요성 판단
        val shouldSkipNavigation = targetType != PageType.NONE &&
                previousType != PageType.NONE &&
                targetType == previousType

        // Skips only when both types are known and equal, such as a VIP target after a VIP page;
        // NONE on either side never skips here.
        if (shouldSkipNavigation) return false

        // 5. 애니메이션 결정 및 네비게이션 실행
        val fromSrp = previousType == PageType.SEARCH

        // A NONE target never navigates, even when every check above passed.
        return when (targetType) {
            PageType.NONE -> false
            else -> {
                // The url is passed unchanged as "targetUrl". fromSrp is true only when the
                // previous page resolved to SEARCH.
                navController.navigate(
                    R.id.nav_web,
                    Bundle().apply { putString("targetUrl", url) },
                    navOptions(fromDestId, fromSrp, TransitionType.LEFT)
                )
                true
            }
        }
    }

}
