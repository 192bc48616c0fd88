/*
 * Describes a tab with a link type, optional API and web URLs, a title, selected and deselected
 * colors, a new flag and tracking info. matchesUrl checks whether a URL points at this tab, and
 * groupTrackingInfosByProvider splits the tracking entries by push provider.
 */
package kr.co.talvorix.ui.home.data

import android.net.Uri
import android.os.Parcelable

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kotlinx.parcelize.Parcelize

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.common.ColorModel
import kr.co.talvorix.data.module.TrackingInfoItem
import kr.co.talvorix.etc.extension.hostPath

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
@Parcelize
data class TabItem(
    val type: EventLinkType,
    val apiUrl: String?,
    val webUrl: String?,
    val title: String,
    val selected: ColorModel,
    val deselected: ColorModel,
    val isNew: Boolean,
    val trackingInfos: List<TrackingInfoItem>?,
) : ArkItem<TabItem>, Parcelable {

    /**
     * Compares the hostPath form of each URL. A tab with neither apiUrl nor webUrl never
     * matches, because null never equals the target.
     */
    fun matchesUrl(url: String): Boolean {
        // Drops only one trailing slash, so "a/b/" becomes "a/b" but "a/b//" becomes "a/b/".
        fun String.stripTrailingSlash() = if (endsWith("/")) dropLast(1) else this

        val target = Uri.parse(url).hostPath.stripTrailingSlash()
        val api = apiUrl?.let { Uri.parse(it) }?.hostPath?.stripTrailingSlash()
        val web = webUrl?.let { Uri.parse(it) }?.hostPath?.stripTrailingSlash()

        return target == api || target == web
    }

    fun groupTrackingInfosByProvider(): Map<PushProvider, List<TrackingInfoItem>>? {
        // Returns null when trackingInfos is null. The event types select_content and screen_view
        // map to FIREBASE and braze maps to BRAZE. The match is exact and case-sensitive, so any
        // other value, such as "Braze", maps to UNKNOWN.
        return trackingInfos?.groupBy(
            keySelector = {
                when (it.eventType) {
                    "select_content", "screen_view" -> PushProvider.FIREBASE
                    "braze" -> PushProvider.BRAZE
                    else -> PushProvider.UNKNOWN
                }
            }
        )
    }
}
