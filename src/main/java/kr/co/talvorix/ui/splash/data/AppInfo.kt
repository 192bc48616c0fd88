/*
 * Wraps the app info payload together with a type string, using lower camel case field names.
 */
package kr.co.talvorix.ui.splash.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class AppInfo(
    val data: AppInfoData,
    val type: String
) : ArkItem<AppInfo>
