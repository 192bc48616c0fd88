/*
 * MarkerListener subtype receiving a ModulePositionsData with its position, view and item.
 */
package kr.co.talvorix.common.ui.listener

interface PositionsListener : MarkerListener {
    fun onPositions(data: ModulePositionsData)
}
