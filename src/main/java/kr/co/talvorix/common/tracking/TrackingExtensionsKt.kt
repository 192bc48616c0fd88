/*
 * Extension functions that assemble tracking parameters for fragments, views and global events and
 * hand them to TrackingManager. trackScreenWithName goes through trackScreen, the page-view
 * functions through logScreen, and the click and global forms through trackViewEvent and
 * trackEvent. The configurer overloads wrap an object of type (TrackingHub) -> Unit in a block and
 * call the block form.
 */
package kr.co.talvorix.common.tracking

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kr.co.talvorix.arklibrary.util.extentions.encodeUrl
import kr.co.talvorix.data.module.TrackingInfoItem
import kr.co.talvorix.etc.extension.getHostAndPath
import kr.co.talvorix.etc.extension.hostPath
import kr.co.talvorix.etc.extension.toJson

fun Fragment.trackScreenWithName(
    parameters: Bundle = bundleOf(),
    screenName: String? = null
) {
    TrackingManager.trackScreen(this::class, parameters) {
        // A null screenName leaves the hub unconfigured.
        screenName?.let { configureAmplitudeSupplier { it } }
    }
}

/**
 * Wraps the bundle's JSON text as a "select_content" item, which EventBuilder.buildPair sends
 * under that event name.
 */
fun Bundle.toSelectContentItem() = TrackingInfoItem("select_content", toJson().toString())

private fun Fragment.sendScreenView(parameters: Bundle) {
    TrackingManager.logScreen(this::class, parameters)
}

fun Fragment.trackPageView(
    screenName: String? = null,
    fullUrl: String? = null
) {
    // "branch" is always present, even when its value is null.
    val params = bundleOf(
        "branch" to screenName
    )

    // The URL keys are added only when fullUrl is given; url2 is null when the URL has no query.
    if (fullUrl != null) {
        val uri = Uri.parse(fullUrl)

        params.putString("full_url", fullUrl)
        params.putString("url1", uri.hostPath)
        params.putString("url2", uri.query?.encodeUrl())
    }

    sendScreenView(params)
}

fun Fragment.trackPageDetails(
    branch: String?,
    url: String,
    pageTitle: String?,
    fullUrl: String
) {
    val uri = Uri.parse(fullUrl)

    // Every key is always present; url comes from url, while url1 and url2 come from fullUrl.
    val params = bundleOf(
        "branch" to branch,
        "url" to Uri.parse(url).getHostAndPath(),
        "page_title" to pageTitle,
        "full_url" to fullUrl,
        "url1" to uri.hostPath,
        "url2" to uri.query?.encodeUrl()
    )
    sendScreenView(params)
}

fun View.trackViewClick(
    build: TrackingHub.(TrackingHub) -> Unit,
) {
    // The hub is configured here, and sending is tied to the view.
    TrackingManager.trackViewEvent(this, build)
}

/**
 * A configurer object, a (TrackingHub) -> Unit, in place of a block.
 */
@JvmName("trackViewClickWith")
fun <T : (TrackingHub) -> Unit> View.trackViewClick(build: T) = trackViewClick { build(it) }

fun trackGlobal(build: TrackingHub.(TrackingHub) -> Unit) {
    TrackingManager.trackEvent(build)
}

@JvmName("trackGlobalWith")
fun <T : (TrackingHub) -> Unit> trackGlobal(build: T) = trackGlobal { build(it) }
