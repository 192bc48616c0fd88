/*
 * Internal no-op () -> Unit object; invoking it has no effect.
 */
package kr.co.talvorix.arklibrary.widget

internal object EmptyCallback : () -> Unit {

    override fun invoke() {
    }
}
