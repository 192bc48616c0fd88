/*
 * Holds four spacing values that all default to 0F. Only left and right can be read outside the
 * class.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class SpacingInfo(
    private val top: Float = 0F,
    val left: Float = 0F,
    val right: Float = 0F,
    private val bottom: Float = 0F
) : ArkItem<SpacingInfo>
