/*
 * Tests whether a URL belongs to a fixed set of pages, with one predicate per enum entry and
 * matches asking them all. It has the same predicates as LegacyWebViewPageRoute and adds MY_PAGE,
 * which delegates to isMypageMainUrl, so a URL that only that helper accepts matches here but not
 * there. The two enums each define their own private matcher objects, so a change to one predicate
 * must be copied by hand.
 */
package kr.co.talvorix.ui.web_view.etc

import android.net.Uri
import config.Config.UrlConfig2
import kr.co.talvorix.etc.extension.isBasketUrl
import kr.co.talvorix.etc.extension.isKnownHostUrl
import kr.co.talvorix.etc.extension.isMypageMainUrl
import kr.co.talvorix.etc.extension.isOrderStep1Url
import kr.co.talvorix.etc.extension.isOrderStep2Url
import kr.co.talvorix.etc.extension.isProductDetailUrl

/**
 * pattern is private, so outside code learns only whether some entry matched, not which one.
 */
enum class WebViewPageRoute(private val pattern: (String) -> Boolean) {
    EXTERNAL_PAGE(ExternalPageMatcher),
    VIP(VipMatcher),
    MINI_SHOP_DETAIL(MiniShopDetailMatcher),
    CART(CartMatcher),
    MY_PAGE(MyPageMatcher),
    ORDER(OrderMatcher),
    ORDER_COMPLETE(OrderCompleteMatcher),
    ORDER_TALK_READ(OrderTalkReadMatcher),
    REVIEW(ReviewWritingMatcher),
    CERTIFICATE_MYSELF(CertificateMyselfMatcher),
    CHECK_PLUS_SAFE(CheckPlusSafeMatcher),
    CUSTOMER_LAB(CustomerLabMatcher),
    PW_CHECK(PwCheckMatcher),
    MODIFY_MEMBER_INFO(ModifyMemberInfoMatcher),
    PG_PROCESS(PgProcessMatcher);

    companion object {
        /**
         * Runs predicates in declaration order and stops at the first true one, so later checks
         * such as the configured-URL comparison run only when every earlier one returns false.
         */
        fun matches(url: String): Boolean {
            return WebViewPageRoute.entries.any { route ->
                route.pattern(url)
            }
        }
    }

    private object ExternalPageMatcher : (String) -> Boolean {
        /**
         * Any URL that isKnownHostUrl rejects returns true here first, so matches never reaches
         * the path checks for it.
         */
        override fun invoke(url: String): Boolean {
            return !url.isKnownHostUrl()
        }
    }

    private object VipMatcher : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            return url.isProductDetailUrl()
        }
    }

    private object MiniShopDetailMatcher : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            // path holds the decoded path without the query, and it is null for opaque URIs; in
            // that case the elvis gives false.
            val path = Uri.parse(url).path
            return path?.startsWith("/m/minishop/product_detail") ?: false
        }
    }

    private object CartMatcher : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            return url.isBasketUrl()
        }
    }

    private object MyPageMatcher : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            return url.isMypageMainUrl()
        }
    }

    private object OrderMatcher : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            return url.isOrderStep1Url()
        }
    }

    private object OrderCompleteMatcher : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            return url.isOrderStep2Url()
        }
    }

    private object OrderTalkReadMatcher : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            val path = Uri.parse(url).path
            // Substring test, so "/x/m/mypage/order_talk_read" also matches.
            return path?.contains("/m/mypage/order_talk_read") ?: false
        }
    }

    private object ReviewWritingMatcher : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            // Exact equality on the path, so "?id=3" still matches but a trailing slash does not.
            return Uri.parse(url).path == "/m/review/reviewWriting"
        }
    }

    private object CertificateMyselfMatcher : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            return Uri.parse(url).path == "/m/member/certification_myself"
        }
    }

    private object CheckPlusSafeMatcher : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            return Uri.parse(url).path == "/m/popup/checkPlusSafe"
        }
    }

    private object CustomerLabMatcher : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            // Compares the raw string rather than a parsed path, so the query and fragment must
            // equal the configured value exactly.
            return url == UrlConfig2.UrlProvider.getCustomerLabUrl()
        }
    }

    private object PwCheckMatcher : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            return Uri.parse(url).path == "/m/member/pw_check"
        }
    }

    private object ModifyMemberInfoMatcher : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            return Uri.parse(url).path == "/m/member/modify_member_info"
        }
    }

    private object PgProcessMatcher : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            val path = Uri.parse(url).path
            // The closing slash is required: "/m/pg/result" matches, but "/m/pg" does not.
            return path?.contains("/m/pg/") ?: false
        }
    }
}
