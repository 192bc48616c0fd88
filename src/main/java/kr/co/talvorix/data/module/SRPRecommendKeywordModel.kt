/*
 * Immutable keyword entry; since isSelected is a val, toggling selection needs a new instance, for
 * example through copy().
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(NameCase.LOWER_CAMEL)
data class SRPRecommendKeywordModel(
    val title: String,
    val recommendKeyword: String,
    val isSelected: Boolean
) : ArkItem<SRPRecommendKeywordModel>
