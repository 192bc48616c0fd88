/*
 * Turns a purchase JSON, from an intent extra or passed directly, into an InAppPurchase handed to
 * a callback. Both entry points go through purchaseBySku, which reads the product id and asks
 * AppInfo for its details, first as an in-app item, then as a subscription. Empty data, an empty
 * id, no match or missing in-app billing end with a log and no callback.
 */
package com.kakao.ad.billing

import android.content.Context
import android.content.Intent
import com.kakao.ad.common.json.InAppPurchase
import com.kakao.ad.common.json.Product
import com.kakao.ad.logging.Logger
import com.kakao.ad.report.CrashReporter
import java.util.Currency

object PurchaseQuery {
    fun purchaseFromIntent(context: Context, intent: Intent, function: (InAppPurchase?) -> Unit) {
        val purchaseInfo = intent.getStringExtra("INAPP_PURCHASE_DATA")
        // A missing or empty extra stops here without invoking the callback.
        if (purchaseInfo.isNullOrEmpty()) {
            Logger.w("Purchase data is empty")
            return
        }
        purchaseBySku(context, PurchaseData(purchaseInfo), function)
    }

    fun purchaseFromData(context: Context, purchaseInfo: String, function: (InAppPurchase?) -> Unit) {
        purchaseBySku(context, PurchaseData(purchaseInfo), function)
    }

    private fun purchaseBySku(context: Context, purchaseData: PurchaseData, detail: (InAppPurchase?) -> Unit) {
        val sku: String = purchaseData.productId

        // Malformed JSON also lands here, since PurchaseData then reads an empty product id.
        if (sku.isEmpty()) {
            Logger.w("Sku ID is empty :: $purchaseData")
            return
        }

        // Look the SKU up as an in-app item first, then as a subscription
        AppInfo.get(context) {
            with(it) {
                if (billingSupported("inapp")) {
                    val detail1 = getPurchaseDetail("inapp", sku)

                    if (detail1 != null) {
                        // Returning from with after a match skips the subscription lookup, so the
                        // callback runs once.
                        return@with detail.invoke(detail1.toInAppPurchase())
                    }
                } else {
                    Logger.d("In-app billing is not supported")

                    // Without in-app support, subscriptions are not queried either.
                    return@with
                }

                if (billingSupported("subs")) {
                    val detail1: PurchaseDetail? = getPurchaseDetail("subs", sku)
                    if (detail1 != null)
                        detail.invoke(detail1.toInAppPurchase())
                } else {
                    Logger.d("Subscription is not supported")
                }
            }
        }
    }
}

private fun PurchaseDetail.toInAppPurchase(): InAppPurchase = InAppPurchase().apply {
    // For example, 1990000 micros become a total of 1.99, also used as the single product's price.
    total_quantity = 1
    // Price is given in micro-units
    total_price = (priceAmountMicros.toDouble()) / 1000000
    val currencyCode = priceCurrencyCode
    currency = if (currencyCode.isNotEmpty()) parseCurrency(currencyCode) else null
    products = arrayListOf(Product().apply {
        name = title
        quantity = 1
        price = total_price!!
    })
}

private fun parseCurrency(currencyCode: String): Currency? {
    return try {
        // An unknown code makes getInstance throw; this is logged and reported and null returned.
        Currency.getInstance(currencyCode)
    } catch (e: Exception) {
        Logger.w("Failed to convert to the \"Currency\"", e)
        CrashReporter.get().logEvent(RuntimeException("Failed to convert to the \"Currency\"", e))
        null
    }
}
