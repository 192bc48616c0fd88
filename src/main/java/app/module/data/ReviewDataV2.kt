/*
 * Wraps a list of version-two review items as a single item.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * Equality follows the list contents; an empty list is allowed.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class ReviewDataV2(
    val items: List<ReviewItemDataV2>
): ArkItem<ReviewDataV2>
