package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * 특가 대표상품의 Item 데이터 Set
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class HotDealBigProductData(val item: HotDealBigProductItem) :
    ArkItem<HotDealBigProductData>
