/*
 * Maps a fragment class to its Amplitude screen-view event name by exact class match, returning
 * null for any other class.
 */
package kr.co.talvorix.common.tracking.amplitude

import kotlin.reflect.KClass
import kr.co.talvorix.ui.category_home.ui.CategoryHomeFragment
import kr.co.talvorix.ui.cpp.ui.CPPFragment
import kr.co.talvorix.ui.home.ui.HomeTabFragment
import kr.co.talvorix.ui.outlet_srp.ui.OutletSRPFragment
import kr.co.talvorix.ui.srp.ui.SRPFragment

/**
 * Amplitude 이벤트를 전달하기 위한 분류
 *
 * @param screenName Amplitude 이벤트를 위한 키
 */
enum class ScreenName(val screenName: String) {

    // [view_home]
    HOME("view_home"),

    // [view_category_home]
    CATEGORY("view_category_home"),

    // [view_category_portal]
    CPP("view_category_portal"),

    // [view_search_result]
    SRP("view_search_result"),

    // [view_search_result]
    OUTLET_SRP("view_search_result");

    companion object {
        /**
         * Matching uses KClass equality, so a subclass of a listed fragment also gets null; the
         * branch argument does not change the result.
         */
        fun screenNameOf(type: KClass<*>, branch: String?): String? {
            return when (type) {
                HomeTabFragment::class -> HOME.screenName
                CategoryHomeFragment::class -> CATEGORY.screenName
                CPPFragment::class -> CPP.screenName
                SRPFragment::class -> SRP.screenName
                // SRP and outlet SRP both send view_search_result, so the event name alone does
                // not tell them apart.
                OutletSRPFragment::class -> OUTLET_SRP.screenName
                else -> null
            }
        }
    }
}
