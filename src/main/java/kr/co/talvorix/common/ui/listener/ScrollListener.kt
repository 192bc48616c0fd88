/*
 * MarkerListener subtype whose single callback receives a ModuleScrollData payload.
 */
package kr.co.talvorix.common.ui.listener

interface ScrollListener : MarkerListener {
    fun onScroll(data: ModuleScrollData)
}
