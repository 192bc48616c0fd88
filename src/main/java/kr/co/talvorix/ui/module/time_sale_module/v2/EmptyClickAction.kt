/*
 * Shared no-op callback for anywhere a () -> Unit click handler is required.
 */
package kr.co.talvorix.ui.module.time_sale_module.v2

internal object EmptyClickAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
