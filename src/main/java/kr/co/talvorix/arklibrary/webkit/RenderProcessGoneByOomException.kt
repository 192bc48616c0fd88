/*
 * Exception for a render process killed by running out of memory; its message names both URLs.
 */
package kr.co.talvorix.arklibrary.webkit

class RenderProcessGoneByOomException(pageUrl: String, overrideUrl: String) : Exception(
    "Render Process Gone. Page Url: $pageUrl. Override Url: $overrideUrl. Caused by OOM."
)
