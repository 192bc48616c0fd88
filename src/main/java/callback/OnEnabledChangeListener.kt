/*
 * Single-method callback receiving a new enabled flag; callable as a lambda.
 */
package callback

fun interface OnEnabledChangeListener {
    fun onEnabledChanged(enabled: Boolean)
}
