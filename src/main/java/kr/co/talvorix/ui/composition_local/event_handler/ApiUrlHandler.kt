/*
 * Callback contract that receives an API URL string from composables.
 */
package kr.co.talvorix.ui.composition_local.event_handler

interface ApiUrlHandler {
    fun onApiUrl(apiUrl: String)
}
