/*
 * Carries the same fields as AOSForceItem, but for iOS; only splashImageType is nullable, and
 * every other field is declared non-null.
 */
package kr.co.talvorix.ui.splash.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import app.ui.model.ImageType
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class IOSForceItem(
    val bannerImageUrl: String,
    val forceUpdateAlertContent: String,
    val forceUpdateAlertTitle: String,
    val isForceUpdate: Boolean,
    val splashImageUrl: String,
    val splashImageType: ImageType?,
    val storeUrl: String,
    val targetVersion: String
) : ArkItem<IOSForceItem>
