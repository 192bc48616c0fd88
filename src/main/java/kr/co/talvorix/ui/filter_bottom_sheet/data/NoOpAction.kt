/*
 * Shared function object that does nothing, usable as a default callback.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.data

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
