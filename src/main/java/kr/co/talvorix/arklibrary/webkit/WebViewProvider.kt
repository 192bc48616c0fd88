/*
 * Defines a single method that returns a nullable WebView.
 */
package kr.co.talvorix.arklibrary.webkit

import android.webkit.WebView

interface WebViewProvider {
    fun getWebView(): WebView?
}
