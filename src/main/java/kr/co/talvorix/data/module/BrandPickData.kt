/*
 * Wraps brand-pick entries in one list item so the group is handled as a unit.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(NameCase.LOWER_CAMEL)
data class BrandPickData(
    val items: List<BrandPickItem>
) : ArkItem<BrandPickData>
