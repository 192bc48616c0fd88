/*
 * Single-method callback receiving a toggle state; callers may pass a lambda.
 */
package callback

fun interface OnToggleListener {
    fun onToggle(isEnable: Boolean)
}
