/*
 * Decides whether a URL string belongs to a fixed set of pages by giving each enum entry its own
 * predicate and having matches ask them all. Each predicate is a stateless private object
 * implementing (String) -> Boolean, so it can be passed straight to the entry's constructor. Most
 * of them parse the URL with Uri.parse and test only its path, so the host and query do not affect
 * them. The rest delegate to string extension helpers or compare the whole string with a
 * configured URL.
 */
package kr.co.talvorix.ui.web_view.etc

import android.net.Uri
import config.Config.UrlConfig2
import kr.co.talvorix.etc.extension.isBasketUrl
import kr.co.talvorix.etc.extension.isKnownHostUrl
import kr.co.talvorix.etc.extension.isOrderStep1Url
import kr.co.talvorix.etc.extension.isOrderStep2Url
import kr.co.talvorix.etc.extension.isProductDetailUrl

/**
 * 구버전 웹뷰가 처리해야 하는 화면을 url로 식별하고 구분하는 라우트 모음
 */
enum class LegacyWebViewPageRoute(private val pattern: (String) -> Boolean) {
    EXTERNAL_PAGE(ExternalPageMatcher),
    VIP(VipMatcher),
    MINI_SHOP_DETAIL(MiniShopDetailMatcher),
    CART(CartMatcher),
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
         * Checks entries in declaration order and stops at the first predicate that returns true;
         * the order changes only how many predicates run, never the result.
         */
        fun matches(url: String): Boolean {
            return LegacyWebViewPageRoute.entries.any { route ->
                route.pattern(url)
            }
        }
    }

    /**
     * 외부 페이지
     */
    private object ExternalPageMatcher : (String) -> Boolean {
        /**
         * Negates isKnownHostUrl, and since this entry is first, any URL that helper rejects ends
         * matches at once.
         */
        override fun invoke(url: String): Boolean {
            return !url.isKnownHostUrl()
        }
    }

    /**
     * 비아이피 상품상세
     */
    private object VipMatcher : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            return url.isProductDetailUrl()
        }
    }

    /**
     * 미니샵 상품상세
     */
    private object MiniShopDetailMatcher : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            // path is null for URIs without a hierarchical path, such as "mailto:a@b", so the
            // elvis falls back to false.
            val path = Uri.parse(url).path
            // Prefix test, so deeper paths like "/m/minishop/product_detail/5" also match.
            return path?.startsWith("/m/minishop/product_detail") ?: false
        }
    }

    /**
     * 장바구니
     */
    private object CartMatcher : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            return url.isBasketUrl()
        }
    }

    /**
     * 주문서
     */
    private object OrderMatcher : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            return url.isOrderStep1Url()
        }
    }

    /**
     * 주문완료
     */
    private object OrderCompleteMatcher : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            return url.isOrderStep2Url()
        }
    }

    /**
     * 주문 대화
     */
    private object OrderTalkReadMatcher : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            val path = Uri.parse(url).path
            return path?.contains("/m/mypage/order_talk_read") ?: false
        }
    }

    /**
     * 리뷰 작성
     */
    private object ReviewWritingMatcher : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            // Exact match on the path alone: a query such as "?id=3" is ignored, a trailing slash
            // makes it fail, and a null path gives false.
            return Uri.parse(url).path == "/m/review/reviewWriting"
        }
    }

    /**
     * 본인 인증
     */
    private object CertificateMyselfMatcher : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            return Uri.parse(url).path == "/m/member/certification_myself"
        }
    }

    /**
     * 본인 인증 페이지(CheckPlus)
     */
    private object CheckPlusSafeMatcher : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            return Uri.parse(url).path == "/m/popup/checkPlusSafe"
        }
    }

    /**
     * Customer Lab
     */
    private object CustomerLabMatcher : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            // Whole-string equality, so any extra query parameter, fragment or trailing slash
            // makes it fail; the configured URL is fetched again on every call.
            return url == UrlConfig2.UrlProvider.getCustomerLabUrl()
        }
    }

    /**
     * 비밀번호 확인
     */
    private object PwCheckMatcher : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            return Uri.parse(url).path == "/m/member/pw_check"
        }
    }

    /**
     * 회원 정보 변경
     */
    private object ModifyMemberInfoMatcher : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            return Uri.parse(url).path == "/m/member/modify_member_info"
        }
    }

    /**
     * PG 처리 페이지
     */
    private object PgProcessMatcher : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            val path = Uri.parse(url).path
            // Needs the slash after "pg": "/m/pg/result" matches, but "/m/pg" alone does not.
            return path?.contains("/m/pg/") ?: false
        }
    }
}
