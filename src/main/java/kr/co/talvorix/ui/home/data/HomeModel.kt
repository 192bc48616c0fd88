/*
 * Bundles a list of ArkItem modules of mixed item types with an optional search bar item, GnbModel
 * and FloatingEventModel; any of those three may be null, but the list may not.
 */
package kr.co.talvorix.ui.home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.SearchBarItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class HomeModel(
    val moduleList: List<ArkItem<*>>,
    val searchBarModel: SearchBarItem?,
    val gnbModel: GnbModel?,
    val floatingEventModel: FloatingEventModel?,
)
