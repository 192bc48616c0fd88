/*
 * Request parameters for hot deals: a numeric category and a sort string.
 */
package kr.co.talvorix.ui.home.data

data class HotDealReqData(
    val category: Int,
    val sort: String
)
