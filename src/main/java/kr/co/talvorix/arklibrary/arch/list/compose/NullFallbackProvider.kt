/*
 * Provides a function object that returns null on every call.
 */
package kr.co.talvorix.arklibrary.arch.list.compose

internal object NullFallbackProvider : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
