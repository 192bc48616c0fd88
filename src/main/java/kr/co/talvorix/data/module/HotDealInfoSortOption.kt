/*
 * Describes one sort choice by numeric id and title, with isFlag as a boolean set per option.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(NameCase.LOWER_CAMEL)
data class HotDealInfoSortOption(
    val id: Int,
    val title: String,
    val isFlag: Boolean
) : ArkItem<HotDealInfoSortOption>
