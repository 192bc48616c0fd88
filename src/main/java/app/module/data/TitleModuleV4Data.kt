/*
 * Holds a required title and subtitle pair as one item.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * Both strings are non-null, so callers must supply values.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class TitleModuleV4Data(
    val title: String,
    val subTitle: String,
) : ArkItem<TitleModuleV4Data>
