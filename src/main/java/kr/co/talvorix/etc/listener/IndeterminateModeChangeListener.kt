/*
 * Callback receiving whether indeterminate mode is now enabled or disabled.
 */
package kr.co.talvorix.etc.listener

interface IndeterminateModeChangeListener {
    fun onModeChange(isEnable: Boolean)
}
