/*
 * Callback contract for hot deal item clicks and date selection.
 */
package kr.co.talvorix.ui.composition_local

interface HotDealListener {
    fun onHotDealItemClick(hotDealSerialNo: Int, itemNo: Int)
    fun onDateSelected(date: String)
}
