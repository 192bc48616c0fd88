/*
 * Classifies a URL as one of several app-specific pages, with each entry holding its own predicate
 * over the URL string. matchesAny ORs all predicates in declaration order and stops at the first
 * hit.
 */
package kr.co.talvorix.ui.web_view.etc

import android.net.Uri
import kr.co.talvorix.etc.extension.isKnownHostUrl
import kr.co.talvorix.etc.extension.isOrderStep1Url
import kr.co.talvorix.etc.extension.isOrderStep2Url

/**
 * 현재 URL 이 특정 커스텀 페이지에 해당하는지 확인하는 로직
 */
enum class SpecialUrlPage(
    private val pattern: (String) -> Boolean
) {
    /**
     * True for any host that isKnownHostUrl rejects, so every external URL matches.
     */
    EXTERNAL_PAGE(
        pattern = { baseUrl -> baseUrl.isKnownHostUrl().not() }
    ),
    /**
     * Prefix match, so deeper detail paths count too.
     */
    MINI_SHOP_DETAIL(
        pattern = { baseUrl ->
            val url = Uri.parse(baseUrl)
            url.path?.startsWith("/m/minishop/product_detail") == true
        }
    ),
    ORDER(
        pattern = { baseUrl -> baseUrl.isOrderStep1Url() }
    ),
    ORDER_COMPLETE(
        pattern = { baseUrl -> baseUrl.isOrderStep2Url() }
    ),
    /**
     * Path equality ignores the query, so .../order_talk_read?no=3 matches but
     * .../order_talk_read/3 does not.
     */
    ORDER_TALK_READ(
        pattern = { baseUrl ->
            val url = Uri.parse(baseUrl)
            url.path == "/m/mypage/order_talk_read"
        }
    ),
    DORMANT_CERTIFICATE_MYSELF(
        pattern = { baseUrl ->
            val url = Uri.parse(baseUrl)
            url.path == "/m/member/dormant_certification_myself"
        }
    ),
    CERTIFICATE_MYSELF(
        pattern = { baseUrl ->
            val url = Uri.parse(baseUrl)
            url.path == "/m/member/certification_myself"
        }
    ),
    CHECK_PLUS_SAFE(
        pattern = { baseUrl ->
            val url = Uri.parse(baseUrl)
            url.path == "/m/popup/checkPlusSafe"
        }
    ),
    /**
     * Uses contains, not startsWith, so /a/m/pg/b also matches.
     */
    PG_PROCESS(
        pattern = { baseUrl ->
            val url = Uri.parse(baseUrl)
            url.path?.contains("/m/pg/") == true
        }
    );

    companion object {
        // 어느 한 페이지의 패턴이라도 일치하면 true
        fun matchesAny(url: String): Boolean =
            entries.any { it.pattern.invoke(url) }
    }
}
