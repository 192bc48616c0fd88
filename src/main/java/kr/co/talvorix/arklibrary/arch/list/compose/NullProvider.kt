/*
 * Supplies a stateless provider whose invocation always yields null.
 */
package kr.co.talvorix.arklibrary.arch.list.compose

internal object NullProvider : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
