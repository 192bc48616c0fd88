/*
 * Hide choices for the hot deal display, each holding its own label text in txt.
 */
package kr.co.talvorix.ui.home.data

enum class HotDealHideOption(val txt: String) {
    TODAY("\uc624\ub298 \uadf8\ub9cc\ubcf4\uae30"),
    NEVER("\ub2e4\uc2dc \ubcf4\uc9c0 \uc54a\uae30")
}
