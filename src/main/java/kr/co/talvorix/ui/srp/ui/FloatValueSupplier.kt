/*
 * Wraps a fixed Float as a function that always returns it.
 */
package kr.co.talvorix.ui.srp.ui

internal class FloatValueSupplier(private val value: Float) : () -> Float {
    override fun invoke() = value
}
