package kr.co.talvorix.data.module

import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * One row of an exhibition carousel: a chunk of the items of an [ExhibitionData].
 */
data class ExhibitionData2(
    val items: List<ExhibitionItem>,
) : ArkItem<ExhibitionData2>
