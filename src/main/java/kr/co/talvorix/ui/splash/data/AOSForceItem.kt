/*
 * Holds the Android update settings: whether an update is forced, the alert title and text, the
 * target version, the store link and the banner and splash images.
 */
package kr.co.talvorix.ui.splash.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import app.ui.model.ImageType
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class AOSForceItem(
    val bannerImageUrl: String,
    val forceUpdateAlertContent: String,
    val forceUpdateAlertTitle: String,
    val isForceUpdate: Boolean,
    val splashImageUrl: String,
    val splashImageType: ImageType?,
    val storeUrl: String,
    val targetVersion: String
) : ArkItem<AOSForceItem>
