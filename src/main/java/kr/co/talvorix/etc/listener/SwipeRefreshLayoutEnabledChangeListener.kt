/*
 * Callback receiving whether a swipe-refresh layout is now enabled.
 */
package kr.co.talvorix.etc.listener

interface SwipeRefreshLayoutEnabledChangeListener {
    fun onEnabledChange(enabled: Boolean)
}
