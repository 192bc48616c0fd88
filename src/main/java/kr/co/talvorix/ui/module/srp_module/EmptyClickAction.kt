/*
 * A no-op callback: invoking it runs nothing and returns Unit.
 */
package kr.co.talvorix.ui.module.srp_module

internal object EmptyClickAction : () -> Unit {
    override fun invoke() {
    }

}
