/*
 * Groups the Android and iOS update settings, the maintenance site details and the URL info inside
 * AppInfo, all non-null.
 */
package kr.co.talvorix.ui.splash.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class AppInfoData(
    val aOSForceItem: AOSForceItem,
    val iOSForceItem: IOSForceItem,
    val maintenanceSiteItem: MaintenanceSiteItem,
    val urlInfoItem: UrlInfoItem
) : ArkItem<AppInfoData>
