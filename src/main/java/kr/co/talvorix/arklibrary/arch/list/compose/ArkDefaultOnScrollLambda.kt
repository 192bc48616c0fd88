/*
 * Singleton no-op Function1 over ItemSpanRegistry; invoking it ignores its argument.
 */
package kr.co.talvorix.arklibrary.arch.list.compose

internal object ArkDefaultOnScrollLambda : Function1<ItemSpanRegistry, Unit> {
    override fun invoke(p1: ItemSpanRegistry) = Unit
}
