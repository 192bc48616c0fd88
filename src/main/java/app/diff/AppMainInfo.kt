/*
 * Bundles a tab list, a private GnbModel and a nullable FloatingEventModel into an ArkItem typed
 * on itself.
 */
package app.diff

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.ui.home.data.FloatingEventModel
import kr.co.talvorix.ui.home.data.GnbModel
import kr.co.talvorix.ui.home.data.TabItem

/**
 * Field names follow the LOWER_CAMEL naming strategy.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class AppMainInfo(

    val tabList: List<TabItem>,
    private val logoPlay: GnbModel,
    val floatingBanner: FloatingEventModel?
) : ArkItem<AppMainInfo>
