/*
 * Builds Android Bundles for Firebase analytics events, either by converting maps or JSON text or
 * by supplying fixed click-event bundles. toBundle parses JSON into a map through JsonConverter
 * and hands it to mapToBundle, which recurses through nested maps and lists, using toBundleArray
 * for list values. Each nested object groups click events that share one item_id, set by a private
 * base-bundle builder, and differ only by content_type, chained through withItemId and
 * withContentType. When isTrackingDisabled() is true, the conversion paths return empty bundles or
 * arrays instead of copying any data.
 */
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
     * Mutates and returns the same bundle so calls chain:
     * bundleOf().withItemId("Header").withContentType("click_btn_home") gives one bundle holding
     * both keys.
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
        // Returns an empty array rather than null, so the caller can pass the result straight to
        // putParcelableArray.
        if (isTrackingDisabled()) return emptyList<Bundle>().toTypedArray()
        // The array is rebuilt on each append; for a list of [map, "x", map] the result holds two
        // bundles and the string is dropped.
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
        // Checked on every call, nested ones included, so no part of the map is copied while
        // tracking is disabled.
        if (isTrackingDisabled()) return bundleOf()
        return bundleOf().apply {
            // A null map gives an empty bundle; a non-String key becomes a null key, which none of
            // the named cases match, so it falls to the else branch.
            map?.entries?.forEach { (originalKey, value) ->
                val key = (originalKey as? String)?.toLowerCaseLocale()

                when (key) {
                    "items" -> {
                        // Only map elements become bundles, and a value that is not a list still
                        // writes an empty array, so for example "items" to "abc" stores "items"
                        // with zero bundles.
                        val items = (value as? List<*>)?.filterIsInstance<Map<*, *>>()?.map { mapToBundle(it) }.orEmpty()
                        putParcelableArray(key, items.toTypedArray())
                    }

                    "price", "value", "discount", "tax", "shipping" -> {
                        // Every numeric type is widened to a double, so "price" to 1500 is stored
                        // as 1500.0; a Boolean or null value leaves the key out of the bundle.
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
                        // Only Long and Int values are stored for these count keys, both as longs.
                        // A Double or String value is dropped, so for example "quantity" to 2.0
                        // leaves no "quantity" entry in the bundle.
                        when (value) {
                            is Long -> putLong(key, value)
                            is Int -> putLong(key, value.toLong())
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

    /**
     * Null or empty text gives null, unlike mapToBundle, which gives an empty bundle when tracking
     * is disabled.
     */
    fun toBundle(json: String?): Bundle? {
        if (json.isNullOrEmpty()) return null

        return try {
            // JSONObject throws on malformed text or on text that is not a JSON object, such as
            // "[1]"; the catch below also covers failures inside JsonConverter or mapToBundle.
            mapToBundle(JsonConverter.toMap(JSONObject(json)))
        } catch (e: Exception) {
            // Every failure maps to null, so callers can't tell bad JSON apart from empty input.
            null
        }
    }


    object FooterEvents {
        /**
         * Every footer event shares item_id "Footer" and is told apart only by its content_type.
         */
        private fun footerBaseBundle(): Bundle = bundleOf().withItemId("Footer")

        /**
         * Each call builds a new bundle, so a caller can add extras without affecting other
         * callers.
         */
        fun clickFooterButtonOne() = footerBaseBundle().withContentType("click_btn_샘플몰정책소개")
        fun clickFooterButtonTwo() = footerBaseBundle().withContentType("click_btn_회사소개")
        fun clickFooterButtonThree() = footerBaseBundle().withContentType("click_btn_위조품처리정책")
        fun clickFooterButtonFour() = footerBaseBundle().withContentType("click_btn_고객센터")
        fun clickFooterButtonFive() = footerBaseBundle().withContentType("click_btn_고객연구소")
        fun clickFooterButtonSix() = footerBaseBundle().withContentType("click_btn_사후케어3")
        fun clickFooterButtonSeven() = footerBaseBundle().withContentType("click_btn_사후케어2")
        fun clickFooterButtonEight() = footerBaseBundle().withContentType("click_btn_오류신고")
        fun clickFooterButtonNine() = footerBaseBundle().withContentType("click_btn_사후케어1")
        fun clickFooterButtonTen() = footerBaseBundle().withContentType("click_btn_제휴문의")
        fun clickFooterButtonEleven() = footerBaseBundle().withContentType("click_btn_샘플몰사업자정보")
        fun clickFooterButtonTwelve() = footerBaseBundle().withContentType("click_btn_개인정보처리방침")
        fun clickFooterButtonFourteen() = footerBaseBundle().withContentType("click_btn_이용약관")
        fun clickFooterButtonThirteen() = footerBaseBundle().withContentType("click_btn_지식재산권센터")
    }

    object HeaderEvents {
        /**
         * Called anew for each event, so each header bundle starts with only item_id "Header".
         */
        private fun headerBaseBundle(): Bundle = bundleOf().withItemId("Header")

        /**
         * Returns HeaderEvents itself and adds no state; the same pattern appears in the groups
         * below.
         */
        val instance get() = this

        fun clickHome() = headerBaseBundle().withContentType("click_btn_home")
        fun clickCart() = headerBaseBundle().withContentType("click_btn_cart")
        fun clickSearch() = headerBaseBundle().withContentType("click_btn_search")
        fun clickBack() = headerBaseBundle().withContentType("click_btn_back")
        fun clickLogo() = headerBaseBundle().withContentType("click_btn_logo")
        fun clickOutletLogo() = headerBaseBundle().withContentType("click_btn_outletlogo")
        fun clickClose() = headerBaseBundle().withContentType("click_btn_close")
        fun clickHeaderOne() = headerBaseBundle().withContentType("click_btn_접기")
        fun clickHeaderTwo() = headerBaseBundle().withContentType("click_btn_카테고리이동")
        fun clickHeaderThree() = headerBaseBundle().withContentType("click_btn_펼치기")
    }

    object Gnb {

        object ToolbarClickEvents {
            val instance get() = this

            /**
             * Every bottom toolbar event carries item_id "Bottomtoolbar".
             */
            private fun baseBundle(): Bundle =
                bundleOf()
                    .withItemId("Bottomtoolbar")

            fun clickFirstButton() = baseBundle().withContentType("click_btn_브랜드")
            fun clickSecondButton() = baseBundle().withContentType("click_btn_카테고리")
            fun clickThirdButton() = baseBundle().withContentType("click_btn_홈")
            fun clickFourthButton() = baseBundle().withContentType("click_btn_마이페이지")
            fun clickFifthButton() = baseBundle().withContentType("click_btn_최근본상품")
        }
    }

    object FloatingButtonEvents {
        /**
         * Built from a key-value pair instead of withItemId, which gives the same "item_id" entry.
         */
        private fun baseBundle(): Bundle =
            bundleOf(
                "item_id" to "floating_button",
            )
        /**
         * Setting content_type with putString inside apply has the same effect as withContentType.
         */
        fun clickFloatingButtonTop() = baseBundle().apply {
            putString("content_type", "click_floating_button_top")
        }

        object FloatingBanner {
            /**
             * This baseBundle belongs to the nested object and hides the outer one, so banner
             * events carry item_id "Floatingbanner" rather than "floating_button".
             */
            private fun baseBundle(): Bundle =
                bundleOf()
                    .withItemId("Floatingbanner")

            fun clickButton() = baseBundle().withContentType("click_btn")
            fun clickContent() = baseBundle().withContentType("click_content")
        }
    }

    object FilterEvents {

        object FilterLayerEvents {
            val instance get() = this

            /**
             * Every filter layer tab and button event carries item_id "Filter_Layer".
             */
            private fun baseBundle(): Bundle =
                bundleOf()
                    .withItemId("Filter_Layer")

            fun clickTabOne() = baseBundle().withContentType("click_tab_브랜드")
            fun clickButtonOne() = baseBundle().withContentType("click_btn_브랜드검색")
            fun clickTabTwo() = baseBundle().withContentType("click_tab_카테고리")
            fun clickTabThree() = baseBundle().withContentType("click_tab_색상")
            fun clickTabFour() = baseBundle().withContentType("click_tab_가격대")
            fun clickTabFive() = baseBundle().withContentType("click_tab_배송/혜택")
            fun clickReset() = baseBundle().withContentType("click_btn_reset")
            fun clickSearch() = baseBundle().withContentType("click_btn_search")
        }

        object FilterButtonEvents {
            /**
             * Not private, unlike the other base builders, so callers can take a bare "Filter"
             * bundle and set their own content_type.
             */
            fun baseBundle(): Bundle =
                bundleOf()
                    .withItemId("Filter")

            fun clickButton() = baseBundle().withContentType("click_btn")
        }
    }

    object BrandEvents {

        object BrandClickEvents {
            val instance get() = this

            /**
             * Called once for each of the three vals below, so each shared bundle is a separate
             * object with its own content_type.
             */
            private fun brandBaseBundle(): Bundle =
                bundleOf()
                    .withItemId("Brand")

            /**
             * Unlike the function-based groups, these three are plain vals, so each is a single
             * Bundle built once when BrandClickEvents is first used. Every caller shares that
             * instance, and anything a caller puts into it stays for later users.
             */
            val bundleFirst =
                brandBaseBundle().apply {
                    putString("content_type", "click_btn_추천브랜드전체보기")
                }

            val bundleSecond =
                brandBaseBundle().apply {
                    putString("content_type", "click_btn_관심브랜드전체보기")
                }

            val bundleThird =
                brandBaseBundle().apply {
                    putString("content_type", "click_btn_관심브랜드추가하기")
                }
        }
    }
}
