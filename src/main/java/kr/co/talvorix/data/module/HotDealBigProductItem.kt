/*
 * Carries one hot-deal product's display fields, with image and landing URLs, count and sale flag,
 * as an ArkItem.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * Prices, discount rate and end time stay strings; only bgColor is nullable.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class HotDealBigProductItem(
    val brand: String,
    val count: Int,
    val discountRate: String,
    val endTime: String,
    val imageUrl: String,
    val landingUrl: String,
    val name: String,
    val normalPrice: String,
    val saleStatus: Boolean,
    val bgColor: String?,
    val sellPrice: String,
    val timeAttackImgUrl: String
) : ArkItem<HotDealBigProductItem>
