/*
 * Pairs a title with a list of RecoPickItemModel entries; generated equality compares the title
 * and the list element by element.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class SRPRecommendItemListModel(
    val title: String,
    val items : List<RecoPickItemModel>
) : ArkItem<SRPRecommendItemListModel> {

}
