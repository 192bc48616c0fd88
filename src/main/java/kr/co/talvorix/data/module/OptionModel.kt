/*
 * Carries a single option title as a list item model.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(NameCase.LOWER_CAMEL)
data class OptionModel(
    //제목
    val title: String
) : ArkItem<OptionModel>
