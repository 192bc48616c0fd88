/*
 * Holds a required title and a description that may be null.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class SRPItemHeaderModel(
    val title: String,
    val description: String?
): ArkItem<SRPItemHeaderModel>
