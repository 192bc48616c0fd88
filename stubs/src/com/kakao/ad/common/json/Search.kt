// Stand-in for the Kakao ad tracker SDK, which is not served: the search event, with the fields
// the app sets.
package com.kakao.ad.common.json

class Search : Event() {
    @JvmField
    var tag: String? = null

    @JvmField
    var search_string: String? = null
}
