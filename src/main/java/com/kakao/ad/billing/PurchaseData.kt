/*
 * Holds a raw purchase JSON string, parsed once to read the product id; equality and hashing use
 * the raw text.
 */
package com.kakao.ad.billing

import org.json.JSONObject

class PurchaseData(private val json: String) {
    /**
     * Malformed JSON yields an empty object, so productId becomes empty.
     */
    private val jsonObject: JSONObject = try {
        JSONObject(json)
    } catch (error: Throwable) {
        JSONObject()
    }

    val productId: String
        get() = jsonObject.optString("productId")

    override fun equals(other: Any?): Boolean {
        return this === other || other is PurchaseData && json == other.json
    }

    override fun hashCode(): Int {
        return json.hashCode()
    }

    override fun toString(): String {
        return "Purchase. Json: $json"
    }
}
