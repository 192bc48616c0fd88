/*
 * Helpers for Android WebView: settings setup, teardown, and back navigation that skips over
 * repeated entries of the same page. canNavigateBack, goBackStepsWithCallback and
 * getPreviousPageUrl each need a non-null WebView with a URL. Each copies the back-forward list
 * and asks findBackStepIndex for the history index to return to, with -1 meaning none.
 */
package kr.co.talvorix.arklibrary.widget

import android.view.ViewGroup
import android.webkit.WebBackForwardList
import android.webkit.WebHistoryItem
import android.webkit.WebSettings
import android.webkit.WebView
import kr.co.talvorix.arklibrary.core.ArkApplication
import app.logging.AppLogger

fun goBackStepsWithCallback(webView: WebView?, completion: (Boolean, Int?) -> Unit){
    if(webView != null && webView.url != null){
        val webBackForwardList:WebBackForwardList = webView.copyBackForwardList()
        val backStepIndex:Int = findBackStepIndex(webBackForwardList)
        // With no earlier page to return to, loading is stopped and the callback reports false.
        if(backStepIndex < 0) {
            webView.stopLoading()
            completion(false, null)
        }else if(backStepIndex == 0) {
            // Index 0 gives minus currentIndex, the same formula with zero.
            completion(true, - webBackForwardList.currentIndex)
        } else {
            // Reports a negative step offset, the form WebView.goBackOrForward takes; currentIndex
            // 3 and index 1 give -2.
            completion(true, - (webBackForwardList.currentIndex - backStepIndex))
        }
    }else{
        completion(false, null)
    }
}


fun getPreviousPageUrl(webView: WebView?): String?{
    if(webView != null && webView.url != null){
        val webBackForwardList: WebBackForwardList = webView.copyBackForwardList()
        val backStepIndex:Int = findBackStepIndex(webBackForwardList)
        if(backStepIndex >= 0){
            // Reads the entry at currentIndex minus the found index; currentIndex 3 and index 1
            // read entry 2.
            if((webBackForwardList.currentIndex - backStepIndex) >= 0){
                return webBackForwardList.getItemAtIndex(webBackForwardList.currentIndex - backStepIndex).url
            }
        }
    }

    return ""
}

fun configureWebSettings(webView:WebView?) {
    if(webView == null) return
    webView.settings.apply {
        builtInZoomControls = true
        javaScriptEnabled = true
        javaScriptCanOpenWindowsAutomatically = true
        defaultTextEncodingName = "utf-8"
        setGeolocationEnabled(true)
        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        displayZoomControls = false
        cacheMode = WebSettings.LOAD_DEFAULT
        // Appends the app's user agent to the current string, so each call appends it again.
        userAgentString = webView.settings.userAgentString + " " + ArkApplication.getInstance().appInfo.getUserAgent()
        setSupportZoom(true)
        setSupportMultipleWindows(true)
        loadWithOverviewMode = true
        useWideViewPort = true
        loadsImagesAutomatically = true
        domStorageEnabled = true
        textZoom = 100
    }
    webView.isVerticalScrollBarEnabled = true
}

/**
 * Walks back from the current entry to the nearest entry with another URL and a non-blank title.
 * It then keeps walking over entries that repeat that URL or lack a title, and stops at the last
 * entry before a titled entry with yet another URL. Example: history A, B, B, C with C current
 * gives 2 after the first loop and 1 after the second.
 */
private fun findBackStepIndex(webBackForwardList: WebBackForwardList?): Int{
    if(webBackForwardList == null)
        return -1

    // An empty list has currentIndex -1, which is returned as not found.
    if(webBackForwardList.currentIndex < 0) return webBackForwardList.currentIndex

    var backStepIndex = -1
    var currentItem:WebHistoryItem? = webBackForwardList.currentItem

    if(currentItem == null) return -1

    var currentUrl:String? = currentItem.url

    if(currentUrl == null) return -1
    for (i in webBackForwardList.currentIndex downTo 0) {
        val item = webBackForwardList.getItemAtIndex(i)
        // The current entry never matches, since its URL equals currentUrl.
        if(item != null && currentUrl != item.url && (item.getTitle() != null && item.getTitle().length > 0) && (item.getTitle() != null  && !item.getTitle().isBlank())){
            backStepIndex = i
            currentUrl = item.url
            break
        }
    }

    if(backStepIndex < 0) return -1

    for (i in backStepIndex downTo 0) {
        val item = webBackForwardList.getItemAtIndex(i)
        if(item != null && currentUrl != item.url && (item.getTitle() != null && item.getTitle().length > 0) && (item.getTitle() != null  && !item.getTitle().isBlank())){
            // The run ends just above this differing entry, so i + 1 is kept.
            backStepIndex = i + 1
            break
        }
        // If the loop reaches index 0 without a break, the result is 0.
        backStepIndex = i
    }

    AppLogger.debug("backStepItem:"+backStepIndex+", "+webBackForwardList.getItemAtIndex(backStepIndex).url)

    return backStepIndex

}

/**
 * True under the same condition in which goBackStepsWithCallback reports true.
 */
fun canNavigateBack(webView: WebView?): Boolean{
    if(webView != null && webView.url != null){
        val webBackForwardList:WebBackForwardList = webView.copyBackForwardList()
        val backStepIndex:Int = findBackStepIndex(webBackForwardList)
        if(backStepIndex >= 0) return true
    }
    return false
}

/**
 * Pauses and stops the view, detaches it from its parent and removes its children before
 * destroy(); the view must not be used afterwards.
 */
fun destroyWebView(webView: WebView?) {
    if (webView == null) return

    // 1) 타이머/입력 비활성화 및 네트워크 중단
    webView.onPause()
    webView.stopLoading()

    // 2) 부모에서 분리
    (webView.parent as? ViewGroup)?.removeView(webView)

    // 3) 자식 뷰 제거
    webView.removeAllViews()

    // 4) destroy() 호출
    webView.destroy()
}
