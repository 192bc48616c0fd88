/*
 * Describes a spacer by its integer lineHeight, and backgroundColor falls back to the hex string
 * #F5F5F5 when not supplied.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(NameCase.LOWER_CAMEL)
data class VerticalMarginData(
    val lineHeight: Int,
    val backgroundColor: String = "#F5F5F5"
) : ArkItem<VerticalMarginData>
