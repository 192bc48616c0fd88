/*
 * Holds a title and subtitle, both required non-null strings, as an ArkItem typed by itself.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(
    strategy = NameCase.LOWER_CAMEL
)
data class TitleModuleV5Data(
    val title: String,
    val subTitle: String,
) : ArkItem<TitleModuleV5Data>
