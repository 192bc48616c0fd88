/*
 * Holds user summary values: the recent product image, the cart count as text and as an Int, and
 * the product and brand wish totals.
 */
package kr.co.talvorix.ui.splash.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class AppRefreshInfo(
    val recentProductImage: String,
    val cartCount: String,
    val realCartCount: Int,
    val totalProductWishCount: Int,
    val totalBrandWishCount: Int
) : ArkItem<AppRefreshInfo>
