package kr.co.talvorix.ui.web_view.etc

import android.net.Uri
import config.Config
import kr.co.talvorix.etc.extension.isBasketUrl
import kr.co.talvorix.etc.extension.isKnownHostUrl
import kr.co.talvorix.etc.extension.isOrderStep1Url
import kr.co.talvorix.etc.extension.isOrderStep2Url
import kr.co.talvorix.etc.extension.isProductDetailUrl

/**
 * 웹뷰 URL 패턴 구분
 */
enum class UrlRoute(
    private val pattern: (String) -> Boolean
) {
    /**
     * 관리하는 host 가 아닌 외부 페이지 URL 확인
     */
    EXTERNAL_PAGE({ !it.isKnownHostUrl() }),

    /**
     * 상품 상세 URL 확인
     */
    VIP({ it.isProductDetailUrl() }),

    /**
     * /m/minishop/product_detail 상세 URL 확인
     */
    MINI_SHOP_DETAIL({ Uri.parse(it).path?.startsWith("/m/minishop/product_detail") == true }),

    /**
     * 장바구니 URL 확인
     */
    CART({ it.isBasketUrl() }),

    /**
     * 주문서 1단계 URL 확인
     */
    ORDER({ it.isOrderStep1Url() }),

    /**
     * 주문서 2단계 URL 확인
     */
    ORDER_COMPLETE({ it.isOrderStep2Url() }),

    /**
     * /m/mypage/order_talk_read 배송 문의 확인
     */
    ORDER_TALK_READ({ Uri.parse(it).path?.contains("/m/mypage/order_talk_read") == true }),

    /**
     * /m/review/reviewWriting 리뷰 작성 창 URL 확인
     */
    REVIEW({ Uri.parse(it).path == "/m/review/reviewWriting" }),

    /**
     * /m/member/dormant_certification_myself 휴면계정 본인인증 URL 확인
     */
    DORMANT_CERTIFICATE_MYSELF({ Uri.parse(it).path == "/m/member/dormant_certification_myself" }),

    /**
     * /m/member/certification_myself 본인인증 URL 확인
     */
    CERTIFICATE_MYSELF({ Uri.parse(it).path == "/m/member/certification_myself" }),

    /**
     * /m/popup/checkPlusSafe 본인인증 URL 확인
     */
    CHECK_PLUS_SAFE({ Uri.parse(it).path == "/m/popup/checkPlusSafe" }),

    /**
     * 고객 연구소 URL 확인
     */
    CUSTOMER_LAB({ it == Config.UrlConfig2.UrlProvider.getCustomerLabUrl() }),

    /**
     * /m/member/pw_check 비밀번호 확인 URL 확인
     */
    PW_CHECK({ Uri.parse(it).path == "/m/member/pw_check" }),

    /**
     * /m/member/modify_member_info 회원정보 수정 URL 확인
     */
    MODIFY_MEMBER_INFO({ Uri.parse(it).path == "/m/member/modify_member_info" }),

    /**
     * Uses contains rather than startsWith, so "/m/pg/" anywhere in the path matches. A URL with
     * no path never matches.
     */
    PG_PROCESS({ Uri.parse(it).path?.contains("/m/pg/") == true }),
    ;

    companion object {
        /**
         * True when any route's pattern accepts the URL. EXTERNAL_PAGE accepts every URL that
         * isKnownHostUrl rejects, so any unknown-host URL returns true. any stops at the first
         * match, in declaration order.
         */
        fun matches(url: String): Boolean {
            return entries.any {
                it.pattern.invoke(url)
            }
        }
    }
}
