/*
 * Builds, but does not send, a Firebase Analytics event name and payload pair from a screen class
 * or from builders held by the inherited EventBuilder. trackScreen first asks TrackingScreen for a
 * known screen and otherwise falls back to buildFallbackEvent, while buildPair uses the primary
 * builders. Both builders prefer a TrackingInfoItem with a non-empty event type, then take the
 * payload from the first payload builder that is set.
 */
package kr.co.talvorix.common.tracking.firebase

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.reflect.KClass
import kr.co.talvorix.common.tracking.EventBuilder
import kr.co.talvorix.common.tracking.TrackingScreen
import kr.co.talvorix.data.module.TrackingInfoItem

class FirebaseScreenTracker(context: Context?) : EventBuilder(context) {
    private val appContext: Context? = context

    /**
     * Returns null when the label builder is absent or builds null, even if payload builders are
     * set; an empty label becomes screen_view.
     */
    private fun buildFallbackEvent(): Pair<String, Any?>? {
        // 우선순위: item fallback -> label/parameter fallback
        val itemInfo = itemFallbackBuilder?.build()
        if (itemInfo is TrackingInfoItem && itemInfo.eventType.isNotEmpty()) {
            return Pair(itemInfo.eventType, itemInfo.parameters)
        }

        val eventType = getLabelBuilder()?.build()
            ?.let { fallback -> if (fallback.isEmpty()) FirebaseAnalytics.Event.SCREEN_VIEW else fallback }
            ?: return null

        // Only the first builder that is set counts: if the description builder builds an empty
        // string, the result is null and a set map builder is never consulted.
        return when {
            descriptionBuilder != null -> {
                val description = descriptionBuilder?.build()
                if (!description.isNullOrEmpty()) {
                    Pair(eventType, description)
                } else {
                    null
                }
            }

            getMapBuilder() != null -> {
                val map = getMapBuilder()?.build()
                if (map != null) {
                    Pair(eventType, map)
                } else {
                    null
                }
            }

            getBundleBuilder() != null -> {
                val bundle = getBundleBuilder()?.build()
                if (bundle != null) {
                    Pair(eventType, bundle)
                } else {
                    null
                }
            }

            else -> null
        }
    }

    override fun buildPair(): Pair<String, Any?>? {
        val itemInfo = getItemBuilder()?.build()
        if (itemInfo is TrackingInfoItem && itemInfo.eventType.isNotEmpty()) {
            return Pair(itemInfo.eventType, itemInfo.parameters)
        }

        // A missing or empty name falls back to select_content.
        val eventName = if (getNameBuilder()?.build().isNullOrEmpty()) {
            FirebaseAnalytics.Event.SELECT_CONTENT
        } else {
            getNameBuilder()?.build() ?: FirebaseAnalytics.Event.SELECT_CONTENT
        }

        // Same precedence as the fallback: value, then map value, then bundle value, and an empty
        // or null result from the first set builder yields null.
        return when {
            getValueBuilder() != null -> {
                val payload = getValueBuilder()?.build()
                if (!payload.isNullOrEmpty()) {
                    Pair(eventName, payload)
                } else {
                    null
                }
            }

            getMapValueBuilder() != null -> {
                val map = getMapValueBuilder()?.build()
                if (map != null) {
                    Pair(eventName, map)
                } else {
                    null
                }
            }

            getBundleValueBuilder() != null -> {
                val bundle = getBundleValueBuilder()?.build()
                if (bundle != null) {
                    Pair(eventName, bundle)
                } else {
                    null
                }
            }

            else -> null
        }
    }

    /**
     * Null args pass a null branch to TrackingScreen.resolvePair; a null result sends control to
     * buildFallbackEvent.
     */
    fun trackScreen(type: KClass<*>, args: Bundle?): Pair<String, Any?>? {
        val info = TrackingScreen.resolvePair(type, args?.getString("branch"))
        return if (info == null) {
            buildFallbackEvent()
        } else {
            val payload = bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to info.first,
                FirebaseAnalytics.Param.SCREEN_CLASS to (info.second ?: "UNKNOWN")
            )
            // putAll copies every args entry, branch included, after the screen fields, so an args
            // key named screen_name or screen_class replaces the resolved value.
            if (args != null) {
                payload.putAll(args)
            }
            Pair(FirebaseAnalytics.Event.SCREEN_VIEW, payload)
        }
    }

}
