/*
 * Single callback that receives an item list with an unchecked element type.
 */
package kr.co.talvorix.ui.composition_local

interface CategoryListener {
    fun onItemsChanged(items: List<*>)
}
