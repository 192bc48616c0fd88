package kr.co.talvorix.common.tracking.firebase

import android.os.Bundle
import androidx.core.os.bundleOf
import kr.co.talvorix.arklibrary.util.JsonConverter
import kr.co.talvorix.arklibrary.util.extentions.parseDouble
import kr.co.talvorix.etc.extension.isTrackingDisabled
import kr.co.talvorix.etc.extension.toLowerCaseLocale
import org.json.JSONObject

internal object EventBundles {

    /**
     * apply mutates and returns the same receiver, which lets the helpers chain onto a freshly
     * built base bundle.
     */
    private fun Bundle.withContentType(contentType: String): Bundle {
        return apply { putString("content_type", contentType) }
    }

    private fun Bundle.withItemId(itemId: String): Bundle {
        return apply { putString("item_id", itemId) }
    }

    /**
     * Converts every map in the list into a bundle; other elements are skipped.
     */
    private fun toBundleArray(list: List<*>?): Array<Bundle> {
        // Kept alongside the check in mapToBundle so a nested conversion also short-circuits when
        // tracking is off.
        if (isTrackingDisabled()) return emptyList<Bundle>().toTypedArray()
        var bundles = emptyList<Bundle>().toTypedArray()
        list?.forEach { item ->
            (item as? Map<*, *>)?.let { bundles += mapToBundle(it) }
        }
        return bundles
    }

    /**
     * Converts a map into a Firebase event bundle.
     *
     * Keys are lower-cased. Monetary keys are stored as doubles, count keys only as longs,
     * and nested lists and maps become nested bundles.
     */
    fun mapToBundle(map: Map<*, *>?): Bundle {
        // When tracking is off, the result is an empty bundle and the map is never read.
        if (isTrackingDisabled()) return bundleOf()
        return bundleOf().apply {
            // A nested list under any other key goes through toBundleArray, which keeps only its
            // maps. For example, a list of strings ends up as an empty array.
            map?.entries?.forEach { (originalKey, value) ->
                val key = (originalKey as? String)?.toLowerCaseLocale()

                // Keys are matched after lower-casing, so "Price" and "price" take the same
                // branch. A non-String key becomes null and falls to the else branch.
                when (key) {
                    "items" -> {
                        // Only map elements become bundles. A non-list value, including null,
                        // still writes an empty array under "items", so the key is always present.
                        val items = (value as? List<*>)?.filterIsInstance<Map<*, *>>()?.map { mapToBundle(it) }.orEmpty()
                        putParcelableArray(key, items.toTypedArray())
                    }

                    "price", "value", "discount", "tax", "shipping" -> {
                        // Values of any other type, such as a Boolean or null, are dropped and the
                        // key is left out.
                        when (value) {
                            is String -> putDouble(key, value.parseDouble())
                            is Int -> putDouble(key, value.toDouble())
                            is Long -> putDouble(key, value.toDouble())
                            is Float -> putDouble(key, value.toDouble())
                            is Double -> putDouble(key, value)
                            is Number -> putDouble(key, value.toDouble())
                        }
                    }

                    "number_of_nights", "number_of_rooms", "number_of_passengers", "quantity", "score", "level", "success" -> {
                        // Only Long values are stored for these count keys. An Int, Double or
                        // String value is dropped, so for example "quantity" to 2 (an Int) leaves
                        // no "quantity" entry in the bundle.
                        when (value) {
                            is Long -> putLong(key, value)
                        }
                    }

                    else -> when (value) {
                        is String -> putString(key, value)
                        is Boolean -> putBoolean(key, value)
                        is Int -> putInt(key, value)
                        is Long -> putLong(key, value)
                        is Float -> putFloat(key, value)
                        is Double -> putDouble(key, value)
                        is List<*> -> putParcelableArray(key, toBundleArray(value))
                        is Map<*, *> -> putParcelable(key, mapToBundle(value))
                    }
                }
            }
        }
    }

    fun toBundle(json: String?): Bundle? {
        // Null or empty input gives null rather than an empty bundle, so callers can tell it apart
        // from a map with no entries.
        if (json.isNullOrEmpty()) return null

        // Any parse or conversion failure, such as malformed JSON or a top-level array, also gives
        // null instead of throwing.
        return try {
            mapToBundle(JsonConverter.toMap(JSONObject(json)))
        } catch (e: Exception) {
            null
        }
    }


    object FooterEvents {
        private fun footerBaseBundle(): Bundle = bundleOf().withItemId("Footer")

        /**
         * Each getter builds a new bundle on every access, so a caller can add extras without
         * affecting other callers.
         */
        val CLICK_FOOTER_BUTTON_ONE get() = footerBaseBundle().withContentType("click_btn_샘플몰정책소개")
        val CLICK_FOOTER_BUTTON_TWO get() = footerBaseBundle().withContentType("click_btn_회사소개")
        val CLICK_FOOTER_BUTTON_THREE get() = footerBaseBundle().withContentType("click_btn_위조품처리정책")
        val CLICK_FOOTER_BUTTON_FOUR get() = footerBaseBundle().withContentType("click_btn_고객센터")
        val CLICK_FOOTER_BUTTON_FIVE get() = footerBaseBundle().withContentType("click_btn_고객연구소")
        val CLICK_FOOTER_BUTTON_SIX get() = footerBaseBundle().withContentType("click_btn_사후케어3")
        val CLICK_FOOTER_BUTTON_SEVEN get() = footerBaseBundle().withContentType("click_btn_사후케어2")
        val CLICK_FOOTER_BUTTON_EIGHT get() = footerBaseBundle().withContentType("click_btn_오류신고")
        val CLICK_FOOTER_BUTTON_NINE get() = footerBaseBundle().withContentType("click_btn_사후케어1")
        val CLICK_FOOTER_BUTTON_TEN get() = footerBaseBundle().withContentType("click_btn_제휴문의")
        val CLICK_FOOTER_BUTTON_ELEVEN get() = footerBaseBundle().withContentType("click_btn_샘플몰사업자정보")
        val CLICK_FOOTER_BUTTON_TWELVE get() = footerBaseBundle().withContentType("click_btn_개인정보처리방침")
        val CLICK_FOOTER_BUTTON_FOURTEEN get() = footerBaseBundle().withContentType("click_btn_이용약관")
        val CLICK_FOOTER_BUTTON_THIRTEEN get() = footerBaseBundle().withContentType("click_btn_지식재산권센터")
    }

    object HeaderEvents {
        private fun headerBaseBundle(): Bundle = bundleOf().withItemId("Header")

        val CLICK_HOME get() = headerBaseBundle().withContentType("click_btn_home")
        val CLICK_CART get() = headerBaseBundle().withContentType("click_btn_cart")
        val CLICK_SEARCH get() = headerBaseBundle().withContentType("click_btn_search")
        val CLICK_BACK get() = headerBaseBundle().withContentType("click_btn_back")
        val CLICK_LOGO get() = headerBaseBundle().withContentType("click_btn_logo")
        val CLICK_OUTLET_LOGO get() = headerBaseBundle().withContentType("click_btn_outletlogo")
        val CLICK_CLOSE get() = headerBaseBundle().withContentType("click_btn_close")
        val CLICK_HEADER_ONE get() = headerBaseBundle().withContentType("click_btn_접기")
        val CLICK_HEADER_TWO get() = headerBaseBundle().withContentType("click_btn_카테고리이동")
        val CLICK_HEADER_THREE get() = headerBaseBundle().withContentType("click_btn_펼치기")
    }

    object BottomToolbarEvents {

        object ToolbarClickEvents {
            private fun baseBundle(): Bundle =
                bundleOf()
                    .withItemId("Bottomtoolbar")

            val CLICK_FIRST_BUTTON get() = baseBundle().withContentType("click_btn_브랜드")
            val CLICK_SECOND_BUTTON get() = baseBundle().withContentType("click_btn_카테고리")
            val CLICK_THIRD_BUTTON get() = baseBundle().withContentType("click_btn_홈")
            val CLICK_FOURTH_BUTTON get() = baseBundle().withContentType("click_btn_마이페이지")
            val CLICK_FIFTH_BUTTON get() = baseBundle().withContentType("click_btn_최근본상품")
        }
    }

    object FloatingButtonEvents {
        private fun baseBundle(): Bundle =
            bundleOf(
                "item_id" to "floating_button",
            )
        /**
         * Writes the same "content_type" key that withContentType sets elsewhere.
         */
        val CLICK_FLOATING_BUTTON_TOP
            get() = baseBundle().apply {
                putString("content_type", "click_floating_button_top")
            }

        object FloatingBannerEvents {
            private fun baseBundle(): Bundle =
                bundleOf()
                    .withItemId("Floatingbanner")

            val CLICK_BUTTON get() = baseBundle().withContentType("click_btn")
            val CLICK_CONTENT get() = baseBundle().withContentType("click_content")
        }
    }

    object FilterEvents {

        object FilterLayerEvents {
            private fun baseBundle(): Bundle =
                bundleOf()
                    .withItemId("Filter_Layer")

            val CLICK_TAB_ONE get() = baseBundle().withContentType("click_tab_브랜드")
            val CLICK_BUTTON_ONE get() = baseBundle().withContentType("click_btn_브랜드검색")
            val CLICK_TAB_TWO get() = baseBundle().withContentType("click_tab_카테고리")
            val CLICK_TAB_THREE get() = baseBundle().withContentType("click_tab_색상")
            val CLICK_TAB_FOUR get() = baseBundle().withContentType("click_tab_가격대")
            val CLICK_TAB_FIVE get() = baseBundle().withContentType("click_tab_배송/혜택")
            val CLICK_RESET get() = baseBundle().withContentType("click_btn_reset")
            val CLICK_SEARCH get() = baseBundle().withContentType("click_btn_search")
        }

        object FilterButtonEvents {
            private fun baseBundle(): Bundle =
                bundleOf()
                    .withItemId("Filter")

            val CLICK_BUTTON get() = baseBundle().withContentType("click_btn")
        }
    }

    object BrandEvents {

        object BrandClickEvents {
            private fun brandBaseBundle(): Bundle =
                bundleOf()
                    .withItemId("Brand")

            /**
             * Unlike the getter-based groups, these three are plain vals, so each is a single
             * Bundle built once when BrandClickEvents is first used. Every caller shares that
             * instance, and anything a caller puts into it stays for later users.
             */
            val BUNDLE_FIRST =
                brandBaseBundle().apply {
                    putString("content_type", "click_btn_추천브랜드전체보기")
                }

            val BUNDLE_SECOND =
                brandBaseBundle().apply {
                    putString("content_type", "click_btn_관심브랜드전체보기")
                }

            val BUNDLE_THIRD =
                brandBaseBundle().apply {
                    putString("content_type", "click_btn_관심브랜드추가하기")
                }
        }
    }
}
