/*
 * Maps event-name strings to the Kakao ad SDK's event JSON classes: each constant carries its
 * exact name string, and a lookup resolves a name to a constant and then to the matching class.
 */
package kr.co.talvorix.common.tracking.kakao

enum class KakaoEventType(val type: String) {
    CompleteRegistration("CompleteRegistration"),
    Search("Search"),
    ViewContent("ViewContent"),
    AddToCart("AddToCart"),
    AddToWishList("AddToWishList"),
    ViewCart("ViewCart"),
    Purchase("Purchase"),
    InAppPurchase("InAppPurchase"),
    Participation("Participation"),
    SignUp("SignUp");

    companion object {
        /**
         * Scans all constants linearly and compares the type string exactly, so case matters; it
         * returns null when nothing matches, e.g. "search" finds nothing.
         */
        private fun findByType(name: String): KakaoEventType? {
            val values = KakaoEventType.entries.toTypedArray()
            for (value in values) {
                if (value.type == name) return value
            }
            return null
        }

        fun getEventClass(name: String): Class<*>? {
            // A null from findByType falls to the else branch, so unknown names give null instead
            // of throwing; e.g. "Purchase" gives the SDK's Purchase class.
            return when (findByType(name)) {
                CompleteRegistration -> com.kakao.ad.common.json.CompleteRegistration::class.java
                Search -> com.kakao.ad.common.json.Search::class.java
                ViewContent -> com.kakao.ad.common.json.ViewContent::class.java
                AddToCart -> com.kakao.ad.common.json.AddToCart::class.java
                AddToWishList -> com.kakao.ad.common.json.AddToWishList::class.java
                ViewCart -> com.kakao.ad.common.json.ViewCart::class.java
                Purchase -> com.kakao.ad.common.json.Purchase::class.java
                InAppPurchase -> com.kakao.ad.common.json.InAppPurchase::class.java
                Participation -> com.kakao.ad.common.json.Participation::class.java
                SignUp -> com.kakao.ad.common.json.SignUp::class.java
                else -> null
            }
        }
    }
}
