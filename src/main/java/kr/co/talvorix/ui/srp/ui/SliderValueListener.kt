/*
 * Passes each slider value to addGnbAction as a constant supplier.
 */
package kr.co.talvorix.ui.srp.ui

internal class SliderValueListener(private val fragment: SRPFragment) : (Float) -> Unit {
    override fun invoke(value: Float) {
        fragment.addGnbAction(FloatValueSupplier(value))
    }
}
