/*
 * Maps a screen's class, plus an optional branch string, to the name reported for screen tracking.
 * resolvePair tests the class against a fixed set of fragment classes, and most of those map to
 * one fixed name. SRPFragment and OutletSRPFragment pick their name from the branch,
 * TabContentFragment uses the branch itself, and the two web-view fragments pass the branch as a
 * URL to resolveWebPair. Each result pairs the screen name with the class's simple name.
 */
package kr.co.talvorix.common.tracking

import kotlin.reflect.KClass
import kr.co.talvorix.etc.extension.isBasketUrl
import kr.co.talvorix.etc.extension.isBoutiqueEtcUrl
import kr.co.talvorix.etc.extension.isBrandUrl
import kr.co.talvorix.etc.extension.isCommunityReadUrl
import kr.co.talvorix.etc.extension.isEventUrl
import kr.co.talvorix.etc.extension.isEventViewUrl
import kr.co.talvorix.etc.extension.isHotDealUrl
import kr.co.talvorix.etc.extension.isMainUrl
import kr.co.talvorix.etc.extension.isMypageMainUrl
import kr.co.talvorix.etc.extension.isOrderStep1Url
import kr.co.talvorix.etc.extension.isOrderStep2Url
import kr.co.talvorix.etc.extension.isProductDetailUrl
import kr.co.talvorix.etc.extension.isRankingUrl
import kr.co.talvorix.etc.extension.isSellingEventUrl
import kr.co.talvorix.etc.extension.isSellingEventViewUrl
import kr.co.talvorix.etc.extension.isTrendUrl
import kr.co.talvorix.ui.all_item_list.ui.AllItemListFragment
import kr.co.talvorix.ui.boutique.ui.BoutiqueFragment
import kr.co.talvorix.ui.category_home.ui.CategoryHomeFragment
import kr.co.talvorix.ui.cpp.ui.CPPFragment
import kr.co.talvorix.ui.event_exhibition_all.ui.EventExhibitionAllFragment
import kr.co.talvorix.ui.filter_bottom_sheet.ui.FilterBottomSheetFragment
import kr.co.talvorix.ui.home.ui.tab.HomeTabWebFragment
import kr.co.talvorix.ui.home.ui.tab.TabContentFragment
import kr.co.talvorix.ui.hot_deal.ui.HotDealFragment
import kr.co.talvorix.ui.outlet_home.ui.OutletHomeFragment
import kr.co.talvorix.ui.outlet_search.ui.OutletSearchFragment
import kr.co.talvorix.ui.outlet_srp.ui.OutletSRPFragment
import kr.co.talvorix.ui.ranking.ui.RankingFragment
import kr.co.talvorix.ui.search.ui.SearchFragment
import kr.co.talvorix.ui.setting.ui.SettingFragment
import kr.co.talvorix.ui.splash.ui.SplashFragment
import kr.co.talvorix.ui.srp.ui.SRPFragment
import kr.co.talvorix.ui.web_view.ui.CommonWebViewFragment
import kr.co.talvorix.ui.web_view.ui.LoginWebViewFragment

/**
 * screenName is the string placed first in each pair; LP, BRAND_LP, BOUTIQUE_LP and OUTLET_LP are
 * also compared with the incoming branch.
 */
enum class TrackingScreen(val screenName: String) {
    SPLASH("splash"),
    HOME("home_main"),
    EVENT_EXHIBITION_ALL("event_exhibition_all"),
    HOT_DEAL("hotdeal"),
    BOUTIQUE("boutique"),
    CATEGORY_HOME("category_home"),
    SETTING("setting"),
    SEARCH("search_intro"),
    LP("lp"),
    BRAND_LP("brand_lp"),
    BOUTIQUE_LP("boutique_lp"),
    SRP("srp"),
    SEARCH_RESULT_FILTER("search_result_filter"),
    CPP("cpp"),
    RANKING("ranking"),
    LOGIN_WEB("login"),
    ALL_ITEMS("all_items"),

    COMMON_WEB("common_webview"),
    EXHIBITION("exhibition"),
    EXHIBITION_LIST("exhibition_list"),
    VIP("vip"),
    BRAND_SEARCH("brand_search"),
    MAGAZINE("magazine"),
    MAGAZINE_LIST("magazine_list"),
    CART("cart"),
    ORDER("order"),
    ORDER_COMPLETE("order_complete"),
    EVENT("event"),
    EVENT_LIST("event_list"),
    MY_PAGE("my_page"),

    OUTLET_HOME("outlet_home"),
    OUTLET_SEARCH("outlet_search"),
    OUTLET_SRP("outlet_srp"),
    OUTLET_LP("outlet_lp")
    ;


    companion object {
        /**
         * Returns null for any class not listed here, and for TabContentFragment when branch is
         * null. Conditions are checked top to bottom and the first match wins; classes are
         * compared by exact KClass equality, so a subclass does not match its parent's entry.
         */
        fun resolvePair(type: KClass<*>, branch: String?): Pair<String?, String?>? {
            return when {
                type == SplashFragment::class -> Pair(SPLASH.screenName, type.simpleName)
                // The return inside let exits resolvePair with the branch as the screen name; with
                // a null branch, let yields null, which becomes the value of the when, so the
                // function returns null.
                type == TabContentFragment::class ->
                    branch?.let { return Pair(it, type.simpleName) }
                // Here the branch is treated as the page URL, so a URL that isMainUrl accepts
                // yields ("home_main", "HomeTabWebFragment").
                type == HomeTabWebFragment::class -> resolveWebPair(type.simpleName, branch)
                type == EventExhibitionAllFragment::class -> Pair(EVENT_EXHIBITION_ALL.screenName, type.simpleName)
                type == HotDealFragment::class -> Pair(HOT_DEAL.screenName, type.simpleName)
                type == BoutiqueFragment::class -> Pair(BOUTIQUE.screenName, type.simpleName)
                type == CategoryHomeFragment::class -> Pair(CATEGORY_HOME.screenName, type.simpleName)
                type == SettingFragment::class -> Pair(SETTING.screenName, type.simpleName)
                type == SearchFragment::class -> Pair(SEARCH.screenName, type.simpleName)
                // Only the three landing-page names are kept from the branch, and any other value,
                // including null, reports "srp". For example, "brand_lp" gives ("brand_lp",
                // "SRPFragment"), while "outlet_lp" gives ("srp", "SRPFragment").
                type == SRPFragment::class -> when (branch) {
                    LP.screenName -> Pair(LP.screenName, type.simpleName)
                    BRAND_LP.screenName -> Pair(BRAND_LP.screenName, type.simpleName)
                    BOUTIQUE_LP.screenName -> Pair(BOUTIQUE_LP.screenName, type.simpleName)
                    else -> Pair(SRP.screenName, type.simpleName)
                }
                type == FilterBottomSheetFragment::class -> Pair(SEARCH_RESULT_FILTER.screenName, type.simpleName)
                type == CommonWebViewFragment::class -> resolveWebPair(type.simpleName, branch)
                type == CPPFragment::class -> Pair(CPP.screenName, type.simpleName)
                type == RankingFragment::class -> Pair(RANKING.screenName, type.simpleName)
                type == LoginWebViewFragment::class -> Pair(LOGIN_WEB.screenName, type.simpleName)
                type == AllItemListFragment::class -> Pair(ALL_ITEMS.screenName, type.simpleName)
                // outlet
                type == OutletHomeFragment::class -> Pair(OUTLET_HOME.screenName, type.simpleName)
                type == OutletSearchFragment::class -> Pair(OUTLET_SEARCH.screenName, type.simpleName)
                // Only "outlet_lp" passes through as the screen name; any other branch, null
                // included, reports "outlet_srp".
                type == OutletSRPFragment::class -> when(branch) {
                    OUTLET_LP.screenName -> Pair(branch, type.simpleName)
                    else ->  Pair(OUTLET_SRP.screenName, type.simpleName)
                }
                else -> null
            }


        }

        /**
         * Classifies a page URL by the first URL predicate that accepts it and falls back to
         * "common_webview"; the class name is returned unchanged as the second element. The pair
         * itself is never null, though the class name inside it may be.
         */
        fun resolveWebPair(className: String?, urlString: String?): Pair<String?, String?> {
            // URL matching runs only when both values are non-null; otherwise the fallback at the
            // end applies, so a null URL yields ("common_webview", className).
            if (className != null && urlString != null) {
                return when {
                    urlString.isMainUrl() -> Pair(HOME.screenName, className)
                    urlString.isHotDealUrl() -> Pair(HOT_DEAL.screenName, className)
                    urlString.isBoutiqueEtcUrl() -> Pair(BOUTIQUE.screenName, className)
                    urlString.isRankingUrl() -> Pair(RANKING.screenName, className)
                    // The view check precedes the list check, so a URL that both
                    // isSellingEventViewUrl and isSellingEventUrl accept is reported as
                    // "exhibition", not "exhibition_list".
                    urlString.isSellingEventViewUrl() -> Pair(EXHIBITION.screenName, className)
                    urlString.isSellingEventUrl() -> Pair(EXHIBITION_LIST.screenName, className)
                    urlString.isProductDetailUrl() -> Pair(VIP.screenName, className)
                    urlString.isBrandUrl() -> Pair(BRAND_SEARCH.screenName, className)
                    urlString.isCommunityReadUrl() -> Pair(MAGAZINE.screenName, className)
                    urlString.isTrendUrl() -> Pair(MAGAZINE_LIST.screenName, className)
                    urlString.isBasketUrl() -> Pair(CART.screenName, className)
                    urlString.isOrderStep1Url() -> Pair(ORDER.screenName, className)
                    urlString.isOrderStep2Url() -> Pair(ORDER_COMPLETE.screenName, className)
                    urlString.isMypageMainUrl() -> Pair(MY_PAGE.screenName, className)
                    // The same ordering applies here: a URL that both isEventViewUrl and
                    // isEventUrl accept reports "event".
                    urlString.isEventViewUrl() -> Pair(EVENT.screenName, className)
                    urlString.isEventUrl() -> Pair(EVENT_LIST.screenName, className)
                    else -> Pair(COMMON_WEB.screenName, className)
                }
            }
            // This line is reached only when className or urlString is null.
            return Pair(COMMON_WEB.screenName, className)
        }
    }
}
