package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * list refresh item
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class RefreshItem(private val isRefresh: Boolean) :
    ArkItem<RefreshItem>
