package kr.co.talvorix.ui.composition_local

/**
 * Interface for handling URLs
 */
interface UrlHandler {
    /**
     * Opens the given URL
     *
     * @param urlString The URL to be opened
     */
    fun openUrl(urlString: String)
}
