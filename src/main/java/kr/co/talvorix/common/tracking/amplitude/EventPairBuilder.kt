/*
 * Turns the parts set on the inherited EventBuilder into an Amplitude name/value pair, and
 * supplies ready-made AmplitudeInfoItem events for wishes and bottom-navigation taps. buildPair
 * prefers a prebuilt item, then falls back to the name builder paired with the first string, map
 * or bundle value builder that is set. buildScreenEvent resolves a fragment class through
 * ScreenName and copies the arguments into a new Bundle.
 */
package kr.co.talvorix.common.tracking.amplitude

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import kotlin.reflect.KClass
import kr.co.talvorix.common.tracking.EventBuilder
import kr.co.talvorix.data.module.AmplitudeInfoItem
import org.json.JSONObject

/**
 * Amplitude 이벤트 생성 전용 고정 Builder
 * Amplitude 이벤트는 name, value 쌍으로 구성됩니다.
 *
 * @see AmplitudeInfoItem
 * @see ScreenName
 */
class EventPairBuilder(private val appContext: Context) : EventBuilder(appContext) {
    override fun buildPair(): Pair<*, *>?  {
        // A prebuilt item is used only when its eventType is non-empty; an empty type falls
        // through to the name and value builders.
        val clickAmplitudeEvent = getItemBuilder()?.build() as? AmplitudeInfoItem
        if (clickAmplitudeEvent != null && clickAmplitudeEvent.eventType.isNotEmpty()) {
            return Pair(clickAmplitudeEvent.eventType, clickAmplitudeEvent.parameters)
        }

        // Without a name there is no event, so null is returned before any value builder is
        // consulted.
        val eventName = getNameBuilder()?.build() ?: return null
        // Only the first value builder that is set is used, in the order string, map, bundle; with
        // both a map and a bundle builder set, the bundle is ignored.
        return when {
            getValueBuilder() != null -> {
                val value = getValueBuilder()?.build()
                // A null or empty string value drops the whole event instead of sending the name
                // alone.
                if (value != null && value.isNotEmpty()) {
                    Pair(eventName, value)
                } else {
                    null
                }
            }

            // A map or bundle builder that builds null also makes the result null.
            getMapValueBuilder() != null -> {
                getMapValueBuilder()?.build()?.let {
                    Pair(eventName, it)
                }
            }

            getBundleValueBuilder() != null -> {
                getBundleValueBuilder()?.build()?.let {
                    Pair(eventName, it)
                }
            }

            else -> null
        }
    }

    /**
     * Amplitude 화면 이벤트 생성
     * @param type 이벤트를 보낼 화면의 Fragment 클래스
     * @param args 이벤트 값
     */
    fun buildScreenEvent(type: KClass<*>, args: Bundle): Pair<*, *>? {
        // The text builder's output is passed as the branch; an unlisted fragment class gives
        // null, so no Bundle is built.
        return ScreenName.screenNameOf(type, getTextBuilder()?.build())?.let {
            // Copies args into a new Bundle, so later puts or removes on args leave the returned
            // pair unchanged.
            bundleOf().apply {
                putAll(args)
            }.let { bundle ->
                Pair(it, bundle)
            }
        }
    }

    /**
     * Amplitude 고정 WISH 이벤트 생성
     */
    companion object WishEventFactory {
        /**
         * The wish counts sit under user_properties, the key AmplitudeTracker.buildEvent pulls out
         * and merges into user properties.
         */
        fun createAddToWishEvent(
            type: String,
            place: String,
            brandWishCount: Int? = null,
            productWishCount: Int? = null,
        ): AmplitudeInfoItem =
            AmplitudeInfoItem(
                "add_to_wish",
                hashMapOf(
                    "type" to type,
                    "place" to place,
                    "user_properties" to JSONObject(
                        mapOf(
                            "total_brand_wish_count" to brandWishCount,
                            "total_product_wish_count" to productWishCount,
                        ),
                    ),
                ),
            )

        /**
         * Amplitude 고정 Bottom Navigation Bar 이벤트 생성
         */
        object BottomNaviEvents {
            val instance get() = this

            // All five events share the name click_bottom_navi and differ only in the tab label,
            // used both as type and as the clicked_bottom_navi user property.
            private val categoryEvent = AmplitudeInfoItem(
                "click_bottom_navi",
                hashMapOf(
                    "type" to "카테고리",
                    "user_properties" to JSONObject(
                        mapOf(
                            "clicked_bottom_navi" to "카테고리",
                        ),
                    ),
                ),
            )
            private val brandEvent = AmplitudeInfoItem(
                "click_bottom_navi",
                hashMapOf(
                    "type" to "브랜드",
                    "user_properties" to JSONObject(
                        mapOf(
                            "clicked_bottom_navi" to "브랜드",
                        ),
                    ),
                ),
            )
            private val homeEvent = AmplitudeInfoItem(
                "click_bottom_navi",
                hashMapOf(
                    "type" to "홈",
                    "user_properties" to JSONObject(
                        mapOf(
                            "clicked_bottom_navi" to "홈",
                        ),
                    ),
                ),
            )
            private val myPageEvent = AmplitudeInfoItem(
                "click_bottom_navi",
                hashMapOf(
                    "type" to "마이페이지",
                    "user_properties" to JSONObject(
                        mapOf(
                            "clicked_bottom_navi" to "마이페이지",
                        ),
                    ),
                ),
            )
            private val recentProductEvent = AmplitudeInfoItem(
                "click_bottom_navi",
                hashMapOf(
                    "type" to "최근본상품",
                    "user_properties" to JSONObject(
                        mapOf(
                            "clicked_bottom_navi" to "최근본상품",
                        ),
                    ),
                ),
            )

            // Each call returns the same prebuilt item, so a change a caller makes to its
            // parameters map carries over to later calls.
            fun categoryNaviEvent() = categoryEvent
            fun brandNaviEvent() = brandEvent
            fun recentProductNaviEvent() = recentProductEvent
            fun homeNaviEvent() = homeEvent
            fun myPageNaviEvent() = myPageEvent
        }
    }
}
