/*
 * Immutable titled group of recommended keywords, each a SRPRecommendKeywordModel, exposed as one
 * ArkItem.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(NameCase.LOWER_CAMEL)
data class SRPRecommendKeywordListModel(
    val title: String,
    val keywordList: List<SRPRecommendKeywordModel>
) : ArkItem<SRPRecommendKeywordListModel>
