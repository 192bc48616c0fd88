package kr.co.talvorix.common.tracking.appsflyer

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import kotlin.reflect.KClass
import kr.co.talvorix.common.tracking.EventBuilder
import kr.co.talvorix.common.tracking.TrackingScreen

/**
 * The hub's AppsFlyer builder. A tracked screen gives a screen_view event with the same
 * screen_name and screen_class as Firebase's, followed by the screen's arguments.
 */
class SearchTracker(context: Context) : EventBuilder(context) {

    fun mapScreen(type: KClass<*>, args: Bundle): Pair<String, Bundle>? {
        val info = TrackingScreen.resolvePair(type, args.getString("branch")) ?: return null
        return Pair(
            "screen_view",
            bundleOf("screen_name" to info.first, "screen_class" to info.second).apply { putAll(args) },
        )
    }
}
