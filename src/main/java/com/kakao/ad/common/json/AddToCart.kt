/*
 * Event subtype carrying an optional content identifier, exposed as a plain Java field.
 */
package com.kakao.ad.common.json

class AddToCart : Event() {
    @JvmField
    var content_id: String? = null
}
