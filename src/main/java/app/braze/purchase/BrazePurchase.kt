/*
 * Purchase record that holds string fields except for quantity, annotated with the
 * LOWER_UNDERSCORE naming strategy.
 */
package app.braze.purchase

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

@NamingStrategy(NameCase.LOWER_UNDERSCORE)
data class BrazePurchase(
    val amountAvailableForDiscount: String,
    val currency: String,
    val giftCart: String,
    val price: String,
    val productId: String,
    val quantity: Int,
    val reserves: String,
    val totalShippingCost: String,
)
