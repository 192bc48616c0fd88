/*
 * MarkerListener subtype whose single callback receives a ModuleLandingData value.
 */
package kr.co.talvorix.common.ui.listener

interface ItemListener : MarkerListener {
    fun onItem(data: ModuleLandingData)
}
