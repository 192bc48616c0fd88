/*
 * Holds a label text with one color for its selected state and another for its deselected state.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.data.common.ColorModel

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class FilterLabelModel(
    val text: String,
    val selected: ColorModel,
    val deselected: ColorModel,
)
