/*
 * MarkerListener subtype taking an untyped Pair, so implementers must check element types.
 */
package kr.co.talvorix.common.ui.listener

interface PairListener : MarkerListener {
    fun onPair(item: Pair<*, *>)
}
