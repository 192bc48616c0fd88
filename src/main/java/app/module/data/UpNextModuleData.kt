/*
 * Bundles a title and description with a list of UpNextItemData entries as one ArkItem module.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class UpNextModuleData(
    val title: String,
    val description: String,
    val items: List<UpNextItemData>
): ArkItem<UpNextModuleData>
